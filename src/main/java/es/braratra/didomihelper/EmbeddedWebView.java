/*
 * WebView that can load pages with the Didomi CMP query parameter added.
 */
package es.braratra.didomihelper;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class EmbeddedWebView extends WebView {

    public EmbeddedWebView(Context context) {
        super(context);
    }

    public EmbeddedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmbeddedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EmbeddedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void loadUrl(String url) {
        // Passes straight through, so plain loads get no consent query.
        super.loadUrl(url);
    }

    /**
     * Adds "cmp=true" through DidomiHelper.appendQuery before loading, and does not add it twice
     * if it is already present.
     */
    public void loadUrlWithDidomi(String url) {
        url = DidomiHelper.appendQuery(url, Constants.DIDOMI_URL_CMP_QUERY);
        super.loadUrl(url);
    }
}
