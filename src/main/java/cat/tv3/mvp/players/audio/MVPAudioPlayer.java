package cat.tv3.mvp.players.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cat.tv3.mvp.R;
import cat.tv3.mvp.players.MVPController;
import cat.tv3.mvp.players.MVPMediaClientInterface;
import cat.tv3.mvp.players.MVPMediaPlayer;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerServiceListener;
import cat.tv3.mvp.players.playlist.MVPPlaylistElement;

import java.util.concurrent.TimeUnit;

public class MVPAudioPlayer extends MVPMediaPlayer implements MVPAudioMediaPlayerServiceListener {

    public static String TAG = "MVPAudioPlayer";

    private MVPAudioMediaPlayerClientInterface service;

    private SeekBar seekbar;
    private ImageButton playButton;
    private TextView currentPosition, duration, skipButtonAudio;
    private View adLayout;
    private boolean autoPlay, canSkipAd, isPlayingAd, isBuffering;
    private int secondsSkipAd;
    private boolean lastValueCanSkipAd = false;

    private String mediaJspBaseURL;
    private String mediaJspServiceURL;

    @Override
    public void setAutoplay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCanSkipAd(boolean canSkipAd) {
        this.canSkipAd = canSkipAd;
    }

    public void setSecondsSkipAd(int secondsSkipAd) {
        this.secondsSkipAd = secondsSkipAd;
    }

    /**
     * MEDIA JSP MANAGER ID's
     */

    public void setMediaJspURL(String jspBaseURL, String jspServiceURL) {
        this.mediaJspBaseURL = jspBaseURL;
        this.mediaJspServiceURL = jspServiceURL;
    }

    @Override
    public MVPAudioMediaPlayerClientInterface getAudioService() {
        return service;
    }

    @Override
    public void startMediaRequest() {
        startMedia();
    }

    /**
     * CONNECT TO THE BACKGROUND AUDIO SERVICE
     */

