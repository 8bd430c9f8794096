/*
 * Binds a related-item row from a GenericItemModel: the title, programme, date and duration text,
 * an image with the small placeholder, and the play handlers. The image, the duration label and
 * the play view each call ItemDetailView.playClicked with the bound model. This is separate from
 * the whole-row click handled by BaseClickViewHolder. The model's subtype picks the play icon and
 * whether the play view is shown.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.view.ItemDetailView;
import cat.ccma.tv3.view.adapter.renderers.DurationRenderer;

public class RelatedItemViewHolder extends BaseClickViewHolder {

    public View ivPlay;
    public TextView tvDuration;
    public TextView tvProgram;
    public TextView tvEmissionDate;
    public TextView tvTitle;
    public ImageView ivRelatedImage;
    public ImageView ivShare;
    public ImageView playIcon;

    /**
     * May be null; every play handler checks it, so rows built without a detail view ignore play
     * taps.
     */
    private final ItemDetailView itemDetailView;

    public RelatedItemViewHolder(View itemView, ItemDetailView itemDetailView) {
        super(itemView);
        this.itemDetailView = itemDetailView;
        ivPlay = itemView.findViewById(R.id.ivPlay);
        tvDuration = itemView.findViewById(R.id.tvDuration);
        tvProgram = itemView.findViewById(R.id.tvProgram);
        tvEmissionDate = itemView.findViewById(R.id.tvEmissionDate);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        ivRelatedImage = itemView.findViewById(R.id.ivRelatedImage);
        playIcon = itemView.findViewById(R.id.play_icon);
    }

    public void bind(final GenericItemModel genericItemModel) {
        tvTitle.setText(genericItemModel.getTitol());
        tvProgram.setText(genericItemModel.getPrograma());
        DurationRenderer.loadDuration(tvDuration, genericItemModel.getDurada());
        tvEmissionDate.setText(genericItemModel.getDate());

        if (ivRelatedImage != null) {
            Context context = ivRelatedImage.getContext();
            PlaceHolderHelper.loadImage(context, genericItemModel.getImatge(), R.drawable.placeholder_small, ivRelatedImage);
        }

        // These listeners are re-registered on every bind, so a recycled row plays the model bound
        // last rather than the one it first showed.
        ivRelatedImage.setOnClickListener(view -> {
            if (itemDetailView != null) {
                itemDetailView.playClicked(genericItemModel);
            }
        });

        tvDuration.setOnClickListener(view -> {
            if (itemDetailView != null) {
                itemDetailView.playClicked(genericItemModel);
            }
        });

        ivPlay.setOnClickListener(view -> {
            if (itemDetailView != null) {
                itemDetailView.playClicked(genericItemModel);
            }
        });

        // Video items get the video icon and a visible play view. Audio items get the audio icon,
        // but their play view is hidden. Any other subtype leaves the icon and visibility as an
        // earlier bind of this recycled holder set them.
        if (genericItemModel instanceof VideoItemModel) {
            playIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                            ivPlay.getContext(),
                            R.drawable.play_video_destacatpetit_1x_15x15));
            ivPlay.setVisibility(View.VISIBLE);
        } else if (genericItemModel instanceof AudioModel) {
            playIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                            ivPlay.getContext(),
                            R.drawable.play_audio_destacatpetit_1x_15x15));
            ivPlay.setVisibility(View.GONE);
        }
    }
}
