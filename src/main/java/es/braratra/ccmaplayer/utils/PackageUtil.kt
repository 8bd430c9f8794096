/*
 * Exposes the package name of the Android context passed in at construction.
 */
package es.braratra.ccmaplayer.utils

import android.content.Context

class PackageUtil(private val context: Context) {
    fun getPackageName() = context.packageName
}
