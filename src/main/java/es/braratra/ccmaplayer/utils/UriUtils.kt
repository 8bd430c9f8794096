/*
 * Adds an ncqs=true query parameter to a URL, unless the URL is empty, already has a truthy ncqs,
 * or has one excluded host.
 */
package es.braratra.ccmaplayer.utils

import android.net.Uri
import android.text.TextUtils

object UriUtils {

    /**
     * A value of "0" or "false" reads as false, so "…?ncqs=0" gets a second ncqs=true appended
     * rather than being left as it is.
     */
    fun checkHeartbeatParamInUrl(baseUrl: String) = when {
        baseUrl.isEmpty() || Uri.parse(baseUrl).getBooleanQueryParameter("ncqs", false) || baseUrl.checkIfUrlHasDomain("accounts.broadcaster.example") -> baseUrl
        else -> {
            mapOf("ncqs" to "true").buildURI(baseUrl).toString()
        }
    }

    private fun Map<String, String>.buildURI(url: String): Uri {
        val uri: Uri.Builder = Uri.parse(url).buildUpon()
        this.forEach { item -> uri.appendQueryParameter(item.key, item.value) }
        return uri.build()
    }

    private fun String?.checkIfUrlHasDomain(domain: String) =
        TextUtils.equals(this?.let { Uri.parse(it).authority }, domain)
}
