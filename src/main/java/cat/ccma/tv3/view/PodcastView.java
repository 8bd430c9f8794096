/*
 * Renders a podcast list typed as Object, together with an alphabet index, and sets the empty-list
 * text.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.AlphabetModel;

import java.util.List;

public interface PodcastView extends LoadDataView {


    void renderPodcastList(List<Object> podcastItemModels, List<AlphabetModel> alphabet);

    void setEmptyText(String text);
}
