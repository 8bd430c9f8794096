/*
 * Sixteen content kinds that a WebViewItem stores in its webViewContent field, ending with OTHER.
 */
package es.braratra.ccmawebview.enums

enum class WebViewContent {
    VIDEO,
    AUDIO,
    NEWS,
    LIVE,
    PROGRAM,
    PROGRAM_SECTION,
    PROGRAM_AZ,
    LOGIN,
    MOST_SEEN,
    MOST_LISTENED,
    SEARCH,
    PODCAST,
    PARTICIPATE,
    PER_MES_TARD,
    ENGLISH,
    OTHER
}
