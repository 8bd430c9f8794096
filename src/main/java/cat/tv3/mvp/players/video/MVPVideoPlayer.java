/*
 * Plays one media source in a VideoView inside an MVPController and keeps the JavaScript player
 * (mvpJSPlayer) and an optional Comscore streaming manager informed of state changes. Requests
 * from the JS side arrive through the on...Requested methods and drive views, sources, start,
 * pause and seek, while MediaPlayer callbacks report preparation, seeks, errors, buffering and
 * completion back. When a Cast session exists, sources are queued in the two MVPMediaModel queues
 * and handed to CcmaMediaController.changeToCastMode, with castOpaqueLayout covering the local
 * video. Subtitles are downloaded by a background task and drawn by a runnable that reposts itself
 * every 100 ms, and a network error either reloads the source or waits on a connectivity receiver.
 * setMVPFSView must be called before initCastValues and the setters that post to the activity,
 * since they read mvpfsView.
 */
package cat.tv3.mvp.players.video;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;

import cat.tv3.mvp.R;
import cat.tv3.mvp.configuration.js.MVPjsPlayer;
import cat.tv3.mvp.model.MVPMediaModel;
import cat.tv3.mvp.players.CcmaMediaController;
import cat.tv3.mvp.players.MVPController;
import cat.tv3.mvp.players.MVPMediaPlayer;
import cat.tv3.mvp.players.analytics.ComscoreAsset;
import cat.tv3.mvp.players.analytics.ComscoreStreamingManager;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;
import cat.tv3.mvp.players.cast.CastUtils;
import cat.tv3.mvp.players.playlist.MVPPlaylist;
import cat.tv3.mvp.players.playlist.MVPPlaylistElement;
import cat.tv3.mvp.players.video.subtitles.Caption;
import cat.tv3.mvp.players.video.subtitles.SubtitlesHelper;
import cat.tv3.mvp.players.video.subtitles.TimedTextObject;
import cat.tv3.mvp.players.video.utils.WrapMotionEvent;
import cat.tv3.mvp.utils.LoadImageFromURL;
import cat.tv3.mvp.utils.TimeUpdater;
import cat.tv3.mvp.utils.network.NetworkUtils;
import cat.tv3.mvp.view.MVPFSView;
import cat.tv3.mvp.view.listener.ConnectivityChangedListener;
import cat.tv3.mvp.view.receiver.MVPConnectivityChangeReceiver;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The VideoView delivers the prepared, completion and error callbacks wired in setListeners; the
 * buffering, seek-complete and size callbacks are registered on the MediaPlayer only in
 * onPrepared, so they start after the first preparation.
 */
