/*
 * Stand-in for com.smartadserver.android.library.ui.SASBannerView (Smart AdServer display SDK).
 * Why: the Smart AdServer SDK is not served by the Maven registry here (no version resolves), and
 * there is no ad server to deliver ads. Every banner and interstitial load reports a failed load,
 * so the app's no-ad branches run. Only the members the app calls.
 */
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.util.SASConfiguration;

/**
 * A view that shows a banner ad. A load is answered later on the main thread, through the
 * listener set at that time: here always as a failed load (no ad to deliver, or the SDK is not
 * configured).
 */
public class SASBannerView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BannerListener bannerListener;

    public SASBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }

    public void loadAd(final SASAdPlacement placement) {
        final Exception failure = SASConfiguration.getSharedInstance().isConfigured()
                ? new Exception("No ad to deliver for " + placement)
                : new IllegalStateException("The SDK is not configured: call SASConfiguration.configure first");
        mainHandler.post(() -> {
            BannerListener listener = bannerListener;
            if (listener != null) {
                listener.onBannerAdFailedToLoad(SASBannerView.this, failure);
            }
        });
    }

    /**
     * The height that fits the loaded ad at this view's width; 0 while no ad is loaded.
     */
    public int getOptimalHeight() {
        return 0;
    }

    /**
     * Runs the task now when on the main thread, else posts it there.
     */
    public void executeOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public interface BannerListener {

        void onBannerAdLoaded(SASBannerView bannerView, SASAdElement adElement);

        void onBannerAdFailedToLoad(SASBannerView bannerView, Exception e);

        void onBannerAdClicked(SASBannerView bannerView);

        void onBannerAdExpanded(SASBannerView bannerView);

        void onBannerAdCollapsed(SASBannerView bannerView);

        void onBannerAdResized(SASBannerView bannerView);

        void onBannerAdClosed(SASBannerView bannerView);

        void onBannerAdVideoEvent(SASBannerView bannerView, int videoEvent);
    }
}
