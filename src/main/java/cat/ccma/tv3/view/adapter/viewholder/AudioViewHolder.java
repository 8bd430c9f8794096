/*
 * Looks up the views of an audio or video list item once, in the constructor, and exposes them as
 * public fields for an adapter or subclass to fill. Taps on the whole item go through
 * BaseClickViewHolder's listener. MediaItemViewHolder extends this holder to bind the fields from
 * a model.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cat.ccma.tv3.R;

public class AudioViewHolder extends BaseClickViewHolder {

    public ImageView ivVideo;

    /**
     * Declared as a plain View, so the layout may use any view type for this id; subclasses only
     * attach a click listener to it.
     */
    public View ivPlay;
    public TextView tvDuration;
    public TextView tvProgram;
    public TextView tvEmissionDate;
    public TextView tvTitle;
    public ImageView ivShare;
    public ImageView ivCodeAge;
    public TextView tvDescription;
    public TextView tvMoreInfo;
    public TextView tvRankingPopular;
    public ImageView playIcon;

    public AudioViewHolder(View itemView) {
        super(itemView);

        ivVideo = itemView.findViewById(R.id.ivVideo);
        ivPlay = itemView.findViewById(R.id.ivPlay);
        tvDuration = itemView.findViewById(R.id.tvDuration);
        tvProgram = itemView.findViewById(R.id.tvProgram);
        tvEmissionDate = itemView.findViewById(R.id.tvEmissionDate);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        ivShare = itemView.findViewById(R.id.ivShare);
        ivCodeAge = itemView.findViewById(R.id.ivCodeAge);
        tvDescription = itemView.findViewById(R.id.tvDescription);
        tvMoreInfo = itemView.findViewById(R.id.tvMoreInfo);
        tvRankingPopular = itemView.findViewById(R.id.tvRankingPopular);
        playIcon = itemView.findViewById(R.id.play_icon);
    }
}
