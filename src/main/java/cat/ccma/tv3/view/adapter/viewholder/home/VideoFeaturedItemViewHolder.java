/*
 * Binds a video model into a featured media card: the shared base bind receives the model and the
 * big placeholder, then the program, date, video play icon and share action are set.
 */
package cat.ccma.tv3.view.adapter.viewholder.home;

import android.view.View;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.view.VideoItemView;
import cat.ccma.tv3.view.adapter.viewholder.MediaItemViewHolder;

/**
 * Wrapper around a video element
 */
public class VideoFeaturedItemViewHolder extends MediaItemViewHolder {

    public VideoFeaturedItemViewHolder(View itemView, VideoItemView videoItemView) {
        super(itemView, videoItemView);
    }

    public void bind(VideoItemModel videoItemModel) {
        super.bind(videoItemModel, R.drawable.placeholder_big);
        tvProgram.setText(videoItemModel.getPrograma());
        tvEmissionDate.setText(videoItemModel.getDate());
        playIcon.setImageResource(R.drawable.play_video_destacatgran_1x_30x30);
        // Replaced on every bind with a listener holding this model, so a recycled card shares its
        // current video; nothing happens if no callback was given.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoItemView != null) {
                    videoItemView.shareVideoItemClicked(videoItemModel);
                }
            }
        });
    }
}
