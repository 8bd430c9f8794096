/*
 * Holds the icon, title, separator and container layout of a filter menu header. These are looked
 * up by id once in the constructor and exposed as public fields for the adapter to set. Taps on
 * the whole item go to the shared click listener.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.ccma.tv3.R;

public class FilterHeaderViewHolder extends BaseClickViewHolder{

    public ImageView ivMenuTitle;
    public TextView tvMenuTitle;
    public View separatorMenu;
    public RelativeLayout headerFilter;

    public FilterHeaderViewHolder(View itemView) {
        super(itemView);
        ivMenuTitle = itemView.findViewById(R.id.ivMenuTitle);
        tvMenuTitle = itemView.findViewById(R.id.tvMenuTitle);
        separatorMenu = itemView.findViewById(R.id.separatorMenu);
        headerFilter = itemView.findViewById(R.id.headerFilter);
    }
}
