/*
 * Shows a flat list that mixes PodcastItemModel rows with SeccioPodcastModel section rows, grouped
 * under sticky headers. For each position an index string comes from ShowsIndexHelper.indexLetter,
 * using the item's own title and letter for podcasts or its parent's title and letter for
 * sections. That one string drives the header id, the header text and the fast-scroll bubble, so
 * those three always agree. Separator visibility in onBindViewHolder also looks at the next item,
 * so a row's separator depends on its neighbour as well as on itself.
 */
package cat.ccma.tv3.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.podcast.PodcastItemModel;
import cat.ccma.tv3.model.podcast.SeccioPodcastModel;
import cat.ccma.tv3.utils.ShowsIndexHelper;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.PodCastViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.SectionPodcastViewHolder;
import cat.ccma.tv3.view.components.RecyclerViewFastScroller;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class PodcastItemAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> implements BaseClickViewHolder.OnViewHolderClickedListener,
        StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; any item that
     * is not a PodcastItemModel gets the section code.
     */
    private static final int ITEM_VIEW_TYPE = 0;
    private static final int ITEM_SECTION_VIEW_TYPE = 1;

    private final Context context;

    public PodcastItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defaulting to the section type matches onBindViewHolder and the header methods, which
        // cast every non-podcast item to SeccioPodcastModel.
        int type = ITEM_SECTION_VIEW_TYPE;

        if (items.get(position) instanceof PodcastItemModel) {
            type = ITEM_VIEW_TYPE;
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseClickViewHolder baseClickViewHolder;

        if (viewType == ITEM_VIEW_TYPE) {
            View v = LayoutInflater.from(context).inflate(R.layout.podcast_item, parent, false);
            baseClickViewHolder = new PodCastViewHolder(v);
            // Both holder kinds report clicks back to this adapter, which implements
            // BaseClickViewHolder.OnViewHolderClickedListener.
            baseClickViewHolder.setListener(this);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.section_podcast_item, parent, false);
            baseClickViewHolder = new SectionPodcastViewHolder(v);
            baseClickViewHolder.setListener(this);
        }
        return baseClickViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof PodcastItemModel) {
            PodcastItemModel podcastItemModel = (PodcastItemModel) item;
            PodCastViewHolder itemPodCastViewHolder = (PodCastViewHolder) holder;
            itemPodCastViewHolder.tvTitlePodcast.setText(podcastItemModel.getTitol());
            // Visibility is reset on every bind because recycled holders keep the state from their
            // last item.
            itemPodCastViewHolder.separator.setVisibility(View.VISIBLE);

            // A podcast that has sections hides its separator, since section rows follow it.
            // Otherwise the separator is hidden only when the next row is a podcast under a
            // different index string. If the next row is a section, or this is the last row, it
            // stays visible.
            if (podcastItemModel.getSeccions() != null && podcastItemModel.getSeccions().size() > 0) {
                itemPodCastViewHolder.separator.setVisibility(View.INVISIBLE);

            } else if ((position + 1) < getItemCount()) {
                Object itemSeparator = items.get(position + 1);
                if (itemSeparator instanceof PodcastItemModel) {
                    String currentHeaderId = ShowsIndexHelper.indexLetter(podcastItemModel.getTitol(), podcastItemModel.getLletra());
                    PodcastItemModel podcastItemModelSeparator = (PodcastItemModel) itemSeparator;
                    String nextHeaderId = ShowsIndexHelper.indexLetter(podcastItemModelSeparator.getTitol(), podcastItemModelSeparator.getLletra());
                    // For example, with index strings "A" for this row and "B" for the next, the
                    // separator is hidden at the end of the A group; with "A" and "A" it stays
                    // visible.
                    if (!currentHeaderId.equals(nextHeaderId)) {
                        itemPodCastViewHolder.separator.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            SeccioPodcastModel sectionPodcastModel = (SeccioPodcastModel) item;
            SectionPodcastViewHolder sectionPodCastViewHolder = (SectionPodcastViewHolder) holder;
            sectionPodCastViewHolder.tvSectionTitlePodcast.setText(sectionPodcastModel.getDesc());
            // Section separators start hidden and are shown only when the next row is a podcast in
            // the same index group as the section's parent. If the next row is another section, or
            // there is no next row, the separator stays hidden.
            sectionPodCastViewHolder.separator.setVisibility(View.INVISIBLE);

            if ((position + 1) < getItemCount()) {
                Object itemSeparator = items.get(position + 1);
                if (itemSeparator instanceof PodcastItemModel) {
                    String currentHeaderId = ShowsIndexHelper.indexLetter(sectionPodcastModel.getParentTitle(), sectionPodcastModel.getParentLletra());
                    PodcastItemModel podcastItemModelSeparator = (PodcastItemModel) itemSeparator;
                    String nextHeaderId = ShowsIndexHelper.indexLetter(podcastItemModelSeparator.getTitol(), podcastItemModelSeparator.getLletra());
                    if (currentHeaderId.equals(nextHeaderId)) {
                        sectionPodCastViewHolder.separator.setVisibility(View.VISIBLE);
                    } else {
                        sectionPodCastViewHolder.separator.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the first char of the index string, widened to long. Rows whose strings
        // share that first char are grouped under one sticky header, even though the separators
        // above compare the full strings.
        if ((getItemAtPosition(position)) instanceof PodcastItemModel) {
            return ShowsIndexHelper.indexLetter(((PodcastItemModel) getItemAtPosition(position)).getTitol(),
                    ((PodcastItemModel) getItemAtPosition(position)).getLletra()).charAt(0);
        } else {
            return ShowsIndexHelper.indexLetter(((SeccioPodcastModel) getItemAtPosition(position)).getParentTitle(),
                    ((SeccioPodcastModel) getItemAtPosition(position)).getParentLletra()).charAt(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.podcast_item_view_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the inflated header view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout hv = (LinearLayout) holder.itemView;
        TextView textView = (TextView) hv.findViewById(R.id.titleIndex);
        String indexLetter;
        if ((getItemAtPosition(position)) instanceof PodcastItemModel) {
            indexLetter = ShowsIndexHelper.indexLetter(((PodcastItemModel) getItemAtPosition(position)).getTitol(),
                    ((PodcastItemModel) getItemAtPosition(position)).getLletra());
        } else {
            indexLetter = ShowsIndexHelper.indexLetter(((SeccioPodcastModel) getItemAtPosition(position)).getParentTitle(),
                    ((SeccioPodcastModel) getItemAtPosition(position)).getParentLletra());
        }
        textView.setText(indexLetter);
    }

    @Override
    public String getTextToShowInBubble(int position) {
        // The fast scroller can ask for positions outside the list, and those return null instead
        // of indexing into items.
        if (position < 0 || (position >= getItemCount())) {
            return null;
        }
        if ((getItemAtPosition(position)) instanceof PodcastItemModel) {
            return ShowsIndexHelper.indexLetter(((PodcastItemModel) getItemAtPosition(position)).getTitol(), ((PodcastItemModel) getItemAtPosition(position)).getLletra());
        } else {
            return ShowsIndexHelper.indexLetter(((SeccioPodcastModel) getItemAtPosition(position)).getParentTitle(),
                    ((SeccioPodcastModel) getItemAtPosition(position)).getParentLletra());
        }
    }
}
