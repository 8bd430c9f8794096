/*
 * Holds the views of one audio search result row, found by id once from the item view so a binder
 * can fill them without searching again; it sets no text or listeners itself.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cat.ccma.tv3.R;

/**
 * Wrapper around an audio element
 */
public class SearchItemAudioViewHolder extends BaseClickViewHolder {

    public TextView tvDuration;
    public TextView tvProgram;
    public TextView tvEmissionDate;
    public TextView tvTitle;
    public TextView tvChapterProgram;

    public ImageView ivRelatedImage;

    /**
     * Typed as a plain View rather than an ImageView, so callers can use only View methods on it.
     */
    public View ivPlay;

    public SearchItemAudioViewHolder(View itemView) {
        super(itemView);
        tvDuration = itemView.findViewById(R.id.tvDuration);
        tvProgram = itemView.findViewById(R.id.tvProgram);
        tvEmissionDate = itemView.findViewById(R.id.tvEmissionDate);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvChapterProgram = itemView.findViewById(R.id.tvChapterProgram);
        ivRelatedImage = itemView.findViewById(R.id.ivRelatedImage);
        ivPlay = itemView.findViewById(R.id.ivPlay);
    }

}
