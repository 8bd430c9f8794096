/*
 * Keeps a list of JavaScript function names for each event type, and calls each of them in a
 * WebView when that event is sent.
 */
package cat.tv3.mvp.configuration.js;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

public class EventJSManager {

    private HashMap<String, ArrayList<String>> callbacks = new HashMap<>();
    private WebView webView;

    public EventJSManager(WebView webView) {
        this.webView = webView;
    }

    public void addEvent(String type, String callback) {
        // A list is created the first time a type is used. The same callback can be added twice
        // and is then called twice.
        ArrayList<String> eventCallback = callbacks.get(type);
        if (eventCallback == null) {
            eventCallback = new ArrayList<>();
        }

        eventCallback.add(callback);
        callbacks.put(type, eventCallback);
    }

    public void removeEvent(String type, String callback) {
        ArrayList<String> eventCallbacks = callbacks.get(type);
        if (eventCallbacks == null) {
            return;
        }

        // ArrayList.remove drops only the first matching name, and a list left empty stays in the
        // map.
        eventCallbacks.remove(callback);
        callbacks.put(type, eventCallbacks);
    }

    public void sendEvent(final String type) {
        final ArrayList<String> eventCallback = callbacks.get(type);

        if (eventCallback == null) {
            return;
        }

        // The calls are posted to the WebView's thread. Each name runs as a no-argument function:
        // callback "onPause" loads "javascript:onPause()".
        webView.post(new Runnable() {
            @Override
            public void run() {
                for (String callback : eventCallback) {
                    webView.loadUrl("javascript:" + callback + "()");
                }
            }
        });
    }
}
