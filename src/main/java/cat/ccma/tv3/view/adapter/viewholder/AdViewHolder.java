/*
 * Holds one ad row in a RecyclerView list and sizes the row to the loaded banner. bind requests a
 * banner for the current page id, but only when the ad SDK is configured and ads are enabled in
 * shared preferences. It then registers this holder as the banner listener. On load, the listener
 * clamps the banner's optimal height and resizes the row; on failure, it collapses the row. Both
 * callbacks run their layout changes through the banner's executeOnUIThread, because Android views
 * may only be changed on the UI thread.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.SasPageIdSingleton;
import cat.ccma.tv3.utils.SASConstants;
import cat.ccma.tv3.utils.ScreenUtils;
import cat.ccma.tv3.utils.SharedPrefsHelper;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.ui.SASBannerView;
import com.smartadserver.android.library.util.SASConfiguration;

public class AdViewHolder extends BaseClickViewHolder implements SASBannerView.BannerListener {

    /**
     * Package-private so SearchAdViewHolder can change the row's layout params through a holder
     * reference.
     */
    View adRootView;

    private View       adPublicityView;
    private SASBannerView adBannerView;
    private SASAdPlacement adPlacement;

    /**
     * Pixel sizes are computed once from 240 dp, 300 dp and a dimension resource; they give the
     * clamp range for banner heights and the row's vertical margins.
     */
    private final int defaultBannerHeight;
    private final int maxBannerHeight;
    private final int defaultMarginHeight;

    public AdViewHolder(View itemView) {
        super(itemView);
        adRootView = itemView.findViewById(R.id.itemAdRootView);
        adPublicityView = itemView.findViewById(R.id.itemAdPublicityView);
        adBannerView = itemView.findViewById(R.id.itemAdBannerView);
        defaultBannerHeight = (int)ScreenUtils.dpToPixels(itemView.getContext(), 240);
        maxBannerHeight = (int)ScreenUtils.dpToPixels(itemView.getContext(), 300);
        defaultMarginHeight = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.big_reduced_margin_padding);
    }

    /**
     * When either check fails, no ad is requested and no listener is set, so the row keeps
     * whatever state its layout gives it.
     */
    public void bind() {
        if (SASConfiguration.getSharedInstance().isConfigured() && SharedPrefsHelper.isShowAds(itemView.getContext())) {
            adPlacement = new SASAdPlacement(
                    162912L,
                    SasPageIdSingleton.getInstance().getCurrentPageId(),
                    SASConstants.SAS_FORMAT_ID_ROBAPLANES,
                    "");
            adBannerView.loadAd(adPlacement);
            adBannerView.setBannerListener(this);
        }
    }

    /**
     * A positive height shows the row, sets the banner height and puts the default margin above
     * and below it. Zero or less hides the row and clears both margins. The root's params are cast
     * to RecyclerView.LayoutParams, so the root must be laid out directly in a RecyclerView or the
     * cast throws.
     */
    protected void resizeBannerCell(int height, AdViewHolder holder) {
        if (holder != null) {
            if (height > 0) {
                holder.adRootView.setVisibility(View.VISIBLE);
                holder.adPublicityView.setVisibility(View.VISIBLE);

                SASBannerView adBannerView = holder.adBannerView;
                ViewGroup.LayoutParams layoutParams = adBannerView.getLayoutParams();
                layoutParams.height = height;
                adBannerView.setLayoutParams(layoutParams);

                RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) holder.adRootView.getLayoutParams();
                itemLayoutParams.topMargin = defaultMarginHeight;
                itemLayoutParams.bottomMargin = defaultMarginHeight;
                holder.adRootView.setLayoutParams(itemLayoutParams);
            } else {
                holder.adRootView.setVisibility(View.GONE);
                holder.adPublicityView.setVisibility(View.GONE);

                RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) holder.adRootView.getLayoutParams();
                itemLayoutParams.topMargin = 0;
                itemLayoutParams.bottomMargin = 0;
                holder.adRootView.setLayoutParams(itemLayoutParams);
            }
        }
    }

    @Override
    public void onBannerAdLoaded(SASBannerView bannerView, SASAdElement loadedAdElement) {
        Runnable task = () -> {
            int adHeight = adBannerView.getOptimalHeight();
            // Example with 240 dp = 720 px and 300 dp = 900 px: an optimal height of 0 becomes
            // 720, 1000 becomes 900, 600 becomes 720 and 800 stays 800.
            adHeight = adHeight <= 0 ? defaultBannerHeight : adHeight;
            // Keep the banner height between the default and the maximum heights
            adHeight = Math.max(defaultBannerHeight, Math.min(maxBannerHeight, adHeight));
            resizeBannerCell(adHeight, this);
        };

        adBannerView.executeOnUIThread(task);
    }

    @Override
    public void onBannerAdFailedToLoad(SASBannerView bannerView,
                                       Exception exception) {
        // Zero height takes the hide branch, so a failed ad leaves no empty gap or margins in the
        // list.
        adBannerView.executeOnUIThread(() -> resizeBannerCell(0, AdViewHolder.this));
    }

    /**
     * The remaining callbacks do nothing, so clicks, expansion or banner resizing never change the
     * row.
     */
    @Override
    public void onBannerAdClicked(SASBannerView bannerView) {}
    @Override
    public void onBannerAdCollapsed(SASBannerView bannerView) {}
    @Override
    public void onBannerAdExpanded(SASBannerView bannerView) {}
    @Override
    public void onBannerAdClosed(SASBannerView bannerView) {}
    @Override
    public void onBannerAdResized(SASBannerView bannerView) {}
    @Override
    public void onBannerAdVideoEvent(SASBannerView bannerView, int event) {}
}
