/*
 * Wraps the channel list of a LiveChannel into a LiveChannelVo and back, converting each channel
 * through ChannelVoDataMapper's inherited list methods.
 */
package cat.ccma.tv3.data.mapper.realm;

import cat.ccma.tv3.data.entity.vo.LiveChannelVo;
import cat.ccma.tv3.domain.model.livechannel.LiveChannel;

/**
 * Live Channel Entity data mapper class
 */
public class LiveChannelVoDataMapper extends VOBaseMapper<LiveChannelVo,LiveChannel> {

    private final ChannelVoDataMapper channelVoDataMapper = new ChannelVoDataMapper();

    @Override
    public LiveChannelVo toVO(final LiveChannel entity) {
        LiveChannelVo vo = new LiveChannelVo();
        // Every LiveChannelVo gets id 0 whatever the input; toEntity never reads the id back.
        vo.setId(0);
        if(entity.getChannelList() != null) vo.setChannelVos(channelVoDataMapper.toVO(entity.getChannelList()));
        return vo;
    }

    @Override
    public LiveChannel toEntity(final LiveChannelVo vo) {
        LiveChannel entity = new LiveChannel();
        if(vo.getChannelVos() != null) entity.setChannelList(channelVoDataMapper.toEntity(vo.getChannelVos()));
        return entity;
    }
}