public class MVPVideoPlayer extends MVPMediaPlayer
        implements TimeUpdater.OnTimeUpdateListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener,
        ConnectivityChangedListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * setSubtitleURL stores a subtitle URL only when its type equals this string; any other type
     * keeps the earlier URL.
     */
    private static final String FORMAT_SUBTITLE_VTT = "vtt";
    /**
     * 15000 ms, passed to seekMedia by the notification handlers, negated for rewind.
     */
    private static int TIME_TO_REWIND_FORWARD = 15 * 1000;
    /**
     * Gesture modes used by onTouchVideoView: DRAG after the first finger goes down, ZOOM after a
     * second finger lands more than 10 px away, NONE once a finger is lifted.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int INFO_DELAY = 500;
    /**
     * Milliseconds that callers add to the local position when casting begins; loadRemoteMedia
     * takes them off again.
     */
    private static final int DELAY_CAST_MVP = 3000;
    /**
     * Delay before hiding the controls
     */
    private static final int DEFAULT_DELAY = 5000;
    /**
     * Name, type and package passed to Resources.getSystem().getIdentifier to find the platform
     * media controller's progress bar, which handleLiveViews hides for live media.
     */
    private static final String MEDIA_CONTROLER_SEEK_BAR_PACKAGE = "android";
    private static final String MEDIA_CONTROLER_SEEK_BAR_NAME = "mediacontroller_progress";
    private static final String MEDIA_CONTROLER_SEEK_BAR_TYPE = "id";
    /**
     * Assigned in onPrepared; while it is null, getDuration returns 0, isPlaying returns false and
     * start, stop and seek do nothing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Built by onCreateSubtitles; once posted it reposts itself every 100 ms, so it keeps running
     * until it is removed from subtitleDisplayHandler.
     */
    private Runnable subtitleRunnable;

    /**
     * Set when remote media has been loaded or onResume found a remote client; onPlayerPlay loads
     * remote media only while it is false.
     */
    private boolean remoteMediaLoaded;
    private TextView textViewSubtitles;
    private ImageButton buttonSubtitles;
    private TextView textviewInformation;
    private ImageButton buttonInformation;
    private ImageButton buttonBack;
    private LinearLayout layoutInformation;
    private LinearLayout castOpaqueLayout;
    private TextView textViewTitle;
    private RelativeLayout layoutControlsTopBar;
    /**
     * Both are created by setupSubtitlesButtonTasks in the constructor; the runnable hides the top
     * bar, is rescheduled DEFAULT_DELAY after taps and is removed when the information layout is
     * toggled.
     */
    private Handler hideTopControlsHandler;
    private Runnable hideTopControlsRunnable;
    /**
     * Written by SubtitleProcessingTask on a background thread and read by subtitleRunnable; stays
     * null until a subtitle file loads.
     */
    private TimedTextObject subtitleTTO;
    private Button playButton;
    private Button fSButton;
    private Button skipAdButton;
    private ImageView posterView;
    private ProgressBar loadingView;
    private TextView publiLabelView;
    /**
     * Set by onToggleAdLabelRequested; makes sendComscoreEvent track ad events instead of content
     * and makes the subtitle runnable hide captions.
     */
    private boolean isAdPlaying;
    private CcmaMediaController mediaController;

    // Timers
    private Timer currentTimeUpdateTimer;
    /**
     * Cleared on pause, view hide and reset; onPrepared starts it again and, when it reports
     * paused, restores the last position before resuming it.
     */
    private TimeUpdater timeUpdater;
    /**
     * Wall-clock time of the last getCurrentPosition sample; starts at 0.
     */
    private long lastTimeStamp;
    /**
     * Position just before the last detected jump; getCurrentPosition sets it and onSeekComplete
     * compares it with the landing point to decide whether a seek is reported.
     */
    private int lastSeekingCandidateTime;

    private String subtitleURL;
    private String videoImage;
    private String videoTitle;
    private String videoInfo;

    private SessionManager sessionManager;
    private MediaRouteButton mediaRouteButton;
    private CastSession castSession;
    /**
     * The single pending task that hides the navigation bar; a new tap cancels it before
     * scheduling another on currentTimeUpdateTimer.
     */
    private TimerTask hideControlsTimerTask;
    // Fullscreen
    private LinearLayout.LayoutParams halfScreenLayoutParams;

    /**
     * While non-null, a tap on the video opens this link and pauses playback, subtitles are not
     * restarted in onPrepared and onCreateSubtitles skips downloading them. A starting cast
     * session and taps while casting clear it.
     */
    private Uri clickThroughURL;

    // Zoom gesture detection
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing when the second finger landed; ACTION_MOVE divides the current spacing by it
     * to decide on fullscreen.
     */
    private float oldDist = 1f;
    // determine mode
    private int mode = NONE;

    /**
     * Position saved by recoverVideo; onSeekComplete seeks back to it once and resets it to 0.
     */
    private int lastMediaPositionToRecover;
    /**
     * Set true by the notification entry points and false by startMedia and pauseMedia when they
     * act; exposed through isEventFromNotification.
     */
    private boolean eventFromNotification;
    /**
     * Local record of whether showTracksChooserDialog switched the cast subtitle track on; it is
     * not read back from the receiver.
     */
    private boolean isShowingCastSubtitle = false;
    /**
     * Current fullscreen state; hideSoftwareNavigation hides the navigation bar only while it is
     * true.
     */
    private boolean isFullscreenState = false;
    /**
     * Copied from the container in the constructor; when false the fullscreen button is hidden and
     * fullscreenVideo changes no layout.
     */
    private boolean isFullscreenScreenEnabled = true;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the player; subtitleRunnable runs there.
     */
    private Handler subtitleDisplayHandler = new Handler();

    private MVPConnectivityChangeReceiver connectivityReceiver;
    /**
     * Guards registerReceiver and unregisterReceiver so the receiver is registered at most once
     * and not unregistered twice.
     */
    private boolean receiverRegistered;
    private VideoView videoView;
    /**
     * Full-size WebView added to the container by createWebViewLiveFallback; null when absent.
     */
    private WebView webViewLiveFallback;
    private MVPFSView mvpfsView;
    /**
     * Reference to the model's cast queue saved by setMediaCastSrc and onPlaylistReady, and handed
     * back to the model in initCastValues.
     */
    private List<MediaQueueItem.Builder> mediaQueueCastItems;

    private View.OnTouchListener videoViewOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touches go to onTouchVideoView, which consumes them and calls performClick itself
            // for short taps, so videoViewOnClickListener runs from there.
            return onTouchVideoView(v, event);
        }
    };

    private View.OnClickListener videoViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are ignored while the information layout is open.
            if (layoutInformation.getVisibility() != View.VISIBLE) {
                // Control the mediaController, it might be in fullscreen mode
                if (hideControlsTimerTask != null)
                    hideControlsTimerTask.cancel();

                // Only one hide task is kept pending. The previous one is cancelled before a new
                // one is scheduled DEFAULT_DELAY later.
                hideControlsTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // A TimerTask runs on the Timer's own thread, so the system UI change is
                        // posted to the webView's UI thread.
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                hideSoftwareNavigation();
                            }
                        });
                    }
                };
                currentTimeUpdateTimer.schedule(hideControlsTimerTask, DEFAULT_DELAY);
                // Handle Click and resume the video if click throught has been performed
                goToClickThrough();
            }
        }
    };

    private View.OnClickListener buttonSubtitlesOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The user is chromecasting, the subtitles must appear on the cast device
            if (sessionManager != null && castSession != null && castSession.isConnected()) {
                // With a connected session the button toggles the remote subtitle track; a failure
                // is printed and the button state below still flips.
                try {
                    showTracksChooserDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // We are in fullscreen mode on the same device
                // The subtitles visibility must be managed locally
                // Now that it is being toggle, we check if it is visible or not
                // If it is visible then it is hidden, if not it is visible
                if (v.isSelected()) {
                    // Selected means subtitles were showing: removing the runnable stops caption
                    // updates and the text view is hidden below.
                    if (subtitleDisplayHandler != null)
                        subtitleDisplayHandler.removeCallbacks(subtitleRunnable);
                    sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.DEACTIVATE_SUBTITLES);
                } else {
                    // Posting starts the 100 ms caption loop.
                    subtitleDisplayHandler.post(subtitleRunnable);
                    sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.ACTIVATE_SUBTITLES);
                }
            }

            // The selection is flipped after either branch, so the local text view visibility
            // follows the button in cast mode as well.
            v.setSelected(!v.isSelected());
            // We change the button with the proper drawable
            textViewSubtitles.setVisibility(v.isSelected() ? View.VISIBLE : View.GONE);
        }
    };

    private View.OnClickListener buttonInformationOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            manageButtonInfoClick();
        }
    };

    private View.OnClickListener buttonBackOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The back button ends the playlist, as onEndPlaylistRequested does.
            endPlaylist();
        }
    };

    /**
     * Each callback that acts first checks that the container is visible, so a hidden player
     * ignores session changes. The listener is added in onResume and removed in onPause.
     */
    private SessionManagerListener msSessionManagerListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionEnded(CastSession session, int i) {
            if (mvpController.getVisibility() == View.VISIBLE) {
                // A session ending while the player is on screen closes the fullscreen MVP view.
                mvpfsView.finishMVP();
            }
        }

        @Override
        public void onSessionResumed(CastSession session, boolean b) {
            if (mvpController.getVisibility() == View.VISIBLE) {
                castSession = session;
            }
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int i) {

        }

        @Override
        public void onSessionStarted(CastSession session, String s) {
            if (mvpController.getVisibility() == View.VISIBLE) {
                castSession = session;
                // Remote playback continues from the local position; the added DELAY_CAST_MVP is
                // subtracted again inside loadRemoteMedia.
                loadRemoteMedia(getCurrentPosition() + DELAY_CAST_MVP, true);
            }
        }

        @Override
        public void onSessionStarting(CastSession session) {
            Log.d(TAG, "onApplicationLaunched() is reached");
            // Acts only when the model already holds a cast queue; it covers the local video,
            // pauses it and tells JS that casting is active.
            if (mvpController.getVisibility() == View.VISIBLE && MVPMediaModel.getInstance().getMediaQueueCastItems() != null) {
                setCastControllerVisible();
                // Clearing the click-through link makes taps during casting only toggle the
                // controls.
                setClickThroughURL(null);

                try {
                    castSession = session;
                    sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.ACTIVATE_CHROMECAST);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSessionStartFailed(CastSession session, int i) {

        }

        @Override
        public void onSessionEnding(CastSession session) {
            if (mvpController.getVisibility() == View.VISIBLE) {
                sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.DEACTIVATE_CAST);
            }
        }

        @Override
        public void onSessionResuming(CastSession session, String s) {

        }

        @Override
        public void onSessionSuspended(CastSession session, int i) {

        }
    };

    /**
     * Listener for playback status and remote player errors
     */
    private RemoteMediaClient.Listener mRemoListener = new RemoteMediaClient.Listener() {
        @Override
        public void onStatusUpdated() {
            // Runs only with a remote item whose media info is available; the ad check reads the
            // metadata flag written by CastUtils.
            if (mvpController.getVisibility() == View.VISIBLE && castSession != null && castSession.getRemoteMediaClient() != null &&
                    castSession.getRemoteMediaClient().getMediaInfo() != null) {
                // Show the ad label while the remote item is an ad
                int isPlayingAd = castSession.getRemoteMediaClient().getMediaInfo().getMetadata().
                        getInt(CastUtils.KEY_MEDIA_TYPE_VIDEO_AD) == CastUtils.VALUE_MEDIA_TYPE_VIDEO_IS_AD ? 1 : 0;
                publiLabelView.setVisibility(isPlayingAd == 1 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onAdBreakStatusUpdated() {

        }

        @Override
        public void onMetadataUpdated() {
        }

        @Override
        public void onQueueStatusUpdated() {
        }

        @Override
        public void onPreloadStatusUpdated() {
        }

        @Override
        public void onSendingRemoteMediaRequest() {
        }
    };
    private ComscoreStreamingManager comscoreStreamingManager;
    private MVPController mvpController;

    /**
     * Order matters: the timer and timeUpdater exist before setListeners registers with them,
     * findViews fills the fields that setFeatures, setListeners and the task setup use, and the
     * loading view is shown last because no cast session exists yet.
     */
    public MVPVideoPlayer(MVPController container) {
        super(container);
        this.mvpController = container;

        currentTimeUpdateTimer = new Timer();
        timeUpdater = new TimeUpdater();
        isFullscreenScreenEnabled = container.isFullscreenEnabled();

        if (CastUtils.isCastApiAvailable(getContext())) {
            sessionManager = CastContext.getSharedInstance(getContext()).getSessionManager();
        }

        findViews();

        setFeatures();
        setListeners();
        setupSubtitlesButtonTasks();
        onToggleLoadingRequested(true);
    }

    /**
     * Call after setMVPFSView, since setSelector and createMediaController read mvpfsView. With a
     * session already present it replays the saved cast queue when the controller had sent media
     * before, then covers the local video.
     */
    public void initCastValues() {

        setSelector();
        createMediaController();

        if (castSession != null) {
            if (mediaController.isSentToCastPreviously()) {
                MVPMediaModel.getInstance().setMediaQueueCastItems(mediaQueueCastItems);
                loadRemoteMedia(0, true);
            }
            setCastControllerVisible();
        }
    }

    /**
     * Find the views from the xml
     */
    private void findViews() {
        // Each view is looked up in the container; a missing id leaves its field null.
        this.playButton = (Button) mvpController.findViewById(R.id.playButton);
        this.fSButton = (Button) mvpController.findViewById(R.id.FSButton);
        this.skipAdButton = (Button) mvpController.findViewById(R.id.skipButton);
        this.posterView = (ImageView) mvpController.findViewById(R.id.posterView);
        this.loadingView = (ProgressBar) mvpController.findViewById(R.id.loadingView);
        this.publiLabelView = (TextView) mvpController.findViewById(R.id.publicitatLabel);
        this.textViewSubtitles = (TextView) mvpController.findViewById(R.id.textview_subtitles);
        this.videoView = (VideoView) mvpController.findViewById(R.id.videoView);
        this.buttonSubtitles = (ImageButton) mvpController.findViewById(R.id.button_subtitles);
        this.buttonBack = (ImageButton) mvpController.findViewById(R.id.button_back);
        this.mediaRouteButton = (MediaRouteButton) mvpController.findViewById(R.id.media_route_button);
        this.buttonInformation = (ImageButton) mvpController.findViewById(R.id.button_information);
        this.layoutInformation = (LinearLayout) mvpController.findViewById(R.id.infoLayout);
        this.castOpaqueLayout = (LinearLayout) mvpController.findViewById(R.id.castOpaqueLayout);
        this.textviewInformation = (TextView) mvpController.findViewById(R.id.textviewInformation);
        this.textViewTitle = (TextView) mvpController.findViewById(R.id.textTitle);
        this.layoutControlsTopBar = (RelativeLayout) mvpController.findViewById(R.id.controls_top_bar);
        this.mediaController = (CcmaMediaController) mvpController.findViewById(R.id.ccmaMediaControllerView);
    }

    /**
     * Set autonamy features as the value true or false.
     */
    private void setFeatures() {
        // Disabled features are made INVISIBLE rather than GONE, so they keep their space in the
        // layout.
        if (!isEnableCast()) {
            setVisibilityView(mediaRouteButton, false);
        }
        if (!isEnableInfo()) {
            setVisibilityView(buttonInformation, false);
        }
        if (!isEnableSubtitles()) {
            setVisibilityView(buttonSubtitles, false);
        }
    }

    /**
     * Set the cast button selector
     */
    private void setSelector() {
        // Connects the route button to the Cast framework so it can offer available devices.
        CastButtonFactory.setUpMediaRouteButton(mvpfsView.getContext(), mediaRouteButton);
    }

    public void setMVPFSView(MVPFSView mvpfsView) {
        //attach the mvpfsview, we need it later
        this.mvpfsView = mvpfsView;
    }

    /**
     * Move to cast control view and load the loadRemoteMedia
     *
     * @param position
     * @param autoPlay
     */
    private void loadRemoteMedia(int position, boolean autoPlay) {
        if (!isPlayingAd()) {
            // Callers add DELAY_CAST_MVP to the local position, and it is taken off again here for
            // positions of 3000 and above. Example: local 10000 arrives as 13000 and is loaded at 10000.
            // A call with 0 stays at 0. Ads always start from the beginning.
            position = (position >= DELAY_CAST_MVP) ? position = position - DELAY_CAST_MVP : position;
        } else {
            position = 0;
        }

        // Covers the local video and pauses it before the controller takes over; remoteMediaLoaded
        // then stops onPlayerPlay from loading the same media again.
        setCastControllerVisible();
        remoteMediaLoaded = true;
        int currentPosition = MVPMediaModel.getInstance().getPosition();
        // For live audio the queue start index is forced to 0, whatever position the model holds.
        currentPosition = MVPMediaModel.getInstance().getType() == MVPController.MEDIA_TYPES.LIVE_AUDIO_BY_NAME ? 0 : currentPosition;
        // The cast queue is preferred; the regular queue is used only when the cast queue is
        // empty.
        mediaController.changeToCastMode(MVPMediaModel.getInstance().getMediaQueueCastItems().isEmpty() ? MVPMediaModel.getInstance().getMediaQueueItems() : MVPMediaModel.getInstance().getMediaQueueCastItems(), autoPlay, position, currentPosition);
    }

    @Override
    public void initCastHelper() {
        // Only refreshes the subtitle button for the current cast state.
        handleSubtitleCastVisibility();
    }

    /**
     * Handle the subtitle visibility when the cast has started right now
     */
    private void handleSubtitleCastVisibility() {
        // The button is first shown when subtitles are enabled; with a session it is hidden again
        // unless the current remote item has media tracks, and hidden when there is no current
        // item. Without a session the first call decides.
        setVisibilityView(buttonSubtitles, isEnableSubtitles());
        // Show the cast subtitle button depending of subs houst has
        if (castSession != null) {
            if (isEnableSubtitles() && castSession.getRemoteMediaClient() != null && castSession.getRemoteMediaClient().getCurrentItem() != null) {
                MediaInfo mediaInfo = castSession.getRemoteMediaClient().getCurrentItem().getMedia();
                if (mediaInfo.getMediaTracks() == null || mediaInfo.getMediaTracks().isEmpty()) {
                    setVisibilityView(buttonSubtitles, false);
                }
            } else {
                setVisibilityView(buttonSubtitles, false);
            }
        }
    }

    /**
     * Set the cast control view as visible
     * hide the videoView, mediacontroller and subs
     */
    private void setCastControllerVisible() {
        // A JS bridge failure while pausing is logged and ignored so the overlay is still shown.
        try {
            // Pausamos el video y dejamos caer el touch
            if (isPlaying()) {
                mvpJSPlayer.sendPause();
            }
        } catch (Exception e) {
            Log.d(TAG, "setCastControllerVisible error, corejs exception");
        }

        // The view changes are run on the activity's UI thread whichever thread calls this method.
        mvpfsView.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                castOpaqueLayout.setVisibility(View.VISIBLE);
                setVisibilityView(loadingView, false);
            }
        });
    }

    @Override
    public void onResume() {
        // Everything is skipped while mediaController is null. Otherwise the current session is
        // read again, because onPause cleared castSession.
        if (mediaController != null) {
            mediaController.hide();

            if (sessionManager != null) {
                castSession = sessionManager.getCurrentCastSession();
            }

            if (castSession != null) {
                mediaRouteButton.setVisibility(View.VISIBLE);
            }

            // Paired with removeSessionManagerListener in onPause, so the listener is attached
            // only between resume and pause.
            if (sessionManager != null) {
                sessionManager.addSessionManagerListener(msSessionManagerListener);
            }

            // With a remote client the player counts as already casting and listens for ad status;
            // otherwise the cast overlay is removed and the next play may load remote media.
            if (castSession != null && castSession.getRemoteMediaClient() != null) {
                changeVisibilityToView(loadingView, false);
                remoteMediaLoaded = true;
                castSession.getRemoteMediaClient().addListener(mRemoListener);
            } else {
                remoteMediaLoaded = false;
                castOpaqueLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        // Undoes onResume: listeners are detached, castSession becomes null, time updates stop and
        // a PAUSE is sent to JS and Comscore.
        if (sessionManager != null) {
            sessionManager.removeSessionManagerListener(msSessionManagerListener);
        }
        sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.PAUSE);
        if (castSession != null && castSession.getRemoteMediaClient() != null) {
            castSession.getRemoteMediaClient().removeListener(mRemoListener);
        }
        // Until the next onResume, methods that check castSession behave as if no session existed.
        castSession = null;
        timeUpdater.clear();
        sendComscoreEvent(ComscoreStreamingManager.MediaPlayerAction.PAUSE);
    }

    private void setListeners() {

        // Time updates come back to this player through TimeUpdater.OnTimeUpdateListener.
        timeUpdater.setOnTimeUpdateListener(this);
        this.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                hideKeyboard();
                startMediaRequest();
            }
        });
        this.skipAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                playNextElement();
            }
        });
        this.fSButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                hideKeyboard();
                //change the state first
                isFullscreenState = !isFullscreenState;
                setFullscreen(isFullscreenState);
            }
        });
        //if the fullscreen button is hidden
        if (!isFullscreenScreenEnabled) {
            fSButton.setVisibility(View.GONE);
        }
        this.videoView.setOnPreparedListener(this);
        this.videoView.setOnCompletionListener(this);
        this.videoView.setOnErrorListener(this);
        this.videoView.setOnTouchListener(videoViewOnTouchListener);
        this.videoView.setOnClickListener(videoViewOnClickListener);
        this.buttonSubtitles.setOnClickListener(buttonSubtitlesOnClickListener);
        this.buttonInformation.setOnClickListener(buttonInformationOnClickListener);
        this.buttonBack.setOnClickListener(buttonBackOnClickListener);
    }

    /**
     * Toggle the subtitle visibility in cast mode
     */
    private void showTracksChooserDialog() {
        // An empty track id array deactivates all active remote tracks.
        if (isShowingCastSubtitle) {
            long[] selectedTracks = new long[0];
            castSession.getRemoteMediaClient().setActiveMediaTracks(selectedTracks);
            sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.DEACTIVATE_SUBTITLES);
        } else {
            // Selects the subtitle track. The local flag is the only record of the cast subtitle
            // state, so it must stay in step with the receiver.
            castSession.getRemoteMediaClient().setActiveMediaTracks(new long[]{CastUtils.CATALAN_SUBTITLE_ID});
            sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.ACTIVATE_SUBTITLES);
        }
        isShowingCastSubtitle = !(isShowingCastSubtitle);
    }

    /**
     * Toggle to show/hide the mediacontroller top info view
     * fullscreen and exist buttons, and trigger the touch event
     * to send the mediacontroller view
     */
    private void manageButtonInfoClick() {
        // The info button's selected state is the open or closed flag; it is flipped first and the
        // visibility below follows it.
        buttonInformation.setSelected(!buttonInformation.isSelected());
        final int visibility = buttonInformation.isSelected() ? View.VISIBLE : View.GONE;

        // A session that exists but is not connected only gets the opaque background; the
        // controller timing is left unchanged.
        if (sessionManager != null && castSession != null && !castSession.isConnected()) {
            layoutInformation.setBackgroundColor(ContextCompat.getColor(mvpfsView.getContext(), R.color.color_info_background));
        } else if (mediaController != null) {
            if (visibility == View.VISIBLE) {
                layoutInformation.setBackgroundColor(ContextCompat.getColor(mvpfsView.getContext(), R.color.color_info_background));
                // Integer.MAX_VALUE keeps the controls up while the information is open; closing
                // it returns to the usual DEFAULT_DELAY timeout.
                mediaController.show(Integer.MAX_VALUE, true);

            } else {
                layoutInformation.setBackgroundColor(ContextCompat.getColor(mvpfsView.getContext(), android.R.color.transparent));
                mediaController.show(DEFAULT_DELAY, true);
            }
        }

        layoutInformation.setVisibility(visibility);
        textviewInformation.setText(videoInfo);
        textViewTitle.setText(videoTitle);
        layoutControlsTopBar.setVisibility(visibility);

        // Removes the pending hide so the top bar stays as just set.
        if (hideTopControlsHandler != null) {
            hideTopControlsHandler.removeCallbacks(hideTopControlsRunnable);
        }
    }

    /**
     * Stops the caption loop; does nothing before onCreateSubtitles has built the runnable.
     */
    public void stopSubtitleDisplay() {
        if (subtitleRunnable != null) {
            subtitleDisplayHandler.removeCallbacks(subtitleRunnable);
        }
    }

    /**
     * Stores the player, then adds the buffering, seek and size listeners that are not wired
     * through the VideoView.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer = mp;
        super.onMediaPlayerReady();

        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);

        // When timeUpdater still reports paused after start, the last position is restored if it
        // lies between 1 and the duration. Example: lastMediaPosition 42000 with a 600000 ms file
        // seeks to 42000; 0 or 700000 is skipped and playback starts where the player is.
        timeUpdater.start();
        if (timeUpdater.isPaused()) {
            if (lastMediaPosition > 0 && lastMediaPosition <= mediaPlayer.getDuration()) {
                seekMedia(lastMediaPosition);
            }
            timeUpdater.play();
        }

        sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.LOADEDMETADATA);
        // Captions restart only when no click-through link is set and the subtitles button is
        // selected.
        if (this.clickThroughURL == null) {
            if (buttonSubtitles.isSelected()) {
                subtitleDisplayHandler.post(subtitleRunnable);
            }
        }
    }

    /**
     * The superclass handles completion first, then END goes to Comscore and ENDED to JS.
     */
    @Override
    public void onCompletion(MediaPlayer arg0) {
        super.onNativePlayerCompletion();
        sendComscoreEvent(ComscoreStreamingManager.MediaPlayerAction.END);
        sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.ENDED);
    }

    @Override
    public void onSeekComplete(MediaPlayer arg0) {
        // Read before the recovery seek, so the report below uses the landing point of this seek.
        int currentPosition = getCurrentPosition();
        // Seek to the last media position
        if (lastMediaPositionToRecover > 0 && lastMediaPositionToRecover <= getDuration()) {
            seekVideo(lastMediaPositionToRecover);
            // Reset so the recovery seek happens once; the seek it triggers completes with 0 here.
            lastMediaPositionToRecover = 0;
        }

        // A jump of more than one second from the candidate is reported. Example: candidate 10000
        // and landing at 60000 sends a seek event from 10000 to 60000 and makes 60000 the new
        // candidate; landing at 10500 sends nothing.
        if (Math.abs(lastSeekingCandidateTime - currentPosition) > 1000) {
            mvpJSPlayer.updateCurrentTime(currentPosition);
            mvpJSPlayer.sendSeekEvent(lastSeekingCandidateTime, currentPosition);
            sendComscoreEvent(ComscoreStreamingManager.MediaPlayerAction.SEEK_END);
            lastSeekingCandidateTime = currentPosition;
        }

        try {
            if (sessionManager != null && castSession != null) {
                // The session is read again from the manager; the remote player is seeked to this
                // position only when it is already playing remotely, and also told to play when
                // local playback runs. Any failure is printed and ignored.
                final CastSession castSession = sessionManager.getCurrentCastSession();
                if (castSession.isConnected() && castSession.getRemoteMediaClient().isPlaying()) {
                    if (isPlaying()) {
                        castSession.getRemoteMediaClient().play();
                        castSession.getRemoteMediaClient().seek(arg0.getCurrentPosition());
                    } else {
                        castSession.getRemoteMediaClient().seek(arg0.getCurrentPosition());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onNativePlayerSeekComplete();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The new height in pixels is sent to JS as the video quality.
        sendVideoQuality(height);
    }

    @Override
    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
        // Avoid the endedlistener be triggered
        mvpController.didFinishWithError = true;

        // Reset mediaPlayer
        arg0.reset();

        // Disable controls
        sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.ERROR);

        // Either reloads at the saved position when the network is up, or waits for connectivity.
        onNetworkErrorNotified();

        return super.onNativePlayerError();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        super.onNativePlayerBufferingUpdate(percent);
        // PROGRESS is sent only while the superclass playing flag is set.
        if (isPlaying) {
            sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.PROGRESS);
        }
    }

    private void createMediaController() {

        // Run on the UI thread because the controller's views are changed.
        mvpfsView.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //if it's live, disable fastforward button
                boolean isLive = mvpController.mediaType == 0;

                // Media type 0 counts as live here: fast forward is disabled and handleLiveViews
                // hides the seek bar.
                mediaController.setMvpfsView(mvpfsView);
                mediaController.setAnchorView(videoView);
                mediaController.setUseFastForward(!isLive);
                mediaController.setMediaPlayer(videoView);
                mediaController.setLayoutControlsTopBar(layoutControlsTopBar);

                handleLiveViews();
            }
        });
    }

    private void handleLiveViews() {
        // In case of live media, we hide the timeline to stay live
        if (mvpController.mediaType == 0) {
            // getIdentifier returns 0 when the name is not found; the null check below covers any
            // case where no view is found.
            final int progresBarId = Resources.getSystem().getIdentifier(MEDIA_CONTROLER_SEEK_BAR_NAME, MEDIA_CONTROLER_SEEK_BAR_TYPE, MEDIA_CONTROLER_SEEK_BAR_PACKAGE);
            final ProgressBar progressBar = (ProgressBar) mediaController.getRootView().findViewById(progresBarId);
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Go to click_trough
     */
    private void goToClickThrough() {
        Uri clickThroughURL = getClickThroughURL();

        // A tap while the controls show only hides them. Otherwise the controls are shown for
        // DEFAULT_DELAY and the tap is handled further.
        if (this.mediaController.isShowing()) {
            this.mediaController.hide();
        } else {
            if (mediaController != null)
                mediaController.show(DEFAULT_DELAY, true);

            // While casting the click-through link is dropped and the tap ends there.
            if (castSession != null) {
                this.setClickThroughURL(null);
                return;
            }

            // A click-through link pauses playback, opens the link in an external app and shows
            // the play button so the user can resume.
            if (clickThroughURL != null) {
                pauseMedia();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, clickThroughURL);
                try {
                    getContext().startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the link.
                }
                setVisibilityView(playButton, true);
            } else if (layoutInformation.getVisibility() != View.VISIBLE) {
                // Without a link and with the information closed, the tap shows the top bar,
                // refreshes the cast and subtitle buttons from the current session and schedules
                // the bar to hide after DEFAULT_DELAY.
                if (hideTopControlsHandler != null) {
                    hideTopControlsHandler.removeCallbacks(hideTopControlsRunnable);
                }
                layoutControlsTopBar.setVisibility(View.VISIBLE);

                if (sessionManager != null) {
                    castSession = sessionManager.getCurrentCastSession();
                }
                handleSubtitleCastVisibility();
                if (castSession != null && castSession.isConnected()) {
                    mediaRouteButton.setVisibility(View.VISIBLE);
                }
                // hideTopControlsHandler is created in the constructor, so it is set by this
                // point.
                hideTopControlsHandler.postDelayed(hideTopControlsRunnable, DEFAULT_DELAY);
            }
        }
    }

    /**
     * Get the click trough url
     *
     * @return url
     */
    private Uri getClickThroughURL() {
        return this.clickThroughURL;
    }

    /**
     * Set the click trough url
     *
     * @param url
     */
    private void setClickThroughURL(String url) {
        // null clears the link; any other text is parsed with Uri.parse, which does not validate
        // it.
        if (url == null)
            this.clickThroughURL = null;
        else
            this.clickThroughURL = Uri.parse(url);
    }

    /**
     * Create the webviewlivefallback
     *
     * @param id the live ID
     */
    private void createWebViewLiveFallback(final String id) {
        // Posted to the container so the WebView is created and added on its UI thread. JavaScript
        // and plugins are enabled, and the live id is appended as a query value to a fixed page
        // address.
        mvpController.post(new Runnable() {
            @Override
            public void run() {
                // Create a new WebView
                webViewLiveFallback = new WebView(getContext());
                // Config
                webViewLiveFallback.getSettings().setJavaScriptEnabled(true);
                webViewLiveFallback.getSettings().setPluginState(WebSettings.PluginState.ON);
                // Add to the view
                mvpController.addView(webViewLiveFallback, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Load it with predefined URL
                String url = "http://www.broadcaster.example/mobils/directe.html?canal=" + id;
                webViewLiveFallback.loadUrl(url);
                // Disable the scroll bars
                webViewLiveFallback.setVerticalScrollBarEnabled(false);
                webViewLiveFallback.setHorizontalScrollBarEnabled(false);
            }
        });
    }

    /**
     * Destroy the view (WebView) that is used as a fallback
     */
    private void destroyWebViewLiveFallback() {
        // Removed from the container before destroy, then the field is cleared so repeated calls
        // do nothing.
        if (webViewLiveFallback != null) {
            mvpController.removeView(webViewLiveFallback);
            webViewLiveFallback.destroy();
            webViewLiveFallback = null;
        }
    }

    @Override
    protected void playingStateChanged() {
        super.playingStateChanged();
        // loadUrlOnWebView paints the VideoView black when a new source is set; once playback
        // starts the color is made transparent so the video frames show.
        if (isPlaying) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                }
            });
        }
    }

    @Override
    public void reset() {
        super.reset();
        // After the superclass reset, time updates stop and the fallback view and the connectivity
        // receiver are removed.
        timeUpdater.pause();
        timeUpdater.clear();
        destroyWebViewLiveFallback();
        unregisterReceiver();
    }

    @Override
    public boolean playNativeOrFallback(int type, String id) {
        // Type 0 builds the WebView fallback for this id and returns false; every other type
        // returns true.
        if (type == 0) // native
        {
            createWebViewLiveFallback(id);
            return false;
        } else // !native
        {
            return true;
        }
    }

    public boolean isPlayingAd() {

        // Ads are recognised only by the model source starting with CastUtils.URL_PUBLI_VIDEO.
        String src = MVPMediaModel.getInstance().getSrc();
        return src != null && src.startsWith(CastUtils.URL_PUBLI_VIDEO);

    }

    @Override
    protected void setMediaSrc(String src) {
        // Without a session the source is stored, added to the regular cast queue for a later
        // cast, and loaded locally. While casting it only hides the loading view.
        if (castSession == null) {
            MVPMediaModel.getInstance().setSrc(src);

            loadItemOnRemoteQueue(src, false);
            loadUrlOnWebView(src);
        } else {
            changeVisibilityToView(loadingView, false);
        }
    }

    @Override
    public void setMediaCastSrc(String src) {
        // Ignored while casting; otherwise queued on the cast queue, and the model's cast list is
        // remembered for initCastValues.
        if (castSession == null) {
            loadItemOnRemoteQueue(src, true);
            mediaQueueCastItems = MVPMediaModel.getInstance().getMediaQueueCastItems();
        }
    }

    private void loadItemOnRemoteQueue(String src, Boolean isCastChannel) {

        // The subtitle language from resources goes with the subtitle URL into the MediaInfo.
        String subLang = mvpfsView.getContext().getString(R.string.subtitle_cast_country);

        // Empty or null sources are dropped.
        if (!TextUtils.isEmpty(src)) {

            MediaInfo mediaInfo = CastUtils.generateMediInfo(videoTitle,
                    MVPMediaModel.getInstance().getVideoInfo(),
                    videoImage,
                    src,
                    subtitleURL,
                    subLang,
                    getChromecastPlaceholder());

            // Items autoplay, and the receiver may preload each one 20 seconds before the previous
            // item ends.
            MediaQueueItem.Builder mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
                    .setAutoplay(true).setPreloadTime(20);

            // Ad URLs go into both queues, so an ad plays whichever queue loadRemoteMedia picks;
            // other items go to the queue chosen by isCastChannel.
            if (src.startsWith(CastUtils.URL_PUBLI_VIDEO)) {
                // We add the mediaInfo to both lists
                MVPMediaModel.getInstance().getMediaQueueCastItems().add(mediaQueueItem);
                MVPMediaModel.getInstance().getMediaQueueItems().add(mediaQueueItem);
            } else if (isCastChannel) {
                MVPMediaModel.getInstance().getMediaQueueCastItems().add(mediaQueueItem);
            } else {
                MVPMediaModel.getInstance().getMediaQueueItems().add(mediaQueueItem);
            }

        }
    }

    private void loadUrlOnWebView(final String src) {
        // Posted to the webView's UI thread. The earlier playback is stopped only once a player
        // has been prepared, and the view stays black until playingStateChanged clears it.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    videoView.stopPlayback();
                }
                videoView.setBackgroundColor(Color.BLACK);
                videoView.setVideoURI(Uri.parse(src));
            }
        });
    }

    public void setPoster(final String url) {
        // An empty URL hides the poster; otherwise LoadImageFromURL loads it into posterView,
        // started on the webView's UI thread.
        if (url.equals("")) {
            changeVisibilityToView(posterView, false);
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // load the poster image
                    new LoadImageFromURL(posterView).execute(url);
                }
            });
        }
    }

    @Override
    public void onViewHide() {
        // Same teardown as reset without the superclass part; a SEEKING event follows when a
        // position and a duration are known.
        timeUpdater.clear();
        destroyWebViewLiveFallback();
        unregisterReceiver();
        // We send the seeking event when the video is ready
        if (lastMediaPosition > 0 && getDuration() > 0) {
            sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.SEEKING);
        }
    }

    /**
     * Handles taps and pinch gestures on the video view
     *
     * @param v
     * @param event
     * @return
     */
    private boolean onTouchVideoView(View v, MotionEvent event) {
        WrapMotionEvent wrapEvent = WrapMotionEvent.wrap(event);
        // ACTION_MASK strips the pointer index so multi-touch actions match the cases.
        switch (wrapEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                start.set(wrapEvent.getX(), wrapEvent.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(wrapEvent);
                // Two fingers 10 px apart or closer are ignored and the mode stays DRAG.
                if (oldDist > 10f) {
                    midPoint(mid, wrapEvent);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A lift within 16 px of the down point on both axes is a tap. Example: down at
                // (100,200) and up at (110,215) give 10 and 15 and click; up at (100,216) does
                // not.
                int xDiff = (int) Math.abs(wrapEvent.getX() - start.x);
                int yDiff = (int) Math.abs(wrapEvent.getY() - start.y);
                if (xDiff < 16 && yDiff < 16) {
                    v.performClick();
                }
            // ACTION_UP has no break and falls through to reset the mode, as a lifted second
            // finger does.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:

                // Only while zooming. The ratio of the new spacing to the starting one decides:
                // oldDist 100 and newDist 130 give 1.3 and enter fullscreen, 75 gives 0.75 and
                // leaves it, anything from 0.8 to 1.2 changes nothing.
                if (mode == ZOOM) {
                    float newDist = spacing(wrapEvent);
                    if (newDist > 10f) {
                        double scaleDiff = newDist / oldDist;
                        if (scaleDiff > 1.2) {
                            setFullscreen(true);
                        } else if (scaleDiff < .8) {
                            setFullscreen(false);
                        }
                    }
                }
                break;
        }
        // Every event is consumed, so the view's default click detection does not run; clicks come
        // from performClick above.
        return true;
    }

    private float spacing(WrapMotionEvent event) {
        // Distance between the first two pointers. Example: (0,0) and (30,40) give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Stores the average of the first two pointers in point; (0,0) and (30,40) give (15,20).
     */
    private void midPoint(PointF point, WrapMotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private void fullscreenVideo(final boolean fullscreen) {
        // The container's context must be an Activity; the window flags are set on its window.
        final Activity activityContainer = (Activity) getContext();
        final Window w = activityContainer.getWindow();

        // The state changes right away, even when fullscreen is disabled and the runnable below
        // leaves the layout alone.
        isFullscreenState = fullscreen;

        mvpController.post(new Runnable() {
            @Override
            public void run() {

                if (!isFullscreenScreenEnabled) return;

                // The container's params are saved on the first run only, so later exits restore
                // the original layout.
                if (halfScreenLayoutParams == null) {
                    halfScreenLayoutParams = (LinearLayout.LayoutParams) mvpController.getLayoutParams();
                }

                if (fullscreen) {

                    hideKeyboard();
                    // this make fullscreen
                    w.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


                    // Hide the title bar
                    try {
                        // Hides the parent of the platform title view; when the lookup fails the
                        // exception is printed and skipped.
                        View titleBar = activityContainer.findViewById(android.R.id.title);
                        ((View) titleBar.getParent()).setVisibility(View.GONE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Built from the saved params, then margins are cleared and the size set to
                    // fill the parent.
                    LinearLayout.LayoutParams fullScreenLayoutParams = new LinearLayout.LayoutParams(halfScreenLayoutParams);
                    fullScreenLayoutParams.topMargin = 0;
                    fullScreenLayoutParams.leftMargin = 0;

                    fullScreenLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    fullScreenLayoutParams.weight = 0;
                    fullScreenLayoutParams.gravity = Gravity.FILL;
                    fullScreenLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;

                    mvpController.setLayoutParams(fullScreenLayoutParams);
                    //this hide all android bars
                    hideSoftwareNavigation();

                } else {

                    //this make non-fullscreen
                    w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // Leaving fullscreen also clears FLAG_ALLOW_LOCK_WHILE_SCREEN_ON.
                    w.clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

                    mvpController.setLayoutParams(halfScreenLayoutParams);
                    // Show the title bar
                    try {
                        View titleBar = activityContainer.findViewById(android.R.id.title);
                        ((View) titleBar.getParent()).setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    private void hideSoftwareNavigation() {
        // Only in fullscreen; the flag hides the navigation bar until the user touches the screen.
        if (isFullScreen())
            mvpController.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void hideKeyboard() {
        // Hides the keyboard for the container's window with no flags.
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(
                this.mvpController.getWindowToken(),
                0);
    }

    private boolean isFullScreen() {
        return isFullscreenState;
    }

    //METHODS FROM CCMAMEDIACONTROLLER
    @Override
    public void onPlayerPause() {
        // Superclass first, then the time updater pauses and PAUSE goes to Comscore and JS.
        super.onPlayerPause();
        timeUpdater.pause();
        sendComscoreEvent(ComscoreStreamingManager.MediaPlayerAction.PAUSE);
        sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.PAUSE);
    }

    @Override
    public void onPlayerPlay() {
        super.onPlayerPlay();

        // Try cast the media
        try {
            // With a connected session, play loads remote media when none has been loaded and the
            // receiver holds media; otherwise the controller gets the play. Exceptions are printed
            // and the play events below are still sent.
            if (sessionManager != null && castSession != null && castSession.isConnected()) {
                final MediaInfo lastMediaInfo = castSession.getRemoteMediaClient().getMediaInfo();
                if (!remoteMediaLoaded && lastMediaInfo != null) {
                    loadRemoteMedia(getCurrentPosition() + DELAY_CAST_MVP, true);
                } else {
                    mediaController.onPlayerPlay();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        sendComscoreEvent(ComscoreStreamingManager.MediaPlayerAction.PLAY);
        sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.PLAY);
    }

    @Override
    public void onNativePlayerPrepared() {
        //nothing to do
    }

    @Override
    public void onCoreLoaded() {
        super.onCoreLoaded();
        // Hides the loading view once the core is loaded.
        onToggleLoadingRequested(false);
    }

    @Override
    public void onTogglePlayButtonRequested(boolean toggle) {
        changeVisibilityToView(playButton, toggle);
    }

    @Override
    public void onToggleLoadingRequested(boolean toggle) {
        // While casting the loading view stays hidden whatever is requested.
        if (castSession == null) {
            changeVisibilityToView(loadingView, toggle);
        } else {
            changeVisibilityToView(loadingView, false);
        }
    }

    @Override
    public void onToggleAdLabelRequested(boolean toggle) {
        // The ad flag and the controller's ad state follow the request even while casting; only
        // the label is kept hidden then.
        isAdPlaying = toggle;
        mediaController.setPlayingAd(toggle);
        if (castSession == null) {
            changeVisibilityToView(publiLabelView, toggle);
        } else {
            changeVisibilityToView(publiLabelView, false);
        }
    }

    @Override
    public void onToggleFullscreenRequested(boolean fullscreen) {
        super.onToggleFullscreenRequested(fullscreen);
        fullscreenVideo(fullscreen);
    }

    @Override
    public void onToggleControlsRequested(boolean toggle) {
        //nothing to do
    }

    @Override
    public void onClickThoughURLChangeRequested(String clickThroughUrl) {
        this.setClickThroughURL(clickThroughUrl);
    }

    @Override
    public void onSetPosterRequested(String url) {
        this.setPoster(url);
    }

    @Override
    public void onToggleSkipAdButtonRequested(boolean visible) {
        changeVisibilityToView(skipAdButton, visible);
    }

    @Override
    public void onNetworkErrorNotified() {
        // With a connection the video is reloaded now; without one, a connectivity receiver waits
        // and onInternetConnected reloads it.
        if (NetworkUtils.checkInternetConnection(getContext())) // If we have internet ...
        {
            recoverVideo();
        } else // 4G/3G/2G turned off or WiFi
        {
            registerReceiver();
        }
    }

    @Override
    public void onSetSourceRequested(String src, boolean fallBack) {
        setSrc(src, fallBack);
    }

    @Override
    public void onSetSourceTypeRequested(int adType) {
        // Closes the current Comscore asset before creating one for the new source type.
        sendComscoreEvent(ComscoreStreamingManager.MediaPlayerAction.END);

        setComscoreAsset(adType);
    }

    /**
     * Ask the JS player to start the video
     */
    @Override
    public void startMediaRequest() {
        // Start is requested from the JS player instead of starting the MediaPlayer directly.
        mvpJSPlayer.sendStartVideo();
    }

    @Override
    public void onStartMediaRequested() {
        startMedia();
    }

    @Override
    public void onPauseMediaRequested() {
        pauseMedia();
    }

    @Override
    public void onStopVideoRequested() {
        stopMedia();
    }

    @Override
    public void onEndPlaylistRequested() {
        endPlaylist();
    }

    @Override
    public void onStartPlaylistRequested() {
        startPlaylist();
    }

    @Override
    public void onPlaylistReady(final String playlist) {

        //if casting, load playlist
        if (castSession != null) {

            // Only while casting. Malformed JSON is printed and an empty object is passed on.
            JSONObject playlistJSON = new JSONObject();

            try {
                playlistJSON = new JSONObject(playlist);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MVPPlaylist mvpPlaylist = new MVPPlaylist(playlistJSON, getContext());
            ArrayList<MVPPlaylistElement> playlistElements = mvpPlaylist.getPlaylistElements();
            ArrayList<MVPPlaylistElement> playlistCastElements = mvpPlaylist.getPlaylistCastElements();

            //load the media on the remote queue
            loadPlaylistElements(playlistElements, false);
            // Both queues are filled before loadRemoteMedia, which picks the cast queue unless it
            // is empty, and the queue starts at position 0.
            loadPlaylistElements(playlistCastElements, true);

            mediaQueueCastItems = MVPMediaModel.getInstance().getMediaQueueCastItems();

            // preparem el repro
            MVPMediaModel.getInstance().setPosition(0);

            loadRemoteMedia(0, true);
        }

        //here create the comscore object!
        initComscore(playlist);
    }

    /**
     * Load the playlist elements on the cast queue component
     *
     * @param elements
     */
    private void loadPlaylistElements(List<MVPPlaylistElement> elements, Boolean isCast) {
        // Ads are queued when their source ends in .mp4; the first content element is queued and
        // ends the loop. Example: [ad .mp4, ad .m3u8, content, ad .mp4] queues the first ad and
        // the content.
        for (MVPPlaylistElement element : elements) {
            String src = element.getURL(true);
            if (!element.isAd()) {
                loadItemOnRemoteQueue(src, isCast);
                break;
            } else if (!TextUtils.isEmpty(src) && src.endsWith(".mp4")) { //format
                loadItemOnRemoteQueue(src, isCast);
            }
        }
    }

    /**
     * Initializate the comscore Streaming ti start tacking the player
     *
     * @param playlist    the generated playlist
     */
    private void initComscore(String playlist) {
        MVPMediaModel mediaModel = MVPMediaModel.getInstance();
        boolean isNativeComscoreTraking = mediaModel.isEnableNativeComscore();
        // Nothing is created when native tracking is off or the playlist is empty; the manager
        // then stays as it was.
        if (!isNativeComscoreTraking || TextUtils.isEmpty(playlist)) {
            return;
        }

        //get values
        ComscoreAsset comscoreAsset = new ComscoreAsset(playlist);
        // The model's video id, when not empty, is used in place of this C2 value.
        String customeC2 = comscoreAsset.getCustomerC2();
        HashMap<String,String> metadata = comscoreAsset.getMetadata();

        //comscore code
        if (!metadata.isEmpty()) {
            // A manager is created only when the asset has metadata.
            comscoreStreamingManager = new ComscoreStreamingManager(
                    !TextUtils.isEmpty(mediaModel.getVideoComscoreId()) ? mediaModel.getVideoComscoreId() : customeC2, metadata);
        }
    }

    /**
     * Video playback has no audio service, so null is returned.
     */
    @Override
    public MVPAudioMediaPlayerClientInterface getAudioService() {
        return null;
    }

    @Override
    public void onSeekVideoRequested(int pos) {
        seekMedia(pos);
    }

    @Override
    public void playNextElement() {
        mvpJSPlayer.sendPlayNextElement();
    }

    private void sendVideoQuality(int videoQuality) {
        mvpJSPlayer.sendVideoQuality(videoQuality);
    }

    @Override
    public int getDuration() {
        // 0 before preparation or when the player is in an invalid state.
        int duration = 0;
        try {
            if (mediaPlayer != null) {
                duration = mediaPlayer.getDuration();
            }
        } catch (IllegalStateException e) {
            //nothing
        }
        return duration;
    }

    @Override
    public boolean isPlaying() {
        // false before preparation or when the player is in an invalid state.
        boolean isPlaying = false;
        try {
            if (mediaPlayer != null) {
                isPlaying = mediaPlayer.isPlaying();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return isPlaying;
    }

    @Override
    public boolean isEventFromNotification() {
        return eventFromNotification;
    }

    @Override
    public int getCurrentPosition() {
        // While playing, the position advance is compared with the wall-clock time since the last
        // call; a mismatch above one second marks a jump, and the old position becomes the seek
        // origin used by onSeekComplete. Example: last 20000, now 80000 after 500 ms gives 60000
        // against 500, so the candidate becomes 20000. Otherwise the cached position is returned
        // unchanged.
        try {
            if (isPlaying()) {
                int newPosition = mediaPlayer.getCurrentPosition();
                int positionDelta = newPosition - lastMediaPosition;
                long now = System.currentTimeMillis();
                if (Math.abs(positionDelta - (now - lastTimeStamp)) > 1000)
                    lastSeekingCandidateTime = lastMediaPosition;
                lastMediaPosition = newPosition;
                lastTimeStamp = now;
            }
        } catch (IllegalStateException e) {
        }

        return lastMediaPosition;
    }

    @Override
    public void startMedia() {
        // Posted to the webView's UI thread, so the start happens after this call returns; illegal
        // states are ignored.
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    eventFromNotification = false;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                } catch (IllegalStateException e) {
                }
            }
        });
    }

    @Override
    public void pauseMedia() {
        // Does nothing unless isPlaying reports true.
        if (isPlaying()) {
            eventFromNotification = false;
            mediaPlayer.pause();
        }
    }

    @Override
    public void startNotificationMedia() {
        // The flag is set before delegating; startMedia sets it back to false inside its posted
        // runnable and pauseMedia does so when it pauses.
        eventFromNotification = true;
        startMedia();
    }

    @Override
    public void pauseNotificationMedia() {
        eventFromNotification = true;
        pauseMedia();
    }

    @Override
    public void rewindNotificationMedia() {
        eventFromNotification = true;
        // Passes -15000 or 15000 straight to seekMedia.
        seekMedia(-TIME_TO_REWIND_FORWARD);
    }

    @Override
    public void forwardNotificationMedia() {
        eventFromNotification = true;
        seekMedia(TIME_TO_REWIND_FORWARD);
    }

    @Override
    public void stopMedia() {
        // Stops the caption loop before stopping the player.
        if (subtitleDisplayHandler != null) {
            subtitleDisplayHandler.removeCallbacks(subtitleRunnable);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void seekMedia(int pos) {
        if (mediaPlayer != null) {
            try {
                // play() from the superclass runs before seekTo; the SEEKING and SEEK_START events
                // are sent only when seekTo does not throw.
                play();
                mediaPlayer.seekTo(pos);
                sendEventToMVPJSPlayer(MVPjsPlayer.EVENTS.SEEKING);
                sendComscoreEvent(ComscoreStreamingManager.MediaPlayerAction.SEEK_START);
            } catch (IllegalStateException e) {
                Log.e(TAG, e.toString());
            }
        }
        // The cast button visibility is refreshed even when no player exists.
        setVisibilityView(mediaRouteButton, isEnableCast());
    }

    @Override
    public void updateCastButtonVisibility() {
        setVisibilityView(mediaRouteButton, isEnableCast());
    }

    /**
     * Set the information text
     *
     * @param text value
     */
    public void setInformationText(String text) {
        videoInfo = text;
        // Non-empty text shows the info button when info is enabled; empty text is stored but
        // leaves the button as it is.
        if (!TextUtils.isEmpty(videoInfo)) {
            mvpfsView.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setVisibilityView(buttonInformation, isEnableInfo());
                }
            });
        }
    }

    /**
     * Configure comscore to adapt values
     */
    private void setComscoreAsset(int adType) {
        // Live is taken from the model's media type. adType 0 to 3 create a content asset or a
        // pre, mid or post-roll ad asset; other values and a missing manager do nothing.
        boolean isLive = MVPMediaModel.getInstance().getType() == MVPController.MEDIA_TYPES.LIVE_VIDEO_BY_NAME;
        if (comscoreStreamingManager != null) {
            switch (adType) {
                case 0://AD_NONE
                    comscoreStreamingManager.createContentAsset();
                    break;
                case 1://AD_PREROLL
                    comscoreStreamingManager.createAdAsset(ComscoreStreamingManager.MediaPlayerAd.PRE, isLive);
                    break;
                case 2://AD_MIDROLL
                    comscoreStreamingManager.createAdAsset(ComscoreStreamingManager.MediaPlayerAd.MID, isLive);
                    break;
                case 3://AD_POSTROLL
                    comscoreStreamingManager.createAdAsset(ComscoreStreamingManager.MediaPlayerAd.POST, isLive);
                    break;
            }
        }
    }

    /**
     * Send tracked events to comscore
     *
     * @param action command to send to comscore
     */
    private void sendComscoreEvent(ComscoreStreamingManager.MediaPlayerAction action) {
        if (comscoreStreamingManager != null) {
            // Ad events carry no position; content events carry getCurrentPosition, which may also
            // update the seek candidate.
            if (isAdPlaying) {
                comscoreStreamingManager.trackVideoAd(action);
            } else {
                comscoreStreamingManager.trackVideoContent(action, getCurrentPosition());
            }
        }
    }

    /**
     * Prepare the task that hides the top controls bar
     */
    private void setupSubtitlesButtonTasks() {
        // Hides the top bar unless the information layout is open.
        hideTopControlsRunnable = new Runnable() {
            public void run() {
                if (layoutInformation.getVisibility() != View.VISIBLE) {
                    layoutControlsTopBar.setVisibility(View.GONE);
                }
            }
        };
        // Created on the constructing thread's looper.
        hideTopControlsHandler = new Handler();
    }

    public void setSubtitleURL(String subtitleURI, String type) {
        // A non-VTT type keeps the earlier URL, but onCreateSubtitles below still runs and reloads
        // from it.
        if (FORMAT_SUBTITLE_VTT.equals(type)) {
            subtitleURL = subtitleURI;

            mvpfsView.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setVisibilityView(buttonSubtitles, isEnableSubtitles());
                }
            });
        }
        onCreateSubtitles();
    }

    public void setVideoImage(String imagePath) {
        videoImage = imagePath;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        // A non-empty title shows the info button when info is enabled.
        if (!TextUtils.isEmpty(videoTitle)) {
            mvpfsView.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setVisibilityView(buttonInformation, isEnableInfo());
                }
            });
        }
    }

    public void setSubtitlesButtonRes(int resourceID) {
        buttonSubtitles.setBackgroundResource(resourceID);
    }

    /**
     * This method create a new Caption if the current time of the video matches with the start and
     * end time of the caption sent as argument. I also checks if there is any subtitle at the
     * moment and erase it
     */
    private void onCreateSubtitles() {

        // Replaces the subtitle runnable on every subtitle URL change. Anything already posted
        // with the old runnable is removed first.
        stopSubtitleDisplay();
        subtitleRunnable = new Runnable() {

            @Override
            public void run() {
                // Captions are checked only while playing and after a file has loaded. Values are
                // scanned in map order; the first caption covering the position is shown and ends
                // the scan. Example: at 5000 with 1000–2000 then 4000–6000, the first hides the
                // text and the second shows.
                if (isPlaying() && subtitleTTO != null) {
                    int currentMSecs = mediaPlayer.getCurrentPosition();
                    for (Caption currentCaption : subtitleTTO.captions.values()) {
                        if (currentMSecs >= currentCaption.start.mseconds && currentMSecs <= currentCaption.end.mseconds && !isAdPlaying) {
                            onTimedText(currentCaption);
                            break;
                        }

                        // Any caption ended before the position hides the text; during ads every
                        // caption checked hides it.
                        if (isAdPlaying || currentMSecs > currentCaption.end.mseconds) {
                            onTimedText(null);
                        }
                    }
                }
                // Reposted every 100 ms whatever the state, so the loop stops only through
                // removeCallbacks.
                subtitleDisplayHandler.postDelayed(this, 100);
            }
        };
        // The download is skipped while a click-through link is set.
        if (clickThroughURL == null)
            new SubtitleProcessingTask().execute();

    }

    /**
     * Register a Connectivity Change Receiver.
     */
    private void registerReceiver() {

        // Needs a context and no registered receiver; the receiver reports back through
        // onInternetConnected.
        if (getContext() != null && !receiverRegistered) {
            connectivityReceiver = new MVPConnectivityChangeReceiver(this);
            getContext().registerReceiver(connectivityReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiverRegistered = true;
        }
    }

    /**
     * Unregister Connectivity Change Receipver
     */
    private void unregisterReceiver() {

        if (getContext() != null && receiverRegistered) {
            getContext().unregisterReceiver(connectivityReceiver);
            receiverRegistered = false;
        }
    }

    // Implement callback interface og MVPConnectivityChangeReceiver -----------------------

    @Override
    public void onInternetConnected(boolean success) {
        // A false result is ignored and the receiver stays registered.
        if (success) {
            unregisterReceiver();
            recoverVideo();
        }
    }
    // ---------------------------------------------------------------------------------------------

    private void recoverVideo() {
        // Saves the position for onSeekComplete and reloads the model's source into the VideoView,
        // which prepares again through onPrepared.
        lastMediaPositionToRecover = lastMediaPosition;
        videoView.setVideoURI(Uri.parse(MVPMediaModel.getInstance().getSrc()));
    }

    /**
     * Show the expand collapse button in the mediacontroller
     */
    public void showExpandCollapseButton() {
        mediaController.showExpandCollapseButton();
    }

    /**
     * Downloads and parses the subtitle file in the background.
     */
    private class SubtitleProcessingTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread; errors are logged and the previous subtitleTTO is kept. A null
         * URL also leaves it unchanged.
         */
        protected Void doInBackground(Void... params) {
            try {
                if (subtitleURL != null) {
                    subtitleTTO = SubtitlesHelper.getInstance().loadSubtitleFile(getContext(), subtitleURL);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "error in downloadinf subs");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Runs on the main thread; a loaded file clears any old text, and captions appear once
            // subtitleRunnable picks them up.
            if (subtitleTTO != null) {
                textViewSubtitles.setText("");
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Set the GUI visibility in the mediaController
     *
     * @param caption
     */
    private void onTimedText(final Caption caption) {
        // null hides the text with INVISIBLE; caption content is parsed as HTML so its markup
        // styles the text.
        if (caption == null) {
            textViewSubtitles.setVisibility(View.INVISIBLE);
        } else {
            CharSequence text = Html.fromHtml(caption.content);
            textViewSubtitles.setText(text);
            textViewSubtitles.setVisibility(View.VISIBLE);
        }
    }

    public CcmaMediaController getMediaController() {
        return mediaController;
    }

    private void setVisibilityView(View view, boolean visible) {
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
