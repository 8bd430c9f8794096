/*
 * Menu action callbacks for live channel playback, logout and two open actions.
 */
package cat.ccma.tv3.listener;

public interface MenuListener {
    void playLiveChannel(String channelId);
    void openPerMesTard();
    void logout();
    void openParticipationWebView();
}
