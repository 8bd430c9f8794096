/*
 * Click callbacks for featured content: a show, a live video, an external URL, or a titled web
 * view.
 */
package cat.ccma.tv3.listener;

import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;

public interface FeaturedListener {
    void onShowClicked(ShowItemModel showItemModel);
    void onFeaturedLiveClicked(VideoItemModel video);
    void onClickExternalUrl(String url);
    void onClickWebView(String url, String title);
}
