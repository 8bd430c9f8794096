package cat.ccma.tv3.data.entity.net.livechannel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Live channels response: one entry per channel under "canal", each with "name", "ara_fem" and
 * "despres_fem".
 */
public class LiveChannelEntity {

    @SerializedName("canal")
    private List<ChannelEntity> channelList;

    public List<ChannelEntity> getChannelList() {
        return channelList;
    }
}
