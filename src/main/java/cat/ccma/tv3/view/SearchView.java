/*
 * Search screen contract with separate render and error calls for shows and for audios; audio
 * results carry a first-time flag, an empty flag and the total count, and searchVideos starts the
 * video search.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.ShowItemModel;

import java.util.List;

public interface SearchView extends LoadDataView {

    void renderSearchedShows(List<ShowItemModel> showItemModels, boolean isEmpty);

    void renderSearchShowsError();

    void renderSearchedAudios(List<GenericItemModel> audioItemModels, boolean isFirstTime, boolean isEmpty, int totalElements);

    void renderSearchAudiosError();

    void searchVideos();
}
