/*
 * Callback fired when a drawer filter item is clicked.
 */
package cat.ccma.tv3.listener;

import cat.ccma.tv3.model.filter.DrawerFilterItemModel;

public interface ShowFilterListener {
    void onShowFilterClicked(DrawerFilterItemModel filterItem);
}
