/*
 * Feeds a RecyclerView of featured home items by sorting each entry of items into one of six view
 * types, then building and binding the matching holder. getItemViewType picks the type from the
 * item's model class and flags. onCreateViewHolder inflates a layout for that type.
 * onBindViewHolder works out the type again for the position and casts both the holder and the
 * item to match. The HomeView stored by setOnPlayVideoClicked is handed to the live and featured
 * holders when they are created, and the featured holders also report clicks back to this adapter
 * as their listener.
 */
package cat.ccma.tv3.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.view.HomeView;
import cat.ccma.tv3.view.VideoItemView;
import cat.ccma.tv3.view.adapter.viewholder.AdViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.home.AudioFeaturedItemViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.home.VideoFeaturedGenericViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.home.VideoFeaturedItemViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.home.VideoFeaturedLiveViewHolder;

import java.util.ArrayList;

public class FeaturedItemAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder>
        implements BaseClickViewHolder.OnViewHolderClickedListener {

    /**
     * View type ids, where only their distinctness matters; an item that matches none of the rules
     * gets type 0, which has no constant here.
     */
    private static final int ITEM_AD_TYPE = 20;
    private static final int ITEM_VIDEO_FEATURED_LIVE_TYPE = 30;
    private static final int ITEM_AUDIO_FEATURED_LIVE_TYPE = 29;
    private static final int ITEM_VIDEO_FEATURED_GENERIC_TYPE = 31;
    private static final int ITEM_VIDEO_FEATURED_ITEM_TYPE = 32;
    private static final int ITEM_AUDIO_FEATURED_ITEM_TYPE = 42;

    /**
     * Holders take this value when they are constructed, so it must be set before holders are
     * created; holders already built keep the earlier value. It is protected so the tablet
     * subclass can pass it too.
     */
    protected HomeView homeView;

    public FeaturedItemAdapter() {
        // Starts empty, so getItemCount returns 0 until data is added.
        items = new ArrayList<>();
    }

    public void setOnPlayVideoClicked(HomeView onPlayVideoListener) {
        this.homeView = onPlayVideoListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in priority order: ad first, then live video, live audio, generic featured,
        // and last featured video or content. Example: a non-ad VideoItemModel with isLiveVideo
        // false and isLiveAudio true gets 29. An item that is not a GenericItemModel stays 0, as
        // does a video or audio model with none of the flags.
        Object itemObj = items.get(position);
        int type = 0;
        if (itemObj instanceof GenericItemModel) {
            GenericItemModel itemModel = (GenericItemModel) itemObj;
            if (itemModel.isAd()) {
                type = ITEM_AD_TYPE;
            } else if (itemObj instanceof VideoItemModel) {
                VideoItemModel videoItemModel = (VideoItemModel) itemObj;
                if (videoItemModel.isLiveVideo())
                    type = ITEM_VIDEO_FEATURED_LIVE_TYPE;
                else if (videoItemModel.isLiveAudio())
                    type = ITEM_AUDIO_FEATURED_LIVE_TYPE;
                else {
                    if (videoItemModel.isFeaturedGeneric())
                        type = ITEM_VIDEO_FEATURED_GENERIC_TYPE;

                    else {
                        if (videoItemModel.isFeaturedVideo() || videoItemModel.isFeaturedContent()) {
                            type = ITEM_VIDEO_FEATURED_ITEM_TYPE;
                        }
                    }
                }
            } else {
                // Reached only for non-ad GenericItemModels that are not VideoItemModels; an
                // AudioModel counts as featured when either its audio flag or its content flag is
                // set.
                if (itemObj instanceof AudioModel) {
                    AudioModel audioModel = (AudioModel) itemObj;
                    if (audioModel.isFeaturedAudio() || audioModel.isFeaturedContent()) {
                        type = ITEM_AUDIO_FEATURED_ITEM_TYPE;
                    }
                }
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This ad holder is what returns for any view type not matched below, including 0.
        BaseClickViewHolder holder = new AdViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_layout, parent, false));

        if (viewType == ITEM_AD_TYPE) {
            holder = new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_layout, parent, false));
        } else if (viewType == ITEM_VIDEO_FEATURED_LIVE_TYPE) {
            holder = new VideoFeaturedLiveViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_live_item, parent, false), homeView);
        } else if (viewType == ITEM_AUDIO_FEATURED_LIVE_TYPE) {
            // Live audio reuses the live video holder class with its own layout; live holders
            // receive homeView but no click listener.
            holder = new VideoFeaturedLiveViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.audio_live_item, parent, false), homeView);
        } else if (viewType == ITEM_VIDEO_FEATURED_GENERIC_TYPE) {
            holder = new VideoFeaturedGenericViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_featured_item, parent, false));
            holder.setListener(this);
        } else if (viewType == ITEM_VIDEO_FEATURED_ITEM_TYPE) {
            // For both featured video and featured audio rows, the cast needs homeView to
            // implement VideoItemView when the holder is created; a null homeView passes the cast.
            holder = new VideoFeaturedItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_item, parent, false), (VideoItemView) homeView);
            holder.setListener(this);
        } else if (viewType == ITEM_AUDIO_FEATURED_ITEM_TYPE) {
            holder = new AudioFeaturedItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_item, parent, false), (VideoItemView) homeView);
            holder.setListener(this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the current item rather than read from the holder. The
        // casts below therefore hold only while the item at this position still sorts the way it
        // did when the holder was made. Type 0 binds nothing.
        int type = getItemViewType(position);
        if (type == ITEM_AD_TYPE) {
            ((AdViewHolder) holder).bind();
        } else if (type == ITEM_VIDEO_FEATURED_LIVE_TYPE) {
            ((VideoFeaturedLiveViewHolder) holder).bind((VideoItemModel) items.get(position));
        } else if (type == ITEM_AUDIO_FEATURED_LIVE_TYPE) {
            ((VideoFeaturedLiveViewHolder) holder).bind((VideoItemModel) items.get(position));
        } else if (type == ITEM_VIDEO_FEATURED_GENERIC_TYPE) {
            ((VideoFeaturedGenericViewHolder) holder).bind((VideoItemModel) items.get(position));
        } else if (type == ITEM_VIDEO_FEATURED_ITEM_TYPE) {
            ((VideoFeaturedItemViewHolder) holder).bind((VideoItemModel) items.get(position));
        } else if (type == ITEM_AUDIO_FEATURED_ITEM_TYPE) {
            ((AudioFeaturedItemViewHolder) holder).bind((AudioModel) items.get(position));
        }
    }
}
