package cat.tv3.mvp.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import cat.tv3.mvp.configuration.js.MVPjsPlayer;
import cat.tv3.mvp.players.MVPMediaPlayer;

/**
 * Watches the system settings for media volume changes and tells the JS player when the sound is
 * turned down to zero (mute) or back up from zero (unmute).
 */
public class SettingsContentObserver extends ContentObserver {

    private MVPMediaPlayer player;
    private int previousVolume;

    public SettingsContentObserver(MVPMediaPlayer player, Handler handler) {
        super(handler);
        this.player = player;
        this.previousVolume = getMusicVolume();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        // Any setting change lands here, so only a real change of the media volume counts.
        int currentVolume = getMusicVolume();
        if (currentVolume != previousVolume) {
            if (currentVolume == 0) {
                player.sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.MUTE);
            } else if (previousVolume == 0) {
                player.sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.UNMUTE);
            }
            previousVolume = currentVolume;
        }
    }

    private int getMusicVolume() {
        AudioManager audioManager = (AudioManager) player.getContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
