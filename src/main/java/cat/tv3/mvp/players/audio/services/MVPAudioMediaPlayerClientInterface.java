/*
 * Plays an audio playlist in an Android service through one ExoPlayer kept in static fields, so
 * static control methods can drive it from receivers, notifications and bound clients alike.
 * setPlaylist builds the playlist and asks for audio focus; on grant initMediaPlayer builds the
 * player and playNextElement loads and prepares each element in turn. onPlaybackStateChanged
 * reacts to ready, buffering and ended states, while TimeUpdater ticks drive updateCurrentTime and
 * UpdateProgramTimer ticks drive live-program refreshes. Player calls are posted to the
 * main-thread handler, and the isItemLoading flag, checked through mediaPlayerLoaded, blocks
 * control calls while an element is loading.
 */
package cat.tv3.mvp.players.audio.services;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import cat.tv3.mvp.R;
import cat.tv3.mvp.model.MVPMediaModel;
import cat.tv3.mvp.net.executor.JobExecutor;
import cat.tv3.mvp.net.executor.UIThread;
import cat.tv3.mvp.net.interactor.GetAudioInfoUseCase;
import cat.tv3.mvp.net.subscriber.DefaultSubscriber;
import cat.tv3.mvp.players.MVPController;
import cat.tv3.mvp.players.analytics.SCManager;
import cat.tv3.mvp.players.audio.receivers.MVPAudioMediaPlayerReceiver;
import cat.tv3.mvp.players.playlist.MVPPlaylist;
import cat.tv3.mvp.players.playlist.MVPPlaylistElement;
import cat.tv3.mvp.players.playlist.MVPPlaylistElementAd;
import cat.tv3.mvp.utils.Constants;
import cat.tv3.mvp.utils.JavaUtils;
import cat.tv3.mvp.utils.NotificationUtil;
import cat.tv3.mvp.utils.TimeUpdater;
import cat.tv3.mvp.utils.UpdateProgramTimer;
import cat.tv3.mvp.view.listener.ConnectivityChangedListener;
import cat.tv3.mvp.view.receiver.MVPConnectivityChangeReceiver;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for audio focus, ExoPlayer events, both timers and connectivity
 * changes, so every callback updates the same shared static state.
 */
