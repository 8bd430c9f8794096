package cat.tv3.mvp.utils;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * The HTTP request behind the player core's ajaxNative(type, url, callback, callbackError). It is
 * made natively, so the page is not bound by the WebView's cross-origin rules. execute() takes the
 * HTTP method ("GET", "POST", ...). A 2xx answer calls callback with the response text as a
 * JavaScript string; anything else calls callbackError with the HTTP status code, or 0 when no
 * answer arrived.
 */
public class AjaxNative extends AsyncTask<String, Void, String> {

    private static final String TAG = "AjaxNative";
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 15000;

    private WebView webView;
    private String url;
    private String callback;
    private String callbackError;
    private int statusCode;

    public AjaxNative(WebView webView, String url, String callback, String callbackError) {
        this.webView = webView;
        this.url = url;
        this.callback = callback;
        this.callbackError = callbackError;
    }

    @Override
    protected String doInBackground(String... types) {
        String method = TextUtils.isEmpty(types[0]) ? "GET" : types[0].toUpperCase();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            statusCode = connection.getResponseCode();
            if (statusCode >= 200 && statusCode < 300) {
                return readBody(connection.getInputStream());
            }
        } catch (IOException e) {
            Log.e(TAG, "ajaxNative " + method + " " + url + " failed", e);
            statusCode = 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String response) {
        // Runs on the UI thread, where the WebView must be called.
        if (response != null) {
            if (!TextUtils.isEmpty(callback)) {
                webView.loadUrl("javascript:" + callback + "(" + JSONObject.quote(response).replace("%", "%25") + ");");
            }
        } else if (!TextUtils.isEmpty(callbackError)) {
            webView.loadUrl("javascript:" + callbackError + "(" + statusCode + ");");
        }
    }

    private String readBody(InputStream input) throws IOException {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int size;
            while ((size = input.read(buffer)) != -1) {
                output.write(buffer, 0, size);
            }
            return output.toString("UTF-8");
        } finally {
            input.close();
        }
    }
}
