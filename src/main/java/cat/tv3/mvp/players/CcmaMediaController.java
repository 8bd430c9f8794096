/*
 * Shows and drives the playback controls inside the player layout, routing play, pause, seeking
 * and position reads either to the local MediaPlayerControl or, while a Cast session is current
 * and a queue has been loaded, to the RemoteMediaClient. show() makes the view visible, starts the
 * self-rescheduling showProgress runnable and arms fadeOut; hide() cancels both. Each button click
 * calls show() again, so any interaction restarts the timeout. Cast loading, remote play and ad
 * changes are posted to one main-looper handler, so they touch views on the main thread whoever
 * calls them. Nothing appears until setAnchorView has been called and show() runs.
 */
package cat.tv3.mvp.players;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cat.tv3.mvp.R;
import cat.tv3.mvp.players.cast.CastUtils;
import cat.tv3.mvp.view.MVPFSView;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;

/**
 * The video player's controls (play/pause, rewind, fast forward, seek bar, times and the
 * expand/collapse button), declared in the player layout. It works like the framework
 * MediaController, but as a view of the layout instead of a floating window: it drives the
 * MediaPlayerControl it is given (the VideoView) and, once the media has been sent to a Cast
 * device, the remote player instead.
 */
public class CcmaMediaController extends FrameLayout {

    /**
     * Time in ms the controls stay up after a show() triggered by a button or a touch.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    /**
     * Rewind and fast forward move by 15 000 ms; seekTo clamps at 0, so rewinding from 10 000 ms
     * lands at 0.
     */
    private static final int SEEK_STEP = 15 * 1000;

    /**
     * Kept for the process, so a new player screen knows the media was cast from an earlier one.
     */
    private static boolean sentToCastPreviously = false;

    /**
     * Driven when not casting; while null, positions read as 0 and play/pause does nothing.
     */
    private MediaController.MediaPlayerControl player;
    private MVPFSView mvpfsView;
    private View anchor;
    private RelativeLayout layoutControlsTopBar;
    /**
     * Set only by changeToCastMode once a queue loads; being non-null alone does not mean casting,
     * because isCasting also needs a current session.
     */
    private RemoteMediaClient remoteMediaClient;

    /**
     * Mirrors whether the view is VISIBLE; show() and hide() are the only places that change it.
     */
    private boolean showing;
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; setProgress does nothing meanwhile,
     * so the thumb follows the finger.
     */
    private boolean dragging;
    private boolean useFastForward = true;
    private boolean playingAd;
    /**
     * Taken from the last show() call, so button clicks re-show with the same top-bar rule and
     * hide() knows whether to hide the top bar.
     */
    private boolean hideTopBarWithControls;

    private ImageButton pauseButton;
    private ImageButton rewButton;
    private ImageButton ffwdButton;
    private ImageButton expandCollapseButton;
    private SeekBar progress;
    private TextView currentTime;
    private TextView endTime;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable fadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable showProgress = new Runnable() {
        @Override
        public void run() {
            int pos = setProgress();
            if (!dragging && showing && isPlayingNow()) {
                // Aligns the next tick to the next whole second of playback: at 12 340 ms it waits
                // 1000 - 340 = 660 ms. Ticking stops while dragging, hidden or paused; show() and
                // onStopTrackingTouch start it again.
                handler.postDelayed(this, 1000 - (pos % 1000));
            }
        }
    };

