/*
 * Fills the audio/video item views from a GenericItemModel: the title, the duration (hidden when
 * null), and the image loaded with the placeholder the caller passes in.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.content.Context;
import android.view.View;

import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.view.VideoItemView;
import cat.ccma.tv3.view.adapter.renderers.DurationRenderer;

public class MediaItemViewHolder extends AudioViewHolder {

    protected final VideoItemView videoItemView;

    public MediaItemViewHolder(View itemView, VideoItemView videoItemView) {
        super(itemView);
        this.videoItemView = videoItemView;
    }

    public void bind(GenericItemModel genericItemModel, int placeholderRes) {
        tvTitle.setText(genericItemModel.getTitol());
        DurationRenderer.loadDuration(tvDuration, genericItemModel.getDurada());
        Context context = ivVideo.getContext();
        PlaceHolderHelper.loadImage(context, genericItemModel.getImatge(), placeholderRes, ivVideo);
        // The listener is replaced on each bind, so a recycled holder plays the model bound last;
        // with a null VideoItemView, tapping play does nothing.
        ivPlay.setOnClickListener(view -> {
            if (videoItemView != null) {
                videoItemView.playItemClicked(genericItemModel, false);
            }
        });
    }
}
