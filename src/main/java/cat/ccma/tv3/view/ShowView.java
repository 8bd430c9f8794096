/*
 * Show list screen contract: render shows with an alphabet index, set the empty-list text, and
 * open or share one show.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.AlphabetModel;
import cat.ccma.tv3.model.generic.ShowItemModel;

import java.util.List;

public interface ShowView extends LoadDataView {


    void renderShowList(List<ShowItemModel> showItemModels, List<AlphabetModel> alphabet);

    void setEmptyText(String text);

    void viewShow(ShowItemModel show);

    void shareShow(ShowItemModel show);
}
