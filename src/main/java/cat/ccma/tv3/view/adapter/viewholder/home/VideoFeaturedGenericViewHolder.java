/*
 * Adds nothing to the base featured generic card; it only gives adapters a separate type to
 * create.
 */
package cat.ccma.tv3.view.adapter.viewholder.home;

import android.view.View;

/**
 * Wrapper around a video element
 */
public class VideoFeaturedGenericViewHolder extends BaseVideoFeaturedGenericViewHolder {

    public VideoFeaturedGenericViewHolder(View itemView) {
        super(itemView);
    }
}
