/*
 * Loading-aware view that renders a list of FemModel live channels.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.livechannel.FemModel;

import java.util.List;

public interface TvView extends LoadDataView {

    void renderLiveChannels(List<FemModel> femList);
}
