/*
 * Extends CommonView for video lists: open or play an item, render a page flagged as first and as
 * last, and set the empty-list text.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.generic.GenericItemModel;

import java.util.List;

public interface VideoView extends CommonView {

    void viewItem(GenericItemModel item);

    void playItem(GenericItemModel item, boolean isMoreEpisodes);

    void renderVideoList(List<GenericItemModel> videoItemModels, boolean isFirstPage, boolean isLastPage);

    void setEmptyText(String text);


}
