/*
 * Holds the title and separator views of a podcast list row, looked up once; whole-row taps reach
 * the listener set on the base class.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import cat.ccma.tv3.R;

public class PodCastViewHolder extends BaseClickViewHolder{

    public TextView tvTitlePodcast;
    public View separator;

    public PodCastViewHolder(View itemView) {
        super(itemView);
        tvTitlePodcast = itemView.findViewById(R.id.tvTitlePodcast);
        separator = itemView.findViewById(R.id.separatorPodcast);
    }
}
