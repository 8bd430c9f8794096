/*
 * Holds extension helpers for the player. Two of them fill placeholder tokens in URL templates and
 * append player parameters. The rest check connectivity, hide the system bars, detect double
 * clicks and toggle view visibility. One loads a URL into a WebView after Adobe Identity appends
 * visitor data. The helpers share no state.
 */
package es.braratra.ccmaplayer.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Identity
import es.braratra.ccmaplayer.model.js.CCMAPlayerJSModel

/**
 * Substitutes id and device into the template, then appends autoplay (only when casting with
 * auto-play disabled), mrec, spm.list, the extra query pairs, and last p and at. Every value is
 * appended with a leading '&' and no URL encoding. Because at comes after '#p=', it lands inside
 * the fragment: 'u?x=1' with p='5' and at='9' gives 'u?x=1#p=5&at=9'.
 */
internal fun String.createPlayerUrl(
    p: String,
    at: String,
    id: String,
    device: String,
    modelJS: CCMAPlayerJSModel,
    queryString: String
): String {
    // '\$(id)' is the literal text $(id); every occurrence of each token is replaced.
    var finalUrl = this.replace("\$(id)", id).replace("\$(device)", device)

    if (modelJS.disableAutoPlayWithCasting && modelJS.isCasting) {
        finalUrl += "&autoplay=${modelJS.autoplay}"
    }
    if (!modelJS.mrec.isNullOrEmpty()) {
        finalUrl += "&mrec=${modelJS.mrec}"
    }
    if (!modelJS.spmList.isNullOrEmpty()) {
        finalUrl += "&spm.list=${modelJS.spmList}"
    }
    if (queryString.isNotEmpty()) {
        // A pair is dropped when its key is already a query key in the URL built so far, so earlier
        // values win. Built "…&mrec=1" plus "mrec=2&lang=ca" appends "&lang=ca".
        val existingKeys = finalUrl.substringAfter('?').split("&").map { it.substringBefore("=") }.toSet()
        // Empty segments, such as those from a trailing '&' or '&&' in queryString, are discarded
        // as well.
        val extraPairs = queryString.split("&").filterNot {
            it.isEmpty() || it.substringBefore("=") in existingKeys
        }
        if (extraPairs.isNotEmpty()) {
            finalUrl += "&${extraPairs.joinToString("&")}"
        }
    }
    if (p.isNotEmpty()) {
        finalUrl += "#p=$p"
    }
    if (at.isNotEmpty()) {
        finalUrl += "&at=$at"
    }
    return finalUrl
}

/**
 * Uses the same substitution as createPlayerUrl, but the id fills $(idint) instead of $(id), and
 * nothing is appended.
 */
internal fun String.createMediaJspUrl(
    id: String,
    device: String
): String {
    return this.replace("\$(idint)", id).replace("\$(device)", device)
}

/**
 * Returns true only when the active network has Wi-Fi or cellular transport. No active network, or
 * no capabilities for it, gives false, and a network with only another transport, such as
 * Ethernet, also gives false.
 */
internal fun Context.isInternetAvailable(): Boolean {
    val cm =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    cm.activeNetwork ?.let { network ->
        val networkCap = cm.getNetworkCapabilities(network) ?: return false
        return networkCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCap.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        )
    }
    return false
}

internal fun Activity.hideNavigationBar() {
    val decorView = window.decorView
    // The LAYOUT flags lay content out as if the bars were already hidden, so it does not jump
    // when they show. IMMERSIVE_STICKY lets a swipe reveal the bars briefly without clearing these
    // flags.
    val uiOptions = (
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
    decorView.systemUiVisibility = uiOptions
}

internal fun Activity.hideStatusBar() {
    val decorView = window.decorView
    val uiOptions = (
        View.SYSTEM_UI_FLAG_FULLSCREEN
        )
    // The assignment replaces all earlier flags, so it drops any navigation-hiding flags set by
    // hideNavigationBar.
    decorView.systemUiVisibility = uiOptions
    // This is the framework action bar, not the supportActionBar used in FSUtils. A null value is
    // skipped.
    val actionBar = this.actionBar
    actionBar?.hide()
}

/**
 * lastClickTime must come from SystemClock.elapsedRealtime() so that both values use the same
 * clock.
 */
internal fun isClickTwoTimes(lastClickTime: Long): Boolean {
    // Two clicks closer than 500 ms count as a double click
    return SystemClock.elapsedRealtime() - lastClickTime < 500L
}

internal fun String.getPathFromUrl(): String {
    return if (URLUtil.isValidUrl(this)) {
        Uri.parse(this).path ?: this
    } else {
        this
    }
}

/**
 * These three helpers do nothing on a null view. GONE frees the view's layout space, whereas
 * INVISIBLE keeps it.
 */
internal fun View?.hide() {
    this?.visibility = View.GONE
}

internal fun View?.show() {
    this?.visibility = View.VISIBLE
}

internal fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * Runs the URL through UriUtils.checkHeartbeatParamInUrl and asks Adobe Identity to append visitor
 * data. The WebView then loads the returned URL, or baseUrl when Adobe returns null or reports an
 * error, so each outcome loads something.
 */
internal fun WebView.loadUrlWithAdobe(baseUrl: String) {
    Identity.appendVisitorInfoForURL(
        UriUtils.checkHeartbeatParamInUrl(baseUrl),
        object : AdobeCallbackWithError<String> {
            override fun call(adobeUrl: String?) {
                Log.i(
                    "loadUrlWithAdobe",
                    "Url loadUrlWithAdobe: $adobeUrl"
                )
                // post queues loadUrl on the view's UI thread, because WebView calls belong there
                // and the Adobe callback's thread is not fixed.
                this@loadUrlWithAdobe.post {
                    this@loadUrlWithAdobe.loadUrl(
                        adobeUrl ?: baseUrl
                    )
                }
            }

            override fun fail(adobeError: AdobeError) {
                Log.e(
                    "loadUrlWithAdobe",
                    "Error loadUrlWithAdobe. ErrorName: ${adobeError.errorName}, ErrorCode: ${adobeError.errorCode}"
                )
                this@loadUrlWithAdobe.post {
                    this@loadUrlWithAdobe.loadUrl(
                        baseUrl
                    )
                }
            }
        }
    )
}
