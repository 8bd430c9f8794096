/*
 * Holds the single header text view of a related-items section; whole-item taps go to the shared
 * listener.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import cat.ccma.tv3.R;

public class HeaderViewHolder extends BaseClickViewHolder {

    public TextView tvRelatedHeader;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        tvRelatedHeader = itemView.findViewById(R.id.tvRelatedHeader);
    }
}
