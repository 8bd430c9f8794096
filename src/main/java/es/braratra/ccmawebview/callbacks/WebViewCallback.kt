/*
 * Two-method listener: one receives a home WebViewItem on click, the other reports failure with no
 * data.
 */
package es.braratra.ccmawebview.callbacks

import es.braratra.ccmawebview.models.WebViewItem

interface WebViewCallback {
    fun onHomeWebClicked(webViewItem: WebViewItem)
    fun onHomeWebFailed()
}
