/*
 * Shows live channel sections, each ChannelSectionModel drawn by one of three holders: occasional
 * sections, sections whose first channel is named "crei", and the rest. Holders get the context
 * and LiveChannelView when created, so setListener(LiveChannelView) must run before rows are
 * created for them to receive it. That method overloads the base setListener rather than replacing
 * it. changeChannel flips the selected flags on the models, has any laid-out section holders show
 * the change, and scrolls to the enabled channel's section.
 */
package cat.ccma.tv3.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.view.LiveChannelView;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.livechannels.BaseLiveChannelViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.livechannels.ChannelSectionModelViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.livechannels.OcasionalChannelModelViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.livechannels.OcasionalCreiChannelModelViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChannelSectionModelItemAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> implements
        BaseClickViewHolder.OnViewHolderClickedListener {

    private static final int ITEM_OCASIONAL_LIVE_CHANNEL = 1;
    private static final int ITEM_LIVE_CHANNEL           = 2;
    private static final int ITEM_LIVE_CREI_CHANNEL      = 3;

    private LiveChannelView liveChannelView;

    private final Context context;

    public ChannelSectionModelItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setListener(LiveChannelView liveChannelView) {
        this.liveChannelView = liveChannelView;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        // Elements that are not sections keep type 0.
        int viewType = 0;
        if (item instanceof ChannelSectionModel) {
            ChannelSectionModel channelSectionModel = (ChannelSectionModel) item;
            if (channelSectionModel.isOcasional()) {
                viewType = ITEM_OCASIONAL_LIVE_CHANNEL;
            } else if (channelSectionModel.getChannelModelList().get(0).getName().equals("crei")) {
                viewType = ITEM_LIVE_CREI_CHANNEL;
            } else {
                viewType = ITEM_LIVE_CHANNEL;
            }
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseLiveChannelViewHolder section = null;
        if (viewType == ITEM_OCASIONAL_LIVE_CHANNEL) {
            View view = LayoutInflater.from(parent.getContext())
                                   .inflate(R.layout.ocasional_live_channel_item, parent, false);
            section = new OcasionalChannelModelViewHolder(view, context, liveChannelView);
        } else if (viewType == ITEM_LIVE_CHANNEL) {
            View view = LayoutInflater.from(parent.getContext())
                                   .inflate(R.layout.live_channel_item, parent, false);
            section = new ChannelSectionModelViewHolder(view, context, liveChannelView);
        } else if (viewType == ITEM_LIVE_CREI_CHANNEL) {
            View view = LayoutInflater.from(parent.getContext())
                                   .inflate(R.layout.live_crei_channel_item, parent, false);
            section = new OcasionalCreiChannelModelViewHolder(view, context, liveChannelView);
        }
        return section;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType;
        viewType = getItemViewType(position);
        // Every element is cast to ChannelSectionModel before the type is checked.
        ChannelSectionModel channelSectionModel = (ChannelSectionModel) items.get(position);
        if (viewType == ITEM_OCASIONAL_LIVE_CHANNEL) {
            ((OcasionalChannelModelViewHolder) viewHolder).bind(channelSectionModel);
        } else if (viewType == ITEM_LIVE_CHANNEL) {
            ((ChannelSectionModelViewHolder) viewHolder).bind(channelSectionModel);
        } else if (viewType == ITEM_LIVE_CREI_CHANNEL) {
            ((OcasionalCreiChannelModelViewHolder) viewHolder).bind(channelSectionModel);
        }
    }

    public void renderChannelList(List<ChannelSectionModel> channelSectionModelsList) {
        // The full refresh from clearing comes first, then addList notifies an insert starting at
        // position 0.
        removeAllItems();
        addList(channelSectionModelsList);
    }

    public void changeChannel(RecyclerView recyclerView, ChannelModel channelDisabled, ChannelModel channelEnabled) {
        if (channelDisabled != null) {
            // The old channel is handled first, and its holder also receives the new channel.
            disableChannel(recyclerView, channelDisabled, channelEnabled);
        }

        if (channelEnabled != null) {
            enableChannel(recyclerView, channelEnabled);
        }
    }

    private void disableChannel(RecyclerView recyclerView, ChannelModel channelDisabled, ChannelModel channelEnabled) {
        channelDisabled.setSelected(false);
        BaseLiveChannelViewHolder section = findViewHolderForChannelSection(recyclerView,
                channelDisabled.getChannelSection());
        if (section != null) {
            section.disableChannel(channelDisabled, channelEnabled);
        }
    }

    private void enableChannel(RecyclerView recyclerView, ChannelModel channelEnabled) {
        // The flag is set on the model whether or not a holder is currently found.
        channelEnabled.setSelected(true);
        BaseLiveChannelViewHolder section = findViewHolderForChannelSection(recyclerView,
                channelEnabled.getChannelSection());
        if (section != null) {
            section.enableChannel(channelEnabled);
            // Scrolling happens only when the section's holder was found, that is, when that
            // section is currently laid out.
            recyclerView.scrollToPosition(section.getAdapterPosition());
        }
    }

    private BaseLiveChannelViewHolder findViewHolderForChannelSection(RecyclerView recyclerView,
            ChannelSectionModel section) {
        // The position comes from indexOf, so the section is matched by equals against the
        // adapter's items.
        return (BaseLiveChannelViewHolder) recyclerView.findViewHolderForAdapterPosition(getPosition(section));
    }


    public ChannelModel findChannel(ChannelModel channelToChange) {
        ChannelSectionModel section = channelToChange.getChannelSection();
        ChannelModel channel = null;
        // The position is looked up with the channel's name rather than its section. When indexOf
        // finds nothing it gives -1, getItemAtPosition returns null, and the method returns null.
        section = (ChannelSectionModel) getItemAtPosition(getPosition(channelToChange.getName()));
        if (section != null) {
            // The section itself resolves which of its channels matches.
            channel = section.findChannel(channelToChange);
        }
        return channel;
    }
}
