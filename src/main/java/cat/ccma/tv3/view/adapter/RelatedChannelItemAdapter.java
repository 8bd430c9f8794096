/*
 * Lists ChannelModel entries, one related_channel_item row each, and forwards a tap on a channel
 * image to the LiveChannelView given through setView. The holder draws the row itself through
 * bind. The adapter only attaches the click that calls channelChanged with that row's model.
 */
package cat.ccma.tv3.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.view.LiveChannelView;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.RelatedChannelViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RelatedChannelItemAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> implements BaseClickViewHolder.OnViewHolderClickedListener {

    /**
     * It is read on every channel tap without a null check, so setView must run before any row can
     * be tapped.
     */
    private LiveChannelView liveChannelView;

    public RelatedChannelItemAdapter() {
        items = new ArrayList<>();
    }

    public void setView(LiveChannelView liveChannelView) {
        this.liveChannelView = liveChannelView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.related_channel_item, parent, false);

        return new RelatedChannelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item is cast to ChannelModel, so items may only hold ChannelModel instances.
        ChannelModel channelModel = (ChannelModel) items.get(position);
        bindRelatedChannelViewHolder((RelatedChannelViewHolder) holder, channelModel);
    }

    private void bindRelatedChannelViewHolder(RelatedChannelViewHolder holder, final ChannelModel channelModel) {
        holder.bind(channelModel);
        // The click listener is replaced on each bind so that a recycled holder reports the
        // channel it now displays.
        holder.ivChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liveChannelView.channelChanged(channelModel);
            }
        });
    }

    public void reloadChannelsList(List<ChannelModel> updatedChannelModelList) {
        // Clearing first makes the new list replace the old one instead of being appended to it by
        // addList.
        items.clear();
        addList(updatedChannelModelList);
    }
}
