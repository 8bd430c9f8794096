/*
 * Reads this app's PackageInfo once in the constructor and formats version text from it, with the
 * app name taken from resources. A failed lookup leaves pInfo null, and both getters then return
 * empty strings instead of throwing.
 */
package cat.tv3.mvp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cat.tv3.mvp.R;

public class VersionUtil {

    private PackageInfo pInfo;
    private Context context;

    public VersionUtil(Context context) {
        this.context = context;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            pInfo = null;
        }
    }

    /**
     * Joins name, version name and code, e.g. "Name 1.2 (12)"; with no package info it yields
     * "Name  ()".
     */
    public String getAppVersion() {
        String versionName = "";
        versionName = versionName + context.getString(R.string.app_name) + " ";
        versionName = versionName + getVersionName();
        versionName = versionName + " ";
        versionName = versionName + "(";
        versionName = versionName + getVersionCode();
        versionName = versionName + ")";
        return versionName;
    }

    public String getVersionName() {
        return (pInfo != null) ? pInfo.versionName : "";
    }

    public String getVersionCode() {
        return (pInfo != null) ? Integer.toString(pInfo.versionCode) : "";
    }


}
