/*
 * Holds a show card's image, title and share icon, found by id once from the item view so an
 * adapter can fill them and attach share handling.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cat.ccma.tv3.R;

/**
 * Wrapper around a show element
 */
public class ShowViewHolder extends BaseClickViewHolder {

    public ImageView ivProgram;
    public TextView tvTitleProgram;
    public ImageView ivShare;

    public ShowViewHolder(View itemView) {
        super(itemView);
        ivProgram = itemView.findViewById(R.id.ivProgram);
        tvTitleProgram = itemView.findViewById(R.id.tvTitleProgram);
        ivShare = itemView.findViewById(R.id.ivShare);
    }

}
