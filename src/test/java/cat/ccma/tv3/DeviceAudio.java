package cat.ccma.tv3;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The device's audio, as a player meets it: {@code @Config(shadows = {DeviceAudio.Output.class, DeviceAudio.Focus.class})}.
 */
public final class DeviceAudio {

    private DeviceAudio() {
    }

    /**
     * An audio output plays the frames written to it at their sample rate, by the (Robolectric) clock, and only while
     * it plays. Robolectric's own track counts a frame as played the moment it is written, so a player would run
     * through a whole item at once.
     */
    @Implements(AudioTrack.class)
    public static class Output extends ShadowAudioTrack {

        @RealObject
        private AudioTrack track;
        /** Frames played before the current start; uptime of that start, or -1 while not playing. */
        private long played;
        private long startedAt = -1;

        @Implementation
        protected void native_start() {
            startedAt = SystemClock.uptimeMillis();
        }

        @Implementation
        protected void native_pause() {
            played = position();
            startedAt = -1;
        }

        @Implementation
        protected void native_stop() {
            native_pause();
        }

        @Override
        @Implementation
        protected void flush() {
            super.flush();
            played = 0;
            if (startedAt >= 0) {
                startedAt = SystemClock.uptimeMillis();
            }
        }

        @Override
        @Implementation
        protected int getPlaybackHeadPosition() {
            return (int) position();
        }

        private long position() {
            long now = startedAt < 0 ? played : played + (SystemClock.uptimeMillis() - startedAt) * track.getSampleRate() / 1000;
            return Math.min(super.getPlaybackHeadPosition(), now);
        }
    }

    /**
     * Audio focus is one for the whole device: when a listener is granted it, the one that held it loses it (told on
     * the main thread, as the system does). Robolectric only records the last request.
     */
    @Implements(AudioManager.class)
    public static class Focus extends ShadowAudioManager {

        private static AudioManager.OnAudioFocusChangeListener holder;

        @Override
        @Implementation
        protected int requestAudioFocus(AudioManager.OnAudioFocusChangeListener listener, int streamType, int durationHint) {
            int result = super.requestAudioFocus(listener, streamType, durationHint);
            AudioManager.OnAudioFocusChangeListener previous = holder;
            holder = listener;
            if (previous != null && previous != listener) {
                new Handler(Looper.getMainLooper()).post(() -> previous.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS));
            }
            return result;
        }

        public static void reset() {
            holder = null;
        }
    }
}
