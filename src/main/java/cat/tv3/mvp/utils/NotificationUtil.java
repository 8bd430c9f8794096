/*
 * Two static builders make notifications on one low-importance channel, and each creates that
 * channel first, so either can be called first. The media builder writes metadata and playback
 * state into the caller's media session on every call, then builds buttons from the same flags, so
 * the session and the notification stay in step. The plain builder uses no session and no actions.
 */
package cat.tv3.mvp.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;

import cat.tv3.mvp.R;

/**
 * Builds the audio player's foreground notification.
 */
public class NotificationUtil {

    /**
     * Both builders and the channel setup share this id; on Android 8 and later, user settings
     * belong to a channel id, so a new id starts a new channel.
     */
    private static final String CHANNEL_ID = "mvp_audio_player";

    /**
     * Media-style notification tied to the media session. It shows pause while playing and play
     * while paused. Rewind and forward, and seeking from the notification, are offered only for
     * on-demand content that is not an ad. The session gets the same title, station, duration and
     * position, so the system media controls show them and their seek bar reaches the session's
     * onSeekTo.
     */
    public static Notification buildNotificationWithBuilder(MediaSessionCompat mediaSession, Context context,
                                                            PendingIntent contentIntent, PendingIntent playIntent,
                                                            PendingIntent pauseIntent, PendingIntent rewindIntent,
                                                            PendingIntent forwardIntent, String title, String station,
                                                            int smallIcon, boolean isPlaying, boolean isAdPlaying,
                                                            boolean isLive, long duration, long position,
                                                            Bitmap largeIcon) {
        // Done on every build, so the channel exists before the first notification is posted.
        createNotificationChannel(context);

        // For example, on-demand content with no ad gives true and three buttons (rewind, pause or
        // play, forward); a live stream or an ad gives false and one button.
        boolean canSeek = !isLive && !isAdPlaying;

        MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, station);
        // Live items get no duration, so system controls show no fixed length for them.
        if (!isLive) {
            metadata.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
        }
        if (largeIcon != null) {
            metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, largeIcon);
        }
        mediaSession.setMetadata(metadata.build());

        // Play, pause and toggle stay allowed in every state, so system and headset controls can
        // always start or stop playback.
        long actions = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_PLAY_PAUSE;
        if (canSeek) {
            actions |= PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_REWIND
                    | PlaybackStateCompat.ACTION_FAST_FORWARD;
        }
        // Speed 1 while playing and 0 while paused lets the system move the shown position on from
        // the given one only during playback.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(isPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED,
                        position, isPlaying ? 1f : 0f)
                .build());

        // Ongoing only while playing, so a paused notification can be swiped away; alerting once
        // keeps each rebuild silent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(station)
                .setContentIntent(contentIntent)
                .setLargeIcon(largeIcon)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setOngoing(isPlaying);

        // Button order sets the indices used by the compact view: rewind 0, pause or play 1,
        // forward 2.
        if (canSeek) {
            builder.addAction(android.R.drawable.ic_media_rew,
                    context.getString(R.string.mvp_notification_rewind), rewindIntent);
        }
        if (isPlaying) {
            builder.addAction(android.R.drawable.ic_media_pause,
                    context.getString(R.string.mvp_notification_pause), pauseIntent);
        } else {
            builder.addAction(android.R.drawable.ic_media_play,
                    context.getString(R.string.mvp_notification_play), playIntent);
        }
        // Forward comes last so the indices above stay valid.
        if (canSeek) {
            builder.addAction(android.R.drawable.ic_media_ff,
                    context.getString(R.string.mvp_notification_forward), forwardIntent);
        }

        // With seeking the compact view shows all three buttons; without it, index 0 is the single
        // pause or play button. Adding or moving a button means changing these indices.
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSession.getSessionToken())
                .setShowActionsInCompactView(canSeek ? new int[]{0, 1, 2} : new int[]{0}));

        return builder.build();
    }

    /**
     * Plain notification with the title and station that opens the app when tapped.
     */
    public static Notification buildOldNotificationWithBuilder(Context context, PendingIntent contentIntent,
                                                               String title, String station, int smallIcon) {
        createNotificationChannel(context);

        // Always ongoing, whatever the playback state, and with no buttons.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(station)
                .setContentIntent(contentIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .build();
    }

    /**
     * From Android 8 a notification needs a channel. Creating an existing channel again only
     * updates its name.
     */
    private static void createNotificationChannel(Context context) {
        // Channels exist only from Android 8; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.mvp_notification_channel_name), NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
