/*
 * Bridges a JavaScript player core running in a WebView and native Android playback code. The page
 * calls the methods exposed under the name tvcNativePlayer. Most of these forward the request to
 * every registered MVPjsClientInterface listener. The getters answer from duration, position and
 * playing state that native code pushes in through the setters. In the other direction, the
 * convenience methods build JavaScript strings and run them in the page through
 * sendCommandToWebView, and events go out through EventJSManager. loadPlayerCore must run before
 * the page can reach any bridge method, and several bridge calls reply later by calling a function
 * name that the page supplies.
 */
package cat.tv3.mvp.configuration.js;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import cat.tv3.mvp.R;
import cat.tv3.mvp.players.MVPMediaClientInterface;
import cat.tv3.mvp.utils.AjaxNative;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MVPjsPlayer implements MVPjsInterface {

    private static String TAG = "MVPjsPlayer";
    /**
     * Name of the preferences file used by both loadSharedPreference and saveSharedPreference;
     * both open it in mode 0, which is the private mode.
     */
    private static final String PREFS_NAME = "MyPrefsFile1";

    private WebView webView;
    /**
     * Holds the event subscriptions the page registers through addEvent and dispatches sendEvent;
     * renewEventJsManager swaps in a new instance for the same WebView, and the old instance is
     * then no longer reachable from here.
     */
    private EventJSManager eventJSManager;
    /**
     * Notified in insertion order by every forwarding bridge method; the same listener added twice
     * is notified twice.
     */
    private ArrayList<MVPjsClientInterface> listeners;
    /**
     * Checkbox state of the mobile-data dialog; it is read when the dialog is built and read again
     * on OK, and it is sent to the page as the second argument of the OK callback.
     */
    private boolean dontShow3GAlert;

    /**
     * Duration, position and playing flag are pushed in by native code through the setters and
     * read back by the page through getDuration, getPlayTime and isPaused; no unit conversion
     * happens here.
     */
    private int duration;
    private int playPosition;
    private boolean isPlaying;


    /**
     * The WebView is set to GONE, so this class never shows the page itself; JavaScript is enabled
     * here, before loadPlayerCore loads anything.
     */
    public MVPjsPlayer(WebView webView) {
        this.listeners = new ArrayList<>();
        this.webView = webView;
        this.eventJSManager = new EventJSManager(this.webView);

        this.webView.setVisibility(View.GONE);

        enableJavascript();
    }

    /**
     * Does nothing when the player was built with a null WebView.
     */
    public void renewEventJsManager(){
        if(this.webView != null){
            eventJSManager = new EventJSManager(this.webView);
            Log.d(TAG, "Regenerated EventJSManager");
        }
    }

    private void enableJavascript() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Used for pages that declare no encoding of their own.
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * A WebView only exposes an object added with addJavascriptInterface after its next page load,
     * so the interface is registered before loadUrl. The client runs the supplied script each time
     * a main-frame page starts loading, so the script also runs again on reloads and redirects.
     */
    public void loadPlayerCore(String coreUrl, final String didomiJs) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A null callback means the result of the script is ignored.
                view.evaluateJavascript(didomiJs, null);
            }
        });
        webView.addJavascriptInterface(this, "tvcNativePlayer");
        webView.loadUrl(coreUrl);
    }

    public void addListener(MVPjsClientInterface listener) {
        listeners.add(listener);
    }

    public void removeListener(MVPMediaClientInterface listener) {
        // Removes by equals and only the first occurrence; an object that was never added is
        // ignored.
        listeners.remove(listener);
    }

    /**
     * Like most bridge methods below, this one only loops over the listeners and passes the page's
     * request through unchanged.
     */
    @Override
    @JavascriptInterface
    public void fullscreenVideo(boolean toggle) {
        for (MVPjsClientInterface listener : listeners) {
            listener.onToggleFullscreenRequested(toggle);
        }
    }

    @Override
    @JavascriptInterface
    public void setMediaControls(boolean showControls) {
        for (MVPjsClientInterface listener : listeners) {
            listener.onToggleControlsRequested(showControls);
        }
    }

    @Override
    @JavascriptInterface
    public void showPlayButton() {
        for (MVPjsClientInterface listener : listeners) {
            listener.onTogglePlayButtonRequested(true);
        }
    }

    @Override
    @JavascriptInterface
    public void hidePlayButton() {
        for (MVPjsClientInterface listener : listeners) {
            listener.onTogglePlayButtonRequested(false);
        }
    }

    @Override
    @JavascriptInterface
    public void showLoading() {
        Log.d(TAG, "SHOW LOADING");
        for (MVPjsClientInterface listener : listeners) {
            listener.onToggleLoadingRequested(true);
        }
    }

    @Override
    @JavascriptInterface
    public void hideLoading() {
        Log.d(TAG, "HIDE LOADING");
        for (MVPjsClientInterface listener : listeners) {
            listener.onToggleLoadingRequested(false);
        }
    }

    @Override
    @JavascriptInterface
    public void showPubliLabel() {
        for (MVPjsClientInterface listener : listeners) {
            listener.onToggleAdLabelRequested(true);
        }
    }

    @Override
    @JavascriptInterface
    public void hidePubliLabel() {
        for (MVPjsClientInterface listener : listeners) {
            listener.onToggleAdLabelRequested(false);
        }
    }

    @Override
    @JavascriptInterface
    public void showSkipAdButton() {
        for (MVPjsClientInterface listener : listeners) {
            listener.onToggleSkipAdButtonRequested(true);
        }
    }

    @Override
    @JavascriptInterface
    public void hideSkipAdButton() {
        for (MVPjsClientInterface listener : listeners) {
            listener.onToggleSkipAdButtonRequested(false);
        }
    }

    @Override
    @JavascriptInterface
    public void activeClickThroughView(String adURL) {
        for (MVPjsClientInterface listener : listeners) {
            listener.onClickThoughURLChangeRequested(adURL);
        }
    }

    /**
     * Listeners learn that the click-through area is off from a null URL, which goes through the
     * same loop as activeClickThroughView.
     */
    @Override
    @JavascriptInterface
    public void deactiveClickThroughView() {
        activeClickThroughView(null);
    }

    @Override
    @JavascriptInterface
    public void setPoster(String src) {
        for (MVPjsClientInterface listener : listeners) {
            listener.onSetPosterRequested(src);
        }
    }

    @Override
    @JavascriptInterface
    public void setSrc(String url) {
        for (MVPjsClientInterface listener : listeners) {
            // False marks a normal source, while setCastSrc passes true for the same callback.
            listener.onSetSourceRequested(url, false);
        }
        // Resets the page's window.android.currentTime mirror to 0 for the new source; like every
        // command, it is posted and so runs after this method returns.
        sendCommandToWebView("window.android.currentTime = 0");
    }

    @Override
    @JavascriptInterface
    public void setCastSrc(String url) {
        for (MVPjsClientInterface listener : listeners) {
            listener.onSetSourceRequested(url, true);
        }
        sendCommandToWebView("window.android.currentTime = 0");
    }

    @Override
    @JavascriptInterface
    public void setSrcType(int type) {
        for (MVPjsClientInterface listener : listeners) {
            listener.onSetSourceTypeRequested(type);
        }
    }

    @Override
    @JavascriptInterface
    public void loaded() {
        for (MVPjsClientInterface listener : listeners) {
            listener.onCoreLoaded();
        }
    }

    @Override
    @JavascriptInterface
    public void addEvent(String eventName, String functionName) {
        // Subscriptions live in eventJSManager, so they stop being reachable from here once
        // renewEventJsManager replaces it.
        eventJSManager.addEvent(eventName, functionName);
    }

    @Override
    @JavascriptInterface
    public void removeEvent(String eventName, String functionName) {
        eventJSManager.removeEvent(eventName, functionName);
    }

    @Override
    @JavascriptInterface
    public void playVideo() {
        for (MVPjsClientInterface listener : listeners) {
            listener.onStartMediaRequested();
        }
    }

    @Override
    @JavascriptInterface
    public void networkError() {
        for (MVPjsClientInterface listener : listeners) {
            listener.onNetworkErrorNotified();
        }
    }

    @Override
    @JavascriptInterface
    public void pauseVideo() {
        for (MVPjsClientInterface listener : listeners) {
            listener.onPauseMediaRequested();
        }
    }

    @Override
    @JavascriptInterface
    public void stopVideo() {
        for (MVPjsClientInterface listener : listeners) {
            listener.onStopVideoRequested();
        }
    }

    @Override
    @JavascriptInterface
    public void readyPlaylist(String jsonString) {
        for (MVPjsClientInterface listener : listeners) {
            listener.onPlaylistReady(jsonString);
        }
    }

    @Override
    @JavascriptInterface
    public void startPlaylist() {
        for (MVPjsClientInterface listener : listeners) {
            listener.onStartPlaylistRequested();
        }
    }

    @Override
    @JavascriptInterface
    public void endPlaylist() {
        for (MVPjsClientInterface listener : listeners) {
            listener.onEndPlaylistRequested();
        }
    }

    @Override
    @JavascriptInterface
    public void getNetworkType(String data) {
        // data must be JSON that holds a "callback" string, and the page's function is called with
        // 'wifi', '3G' or ''. For example, {"callback":"onNet"} while on Wi-Fi runs onNet('wifi').
        // Malformed JSON or a missing key throws JSONException, which is swallowed, so the page
        // gets no reply.
        String connectionType = getNetworkConnection();
        try {
            JSONObject jsonObject = new JSONObject(data);
            String callback = jsonObject.getString("callback");
            String command = callback + "('" + connectionType + "')";
            sendCommandToWebView(command);
        } catch (JSONException e) {
            //Do nothing
        }
    }

    /**
     * Wi-Fi takes precedence when both networks are up, and CONNECTING counts the same as
     * CONNECTED. An empty string means neither network is available or both are missing.
     */
    private String getNetworkConnection() {
        Context ctx = webView.getContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Devices without a radio of that type return no network info
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
        if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
            return "wifi";
        } else if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
            return "3G";
        }
        return "";
    }

    @Override
    @JavascriptInterface
    public void showAlertMessage(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only title, message and okbutton are required, and getString throws for any of them
            // that is absent. dialogType, cancelbutton and callback default to empty strings.
            String dialogType = jsonObject.has("dialogType") ? jsonObject.getString("dialogType") : "";
            String title = jsonObject.getString("title");
            String message = jsonObject.getString("message");
            String okButton = jsonObject.getString("okbutton");
            String cancelButton = jsonObject.has("cancelbutton") ? jsonObject.getString("cancelbutton") : "";
            String callback = jsonObject.has("callback") ? jsonObject.getString("callback") : "";
            // Only the exact value "information" selects the one-button dialog; any other value,
            // or no dialogType at all, shows the mobile-data warning.
            if(dialogType.equals("information")) {
                showInformationAlert(title, message, okButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        sendCommandToWebView(callback + "()");
                    }
                });
            }
            else {
                showAlert3gWarning(title, message, okButton, cancelButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (!callback.isEmpty()) {
                            // OK replies with 1 plus the checkbox state, for example cb(1,true)
                            // when the box was ticked. dontShow3GAlert is current here because the
                            // wrapping listener reads the box before calling this one.
                            sendCommandToWebView(callback + "(1," + dontShow3GAlert + ")");
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (!callback.isEmpty()) {
                            // Cancel replies cb(0) without the checkbox state; both replies are
                            // skipped when no callback was given.
                            sendCommandToWebView(callback + "(0)");
                        }
                    }
                });
            }
        } catch (JSONException e) {
            //Do nothing
        }
    }

    /**
     * Inflates alertdialog_3g, which must contain the views title3gmessage, text3gmessage and
     * skip3G, or findViewById returns null.
     */
    private void showAlert3gWarning(String title, String message, String okbutton, String cancelbutton,
                                    final DialogInterface.OnClickListener okButtonListener,
                                    DialogInterface.OnClickListener cancelButtonListener) {

        Context ctx = webView.getContext();
        android.app.AlertDialog.Builder alertbox = new android.app.AlertDialog.Builder(new ContextThemeWrapper(ctx, android.R.style.Theme_Dialog));
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.alertdialog_3g, null);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.title3gmessage);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.text3gmessage);
        final CheckBox ckSkip3g = (CheckBox) dialogView.findViewById(R.id.skip3G);
        // Stores the checkbox's initial state, so the field has a value even before the user
        // answers.
        dontShow3GAlert = ckSkip3g.isChecked();

        alertbox.setView(dialogView);

        tvTitle.setText(title);
        tvMessage.setText(message);

        // Read the checkbox when the user confirms, not when the dialog is built
        alertbox.setPositiveButton(okbutton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dontShow3GAlert = ckSkip3g.isChecked();
                if (okButtonListener != null) {
                    okButtonListener.onClick(dialog, whichButton);
                }
            }
        });
        // The cancel listener is used directly, so cancelling leaves dontShow3GAlert at the value
        // read when the dialog was built.
        alertbox.setNegativeButton(cancelbutton, cancelButtonListener);

        alertbox.create().show();
    }

    /**
     * Builds a dialog with only a positive button from alertdialog_information; the given listener
     * runs when that button is pressed.
     */
    private void showInformationAlert(String title, String message, String okbutton,
                                      DialogInterface.OnClickListener okButtonListener) {

        Context context = webView.getContext();
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Dialog));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.alertdialog_information, null);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitleInformationAlert);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvDescriptionInformationAlert);

        dialogBuilder.setView(dialogView);
        tvTitle.setText(title);
        tvMessage.setText(message);

        dialogBuilder.setPositiveButton(okbutton, okButtonListener);

        dialogBuilder.create().show();
    }

    /**
     * Returns "0" when the key has never been saved.
     */
    public String loadSharedPreference(String key){
        SharedPreferences settings = this.webView.getContext().getSharedPreferences(PREFS_NAME, 0);
        return settings.getString(key, "0");
    }

    @Override
    @JavascriptInterface
    public void setCurrentTime(int newTime) {
        for (MVPjsClientInterface listener : listeners) {
            listener.onSeekVideoRequested(newTime);
        }
    }

    @Override
    @JavascriptInterface
    public int getDuration() {
        // Returns 0 until setDuration has been called.
        return duration;
    }

    @Override
    @JavascriptInterface
    public int getPlayTime(){
        return playPosition;
    }

    @Override
    @JavascriptInterface
    public boolean isPaused(){
        // Returns true until setIsPlaying(true) is called, because boolean fields start as false.
        return !isPlaying;
    }

    @Override
    @JavascriptInterface
    public boolean isMuted(){
        return false;
    }

    @Override
    @JavascriptInterface
    public void log(String tag, String message){}

    @Override
    @JavascriptInterface
    public void setMute(boolean b){}

    @Override
    @JavascriptInterface
    public void setVideoSize(int playerWidth, int playerHeight){}

    @Override
    @JavascriptInterface
    public void ajaxNative(String type, String url, String callback, String callbackError){
        // The request type goes to execute, while the WebView and both callback names are given to
        // AjaxNative, which replies to the page.
        new AjaxNative(this.webView, url, callback, callbackError).execute(type);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    /* ------------------------------------------------------------------------------------------ */
    /* --------------------------------- CONVENIENCE METHODS ------------------------------------ */
    /* ------------------------------------------------------------------------------------------ */

    /* METHODS TO SEND COMMANDS TO THE JS PLAYER */

    public void sendSeekEvent(int fromMillis, int toMillis) {
        // Sets timebeforeseeking to the start position, fires SEEKING, then sets currentTime to
        // the target and fires SEEKED. For example, a seek from 5000 to 20000 ms reports 5000 and
        // then 20000.
        sendCommandToWebView("window.android.timebeforeseeking = " + fromMillis);
        sendEvent(EVENTS.SEEKING);
        sendCommandToWebView("window.android.currentTime = " + toMillis);
        sendEvent(EVENTS.SEEKED);
    }

    public void updateCurrentTime(int millis) {
        // Sets the page's position mirror before firing TIMEUPDATE, so handlers can read the new
        // value.
        sendCommandToWebView("window.android.currentTime = " + millis);
        sendEvent(EVENTS.TIMEUPDATE);
    }

    public void sendVideoQuality(int quality) {
        // Sets window.android.quality and then fires QUALITY.
        sendCommandToWebView("window.android.quality = " + quality);
        sendEvent(EVENTS.QUALITY);
    }

    public void setLive(String id) {
        // The id is wrapped in single quotes without escaping, so it must contain no quote or line
        // break; the same holds for every id, url and version passed this way below.
        sendCommandToApp("initLiveWithIdint('" + id + "')");
    }

    /**
     * Set VOD video.
     * @param id Video Id
     */
    public void setVod(String id) {
        sendCommandToApp("initWithIdint('" + id + "')");
    }

    /**
     * Set VOD video.
     * @param url Video playlist URL
     */
    public void setVodURL(String url) {
        sendCommandToApp("initWithURLFeeds('" + url + "')");
    }

    /**
     * Set VOD video.
     * @param xmlData XML Data
     */
    public void setVodXML(String xmlData) {
        // JSONObject.quote adds the surrounding double quotes and escapes quotes and line breaks,
        // so XML text of any content forms one valid JavaScript string literal.
        sendCommandToApp("initWithXMLFeeds(" + JSONObject.quote(xmlData) + ")");
    }

    public void setAudio(String id) {
        sendCommandToApp("initAudioWithIdint('" + id + "')");
    }

    public void setAudioLive(String id) {
        sendCommandToApp("initAudioLiveWithIdint('" + id + "')");
    }

    public void sendStartVideo() {
        sendCommandToApp("startVideo()");
    }

    public void sendPlay() {
        // Ends up as require('app').playerController.sendCommand('play').
        sendCommandToVideoPlayer("play");
    }

    public void sendPause() {
        sendCommandToVideoPlayer("pause");
    }

    public void sendDestroy() {
        sendCommandToApp("destroy()");
    }

    public void sendPlayNextElement() {
        sendCommandToVideoPlayer("playNextElement");
    }

    public void sendFullscreen(boolean toggle) {
        // Unlike sendCommandToVideoPlayer, this also passes the boolean to sendCommand as a second
        // argument.
        sendCommandToApp("playerController.sendCommand('fullscreen'," + toggle + ");");
    }

    public void sendAutoplay(boolean toggle) {
        // Passes the boolean as an unquoted true or false literal.
        sendCommandToApp("setAutoplay("+toggle+")");
    }

    public void sendEvent(String event) {
        eventJSManager.sendEvent(event);
    }

    public void setUniqueId(String id) {
        sendCommandToApp("uniqueId('" + id + "')");
    }

    public void setAppVersion(String version) {
        sendCommandToApp("appVersion('" + version + "')");
    }

    private void sendCommandToVideoPlayer(String command) {
        // Wraps a command name in quotes for playerController.sendCommand inside require('app');
        // the name must not contain quotes.
        sendCommandToApp("playerController.sendCommand('" + command + "')");
    }

    private void sendCommandToApp(String command) {
        // Prefixes every app-level command with require('app'), so commands target that module
        // rather than global functions.
        sendCommandToWebView("require('app')." + command);
    }

    /**
     * Bridge methods run on a WebView background thread, and WebView methods must be called on the
     * UI thread, so each command is posted to the view. It is loaded as a javascript: URL with a
     * trailing semicolon. For example, sendPause loads
     * javascript:require('app').playerController.sendCommand('pause');.
     */
    private void sendCommandToWebView(final String command) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:" + command + ";");
            }
        });
    }

    /**
     * Event names given to sendEvent for EventJSManager to dispatch; several match HTML media
     * event names such as timeupdate and seeked.
     */
    public static class EVENTS {
        public static final String PLAY = "play";
        public static final String PROGRESS = "progress";
        public static final String PAUSE = "pause";
        public static final String ENDED = "ended";
        public static final String SEEKED = "seeked";
        public static final String SEEKING = "seeking";
        public static final String ACTIVATE_CHROMECAST = "activate_chromecast";
        public static final String ACTIVATE_AIRPLAY = "activate_airplay";
        public static final String DEACTIVATE_CAST = "deactivate_cast";
        public static final String TIMEUPDATE = "timeupdate";
        public static final String QUALITY = "quality";
        public static final String UNMUTE = "unmute";
        public static final String MUTE = "mute";
        public static final String ACTIVATE_SUBTITLES = "activate_subtitles";
        public static final String DEACTIVATE_SUBTITLES = "deactivate_subtitles";
        public static final String ERROR = "error";
        public static final String LOADEDMETADATA = "loadedmetadata";
    }

    @Override
    @JavascriptInterface
    public void loadSharedPreference(String tag, String callback) {
        // The stored text is inserted unquoted, so a value saved as "1" runs callback(1) and an
        // unsaved key runs callback(0). The callback is looked up on require('app'), whereas
        // getNetworkType calls a global function.
        sendCommandToApp(callback + "("+loadSharedPreference(tag)+")");
    }

    @Override
    @JavascriptInterface
    public void saveSharedPreference(String tag, String value) {
        SharedPreferences settings = this.webView.getContext().getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(tag, value);

        // Commit the edits!
        editor.commit();
    }

    @Override
    @JavascriptInterface
    public void getAppInfo(String callback) {
        String packageName = "";
        Context context = this.webView.getContext();
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Produces the package name, a spaced dash and the version name; if the lookup fails,
            // the callback receives an empty string.
            packageName = context.getPackageName() + " - " + pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) { }
        sendCommandToApp(callback + "('"+packageName+"')");
    }
}
