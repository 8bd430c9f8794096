/*
 * Holds the logo and title views of a channel filter entry and shows selection by painting the
 * whole item's background. addSelection sets a fixed colour, and removeSelection sets colour 0,
 * which is fully transparent.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cat.ccma.tv3.R;

public class FilterChannelViewHolder extends BaseClickViewHolder {

    public ImageView ivChannelLogo;
    public TextView tvChannelTitle;

    private View itemView;

    public FilterChannelViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ivChannelLogo = itemView.findViewById(R.id.ivChannelLogo);
        tvChannelTitle = itemView.findViewById(R.id.tvChannelTitle);
    }

    public void addSelection() {
        itemView.setBackgroundColor(Color.parseColor("#666666"));
    }

    public void removeSelection() {
        itemView.setBackgroundColor(0);
    }
}