    public MVPAudioPlayer(MVPController controller) {
        super(controller);

        playButton = controller.findViewById(R.id.playAudioButton);
        playButton.setOnClickListener(v -> {
            if (MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer()) {
                MVPAudioMediaPlayerClientInterface.pauseMediaPlayer();
                // Records whether the pause came from the user, separately from the play state.
                MVPAudioMediaPlayerClientInterface.setUserStopPlaying(true);
            } else {
                MVPAudioMediaPlayerClientInterface.startMediaPlayer();
                MVPAudioMediaPlayerClientInterface.setUserStopPlaying(false);
            }
        });

        currentPosition = controller.findViewById(R.id.currentPosition);
        duration = controller.findViewById(R.id.duration);

        seekbar = controller.findViewById(R.id.seekBar);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is a 0–100 percentage, so it is scaled back to milliseconds. The float
                // cast keeps integer division from turning any progress below 100 into 0. For
                // example, progress 25 with a 200000 ms duration seeks to 50000.
                MVPAudioMediaPlayerClientInterface.seekMediaPlayer(Math.round((float) seekBar.getProgress() / 100 * getDuration()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        adLayout = controller.findViewById(R.id.adLayout);
        skipButtonAudio = controller.findViewById(R.id.skipButtonAudio);
        skipButtonAudio.setOnClickListener(v -> skipAd());

        bindOrCreateService();
    }

    @Override
    public void onViewHide() {
        // unbindService throws IllegalArgumentException when this connection is not bound.
        // Catching it keeps a repeated hide, or a hide before binding, from crashing.
        try {
            getContext().unbindService(mConnection);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaylistReady(String playlist) {
        super.onPlaylistReady(playlist);
        // service is assigned only in onServiceConnected, so this needs the binding to have
        // completed first.
        service.setPlaylist(playlist);
        service.setAutoPlay(autoPlay);
        service.setMediaJspURL(this.mediaJspBaseURL, this.mediaJspServiceURL);
    }

    private void skipAd() {
        MVPAudioMediaPlayerClientInterface.skipAd();
    }

    @Override
    public void onUpdateCurrentTime() {
        // Posting to a view runs the update on the UI thread, because this callback may come from
        // the service's thread.
        currentPosition.post(() -> {

            super.updateCurrentTime();

            float progress = (float) lastMediaPosition / this.getDuration();
            seekbar.setProgress(Math.round(progress * 100));
            currentPosition.setText(millisToHHMMSSFormat(getCurrentPosition()));
            if (getDuration() < getCurrentPosition()) {
                duration.setText(millisToHHMMSSFormat(getDuration()));
            } else {
                // Shows the remaining time, such as 120000 ms left from 180000 at 60000, printed
                // as "02:00". If the position passes the duration, it shows the total instead, so
                // the label is never negative.
                duration.setText(millisToHHMMSSFormat(getDuration() - getCurrentPosition()));
            }

            long time = TimeUnit.MILLISECONDS.toSeconds(getCurrentPosition());

            /*
             * SKIP AD
             * On update current time check skip ad position
             * Then notify the CONTROLLER to change button visibility
             */

            onToggleSkipAdButtonRequested(canSkipAd && time > secondsSkipAd && isPlayingAd);
        });
    }

    @Override
    public void onToggleSkipAdButtonRequested(boolean isVisible) {

        changeVisibilityToView(skipButtonAudio, isVisible);

        /**
         * Avoid firing multiple events to CONTROLLER
         */

        if (lastValueCanSkipAd != isVisible) {
            lastValueCanSkipAd = isVisible;

            /* call listeners */
            for (MVPMediaClientInterface mvpmci : this.listeners) {
                mvpmci.onCanSkipAdChange(isVisible);
            }
        }
    }

    @Override
    public void onToggleAdLabelRequested(boolean isVisible) {
        // Stored so that onUpdateCurrentTime only offers the skip button while an ad is playing.
        isPlayingAd = isVisible;

        changeVisibilityToView(adLayout, isVisible);

        for (MVPMediaClientInterface mvpmci : this.listeners) {
            mvpmci.onAdPlaying(isPlayingAd);
        }
    }

    @Override
    public void onEndPlaylist() {
        for (MVPMediaClientInterface mvpmci : this.listeners) {
            mvpmci.onPlaylistEnd();
        }
    }

    @Override
    public void onItemPlayingChange(MVPPlaylistElement item) {
        for (MVPMediaClientInterface mvpmci : this.listeners) {
            mvpmci.onItemPlayingChange(item);
        }
    }

    @Override
    public void onSeekNotification(long value) {
        for (MVPMediaClientInterface mvpmci : this.listeners) {
            mvpmci.onSeekNotification(value);
        }
    }

    @Override
    public void onPlayerBuffering(int percent) {
        // Anything below 100 percent counts as buffering, and 100 or more as finished.
        if(percent < 100) {
            for (MVPMediaClientInterface mvpmci : this.listeners) {
                mvpmci.onPlayerBuffering(true);
            }
        } else {
            for (MVPMediaClientInterface mvpmci : this.listeners) {
                mvpmci.onPlayerBuffering(false);
            }
        }
    }

    @Override
    public void onPlayerRecover(int currentPosition) {
        for (MVPMediaClientInterface mvpmci : this.listeners) {
            mvpmci.onPlayerRecover(currentPosition);
        }
    }

    private void bindOrCreateService() {
        Intent intent = new Intent(getContext(), MVPAudioMediaPlayerClientInterface.class);
        //Enlace preparado con el servicio
        getContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Hours are left out when zero and are not wrapped. For example, 3725000 ms gives "01:02:05",
     * 65000 ms gives "01:05", and 0 gives "00:00".
     */
    public static String millisToHHMMSSFormat(long milliseconds) {
        long secondsFormat = (milliseconds / 1000) % 60;
        long minutesFormat = (milliseconds / (1000 * 60)) % 60;
        long hoursFormat = (milliseconds / (1000 * 60 * 60));
        StringBuilder b = new StringBuilder();
        b.append(hoursFormat == 0 ? "" : hoursFormat < 10 ? String.valueOf("0" + hoursFormat) : String.valueOf(hoursFormat));
        b.append(hoursFormat == 0 ? "" : ":");
        b.append(minutesFormat == 0 ? "00" : minutesFormat < 10 ? String.valueOf("0" + minutesFormat) : String.valueOf(minutesFormat));
        b.append(":");
        b.append(secondsFormat == 0 ? "00" : secondsFormat < 10 ? String.valueOf("0" + secondsFormat) : String.valueOf(secondsFormat));
        return b.toString();
    }

    /*
     * SERVICE CONNECTION
     */

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on the bound service returning an MVPMediaPlayerBinder.
            MVPAudioMediaPlayerClientInterface.MVPMediaPlayerBinder binder = (MVPAudioMediaPlayerClientInterface.MVPMediaPlayerBinder) service;
            MVPAudioPlayer.this.service = binder.getService();
            // Registering as a listener is what routes the service's playback, ad and buffering
            // callbacks to this player.
            MVPAudioPlayer.this.service.addListener(MVPAudioPlayer.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * PLAYERS
     */

    @Override
    public void initCastHelper() {

    }

    @Override
    public void onNativePlayerPrepared() {

    }

    /*
     * SETTERS
     */

    @Override
    protected void setMediaSrc(String mediaSrc) {
        //Do nothing
    }

    @Override
    public void setMediaCastSrc(String mediaCastSrc) {

    }


    @Override
    public void playNextElement() {
        MVPAudioMediaPlayerClientInterface.playNextElement();
    }


    @Override
    public void play() {

    }

    @Override
    public void pause() {

    }

    @Override
    public boolean playNativeOrFallback(int type, String params) {
        return true;
    }


    @Override
    public void startMedia() {
        MVPAudioMediaPlayerClientInterface.startMediaPlayer();
    }

    @Override
    public void pauseMedia() {
        MVPAudioMediaPlayerClientInterface.pauseMediaPlayer();
    }

    @Override
    public void startNotificationMedia() {
        MVPAudioMediaPlayerClientInterface.startNotificationMediaPlayer();
    }

    @Override
    public void pauseNotificationMedia() {
        MVPAudioMediaPlayerClientInterface.pauseNotificationMediaPlayer();
    }

    @Override
    public void rewindNotificationMedia() {
        MVPAudioMediaPlayerClientInterface.rewindNotificationMediaPlayer();
    }

    @Override
    public void forwardNotificationMedia() {
        MVPAudioMediaPlayerClientInterface.forwardNotificationMediaPlayer();
    }

    @Override
    public void stopMedia() {
        // Uses the bound instance, unlike the static calls, so it needs the service connection.
        service.stopMediaPlayer();
    }

    @Override
    public void seekMedia(int milliseconds) {
        MVPAudioMediaPlayerClientInterface.seekMediaPlayer(milliseconds);
    }

    @Override
    public boolean isPlaying() {
        return MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer();
    }

    @Override
    public int getDuration() {
        return MVPAudioMediaPlayerClientInterface.getDurationMediaPlayer();
    }

    @Override
    public int getCurrentPosition() {
        return MVPAudioMediaPlayerClientInterface.getCurrentPositionMediaPlayer();
    }

    @Override
    public void onPause() {
        //Do nothing
    }

    @Override
    public void onResume() {
        //Do nothing
    }

    @Override
    public void onPlayerPlay() {
        super.onPlayerPlay();
        setPauseButton();
    }

    @Override
    public void onPlayerPause() {
        super.onPlayerPause();
        setPlayButton();
    }

    @Override
    public void onNotificationPlayerPlay() {
        super.onNotificationPlayerPlay();
        setPauseButton();
    }

    @Override
    public void onNotificationPlayerPause() {
        super.onNotificationPlayerPause();
        setPlayButton();
    }

    /**
     * AUDIO SPECIFIC
     */

    private void setPlayButton() {
        playButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.skin_audio_play));
    }

    private void setPauseButton() {
        playButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.skin_audio_pausa));
    }

    @Override
    public boolean isEventFromNotification() {
        return MVPAudioMediaPlayerClientInterface.isEventFromNotification();
    }

    //Chromecast
    @Override
    public void updateCastButtonVisibility() {
        //not used in MVPAudioPlayer
    }

}
