/*
 * Extends ItemDetailView for shows: show info, opening an external url, a related-items error, the
 * hasMillorsMoments flag and sharing the program.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.showinfo.ShowInfoModel;

public interface ShowDetailView extends ItemDetailView {

    void onShowDetailInfoSucceed(ShowInfoModel showInfo);

    void openExternalUrlClicked(String urlApp);

    void renderRelatedItemsError();

    void hasMillorsMoments(boolean hasIt);

    void shareProgram(ShowItemModel item);
}
