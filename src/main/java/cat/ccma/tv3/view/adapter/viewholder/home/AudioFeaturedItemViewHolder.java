/*
 * Binds an audio model into a featured media card, reusing the video-item card base with an audio
 * play icon and a share action sent to the audio callback.
 */
package cat.ccma.tv3.view.adapter.viewholder.home;

import android.view.View;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.view.VideoItemView;
import cat.ccma.tv3.view.adapter.viewholder.MediaItemViewHolder;

/**
 * View Holder for a featured audio item
 */

public class AudioFeaturedItemViewHolder extends MediaItemViewHolder {

    public AudioFeaturedItemViewHolder(View itemView, VideoItemView audioItemView) {
        super(itemView, audioItemView);
    }

    public void bind(AudioModel audioModel) {
        super.bind(audioModel, R.drawable.placeholder_big);
        tvProgram.setText(audioModel.getPrograma());
        tvEmissionDate.setText(audioModel.getDate());
        playIcon.setImageResource(R.drawable.play_audio_destacatgran_1x_30x30);
        // A new listener holding this model is set on each bind, so a recycled card shares the
        // item it now shows; with a null callback the click does nothing.
        ivShare.setOnClickListener((view) -> {
            if (videoItemView != null) {
                videoItemView.shareAudioItemClicked(audioModel);
            }
        });
    }
}
