/*
 * Holds the description and more-info text views of a description row, looked up once; taps on the
 * whole row reach the listener set through BaseClickViewHolder.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import cat.ccma.tv3.R;

public class DescriptionShowViewHolder extends BaseClickViewHolder{

    public TextView tvDescription;
    public TextView tvMoreInfo;

    public DescriptionShowViewHolder(View itemView) {
        super(itemView);
        tvDescription = itemView.findViewById(R.id.tvDescription);
        tvMoreInfo = itemView.findViewById(R.id.tvMoreInfo);
    }
}
