/*
 * Stand-in for com.smartadserver.android.library.ui.SASInterstitialManager (Smart AdServer display SDK).
 * Why: the Smart AdServer SDK is not served by the Maven registry here (no version resolves), and
 * there is no ad server to deliver ads. Every banner and interstitial load reports a failed load,
 * so the app's no-ad branches run. Only the members the app calls.
 */
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASAdStatus;
import com.smartadserver.android.library.util.SASConfiguration;

/**
 * Loads and shows a full-screen ad for one placement. A load is answered later on the main
 * thread, through the listener set at that time: here always as a failed load, after which the
 * status is NOT_AVAILABLE and show reports a failure too.
 */
public class SASInterstitialManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SASAdPlacement placement;
    private InterstitialListener interstitialListener;
    private SASAdStatus adStatus = SASAdStatus.NOT_AVAILABLE;

    public SASInterstitialManager(Context context, SASAdPlacement placement) {
        this.placement = placement;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.interstitialListener = listener;
    }

    public void loadAd() {
        adStatus = SASAdStatus.LOADING;
        final Exception failure = SASConfiguration.getSharedInstance().isConfigured()
                ? new Exception("No ad to deliver for " + placement)
                : new IllegalStateException("The SDK is not configured: call SASConfiguration.configure first");
        mainHandler.post(() -> {
            adStatus = SASAdStatus.NOT_AVAILABLE;
            InterstitialListener listener = interstitialListener;
            if (listener != null) {
                listener.onInterstitialAdFailedToLoad(SASInterstitialManager.this, failure);
            }
        });
    }

    /**
     * No ad is ever loaded here, so showing reports a failure.
     */
    public void show() {
        final Exception failure = new IllegalStateException("No ad is loaded (status " + adStatus + ")");
        mainHandler.post(() -> {
            InterstitialListener listener = interstitialListener;
            if (listener != null) {
                listener.onInterstitialAdFailedToShow(SASInterstitialManager.this, failure);
            }
        });
    }

    public SASAdStatus getAdStatus() {
        return adStatus;
    }

    /**
     * Releases the manager: answers still pending are dropped and the listener is let go.
     */
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        interstitialListener = null;
    }

    public interface InterstitialListener {

        void onInterstitialAdLoaded(SASInterstitialManager interstitialManager, SASAdElement adElement);

        void onInterstitialAdFailedToLoad(SASInterstitialManager interstitialManager, Exception e);

        void onInterstitialAdShown(SASInterstitialManager interstitialManager);

        void onInterstitialAdFailedToShow(SASInterstitialManager interstitialManager, Exception e);

        void onInterstitialAdClicked(SASInterstitialManager interstitialManager);

        void onInterstitialAdDismissed(SASInterstitialManager interstitialManager);

        void onInterstitialAdVideoEvent(SASInterstitialManager interstitialManager, int videoEvent);
    }
}
