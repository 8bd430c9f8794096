/*
 * Tablet variant of the featured adapter that replaces the type rules and holder creation with
 * four layouts. The first two positions get big views and every later position gets a normal video
 * row. It keeps the parent's items list and the homeView set through setOnPlayVideoClicked, which
 * the big live holder receives when it is created.
 */
package cat.ccma.tv3.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.VideoViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.home.VideoFeaturedGenericViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.home.VideoFeaturedLiveViewHolder;

public class FeaturedItemTabletAdapter extends FeaturedItemAdapter implements BaseClickViewHolder.OnViewHolderClickedListener {

    /**
     * Tablet type ids, compared only against each other inside this class.
     */
    private static final int BIG_VIEW_TYPE = 0;
    private static final int BIG_LIVE_VIEW_TYPE = 1;
    private static final int BIG_FEATURED_VIEW_TYPE = 2;
    private static final int NORMAL_VIEW_TYPE = 3;

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are cast to VideoItemModel, so those entries must be video items. Live
        // wins over generic featured: an item with both flags at position 1 gets
        // BIG_LIVE_VIEW_TYPE. Position 2 onward is NORMAL_VIEW_TYPE whatever its content.
        if (position <= 1) {
            VideoItemModel item = (VideoItemModel) items.get(position);
            if (item.isLiveVideo())
                return BIG_LIVE_VIEW_TYPE;
            else if (item.isFeaturedGeneric())
                return BIG_FEATURED_VIEW_TYPE;
            else
                return BIG_VIEW_TYPE;
        } else
            return NORMAL_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == BIG_VIEW_TYPE) {
            holder = new VideoViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_item_big, parent, false));
            ((BaseClickViewHolder) holder).setListener(this);
        } else if (viewType == BIG_LIVE_VIEW_TYPE) {
            holder = new VideoFeaturedLiveViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_live_item, parent, false), homeView);
        } else if (viewType == BIG_FEATURED_VIEW_TYPE) {
            // The generic featured holder here is built on the live item layout.
            holder = new VideoFeaturedGenericViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_live_item, parent, false));
            ((BaseClickViewHolder) holder).setListener(this);
        } else {
            // NORMAL_VIEW_TYPE, and any other value, ends up as a standard video row with this
            // adapter as its click listener.
            holder = new VideoViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_item, parent, false));
            ((BaseClickViewHolder) holder).setListener(this);
        }

        return holder;
    }
}
