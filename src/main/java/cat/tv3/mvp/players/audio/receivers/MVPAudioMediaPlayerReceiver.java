package cat.tv3.mvp.players.audio.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

public class MVPAudioMediaPlayerReceiver extends BroadcastReceiver {

    public static final String MVP_BROADCASTRECEIVER = "cat.tv3.mvp.players.audio.receivers.MVPAudioMediaPlayerReceiver";
    private String playlist;
    private MVPAudioMediaPlayerClientInterface service;

    /**
     * Codes sent under KEY. Because Bundle.getInt returns 0 for a missing key, an intent without
     * KEY is treated as SETPLAYLIST.
     */
    public static class BROADCAST_EVENTS {
        public static final String KEY = "message";
        public static final int SETPLAYLIST = 0;
        public static final int PLAY = 1;
        public static final int PAUSE = 2;
        public static final int STOP = 3;
        public static final int SEEK = 4;
        public static final int NOTIFICATION_PLAY = 5;
        public static final int NOTIFICATION_PAUSE = 6;
        public static final int NOTIFICATION_REWIND = 7;
        public static final int NOTIFICATION_FORWARD = 8;
    }

    public MVPAudioMediaPlayerReceiver() {

    }

    public MVPAudioMediaPlayerReceiver(MVPAudioMediaPlayerClientInterface service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        int message = extras.getInt(BROADCAST_EVENTS.KEY);
        // Codes outside BROADCAST_EVENTS match no case and are ignored.
        switch (message) {
            case BROADCAST_EVENTS.SETPLAYLIST:
                // The playlist is kept so it can be handed to the service once the asynchronous
                // binding connects.
                playlist = (String) intent.getExtras().get("playlist");
                bindOrCreateService(context);
                break;

            case BROADCAST_EVENTS.PLAY:
                MVPAudioMediaPlayerClientInterface.startMediaPlayer();
                break;

            case BROADCAST_EVENTS.PAUSE:
                MVPAudioMediaPlayerClientInterface.pauseMediaPlayer();
                break;

            case BROADCAST_EVENTS.STOP:
                // Needs service to be set, either by the constructor or by an earlier SETPLAYLIST
                // binding. It is null after the no-argument constructor.
                service.stopMediaPlayer();
                break;

            case BROADCAST_EVENTS.SEEK:
                // The "value" extra is a position in milliseconds, passed straight to the seek.
                MVPAudioMediaPlayerClientInterface.seekMediaPlayer(intent.getExtras().getInt("value"));
                break;

            case BROADCAST_EVENTS.NOTIFICATION_PLAY:
                MVPAudioMediaPlayerClientInterface.startNotificationMediaPlayer();
                break;

            case BROADCAST_EVENTS.NOTIFICATION_PAUSE:
                MVPAudioMediaPlayerClientInterface.pauseNotificationMediaPlayer();
                break;

            case BROADCAST_EVENTS.NOTIFICATION_REWIND:
                MVPAudioMediaPlayerClientInterface.rewindNotificationMediaPlayer();
                break;

            case BROADCAST_EVENTS.NOTIFICATION_FORWARD:
                MVPAudioMediaPlayerClientInterface.forwardNotificationMediaPlayer();
                break;
        }
    }


    private void bindOrCreateService(Context context) {
        Intent intent = new Intent(context, MVPAudioMediaPlayerClientInterface.class);
        // Both branches bind with BIND_AUTO_CREATE, so the service is created when not already
        // running.
        if(MVPAudioMediaPlayerClientInterface.MediaPlayerServiceRunning(context)) {
            //Servicio preparado con el MediaPlayer
            context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } else {
            //Servicio preparado sin MediaPlayer
            context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MVPAudioMediaPlayerClientInterface.MVPMediaPlayerBinder binder = (MVPAudioMediaPlayerClientInterface.MVPMediaPlayerBinder) service;
            MVPAudioMediaPlayerReceiver.this.service = binder.getService();
            // Applies the playlist stored by the most recent SETPLAYLIST, which may be null if
            // none arrived.
            MVPAudioMediaPlayerReceiver.this.service.setPlaylist(MVPAudioMediaPlayerReceiver.this.playlist);
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

}
