/*
 * Ad row for search results that, on tablets, also sets the row width after the base class has
 * resized it.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import cat.ccma.tv3.R;

public class SearchAdViewHolder extends AdViewHolder {

    private final boolean isTablet;

    private int adItemWidth;

    public SearchAdViewHolder(View itemView, boolean isTablet) {
        super(itemView);
        this.isTablet = isTablet;
        adItemWidth = (int)itemView.getResources().getDimension(R.dimen.search_item_width);
    }

    @Override
    protected void resizeBannerCell(int height, AdViewHolder holder) {
        super.resizeBannerCell(height, holder);
        if (holder != null && isTablet) {
            ViewGroup.LayoutParams layoutParams = holder.adRootView.getLayoutParams();
            if (height > 0) {
                layoutParams.width = adItemWidth;
            } else {
                layoutParams.width = 0;
            }
            holder.adRootView.setLayoutParams(layoutParams);
        }
    }
}
