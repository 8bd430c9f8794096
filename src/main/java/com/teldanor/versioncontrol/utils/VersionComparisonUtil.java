/*
 * Compares dotted numeric version strings and uses that ordering to answer two questions: whether
 * a stored version is older than a newer one, and whether the installed app meets a minimum
 * version. Both checks handle empty input first and then call compareVersions. The app check reads
 * the installed version name from the package manager.
 */
package com.teldanor.versioncontrol.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class VersionComparisonUtil {

    /**
     * Compares part by part from the left, and a missing part counts as 0. So "1.2" against "1.10"
     * compares 2 with 10 and gives a negative result, while "1.0" against "1" gives 0. A part that
     * is not an integer makes parseInt throw NumberFormatException.
     */
    private static int compareVersions(String version1, String version2) {
        String[] vals1 = version1.split("\\.");
        String[] vals2 = version2.split("\\.");

        int valsTam = Math.max(vals1.length, vals2.length);
        int i = 0;
        int result = 0;
        while (i < valsTam) {
            int val1 = i < vals1.length ? Integer.parseInt(vals1[i]) : 0;
            int val2 = i < vals2.length ? Integer.parseInt(vals2[i]) : 0;

            result = Integer.valueOf(val1).compareTo(val2);
            if (result != 0)
                return result;
            i++;
        }

        return result;
    }

    /**
     * Returns the installed package's versionName, or an empty string if the package is not found.
     */
    public static String getCurrentAppVersion(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * Returns false when newLegalVersion is empty. Returns true when legalVersion is empty.
     * Otherwise it returns true only when legalVersion is strictly lower, so equal versions give
     * false.
     */
    public static boolean isLegalVersionUnderNewLegalVersion(String legalVersion, String newLegalVersion) {
        if (TextUtils.isEmpty(newLegalVersion))
            return false;

        if (legalVersion.equals(""))
            return true;

        if (compareVersions(legalVersion, newLegalVersion) < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * An empty minimum passes. Otherwise the installed version passes when it is equal to or above
     * minVersion.
     */
    public static boolean isCurrentAppVersionOverLegalAppVersion(String minVersion, Context context) {
        if (TextUtils.isEmpty(minVersion))
            return true;

        if (compareVersions(getCurrentAppVersion(context), minVersion) < 0) {
            return false;
        } else {
            return true;
        }
    }
}
