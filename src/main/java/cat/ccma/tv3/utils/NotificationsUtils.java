/*
 * Reports whether the app's notifications can reach the user. From Android O it also counts a
 * single channel the user has set to IMPORTANCE_NONE as disabled.
 */
package cat.ccma.tv3.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.util.List;

public class NotificationsUtils {

    public static boolean isNotificationsEnabled(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Since API 26 (Android O)
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

            // Check notifications enabled or not
            if (!manager.areNotificationsEnabled()) {
                return false;
            }
            // Check if at least one channel is turned off by user
            List<NotificationChannel> channelList = manager.getNotificationChannels();
            // Any one blocked channel gives false. An empty channel list passes this loop and
            // gives true.
            for (NotificationChannel channel : channelList) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }
            return true;
        } else {
            // Below O there are no channels, so only the app-wide switch from
            // NotificationManagerCompat is checked.
            return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        }
    }

}
