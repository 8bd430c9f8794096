package cat.ccma.tv3.listener;

import cat.ccma.tv3.model.generic.ShowItemModel;

/**
 * Listener for a show details.
 */

public interface ShowDetailListener extends ItemDetailListener{

    /**
     * Adds show sharing on top of the item-level sharing callbacks.
     */
    void shareShow(ShowItemModel show);

}
