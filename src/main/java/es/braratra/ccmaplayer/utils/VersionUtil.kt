/*
 * Builds a display string of the app name, the version name and the version code in parentheses,
 * from package info read once at construction.
 */
package es.braratra.ccmaplayer.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import es.braratra.ccmaplayer.R

class VersionUtil(private val context: Context) {
    private var pInfo: PackageInfo? = null

    /**
     * If the lookup fails, pInfo stays null and both version parts become empty, so the result is
     * the name followed by "()".
     */
    init {
        try {
            pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
    }

    fun getAppVersion(): String = (context.getString(R.string.app_name) + " "
            + getVersionName() + " "
            + "(" + getVersionCode() + ")")

    private fun getVersionName(): String = pInfo?.versionName ?: ""

    private fun getVersionCode(): String = pInfo?.versionCode?.toString() ?: ""
}
