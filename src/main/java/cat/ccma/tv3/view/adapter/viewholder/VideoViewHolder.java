/*
 * Holds the views of a video card: program, date, title, description, more-info and popularity
 * ranking texts, plus share and code-age icons. Each is found once by id so an adapter can fill it
 * directly.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cat.ccma.tv3.R;

/**
 * Wrapper around a video element
 */
public class VideoViewHolder extends BaseClickViewHolder {

    public TextView tvProgram;
    public TextView tvEmissionDate;
    public TextView tvTitle;
    public ImageView ivShare;
    public ImageView ivCodeAge;
    public TextView tvDescription;
    public TextView tvMoreInfo;
    public TextView tvRankingPopular;

    /**
     * No text or listener is set here, so every field keeps its inflated state until a caller
     * binds data.
     */
    public VideoViewHolder(View itemView) {
        super(itemView);
        tvProgram = itemView.findViewById(R.id.tvProgram);
        tvEmissionDate = itemView.findViewById(R.id.tvEmissionDate);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        ivShare = itemView.findViewById(R.id.ivShare);
        ivCodeAge = itemView.findViewById(R.id.ivCodeAge);
        tvDescription = itemView.findViewById(R.id.tvDescription);
        tvMoreInfo = itemView.findViewById(R.id.tvMoreInfo);
        tvRankingPopular = itemView.findViewById(R.id.tvRankingPopular);
    }

}
