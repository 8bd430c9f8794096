package com.teldanor.versioncontrol.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.teldanor.versioncontrol.utils.VersionComparisonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches the version notice and shows it as a dialog when the installed version is under the
 * notice's minimum. The notice is a JSON object with the minimum version and one text block per
 * language:
 * {"minVersion": "3.2.0", "ca": {"title": "…", "message": "…", "button": "…", "url": "…"}}
 * "button" and "url" may be left out; with a url the button opens it.
 */
public class AlertMessageService {

    private static final String MIN_VERSION = "minVersion";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String BUTTON = "button";
    private static final String URL = "url";

    public interface AlertDialogListener {
        void onFailure(Exception exception);

        /**
         * wasDisplayed is true when the dialog is on screen; onAlertDialogDismissed follows when it
         * closes.
         */
        void onSuccess(boolean wasDisplayed);

        void onAlertDialogDismissed();
    }

    /**
     * The request runs in the background; the listener is called on the main thread. A failed
     * request or URL, a non-2xx answer, a notice that can't be read or a version that can't be compared
     * reports onFailure.
     */
    public static void showMessageDialog(final Activity activity, String url, final String lang,
                                         final AlertDialogListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure(e);
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(() -> listener.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                Exception error = null;
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        error = new IOException("Version notice answered " + response.code());
                    } else {
                        body = responseBody != null ? responseBody.string() : "";
                    }
                } catch (IOException e) {
                    error = e;
                }
                final String notice = body;
                final Exception failure = error;
                mainHandler.post(() -> {
                    if (failure != null) {
                        listener.onFailure(failure);
                    } else {
                        handleNotice(activity, notice, lang, listener);
                    }
                });
            }
        });
    }

    private static void handleNotice(Activity activity, String notice, String lang, AlertDialogListener listener) {
        final JSONObject texts;
        try {
            JSONObject json = new JSONObject(notice);
            if (VersionComparisonUtil.isCurrentAppVersionOverLegalAppVersion(json.optString(MIN_VERSION), activity)
                    || activity.isFinishing()) {
                listener.onSuccess(false);
                return;
            }
            texts = json.getJSONObject(lang);
        } catch (JSONException | NumberFormatException e) {
            listener.onFailure(e);
            return;
        }
        showDialog(activity, texts, listener);
        listener.onSuccess(true);
    }

    private static void showDialog(final Activity activity, JSONObject texts, final AlertDialogListener listener) {
        final String url = texts.optString(URL);
        String button = texts.optString(BUTTON);
        new AlertDialog.Builder(activity)
                .setTitle(texts.optString(TITLE))
                .setMessage(texts.optString(MESSAGE))
                .setPositiveButton(TextUtils.isEmpty(button) ? activity.getString(android.R.string.ok) : button,
                        (dialog, which) -> {
                            if (!TextUtils.isEmpty(url)) {
                                try {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                } catch (ActivityNotFoundException e) {
                                    // No app can open the link; the dialog just closes.
                                }
                            }
                        })
                .setOnDismissListener(dialog -> listener.onAlertDialogDismissed())
                .show();
    }
}