    public CcmaMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the children are inside this view when findViews
        // looks them up.
        LayoutInflater.from(context).inflate(R.layout.ccma_media_controller, this, true);
        findViews();
        setListeners();
        setVisibility(View.GONE);
    }

    private void findViews() {
        pauseButton = findViewById(R.id.mvp_mediacontroller_pause);
        rewButton = findViewById(R.id.mvp_mediacontroller_rew);
        ffwdButton = findViewById(R.id.mvp_mediacontroller_ffwd);
        expandCollapseButton = findViewById(R.id.mvp_mediacontroller_expand_collapse);
        progress = findViewById(R.id.mvp_mediacontroller_progress);
        currentTime = findViewById(R.id.mvp_mediacontroller_time_current);
        endTime = findViewById(R.id.mvp_mediacontroller_time);
        // The bar works in per-mille of the duration, whatever the media length.
        progress.setMax(1000);
    }

    private void setListeners() {
        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
                show(DEFAULT_TIMEOUT, hideTopBarWithControls);
            }
        });
        rewButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                seekTo(getPosition() - SEEK_STEP);
                setProgress();
                show(DEFAULT_TIMEOUT, hideTopBarWithControls);
            }
        });
        ffwdButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                seekTo(getPosition() + SEEK_STEP);
                setProgress();
                show(DEFAULT_TIMEOUT, hideTopBarWithControls);
            }
        });
        expandCollapseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOrientation();
            }
        });
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Keeps the controls up while the user drags.
                show(3600000, hideTopBarWithControls);
                dragging = true;
                // Stops the ticks so they do not move the thumb during the drag.
                handler.removeCallbacks(showProgress);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Changes made by setProgress are skipped; otherwise every tick would seek.
                if (!fromUser) {
                    return;
                }
                // Per-mille back to ms in long arithmetic to avoid int overflow: value 250 of 3
                // 600 000 ms gives 900 000 ms.
                long newPosition = ((long) getDurationMs() * value) / 1000L;
                seekTo((int) newPosition);
                currentTime.setText(CastUtils.formatMillis(Math.max(0, (int) newPosition)));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                setProgress();
                updatePausePlay();
                show(DEFAULT_TIMEOUT, hideTopBarWithControls);
                // Restarts the ticks that onStartTrackingTouch removed.
                handler.post(showProgress);
            }
        });
    }

    public void setMvpfsView(MVPFSView mvpfsView) {
        this.mvpfsView = mvpfsView;
    }

    /**
     * The view the controls belong to. Nothing is shown before it is set, as with the framework
     * MediaController.
     */
    public void setAnchorView(View view) {
        this.anchor = view;
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
        // Refreshes the play/pause icon for the new player's state.
        updatePausePlay();
    }

    /**
     * Without fast forward (live media) the rewind and forward buttons are hidden.
     */
    public void setUseFastForward(boolean useFastForward) {
        this.useFastForward = useFastForward;
        // Applies the change at once instead of waiting for the next show().
        disableUnsupportedButtons();
    }

    public void setLayoutControlsTopBar(RelativeLayout layoutControlsTopBar) {
        this.layoutControlsTopBar = layoutControlsTopBar;
    }

    /**
     * Shows the controls for timeout ms (0 keeps them up until hide()). When hideTopBarWithControls
     * is true, the top bar is hidden together with the controls.
     */
    public void show(int timeout, boolean hideTopBarWithControls) {
        this.hideTopBarWithControls = hideTopBarWithControls;
        // Only the first show() refreshes the bar, takes focus and applies the button rules; later
        // calls just update the icon and re-arm the timers.
        if (!showing && anchor != null) {
            setProgress();
            pauseButton.requestFocus();
            disableUnsupportedButtons();
            setVisibility(View.VISIBLE);
            showing = true;
        }
        updatePausePlay();

        // The progress keeps updating while the controls are up.
        handler.post(showProgress);

        // Removing first makes each show() restart the timeout rather than stack fades; with
        // timeout 0 a pending fade is cancelled and the controls stay up.
        handler.removeCallbacks(fadeOut);
        if (timeout != 0) {
            handler.postDelayed(fadeOut, timeout);
        }
    }

    public void hide() {
        if (showing) {
            handler.removeCallbacks(showProgress);
            handler.removeCallbacks(fadeOut);
            setVisibility(View.GONE);
            showing = false;
            // The top bar is hidden only when the latest show() asked for it; this class never
            // shows it again.
            if (hideTopBarWithControls && layoutControlsTopBar != null) {
                layoutControlsTopBar.setVisibility(View.GONE);
            }
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isSentToCastPreviously() {
        return sentToCastPreviously;
    }

    /**
     * Loads the queue on the current Cast session, starting at item currentQueuePosition and at
     * position ms inside it; from then on the controls drive the remote player. Runs on the main
     * thread, as the Cast framework requires.
     */
    public void changeToCastMode(final List<MediaQueueItem.Builder> queue, final boolean autoPlay,
                                 final int position, final int currentQueuePosition) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The session is read when the runnable runs, not when the call was made.
                CastSession castSession = CastContext.getSharedInstance(getContext()).getSessionManager()
                        .getCurrentCastSession();
                // Without a session, client or items nothing loads and remoteMediaClient keeps its
                // previous value.
                if (castSession == null || castSession.getRemoteMediaClient() == null || queue == null
                        || queue.isEmpty()) {
                    return;
                }
                remoteMediaClient = castSession.getRemoteMediaClient();

                MediaQueueItem[] items = new MediaQueueItem[queue.size()];
                for (int i = 0; i < queue.size(); i++) {
                    // Every builder in the queue gets the same autoplay flag before it is built.
                    items[i] = queue.get(i).setAutoplay(autoPlay).build();
                }
                // An out-of-range index falls back to the first item: with 3 items, -1 or 3 starts
                // at 0.
                int startIndex = currentQueuePosition >= 0 && currentQueuePosition < items.length
                        ? currentQueuePosition : 0;
                // Plays the queue once without repeat, starting position ms into the start item,
                // with no custom data.
                remoteMediaClient.queueLoad(items, startIndex, MediaStatus.REPEAT_MODE_REPEAT_OFF, position, null);
                // Set when the load is issued, not when it succeeds.
                sentToCastPreviously = true;
                updatePausePlay();
            }
        });
    }

    /**
     * The local player started: while casting the remote player is started too.
     */
    public void onPlayerPlay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only the remote player is started here; the local player is left to its caller.
                if (isCasting()) {
                    remoteMediaClient.play();
                }
                updatePausePlay();
            }
        });
    }

    /**
     * Seeking is not offered during an ad.
     */
    public void setPlayingAd(boolean playingAd) {
        this.playingAd = playingAd;
        // Posted so the buttons are changed on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                disableUnsupportedButtons();
            }
        });
    }

    public void showExpandCollapseButton() {
        expandCollapseButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch down restarts the timeout; returning true consumes every event, so touches never
        // reach views below the controls.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            show(DEFAULT_TIMEOUT, hideTopBarWithControls);
        }
        return true;
    }

    /**
     * Expanding turns the screen to landscape and collapsing back to portrait. The screen resizes
     * the player when the configuration changes.
     */
    private void toggleOrientation() {
        if (mvpfsView == null || mvpfsView.getActivity() == null) {
            return;
        }
        Activity activity = mvpfsView.getActivity();
        // The current configuration decides the direction; SENSOR_LANDSCAPE allows either
        // landscape side.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(isLandscape
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // Selected means expanded, set from the orientation just requested rather than after the
        // configuration changes.
        expandCollapseButton.setSelected(!isLandscape);
    }

    private void disableUnsupportedButtons() {
        // With no player, seeking counts as allowed; during an ad none is. If a stream can seek
        // backward only, rewind and the bar stay enabled and forward is disabled.
        boolean canSeek = !playingAd && (player == null || player.canSeekBackward() || player.canSeekForward());
        // Visibility follows only useFastForward; enabled state follows the seeking ability.
        rewButton.setVisibility(useFastForward ? View.VISIBLE : View.GONE);
        ffwdButton.setVisibility(useFastForward ? View.VISIBLE : View.GONE);
        rewButton.setEnabled(canSeek && (player == null || player.canSeekBackward()));
        ffwdButton.setEnabled(canSeek && (player == null || player.canSeekForward()));
        progress.setEnabled(canSeek);
    }

    private void doPauseResume() {
        // While casting only the remote player toggles; the local one is left as it is.
        if (isCasting()) {
            if (remoteMediaClient.isPlaying()) {
                remoteMediaClient.pause();
            } else {
                remoteMediaClient.play();
            }
        } else if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        }
        updatePausePlay();
    }

    private void updatePausePlay() {
        pauseButton.setImageResource(isPlayingNow()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * Updates the seek bar and the times; returns the position in ms.
     */
    private int setProgress() {
        if (dragging) {
            return 0;
        }
        int position = getPosition();
        int duration = getDurationMs();
        if (duration > 0) {
            // At 90 000 ms of 360 000 ms this gives 1000 * 90 000 / 360 000 = 250. A duration of 0
            // or less leaves the bar where it was.
            progress.setProgress((int) (1000L * position / duration));
        }
        if (player != null) {
            // Buffer percentage 0 to 100 scaled to the bar's 0 to 1000 range.
            progress.setSecondaryProgress(player.getBufferPercentage() * 10);
        }
        endTime.setText(CastUtils.formatMillis(Math.max(0, duration)));
        currentTime.setText(CastUtils.formatMillis(Math.max(0, position)));
        return position;
    }

    private boolean isCasting() {
        // The client stays set after a session ends, so both checks are needed; without a session
        // the controls fall back to the local player.
        return remoteMediaClient != null && CastContext.getSharedInstance(getContext()).getSessionManager()
                .getCurrentCastSession() != null;
    }

    private boolean isPlayingNow() {
        if (isCasting()) {
            return remoteMediaClient.isPlaying();
        }
        return player != null && player.isPlaying();
    }

    private int getPosition() {
        if (isCasting()) {
            // The approximate position is a long and is narrowed to int ms.
            return (int) remoteMediaClient.getApproximateStreamPosition();
        }
        return player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * The remote player plays the same media, so the local duration serves for both.
     */
    private int getDurationMs() {
        // 0 without a player, so the seek bar maps every value to 0 ms.
        return player != null ? player.getDuration() : 0;
    }

    private void seekTo(int position) {
        // Negative targets clamp to 0; there is no upper clamp here.
        int target = Math.max(0, position);
        if (isCasting()) {
            remoteMediaClient.seek(target);
        } else if (player != null) {
            player.seekTo(target);
        }
    }
}
