/*
 * An image button that adds custom drawable states, so its selector drawable can change with
 * playback state and channel. Each setter stores its flag or channel code and calls
 * refreshDrawableState, which makes the framework call onCreateDrawableState again. That method
 * merges the playing and buffering states and exactly one channel state into the button's state
 * set.
 */
package cat.ccma.tv3.view.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import cat.ccma.tv3.R;

public class AudioPlayerButton extends AppCompatImageButton {

    /**
     * Single-state arrays merged into the drawable state; they match the custom attributes that a
     * state-list drawable can target.
     */
    private static final int[] PLAYING_STATE = {R.attr.state_playing};
    private static final int[] BUFFERING_STATE = {R.attr.state_buffering};
    private static final int[] CAST_STATE = {R.attr.state_cast};
    private static final int[] CHANNEL_DEFAULT_STATE = {R.attr.is_channel_default};
    private static final int[] CHANNEL_CATRADIO_STATE = {R.attr.is_catradio};
    private static final int[] CHANNEL_CATINFO_STATE = {R.attr.is_catinfo};
    private static final int[] CHANNEL_CATMUSICA_STATE = {R.attr.is_catmusica};
    private static final int[] CHANNEL_ICAT_STATE = {R.attr.is_icat};

    private boolean playing;
    private boolean buffering;
    private boolean casting;
    /**
     * Short channel code; "cr", "cm", "ic" and "ci" have their own states, and any other value or
     * null uses the default state.
     */
    private String channel;

    /**
     * Leaves channel null, which onCreateDrawableState handles the same way as "default".
     */
    public AudioPlayerButton(Context context) {
        super(context);
    }

    public AudioPlayerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        channel = "default";
    }

    public AudioPlayerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        channel = "default";
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
            // mergeDrawableStates needs free slots in the array; seven are reserved, and at most
            // three are used here (playing, buffering and one channel).
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 7);

            if (playing) {
                mergeDrawableStates(drawableState, PLAYING_STATE);
            }

            if (buffering) {
                mergeDrawableStates(drawableState, BUFFERING_STATE);
            }

            // Exactly one channel state is always merged; for example "ci" adds only the catinfo
            // state, and "xyz" adds only the default state.
            if (channel != null) {
                switch (channel) {
                    case "cr":
                        mergeDrawableStates(drawableState, CHANNEL_CATRADIO_STATE);
                        break;
                    case "cm":
                        mergeDrawableStates(drawableState, CHANNEL_CATMUSICA_STATE);
                        break;
                    case ("ic"):
                        mergeDrawableStates(drawableState, CHANNEL_ICAT_STATE);
                        break;
                    case ("ci"):
                        mergeDrawableStates(drawableState, CHANNEL_CATINFO_STATE);
                        break;
                    default:
                        mergeDrawableStates(drawableState, CHANNEL_DEFAULT_STATE);
                }
            }else{
                mergeDrawableStates(drawableState, CHANNEL_DEFAULT_STATE);
            }

            return drawableState;

    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Calling refreshDrawableState right after each change makes the drawable switch at once, with
     * no separate redraw call.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;

        refreshDrawableState();
    }

    public boolean isBuffering() {
        return buffering;
    }

    public void setBuffering(boolean buffering) {
        this.buffering = buffering;

        refreshDrawableState();
    }

    public void setChannel(String channel) {
        this.channel = channel;

        refreshDrawableState();
    }
}
