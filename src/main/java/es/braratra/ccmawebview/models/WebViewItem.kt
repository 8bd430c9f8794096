/*
 * Holds a link's url, optional path and app, ids, params and content kind, and derives a tagged
 * external url from them.
 */
package es.braratra.ccmawebview.models

import es.braratra.ccmawebview.appendQuery
import es.braratra.ccmawebview.enums.WebViewContent
import java.util.Locale

class WebViewItem(val url: String, val path: String?, val app: String?, val ids: List<String>, val params: Map<String, String>, val webViewContent: WebViewContent) {

    fun getExternalUrl(appSuffix: String): String {
        // For suffix "tv" the text passed to appendQuery is ext=APP_APPTV_dstapp_, uppercased with
        // the device's default locale.
        return url.appendQuery("ext=APP_APP${appSuffix.uppercase(Locale.getDefault())}_dstapp_")!!
    }

}
