/*
 * A WebView set up to host a web video player page, inject a consent script and analytics values
 * into it, and keep playback in fullscreen. Construction builds a CoreJSConfiguration, takes the
 * shared MVPMediaModel and installs settings and a WebViewClient. The tracking id stored by
 * setTrackingId is read each time a page finishes loading. Link navigation is handed to other
 * apps, and every touch re-asserts fullscreen.
 */
package cat.tv3.mvp.players.video;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cat.tv3.mvp.configuration.CoreJSConfiguration;
import cat.tv3.mvp.model.MVPMediaModel;
import cat.tv3.mvp.utils.VersionUtil;
import cat.tv3.mvp.utils.device.DeviceUtil;
import cat.tv3.mvp.utils.package_info.PackageUtil;

public class JWPlayerVideoPlayer extends WebView {

    private CoreJSConfiguration mConfiguration;
    private Context mContext;
    private MVPMediaModel mvpMediaModel;
    private String adobeTrackingId;


    public JWPlayerVideoPlayer(Context context) {
        super(context);
        mContext = getContext();
        init();
    }

    public JWPlayerVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private JWPlayerVideoPlayer init() {
        // The configuration is built from device, package and version helpers; this class reads
        // only the app version from it.
        mConfiguration = new CoreJSConfiguration(new DeviceUtil(mContext), new PackageUtil(mContext), new VersionUtil(mContext));
        // The shared model is read on every page load, so values set on it later are picked up by
        // the next load.
        mvpMediaModel = MVPMediaModel.getInstance();
        initWebView();
        return this;
    }

    public JWPlayerVideoPlayer setTrackingId(String adobeTrackingId) {
        this.adobeTrackingId = adobeTrackingId;
        return this;
    }

    private void initWebView() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setSupportZoom(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL the page navigates to is sent out as an ACTION_VIEW intent. Returning
                // true below stops the WebView from loading it itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link, so it is not opened.
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The consent script comes from the model and is injected as loading starts, ahead
                // of the analytics values set at finish.
                setDidomiJavascript();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setAnalyticsJavascript();
            }
        });
    }

    private void setAnalyticsJavascript() {

        // Each value goes inside a double-quoted JavaScript string. The tracking id is
        // HTML-encoded, so a quote becomes &quot; and cannot end the literal. The app name and
        // version are inserted unchanged.
        evaluateJavascript("javascript:window.s.visitorID = \"" + TextUtils.htmlEncode(adobeTrackingId) + "\"", null);
        evaluateJavascript("javascript:window.s.eVar23 = \"" + mvpMediaModel.getApp() + ".app\"", null);
        evaluateJavascript("javascript:window.s.eVar65 = \"" + mConfiguration.getAppVersion() + "\"", null);
        evaluateJavascript("javascript:window.s.eVar73 = \"" + TextUtils.htmlEncode(adobeTrackingId) + "\"", null);
    }

    private void setDidomiJavascript(){
        this.evaluateJavascript(mvpMediaModel.getDidomiJs(), null);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Skips the superclass over-scroll handling, so the scroll step through this method does
        // not run.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        // Runs on every touch event, including each move. It hides the player's fullscreen icon,
        // forces fullscreen and then passes the event on.
        evaluateJavascript("$('.jw-icon-fullscreen').hide()", null);
        evaluateJavascript("javascript:jwplayer().setFullscreen(true)", null);
        return super.dispatchTouchEvent(event);
    }
}
