/*
 * Setup calls for a player: loading the core from a URL file and customer key, autoplay and
 * fullscreen.
 */
package cat.tv3.mvp.players;

public interface MVPMediaInterface {

    void loadPlayerCore(String massVodPlayerURLFile, String massVodCustomerKey);

    void setAutoplay(boolean autoStart);

    void setFullscreen(boolean fullscreen);

}
