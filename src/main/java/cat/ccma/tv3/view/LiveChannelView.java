/*
 * Live channel screen contract: render the sectioned channel list, react when an occasional
 * FemModel or a ChannelModel changes, and play a live VideoItemModel.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.model.livechannel.FemModel;

import java.util.List;

public interface LiveChannelView extends LoadDataView {

    void renderChannelList(List<ChannelSectionModel> channelList);

    void occasionalChanged(FemModel channelModel);

    void playLiveVideo(VideoItemModel video);

    void channelChanged(ChannelModel channelModel);

}
