/*
 * Wraps a Context for device queries: the Settings.Secure ANDROID_ID string, and a check on OS
 * level and manufacturer.
 */
package cat.tv3.mvp.utils.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceUtil {

    private final Context context;

    @SuppressLint("HardwareIds")
    public DeviceUtil(Context context) {
        this.context = context;
    }

    @SuppressLint("HardwareIds")
    public String getUniqueDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * True only on API 28 or later when the lowercased manufacturer differs from the single name
     * compared; e.g. API 27 gives false on any device.
     */
    public boolean isJWPlayerRequired() {
        return Build.VERSION.SDK_INT >= 28 && !TextUtils.equals(
                Build.MANUFACTURER.toLowerCase(), "samsung");
    }
}
