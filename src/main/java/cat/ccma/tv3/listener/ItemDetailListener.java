/*
 * Callbacks for opening, sharing and playing generic items, requesting login and toggling player
 * visibility; playItem hands over the PlayerWebView and PlayerAppContract to play into.
 */
package cat.ccma.tv3.listener;

import cat.ccma.tv3.model.generic.GenericItemModel;

import es.braratra.ccmaplayer.contract.PlayerAppContract;
import es.braratra.ccmaplayer.ui.PlayerWebView;

/**
 * Base listener for the details of a show, audio or video.
 */

public interface ItemDetailListener {

    void onItemClicked(GenericItemModel item);

    void closedOcasionalVideo();

    void shareVideoItem(GenericItemModel item);

    void shareAudioItem(GenericItemModel model);

    void onLoginRequired();

    void playItem(GenericItemModel item, PlayerWebView playerWebView, PlayerAppContract playerAppContract);

    void setPlayerVisibility(boolean visibility);
}
