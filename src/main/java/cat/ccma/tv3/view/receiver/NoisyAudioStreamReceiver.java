package cat.ccma.tv3.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener when audio is about to come out of the speaker, for example when headphones
 * are unplugged or a Bluetooth headset disconnects. Registered at run time for
 * AudioManager.ACTION_AUDIO_BECOMING_NOISY only, so every broadcast it gets is that one.
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {

    private Listener listener;

    public NoisyAudioStreamReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override public void onReceive(Context context, Intent intent) {
        listener.onAudioBecomingNoisy();
    }

    /**
     * Called on the main thread when the audio output is about to become noisy.
     */
    public interface Listener {
        void onAudioBecomingNoisy();
    }
}
