/*
 * Holds the views of one video search result row, found once by id from the item view; it uses the
 * same ids as the audio result row, but here the play control is an ImageView.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cat.ccma.tv3.R;

/**
 * Wrapper around a video element
 */
public class SearchItemVideoViewHolder extends BaseClickViewHolder {

    public TextView tvDuration;
    public TextView tvProgram;
    public TextView tvEmissionDate;
    public TextView tvTitle;
    public TextView tvChapterProgram;

    public ImageView ivRelatedImage;
    public ImageView ivPlay;

    /**
     * An id missing from the inflated layout leaves only that field null.
     */
    public SearchItemVideoViewHolder(View itemView) {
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