public class MVPAudioMediaPlayerClientInterface extends Service implements AudioManager.OnAudioFocusChangeListener,
    Player.EventListener, TimeUpdater.OnTimeUpdateListener, UpdateProgramTimer.OnUpdateProgramListener,
    ConnectivityChangedListener {
  public static String TAG = "MVPAudioMediaPlayerServ";
  /**
   * ExoPlayer calls are posted here because the player is built on the main looper; posted work
   * runs later, so code placed after a post still sees the player as it was before that call.
   */
  private static final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
  /**
   * Both intervals are in milliseconds: 600000 and 50000. The audio-info subscriber picks the
   * short one when the current program expires within the long one.
   */
  private static final int DEFAULT_LIVE_PROGRAM_INTERVAL = 10 * 60 * 1000; // 10 minutes
  private static final int DEFAULT_LIVE_PROGRAM_LOW_INTERVAL = 50 * 1000; // 50 seconds

  // Player
  private static SimpleExoPlayer mMediaPlayer;
  /**
   * isItemLoading is set by playNextElement and cleared on ready, on player error, on a load
   * exception and in setPlaylist. isReleased starts true, turns false in initMediaPlayer and true
   * again in stopMediaPlayer.
   */
  private static boolean isItemLoading = false,
                         isPlaying = false,
                         userStopPlaying = false,
                         isReleased = true,
                         isAdPlaying = false;
  /**
   * Duration in milliseconds of the current item, taken when the player becomes ready; live
   * streams get Constants.MVP_LIVE_DURATION instead of the player's own duration.
   */
  private static int mediaDuration = 0;

  // Playlist
  private static MVPPlaylist playlist;
  /**
   * Read when the player becomes ready; startMediaPlayer sets it when the player is not loaded
   * yet, and the ended handler sets it to chain into the next item.
   */
  private static boolean autoPlay = false;

  // Jsp Info
  private static String mediaJspBaseURL, mediaJspServiceURL;
  /**
   * Third argument of the live audio-info request, with a fixed fallback when null.
   */
  protected static String profile;

  // Update Programs info
  private static UpdateProgramTimer updateProgramTimer;

  // Update Time
  private static TimeUpdater timeUpdater;
  /**
   * Starts at -1 so the first tick always differs, even at position 0, and gets reported.
   */
  private int lastTime = -1;

  // Metadata
  protected static String showTitle, station;
  protected static Bitmap backgroundId;
  protected static Class<?> className;
  protected static int smallIconId;
  private static boolean isEventFromNotification;
  public static boolean showOldNotification = true;

  /**
   * Pending seek target in milliseconds, set by recoverAndSeek and applied on the next ready state
   * only if it lies strictly between 0 and mediaDuration.
   */
  private static int lastMediaPositionToRecover;

  // Listeners
  private final static ArrayList<MVPAudioMediaPlayerServiceListener> listeners = new ArrayList<>();
  private static Activity activity;

  //notification
  private static int PLAY_INTENT_REQUEST_CODE = 1987;
  private static int PAUSE_INTENT_REQUEST_CODE = 1988;
  private static int REWIND_INTENT_REQUEST_CODE = 1989;
  private static int FORWARD_INTENT_REQUEST_CODE = 1990;
  private boolean shouldContinuePlayingAudio;
  /**
   * Jump size in milliseconds for the notification rewind and forward actions.
   */
  private static int TIME_TO_REWIND_FORWARD = 15 * 1000;
  private static String MEDIA_SESSION_TAG = "mediaSessionTag";
  /**
   * Reported as the position of live audio in the notification and doubled by 2000 into the 2000
   * ms recovery delay.
   */
  private static int DEFAULT_AUDIO_DURATION = 1;
  /**
   * Shared by notify and startForeground so the foreground notification is replaced in place, not
   * duplicated.
   */
  private static int NOTIFICATION_FOREGROUND_ID = 1;

  private Binder mBinder;
  private MVPAudioMediaPlayerReceiver mReceiver;
  private MediaSessionCompat mediaSession = null;
  private MVPConnectivityChangeReceiver connectivityReceiver;
  /**
   * hasConnectivity mirrors the receiver; connectivityError marks a stall or end caused by lost
   * connectivity and is cleared once the position moves again.
   */
  private boolean hasConnectivity, connectivityError;

  /**
   * Hands bound clients this service instance so they can call its instance methods such as
   * setPlaylist and addListener.
   */
  public class MVPMediaPlayerBinder extends Binder {
    public MVPAudioMediaPlayerClientInterface getService() {
      return MVPAudioMediaPlayerClientInterface.this;
    }
  }

  /**
   * Lifecycle
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Asks the system to recreate the service after it is killed; the start intent itself is not
    // used.
    return START_STICKY;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    Log.d("MVP", "Service Created!!!");
    // The receiver handles notification action broadcasts under the MVP_BROADCASTRECEIVER action.
    mReceiver = new MVPAudioMediaPlayerReceiver(this);
    registerReceiver(mReceiver, new IntentFilter(MVPAudioMediaPlayerReceiver.MVP_BROADCASTRECEIVER));
    mBinder = new MVPMediaPlayerBinder();

    // Update mediaplayer time
    timeUpdater = new TimeUpdater();
    timeUpdater.setOnTimeUpdateListener(this);
    // Update radio time and program info
    updateProgramTimer = new UpdateProgramTimer();
    // Program refresh ticks begin at the short interval right away; updateLiveProgram acts only
    // while a live-by-name audio item is the current model.
    updateProgramTimer.setOnUpdateProgramListener(this);
    updateProgramTimer.start(DEFAULT_LIVE_PROGRAM_LOW_INTERVAL);

    // Delivers connectivity changes to onInternetConnected.
    connectivityReceiver = new MVPConnectivityChangeReceiver(this);
    registerReceiver();
  }



  @Override
  public void onInternetConnected(boolean isConnected) {
    // When connectivity returns after an error, waits 2000 ms and hands every listener the current
    // position so playback can be recovered from there.
    hasConnectivity = isConnected;
    if (hasConnectivity && connectivityError) {
      new Handler().postDelayed(() -> {
        for (MVPAudioMediaPlayerServiceListener l : listeners) {
          l.onPlayerRecover(MVPAudioMediaPlayerClientInterface.getCurrentPositionMediaPlayer());
        }
      }, DEFAULT_AUDIO_DURATION * 2000);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The player and timers are stopped before the receivers are unregistered, focus is abandoned
    // and the media session is released.
    stopMediaPlayer();
    unregisterReceiver(mReceiver);
    unregisterReceiver(connectivityReceiver);
    ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
    if (mediaSession != null) {
      mediaSession.release();
      mediaSession = null;
    }
  }

  public static void recoverAndSeek(int position){
    // Rewinds and pauses the player, restarts the playlist from its first element and stores the
    // target position; for example, position 90000 with a 3600000 ms item is sought to once the
    // reloaded item is ready. If a load is already running, playNextElement returns early and the
    // position waits for the next ready state.
    mainThreadHandler.post(() -> {
      mMediaPlayer.seekTo(0);
      mMediaPlayer.pause();
    });

    playlist.rewind();
    lastMediaPositionToRecover = position;
    playNextElement();
  }

  public static void setActivity(Activity activity){
    MVPAudioMediaPlayerClientInterface.activity = activity;
  }

  /**
   * Update Live Program
   */
  @Override
  public void updateLiveProgram() {
    // Skipped while the timer is paused, which pauseMediaPlayer does; each request setting falls
    // back to a default when it was never set.
    if (!updateProgramTimer.isPaused()) {
      // Update current show using api-media (audio media only)
      if (MVPMediaModel.getInstance().getType() == MVPController.MEDIA_TYPES.LIVE_AUDIO_BY_NAME) {
        GetAudioInfoUseCase getAudioInfoUseCase =
            new GetAudioInfoUseCase(JobExecutor.getInstance(), UIThread.getInstance());
        getAudioInfoUseCase.execute(mediaJspBaseURL != null ? mediaJspBaseURL : "https://api-media.example",
                mediaJspServiceURL != null ? mediaJspServiceURL : "pvideo/media.jsp",
                profile != null ? profile : "appmobil-v2_catradio",
                MVPMediaModel.getInstance(),
                getAudioInfoSubscriber());
      }
    }
  }
  /**
   * Public methods
   */
  public SimpleExoPlayer getMediaPlayer() {
    return mMediaPlayer;
  }

  public static boolean getUserStopPlaying() {
    return userStopPlaying;
  }

  public static void setUserStopPlaying(boolean value) {
    userStopPlaying = value;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return mBinder;
  }

  public boolean startAudioSession() {
    // Requests permanent focus on the music stream; only when it is granted is the player rebuilt
    // and the first element loaded, otherwise the previous player is left as it was.
    AudioManager mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
    int result = mAudioManager.requestAudioFocus(this,
        AudioManager.STREAM_MUSIC,
        AudioManager.AUDIOFOCUS_GAIN);

    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      initMediaPlayer();
      return true;
    }

    return false;
  }


  public void initMediaPlayer(){
    // Release and creation are posted in order on the same handler, so the old player is released
    // before the new one exists, and the setMediaItem posted later by playNextElement reaches the
    // new player.
    if (mMediaPlayer != null) {
      timeUpdater.clear();
      mainThreadHandler.post(() -> {
        mMediaPlayer.release();
      });
    }
    mainThreadHandler.post(() -> {
      mMediaPlayer = new SimpleExoPlayer.Builder(this).build();
      mMediaPlayer.addListener(this);
    });
    playlist.reset();
    playNextElement();
    isReleased = false;
  }

  @Override
  public void onPlaybackStateChanged(int state) {
    // Ready also fires after seeks and rebuffering, so this block reruns then too, restarting the
    // time updater and reposting the notification.
    if (state == Player.STATE_READY) {
      timeUpdater.clear();
      timeUpdater.start();
      if (mMediaPlayer.isCurrentWindowLive()) {
        mediaDuration = Constants.MVP_LIVE_DURATION;
      } else {
        mediaDuration = (int) mMediaPlayer.getDuration();
      }
      playlist.setCurrentItemDuration(mediaDuration);
      playlist.setStartState();

      if (autoPlay) {
        try {
          mainThreadHandler.post(() -> {
            mMediaPlayer.play();
          });
        } catch (IllegalStateException e) {
        }
      }
      isItemLoading = false;

      if(showOldNotification){
        showOldNotification();
      }else{
        showNotification();
      }

      // For example, a pending 90000 with a duration of 3600000 seeks to 90000 and clears the
      // target; a target beyond the duration is kept for a later ready state.
      if(lastMediaPositionToRecover > 0 && lastMediaPositionToRecover < mediaDuration){
        seekMediaPlayer(lastMediaPositionToRecover);
        lastMediaPositionToRecover = 0;
      }


    } else if(state == Player.STATE_BUFFERING) {
      // Each listener gets the buffered percentage read when its post runs on the main thread.
      for (MVPAudioMediaPlayerServiceListener listener : listeners) {
        mainThreadHandler.post(() -> {
          listener.onPlayerBuffering(mMediaPlayer.getBufferedPercentage());
        });
      }
    } else if (state == Player.STATE_ENDED) {
      // With connectivity, an ended item stops the player, closes the item's tracking and either
      // loads the next item with autoplay or resets the playlist with autoplay off. Without
      // connectivity the end is treated as a network failure: the error flag is set and time
      // updates stop so onInternetConnected can trigger recovery.
      if(hasConnectivity){
        try {
          resetPlayer();
        } catch (IllegalStateException e) {
          Log.d(TAG, "Error on onCompletion trying to reset MediaPlayer audio");
        }

        playlist.setCompletionState();
        if (playlist.hasMoreItems()) {
          autoPlay = true;
          playNextElement();
        }else{
          playlist.reset();
          autoPlay = false;
        }

        // Clears the ad label once an ad item has finished.
        if (isAdPlaying) {
          isAdPlaying = false;
          for (MVPAudioMediaPlayerServiceListener listener : listeners) {
            listener.onToggleAdLabelRequested(false);
          }
        }
      }else{
        connectivityError = true;
        timeUpdater.clear();
      }
    }
  }


  public void onPlayerError(ExoPlaybackException error) {
    // The loading flag is cleared first because pauseMediaPlayer only acts when mediaPlayerLoaded
    // is true.
    isItemLoading = false;
    try {
      pauseMediaPlayer();
    } catch (IllegalStateException e) {
    }
    }
  @Override
  public void onSeekProcessed() {
    // Restores the playlist's playing state after a seek, following seekMediaPlayer marking it as
    // not playing.
    if (playlist.getActualItem() != null) {
      playlist.setPlayingState(isPlaying);
    }
  }

  public void resetPlayer(){
    // Stops without releasing, so the same player can take the next media item.
    mainThreadHandler.post(() -> {
      mMediaPlayer.stop();
    });
    }

  public void showNotification() {
    // Station and title fall back to the playlist info when not set explicitly; the icon falls
    // back to the bundled icon unless a positive id was given.
    String stationName = station == null ? playlist.getInfo().emissora : station;
    String showTitleText = showTitle == null ? playlist.getInfo().promo : showTitle;
    int iconId = smallIconId > 0 ? smallIconId : R.drawable.notification_icon;

    // One intent is reused: each create method sets its action extra just before building its
    // PendingIntent, so each action carries its own event key.
    Intent intent = new Intent(this, MVPAudioMediaPlayerReceiver.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    PendingIntent playPendingIntent = createPlayPendingIntent(intent);
    PendingIntent pausePendingIntent = createPausePendingIntent(intent);
    PendingIntent rewindPendingIntent = createRewindPendingIntent(intent);
    PendingIntent forwardPendingIntent = createForwardPendingIntent(intent);
    PendingIntent notificationPendingIntent = createNotificationPendingIntent();

    Bitmap finalbackgroundId = backgroundId;

    try{
      // A fresh session is built on every call, after releasing the previous one, and its callback
      // maps notification seek, play and pause onto the player.
      if (mediaSession != null) {
        mediaSession.release();
        mediaSession = null;
      }
      mediaSession = new MediaSessionCompat(this, MEDIA_SESSION_TAG);
      mediaSession.setActive( false);
      mediaSession.setCallback(new MediaSessionCompat.Callback() {
        @Override
        public void onSeekTo(long pos) {
          super.onSeekTo(pos);
          // The seek runs on the main thread while listeners are told the target position in
          // milliseconds and the event is marked as coming from the notification.
          mainThreadHandler.post(() -> {
            seekMediaPlayer((int)pos);
          });
          isEventFromNotification = true;
          for (MVPAudioMediaPlayerServiceListener listener : listeners) {
            listener.onSeekNotification(pos);
          }
        }

        @Override
        public void onPlay(){
          mMediaPlayer.play();
          super.onPlay();
        }
        @Override
        public void onPause(){
          mMediaPlayer.pause();
          super.onPause();
        }
      });
    }catch (Exception e){
    }

    // A notification is built only when both the player and the session exist; live audio reports
    // a fixed position of 1 instead of the real one.
    if(mMediaPlayer != null && mediaSession != null) {
      long timeAudio = getPositionToAudio(mMediaPlayer.isCurrentWindowLive());
      Notification notification = NotificationUtil.buildNotificationWithBuilder(mediaSession,
              getApplicationContext(),
              notificationPendingIntent, playPendingIntent, pausePendingIntent, rewindPendingIntent,
              forwardPendingIntent, showTitleText, stationName, iconId, isPlaying, isAdPlaying,
              mMediaPlayer.isCurrentWindowLive(),
              mMediaPlayer.getDuration(),
              timeAudio, finalbackgroundId);

      NotificationManager mNotificationManager = (NotificationManager) getBaseContext()
              .getSystemService(NOTIFICATION_SERVICE);
      mNotificationManager.notify(NOTIFICATION_FOREGROUND_ID, notification);
      // Posting and then promoting the same notification id keeps the service in the foreground
      // while playback is shown.
      startForeground(NOTIFICATION_FOREGROUND_ID, notification);
    }
  }
  public void showOldNotification() {
    // The notification opens the class given through setClassName or, when none was set, the class
    // named in a string resource; if that class cannot be found no notification is shown.
    Class<?> nextClass = className;
    try {
      if(className == null){
        nextClass = Class.forName(getResources().getString(R.string.notification_intent_class));
      }
    } catch (ClassNotFoundException e) {
      return;
    }
    String stationName = station == null ?  playlist.getInfo().emissora : station;
    String showTitleText = showTitle == null ? playlist.getInfo().promo : showTitle;
    int iconId = smallIconId > 0 ? smallIconId : R.drawable.notification_icon;

    Intent intent = new Intent(this, nextClass);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT |
            PendingIntent.FLAG_IMMUTABLE);

    Notification notification = NotificationUtil.buildOldNotificationWithBuilder(getApplicationContext(),
            pendingIntent, showTitleText, stationName, iconId);

    // This variant carries no playback actions, only a tap target, title, station and icon.
    startForeground(NOTIFICATION_FOREGROUND_ID, notification);
  }

  /**
   * Returns DEFAULT_AUDIO_DURATION for live audio so the notification gets no real progress;
   * otherwise the current player position in milliseconds.
   */
  private long getPositionToAudio(boolean isLiveAudio) {
    if(isLiveAudio){
      return DEFAULT_AUDIO_DURATION;
    }

    return mMediaPlayer.getCurrentPosition();
  }

  private PendingIntent createPlayPendingIntent(Intent intent) {
    // Fires a broadcast to MVPAudioMediaPlayerReceiver carrying the play event under its key.
    intent.putExtra(MVPAudioMediaPlayerReceiver.BROADCAST_EVENTS.KEY, MVPAudioMediaPlayerReceiver.BROADCAST_EVENTS.NOTIFICATION_PLAY);
    return PendingIntent.getBroadcast(this, PLAY_INTENT_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT |
            PendingIntent.FLAG_IMMUTABLE);
  }

  private PendingIntent createPausePendingIntent(Intent intent) {
    intent.putExtra(MVPAudioMediaPlayerReceiver.BROADCAST_EVENTS.KEY, MVPAudioMediaPlayerReceiver.BROADCAST_EVENTS.NOTIFICATION_PAUSE);
    return PendingIntent.getBroadcast(this, PAUSE_INTENT_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT |
            PendingIntent.FLAG_IMMUTABLE);
  }

  private PendingIntent createRewindPendingIntent(Intent intent) {
    intent.putExtra(MVPAudioMediaPlayerReceiver.BROADCAST_EVENTS.KEY, MVPAudioMediaPlayerReceiver.BROADCAST_EVENTS.NOTIFICATION_REWIND);
    return PendingIntent.getBroadcast(this, REWIND_INTENT_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT |
            PendingIntent.FLAG_IMMUTABLE);
  }

  private PendingIntent createForwardPendingIntent(Intent intent) {
    intent.putExtra(MVPAudioMediaPlayerReceiver.BROADCAST_EVENTS.KEY, MVPAudioMediaPlayerReceiver.BROADCAST_EVENTS.NOTIFICATION_FORWARD);
    return PendingIntent.getBroadcast(this, FORWARD_INTENT_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT |
            PendingIntent.FLAG_IMMUTABLE);
  }



  private PendingIntent createNotificationPendingIntent() {
    // Opens the class of the activity set through setActivity, so setActivity must be called
    // before showNotification builds its intents.
    Intent notificationIntent = new Intent(getBaseContext(), activity.getClass());
    return PendingIntent.getActivity(getBaseContext(), 0,
            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }


  public static void startMediaPlayer() {
    // Cleared first so the notification variant can set it afterwards.
    isEventFromNotification = false;
    try {
      // Three cases: a loaded player with a current item resumes; a loaded player without one
      // loads the next element; an unloaded player sets autoPlay so the ready handler starts
      // playback.
      if (mediaPlayerLoaded()) {
        if (playlist.getActualItem() != null) {
          mainThreadHandler.post(() -> {
            // An idle player, for example after resetPlayer or a stop during seeking, must be
            // prepared again before it can play.
            if(mMediaPlayer.getPlaybackState() == Player.STATE_IDLE){
              mMediaPlayer.prepare();
            }
            if(mMediaPlayer.isCurrentWindowLive()){
              // Seeking to C.TIME_UNSET moves to the window's default position, which for a live
              // stream is the live edge, so resuming live audio does not continue from where it was
              // paused.
              mMediaPlayer.seekTo(C.TIME_UNSET);
            }
            mMediaPlayer.play();
          });
          // Resumes position ticks and program refreshes that pauseMediaPlayer paused.
          timeUpdater.play();
          updateProgramTimer.play();
        } else {
          playNextElement();
        }
      } else {
        // MediaPlayer may not be loaded yet
        autoPlay = true;
      }
    } catch (IllegalStateException e) {
    }
  }

  public static void startNotificationMediaPlayer() {
    startMediaPlayer();
    // Set after startMediaPlayer, which clears this flag at its start.
    isEventFromNotification = true;
  }

  public static void pauseMediaPlayer() {
    // Ignored while no player exists or an element is loading; pausing both timers also stops
    // live-program refreshes through the isPaused check.
    if (mediaPlayerLoaded()) {
      isEventFromNotification = false;
      mainThreadHandler.post(() -> {
        mMediaPlayer.pause();
      });
      // Pause listener
      timeUpdater.pause();
      // Pause updating current show
      updateProgramTimer.pause();
    }
  }

  public static void pauseNotificationMediaPlayer() {
    pauseMediaPlayer();
    isEventFromNotification = true;
  }

  public static void rewindNotificationMediaPlayer() {
    // Moves back 15000 ms from the current position, for example 40000 to 25000; the position is
    // read right away, not on the main thread post.
    seekMediaPlayer((int) (mMediaPlayer.getCurrentPosition() - TIME_TO_REWIND_FORWARD));
    isEventFromNotification = true;
  }

  public static void forwardNotificationMediaPlayer() {
    // Moves ahead 15000 ms, for example 40000 to 55000.
    seekMediaPlayer((int) (mMediaPlayer.getCurrentPosition() + TIME_TO_REWIND_FORWARD));
    isEventFromNotification = true;
  }

  public static void seekMediaPlayer(int seekTime) {
    // Does nothing while no player exists or an element is loading.
    if (mediaPlayerLoaded()) {
      if (isPlaying) { // A pause when seeking is not user generated
        playlist.setPlayingState(false);
      }

      try {
        mainThreadHandler.post(() -> {
          mMediaPlayer.seekTo(seekTime);
        });
        // When the user has stopped playback, the player is stopped as well, leaving it idle until
        // startMediaPlayer prepares it again.
        if(userStopPlaying){
          mMediaPlayer.stop();
        }
      } catch (IllegalStateException e) {
      }
    }
  }

  public void stopMediaPlayer() {
    // Timers are paused and cleared, and the foreground notification removed, before the player
    // itself is touched.
    timeUpdater.pause();
    timeUpdater.clear();
    updateProgramTimer.pause();
    updateProgramTimer.clear();

    stopForeground(true);

    // isReleased ensures the player is paused, stopped and released only once per initMediaPlayer.
    if (!isReleased()) {
      try {
        mainThreadHandler.post(() -> {
          mMediaPlayer.pause();
          mMediaPlayer.stop();
          mMediaPlayer.release();
        });
      } catch (IllegalStateException e) {
      }
      isReleased = true; // mediaplayer is
      // released
    }
  }

  public static void skipAd() {
    // Seeks to one millisecond before the end, for example 29999 for a 30000 ms ad, so the ended
    // handler moves on to the next item; a paused player is started so that end is reached.
    if (mediaPlayerLoaded()) {
      mainThreadHandler.post(() -> {
        mMediaPlayer.seekTo(mediaDuration - 1);
        if (!isPlayingMediaPlayer()) {
          mMediaPlayer.play();
        }
      });

    }
  }

  public static int getDurationMediaPlayer() {
    return mediaDuration;
  }

  public static int getCurrentPositionMediaPlayer() {
    // Returns 0 while no player exists, an element is loading, there is no current item or the
    // player throws; updateCurrentTime treats 0 as no position.
    if (mediaPlayerLoaded() && playlist.getActualItem() != null) {
      long position = 0;
      try {
        position = mMediaPlayer.getCurrentPosition();
      } catch (IllegalStateException e) {
        return 0;
      }
      return (int) position;
    }
    return 0;
  }

  public static boolean isPlayingMediaPlayer() {
    try {
      // False, rather than an exception, when the player is missing, loading or in an illegal
      // state.
      return mediaPlayerLoaded() && mMediaPlayer.isPlaying();
    } catch (IllegalStateException e) {
    }
    return false;
  }

  public static boolean isEventFromNotification() {
    return isEventFromNotification;
  }

  public static MVPPlaylist getPlaylist() {
    return playlist;
  }

  public static void playNextElement() {
    // Only one load runs at a time; a call during a load is dropped.
    if (isItemLoading) return;

    isItemLoading = true;

    // The callback runs once the playlist has its next element; with none left, listeners get
    // onEndPlaylist and nothing is prepared.
    MVPAudioMediaPlayerClientInterface.playlist.loadNextElement(() -> {
      try {
        final MVPPlaylistElement actualItem = MVPAudioMediaPlayerClientInterface.playlist.getActualItem();
        if (actualItem == null) {
          for (MVPAudioMediaPlayerServiceListener l : listeners) {
            l.onEndPlaylist();
          }
          return;
        }
        final String url = actualItem.getURL();

        // Listeners hear of the item change on the main thread just before the player takes the
        // new URL and starts preparing it.
        mainThreadHandler.post(() -> {
          for (MVPAudioMediaPlayerServiceListener l : listeners) {
            l.onItemPlayingChange(actualItem);
          }
          mMediaPlayer.setMediaItem(MediaItem.fromUri(url));
          mMediaPlayer.prepare();
        });

        // Ad elements set the ad flag and show the ad label, which the ended handler clears.
        if (actualItem instanceof MVPPlaylistElementAd) {
          isAdPlaying = true;
          for (MVPAudioMediaPlayerServiceListener l : listeners) {
            l.onToggleAdLabelRequested(true);
          }
        }

      } catch (Exception e) {
        // A failed load clears the flag so later calls to playNextElement are not blocked.
        isItemLoading = false;
        e.printStackTrace();
      }
    });
  }

  public void resetMediaPlayer() {
    // Drops the foreground notification and rewinds to the start paused, keeping the current media
    // item.
    stopForeground(true);
    mainThreadHandler.post(() -> {
      mMediaPlayer.seekTo(0);
      mMediaPlayer.pause();
    });
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    try {
      // Focus changes are handled on the main thread; a loss pauses only if playing and records
      // that playback should resume, and the next gain resumes it at full volume.
      mainThreadHandler.post(() -> {
        switch (focusChange) {
          case AudioManager.AUDIOFOCUS_GAIN:
            /* --> GAIN
             * El reproductor debe volver a su volumen inicial cuando
             * recupera el foco.
             */

            if (shouldContinuePlayingAudio &&
                    mMediaPlayer != null &&
                    !MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer()) {
              shouldContinuePlayingAudio = false;
              mMediaPlayer.play();
              mMediaPlayer.setVolume(1.0f);
            }

            if (mMediaPlayer != null && MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer())
              mMediaPlayer.setVolume(1.0f);
            break;
          case AudioManager.AUDIOFOCUS_LOSS:
            // Pause and resume when the focus is gained again
            if (MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer()) {
              shouldContinuePlayingAudio = true;
              mMediaPlayer.pause();
            }
            break;
          case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            /*-->LOSS_TRANSIENT
             * Pausar y reanudar cuando se recupere el foco.
             */
            if (MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer()) {
              shouldContinuePlayingAudio = true;
              mMediaPlayer.pause();
            }
            break;
          case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            /*-->LOSS_TRANSIENT_CAN_DUCK
             * Reducir el volumen de la aplicación a un 10% cuando otra aplicación
             * necesita el foco, pero no necesariamente silenciarnos.
             */
            if (MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer()) {
              // Ducking lowers volume to 10%, which the gain branch restores to 1.0 for a player
              // that is still playing.
              mMediaPlayer.setVolume(0.1f);
            }
            break;
        }

      });

    } catch (IllegalStateException e) {
      Log.d(TAG, e.toString());
    }
  }

  public static boolean isReleased() {
    return isReleased;
  }

  public void setPlaylist(String playlistJson) {
    // Invalid JSON leaves an empty object, so the playlist is still built from it.
    JSONObject jsonPlaylist = new JSONObject();
    try {
      jsonPlaylist = new JSONObject(playlistJson);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    if(playlist != null){
      // The previous playlist is closed before being replaced.
      playlist.closePreviousPlaylist();
    }
    MVPAudioMediaPlayerClientInterface.playlist = new MVPPlaylist(jsonPlaylist, getBaseContext());
    // Clears any earlier load so the first element of the new playlist is not blocked, then focus
    // is requested, which on grant rebuilds the player and loads that element.
    isItemLoading = false;
    startAudioSession();
  }

  public void setAutoPlay(boolean autoPlay) {
    MVPAudioMediaPlayerClientInterface.autoPlay = autoPlay;
  }

  public void setMediaJspURL(String baseURL, String serviceURL) {
    mediaJspBaseURL = baseURL;
    mediaJspServiceURL = serviceURL;
  }

  @Override
  public void updateCurrentTime() {
    // Runs on each TimeUpdater tick, on the main thread.
    mainThreadHandler.post(() -> {
      int posToPlaylistAndNotify = getCurrentPositionMediaPlayer();
      // A zero position skips syncing; otherwise a change in the player's playing state updates
      // isPlaying, refreshes the notification and tells the playlist.
      if (posToPlaylistAndNotify != 0) {
        try {
          if (mMediaPlayer != null && isPlaying != mMediaPlayer.isPlaying()) {
            isPlaying = mMediaPlayer.isPlaying();
            if(showOldNotification){
              showOldNotification();
            }else{
              showNotification();
            }
            playlist.setPlayingState(isPlaying);
          }
        } catch (IllegalStateException e) {
        }
      }
      // A moved position goes to the playlist and listeners and clears the connectivity error; an
      // unchanged one while playing without connectivity sets it. For example, ticks at 5000 and
      // 5000 with no connectivity mark an error that onInternetConnected later recovers from.
      if (posToPlaylistAndNotify != lastTime) {

        playlist.setCurrentItemPosition(posToPlaylistAndNotify);

        for (MVPAudioMediaPlayerServiceListener listener : listeners) {
          listener.onUpdateCurrentTime();
        }
        connectivityError = false;
      } else if (isPlaying && !hasConnectivity) {
        connectivityError = true;
      }

      lastTime = posToPlaylistAndNotify;
    });
  }

  /**
   * Local Methods
   */
  private void registerReceiver() {
    // Listens for the system connectivity change broadcast.
    registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

  }


  private static DefaultSubscriber getAudioInfoSubscriber() {
    return new DefaultSubscriber<ResponseBody>() {
      @Override
      public void onCompleted() {
        super.onCompleted();
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }

      @Override
      public void onNext(ResponseBody responseBody) {
        // Reads the analytics block under audiencies.adobe_analytics and, only when the playlist
        // already has tracking, merges it with compareVarsAndFix.
        super.onNext(responseBody);
        if (responseBody != null) {
          try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            SCManager currentSc = playlist.getSc();

            SCManager nextSc = new SCManager(jsonObject
                .getJSONObject("audiencies")
                .getJSONObject("adobe_analytics"));

            if (currentSc != null) {

              SCManager scToUpdate = currentSc.compareVarsAndFix(nextSc);

              // When the merged tracking differs, the current tracking session is closed, updated
              // and started again so the new values apply from this point.
              if (!currentSc.areEquals(scToUpdate)) {

                playlist.setCompletionState();
                playlist.update(scToUpdate);
                playlist.setStartState();

              }

              // extract expiryDateUTC from the json response
              String expiryDateString = jsonObject
                  .getJSONObject("informacio")
                  .getJSONObject("arafem")
                  .getJSONObject("data_caducitat")
                  .getString("utc");

              Date expiryDate = JavaUtils.getDateFromUTC(expiryDateString);
              Date currentDate = Calendar.getInstance().getTime();


              // Reschedules refreshes from the program's expiry: for example, expiry 240000 ms
              // away is below 600000, so polling drops to 50000 ms; a missing expiry or one 10
              // minutes or more away keeps 600000. A parse error before this line leaves the timer
              // as it was.
              updateProgramTimer.clear();
              if (expiryDate != null && expiryDate.getTime() - currentDate.getTime() < DEFAULT_LIVE_PROGRAM_INTERVAL) {
                updateProgramTimer.start(DEFAULT_LIVE_PROGRAM_LOW_INTERVAL);
              } else {
                updateProgramTimer.start(DEFAULT_LIVE_PROGRAM_INTERVAL);
              }
            }
          } catch (IOException | JSONException | ParseException e) {
            e.printStackTrace();
          }
        }
      }
    };
  }

  public static boolean MediaPlayerServiceRunning(Context context) {
    // Scans the running services for the fully qualified class name given as a literal string.
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
      if ("cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerService".equals(service.service.getClassName())) {
        return true;
      }
    }
    return false;
  }

  public void addListener(MVPAudioMediaPlayerServiceListener listener) {
    listeners.add(listener);
  }

  public void removeListener(MVPAudioMediaPlayerServiceListener listener) {
    listeners.remove(listener);
  }

  public static boolean mediaPlayerLoaded() {
    // True only when a player exists and no element is loading.
    return mMediaPlayer != null && !isItemLoading;
  }

  public static void setStation(String station) {
    // Station, title, class and images are static and take effect on the next notification build.
    MVPAudioMediaPlayerClientInterface.station = station;
  }

  public static void setShowTitle(String showTitle) {
    MVPAudioMediaPlayerClientInterface.showTitle = showTitle;
  }
  public static void  setClassName(Class<?> className){
    MVPAudioMediaPlayerClientInterface.className = className;
  }

  public static void setResourceId(Bitmap resourceId) {
    // The bitmap overload sets the notification's background image.
    MVPAudioMediaPlayerClientInterface.backgroundId = resourceId;
  }

  public static void setResourceId(int resourceId) {
    // The int overload sets the small icon, used only when greater than 0.
    MVPAudioMediaPlayerClientInterface.smallIconId = resourceId;
  }

  public static void setProfile(String profile) {
    // Used as the profile of later live audio-info requests.
    MVPAudioMediaPlayerClientInterface.profile = profile;
  }
}
