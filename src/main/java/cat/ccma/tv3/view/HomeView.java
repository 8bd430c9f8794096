/*
 * Extends VideoView with opening a featured show, playing live, and opening a featured url either
 * externally or in a titled web view.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;

public interface HomeView extends VideoView {

    void viewFeaturedShow(ShowItemModel show);

    void playLive(VideoItemModel item);

    void viewFeaturedExternal(String url);

    void viewFeaturedWebView(String title, String url);
}
