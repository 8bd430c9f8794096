/*
 * Shared package-private keys, vendor ID, query fragment and legal page URLs, used by the helper,
 * the WebView and the legal fragment.
 */
package es.braratra.didomihelper;

class Constants {

    static final String COMSCORE_USER_CONSENT = "cs_ucfr";
    static final String COMSCORE_VENDOR_ID = "77";
    /**
     * Added to WebView URLs by EmbeddedWebView.loadUrlWithDidomi.
     */
    static final String DIDOMI_URL_CMP_QUERY = "cmp=true";
    static final String URL_AVIS_LEGAL = "https://www.media.example/avis-legal/";
    static final String URL_POLITICA_PRIVACITAT = "https://www.media.example/avis-legal/privacitat-i-cookies/";
}
