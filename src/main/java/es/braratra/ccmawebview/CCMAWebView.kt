/*
 * Wraps an optional WebView, sets JavaScript, storage and zoomed-out layout on it at construction,
 * and turns a clicked URL into a WebViewItem for the callback. parseUrl takes the path from
 * java.net.URL and key=value pairs from the part after '#'. It drops clicks that come too soon
 * after the last accepted one. It then classifies the path, reads its first segment and collects
 * captured ids, using fresh WebViewUtils matchers. When there is no usable path it reports
 * onHomeWebFailed instead, and every WebView call is skipped when the view is null.
 */
package es.braratra.ccmawebview

import android.os.SystemClock
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import es.braratra.ccmawebview.callbacks.WebViewCallback
import es.braratra.ccmawebview.enums.WebViewContent
import es.braratra.ccmawebview.models.WebViewItem

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

class CCMAWebView(webView: WebView?, callback: WebViewCallback) {

    private var webView: WebView? = webView
    private var callback: WebViewCallback = callback
    private var mLastClickTime: Long = 0

    init {
        initWebView()
    }

    fun parseUrl(url: String) {

        val path = parsePath(url)
        val query = parseQuery(url)
        // The || short-circuits, so a URL without a path fails without touching the click
        // timestamp.
        if (path.isNullOrEmpty() || isDoubleClick()) {
            callback.onHomeWebFailed()
            return
        }

        val contentType = getContentType(path)
        val contentApp = getContentApp(path)
        val contentId = getContentId(path)

        val params: Map<String, String> = if (query.isNullOrEmpty()) {
            mutableMapOf()
        } else {
            getParams(query)
        }
        var webViewItem = WebViewItem(url, path, contentApp, contentId, params, contentType)
        callback.onHomeWebClicked(webViewItem)
    }

    fun addWebChromeClient(chromeClient: WebChromeClient) {
        webView?.webChromeClient = chromeClient
    }

    fun addWebViewClient(webViewClient: WebViewClient) {
        webView?.webViewClient = webViewClient
    }

    fun backgroundColor(color: Int) {
        webView?.setBackgroundColor(color)
    }

    private fun initWebView() {
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.allowFileAccess = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.databaseEnabled = true
        webView?.settings?.setAppCacheEnabled(true)
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.useWideViewPort = true
        webView?.setInitialScale(1)
        webView?.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
    }

    /**
     * Rejected clicks do not move mLastClickTime, so with a 500 ms minimum, clicks at t, t+400 and
     * t+600 are accepted, rejected and accepted.
     */
    private fun isDoubleClick(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < LibraryConstants.MINIMUM_TIME_BETWEEN_EACH_CLICK) {
            return true
        }
        // Set the time of current click to the last click time.
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    private fun parsePath(url: String): String? {
        return try {
            URL(url).path
        } catch (e: MalformedURLException) {
            null
        }
    }

    private fun parseQuery(url: String): String? {
        return try {
            URI(url).fragment
        } catch (e: URISyntaxException) {
            if (url.contains('#')) url.substringAfter('#') else null
        }
    }

    /**
     * The first entry in map order whose pattern matches the whole path decides the type, and
     * OTHER is returned when none does.
     */
    private fun getContentType(path: String): WebViewContent {
        val webViewUtils = WebViewUtils()
        val matchers = webViewUtils.getMatcherList(path)
        for (matcher in matchers) {
            if (matcher.key.matches()) {
                return matcher.value
            }
        }
        return WebViewContent.OTHER
    }

    /**
     * "/tv3/a/b" splits to ["", "tv3", …], so the app is "tv3", while a path of "/" gives an empty
     * string.
     */
    private fun getContentApp(path: String): String? {
        return path.split("/").getOrNull(1)
    }

    /**
     * Every pattern that finds a match adds its non-null groups in map order, so
     * "/programes/x/video/9" yields ["9", "x"], while getContentType picks VIDEO.
     */
    private fun getContentId(path: String): MutableList<String> {
        val list = mutableListOf<String>()
        val webViewUtils = WebViewUtils()
        val matchers = webViewUtils.getMatcherList(path)
        matchers.keys.filter { it.find() }.forEach { matcher ->
            (1..matcher.groupCount()).filter { matcher.group(it) != null }.forEach { list.add(matcher.group(it)) }
        }
        return list
    }

    /**
     * "id=5#t" becomes {id=5, t=""}, and a repeated key keeps its last value.
     */
    private fun getParams(query: String): Map<String, String> {
        val params = mutableMapOf<String, String>()
        query.split("#").forEach { param ->
            val arr = TextUtils.split(param, "=")
            params[arr[0]] = if (arr.size > 1) {
                arr[1]
            } else {
                ""
            }
        }
        return params
    }
}
