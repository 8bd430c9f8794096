/*
 * Callback fired on a podcast click, carrying the clicked entry's urlMF string.
 */
package cat.ccma.tv3.listener;

public interface PodcastListListener {
    void onPodcastClicked(String urlMF);
}
