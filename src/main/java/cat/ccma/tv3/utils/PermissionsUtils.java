package cat.ccma.tv3.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The runtime permission behind the Bluetooth features: listing bonded and connected devices and
 * using the A2DP profile. From Android 12 (API 31) that needs BLUETOOTH_CONNECT, asked for at run
 * time. Before that the install-time BLUETOOTH permission covers it, so nothing is asked.
 */
public class PermissionsUtils {

    /**
     * Request code of the permission request; its result is not handled, each feature checks the
     * permission again when used.
     */
    private static final int REQUEST_CODE_BLUETOOTH_PERMISSIONS = 100;

    public PermissionsUtils() {
    }

    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the system permission prompt. Once the user has refused for good, the system shows
     * nothing and only openConfiguration lets the user grant it.
     */
    public void requestPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                    REQUEST_CODE_BLUETOOTH_PERMISSIONS);
        }
    }

    /**
     * Opens the system settings page of this app, where its permissions can be granted.
     */
    public void openConfiguration(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
