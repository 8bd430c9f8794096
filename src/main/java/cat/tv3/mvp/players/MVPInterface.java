/*
 * Launch, layout, lifecycle and playback control calls that MVPController implements; launchPlayer
 * takes either a full model or a type code plus an id.
 */
package cat.tv3.mvp.players;

import cat.tv3.mvp.model.MVPMediaModel;

public interface MVPInterface {

    // LAUNCHERS

    void launchPlayer(MVPMediaModel media);
    void launchPlayer(int type, String id);

    // PUBLIC METHODS
    String getLayout();

    void setLayout(String layout);

    void onResume();
    void onPause();
    void play();
    void pause();
    void stop();

    void setFullscreen(boolean fs);
    boolean isFullScreen();
}
