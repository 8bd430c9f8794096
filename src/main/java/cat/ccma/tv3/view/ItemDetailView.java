/*
 * Detail screen contract that joins sharing, loading and per-mes-tard callbacks with calls to show
 * an item, its info and its related items. renderRelatedItems says whether this is the first load
 * and whether any items exist.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.info.InfoModel;

import java.util.List;

public interface ItemDetailView extends CommonView, PerMesTardView {

    void viewItem(GenericItemModel video);

    void onInfoSucceed(InfoModel info);

    void renderRelatedItems(List<GenericItemModel> episodeDetailModelList, boolean isFirstTime, boolean hasItems);

    void playItem(GenericItemModel item);

    void moreInfoClicked(String userCountryId);

    void shareClicked(GenericItemModel itemModel);

    void playClicked(GenericItemModel itemModel);
}
