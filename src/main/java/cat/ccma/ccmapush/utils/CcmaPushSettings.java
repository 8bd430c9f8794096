/*
 * Typed access to the notifications-enabled flag kept in the ccma.push.settings preferences file.
 * isNotificationsEnabled reads false when unset, while hasNotificationsEnabled tells unset apart
 * from an explicit false.
 */
package cat.ccma.ccmapush.utils;

import android.content.Context;

public class CcmaPushSettings extends Settings {

    public CcmaPushSettings(Context context) {
        super(context, Constants.SETTINGS_FILE);
    }

    public boolean isNotificationsEnabled() {
        return getBooleanSetting(Constants.NOTIFICATIONS_ENABLED, false);
    }

    public boolean hasNotificationsEnabled() {
        return hasSetting(Constants.NOTIFICATIONS_ENABLED);
    }

    public void setNotificationsEnabled(boolean isEnabled) {
        setBooleanSetting(Constants.NOTIFICATIONS_ENABLED, isEnabled);
    }
}
