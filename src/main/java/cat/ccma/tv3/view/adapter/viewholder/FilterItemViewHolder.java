/*
 * Holds the title of a filter menu entry and marks selection on the item background: a fixed
 * colour when selected, or 0 (transparent) to clear it.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cat.ccma.tv3.R;

public class FilterItemViewHolder extends BaseClickViewHolder {

    public TextView tvMenuTitle;
    private View itemView;

    public FilterItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        tvMenuTitle = itemView.findViewById(R.id.tvMenuTitle);
    }

    public void addSelection() {
        itemView.setBackgroundColor(Color.parseColor("#666666"));
    }

    public void removeSelection() {
        itemView.setBackgroundColor(0);
    }
}
