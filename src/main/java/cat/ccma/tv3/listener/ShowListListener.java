package cat.ccma.tv3.listener;

import cat.ccma.tv3.model.generic.ShowItemModel;

/**
 * Interface to handle show list events
 */
public interface ShowListListener {
    /**
     * Sharing receives the same ShowItemModel type as the click.
     */
    void onShowClicked(ShowItemModel show);
    void shareShow(ShowItemModel showItemModel);
}
