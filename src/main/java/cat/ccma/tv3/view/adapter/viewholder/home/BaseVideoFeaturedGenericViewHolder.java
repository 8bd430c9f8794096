/*
 * Fills a featured generic video card: the holder finds the image and two text views once, and
 * bind writes the model's pre-title and title and starts loading its picture.
 */
package cat.ccma.tv3.view.adapter.viewholder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;

/**
 * Wrapper around a video element
 */
public class BaseVideoFeaturedGenericViewHolder extends BaseClickViewHolder {

    public ImageView ivVideo;
    public TextView  tvChapterTitle;
    public TextView  tvChapterDesc;

    public BaseVideoFeaturedGenericViewHolder(View itemView) {
        super(itemView);
        ivVideo = itemView.findViewById(R.id.ivVideo);
        tvChapterTitle = itemView.findViewById(R.id.tvChapterTitle);
        tvChapterDesc = itemView.findViewById(R.id.tvChapterDesc);
    }

    public void bind(VideoItemModel seriesModel) {
        tvChapterTitle.setText(seriesModel.getAvantitol());
        tvChapterDesc.setText(seriesModel.getTitol());
        // The big placeholder drawable is passed along with the image address, and the view's own
        // context is used, so bind needs no context argument.
        PlaceHolderHelper.loadImage(ivVideo.getContext(), seriesModel.getImatge(), R.drawable.placeholder_big,
                ivVideo);
    }
}
