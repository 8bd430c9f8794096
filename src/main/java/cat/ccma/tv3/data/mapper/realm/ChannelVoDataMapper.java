/*
 * Maps a channel's name and its two programme slots, araFem and despresFem, between Channel and
 * ChannelVo. Each slot goes to a FemVoDataMapper, and slots that are null are skipped.
 */
package cat.ccma.tv3.data.mapper.realm;

import cat.ccma.tv3.data.entity.vo.ChannelVo;
import cat.ccma.tv3.domain.model.livechannel.Channel;

/**
 * Channel Entity data mapper class
 */
public class ChannelVoDataMapper extends VOBaseMapper<ChannelVo,Channel> {

    private final FemVoDataMapper femVoDataMapper = new FemVoDataMapper();

    @Override
    public ChannelVo toVO(final Channel entity) {
        ChannelVo vo = new ChannelVo();
        vo.setName(entity.getName());
        // Each slot uses its own FemVo conversion so the two FemVos get different id prefixes;
        // going back, one toEntity serves both because the id is not read.
        if (entity.getAraFem() != null) {
            vo.setAraFem(femVoDataMapper.toVOAraFem(entity.getAraFem()));
        }
        if (entity.getDespresFem() != null) {
            vo.setDespresFem(femVoDataMapper.toVODespresFem(entity.getDespresFem()));
        }
        return vo;
    }

    @Override
    public Channel toEntity(final ChannelVo vo) {
        Channel entity = new Channel();
        entity.setName(vo.getName());
        if (vo.getAraFem() != null) entity.setAraFem(femVoDataMapper.toEntity(vo.getAraFem()));
        if (vo.getDespresFem() != null) entity.setDespresFem(femVoDataMapper.toEntity(vo.getDespresFem()));
        return entity;
    }

}
