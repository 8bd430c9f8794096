/*
 * Holds the title text view and the separator view of a podcast section header row, both found by
 * id once when the holder is created.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import cat.ccma.tv3.R;

/**
 * Wrapper around a Text element
 */
public class SectionPodcastViewHolder extends BaseClickViewHolder {

    public TextView tvSectionTitlePodcast;
    public View separator;

    public SectionPodcastViewHolder(View itemView) {
        super(itemView);
        tvSectionTitlePodcast = itemView.findViewById(R.id.tvSectionTitlePodcast);
        separator = itemView.findViewById(R.id.separatorPodcast);
    }

}
