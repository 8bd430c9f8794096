/*
 * Holds the image, title and description views of one show search result row, found once by id
 * from the item view so an adapter can fill them directly.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cat.ccma.tv3.R;

/**
 * Wrapper around a show element
 */
public class SearchItemShowViewHolder extends BaseClickViewHolder {

    public ImageView ivProgram;
    public TextView tvTitleProgram;
    public TextView tvDescriptionProgram;

    public SearchItemShowViewHolder(View itemView) {
        super(itemView);
        ivProgram = itemView.findViewById(R.id.ivProgram);
        tvTitleProgram = itemView.findViewById(R.id.tvTitleProgram);
        tvDescriptionProgram = itemView.findViewById(R.id.tvDescriptionProgram);
    }

}
