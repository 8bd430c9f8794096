/*
 * Reads a url and title from the intent extras written by getWebViewActivityCallingIntent, then
 * sets up the toolbar and a script-enabled web view. A progress bar tracks each page load, and a
 * loading layout is shown or hidden through the WebViewView methods. init must run before the
 * presenter's updateCookies call, because init creates the presenter and stores the url. The page
 * itself opens only through loadWebView, and popBackOnError closes the screen.
 */
package cat.ccma.tv3.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import cat.ccma.tv3.R;
import cat.ccma.tv3.presenter.WebViewPresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.view.WebViewView;

import es.braratra.didomihelper.DidomiHelper;
import es.braratra.didomihelper.EmbeddedWebView;

/**
 * Shows a page of the signed-in user (such as participations) in an embedded web view, titled
 * with the given title. The stored access token is checked first, so the page loads with a valid
 * session; without a stored user, or offline, the screen closes.
 */
public class WebViewActivity extends BaseActivity implements WebViewView {

    /**
     * Keys for the two extras. getWebViewActivityCallingIntent writes them and init reads them
     * back, so both sides must use these same constants.
     */
    private static final String EXTRA_PARAM_URL = "cat.ccma.tv3.EXTRA_PARAM_WEB_VIEW_URL";
    private static final String EXTRA_PARAM_TITLE = "cat.ccma.tv3.EXTRA_PARAM_WEB_VIEW_TITLE";

    private EmbeddedWebView webView;
    private ProgressBar progressBar;
    private WebViewPresenter webViewPresenter;
    private String url;

    /**
     * The url is loaded exactly as given, and the title goes to the action bar.
     */
    public static Intent getWebViewActivityCallingIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_PARAM_URL, url);
        intent.putExtra(EXTRA_PARAM_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        findViews();
        // Must come before updateCookies: it creates webViewPresenter, which would otherwise still
        // be null, and stores the url that loadWebView needs.
        init();
        // The page loads from loadWebView once the token check answers.
        webViewPresenter.updateCookies();
    }

    @Override
    protected void findViews() {
        super.findViews();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        webView = findViewById(R.id.web_view__webview__main);
        progressBar = findViewById(R.id.web_view__progress__webview);
    }

    private void init() {
        url = getIntent().getStringExtra(EXTRA_PARAM_URL);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        restoreActionBar(getIntent().getStringExtra(EXTRA_PARAM_TITLE));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100. At 60 the bar is shown, and it hides only once
                // progress reaches 100.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Passes the user's consent choices to every page the web view opens.
                DidomiHelper.setWebViewJS(view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Writes the cookies the page has set to persistent storage, then hides the
                // loading layout after each page finishes.
                CookieManager.getInstance().flush();
                hideLoading();
            }
        });

        // The activity passes itself as the presenter's WebViewView, so the presenter's answers
        // come back through the methods below.
        webViewPresenter = new WebViewPresenter(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back, so it also steps through the web history first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the pages opened inside the web view before leaving the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy and must not be used after this point.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void loadWebView() {
        // Uses the url stored by init. Nothing in this class calls it, so it runs only through the
        // WebViewView interface.
        AdobeSiteCatalystHelper.loadUrl(webView, url);
    }

    @Override
    public void popBackOnError() {
        // Closes the screen directly, without stepping back through the web history the way
        // onBackPressed does.
        finish();
    }

    @Override
    public void showLoading() {
        loading_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading_layout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // Only the loading layout is hidden; the message is not shown to the user.
        hideLoading();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
