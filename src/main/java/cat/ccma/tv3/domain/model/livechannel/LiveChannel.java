package cat.ccma.tv3.domain.model.livechannel;

import java.util.List;

/**
 * The live channels in the order the service sent them.
 */
public class LiveChannel {

    private List<Channel> channelList;

    public List<Channel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<Channel> channelList) {
        this.channelList = channelList;
    }
}
