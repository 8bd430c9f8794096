/*
 * Binds search results that mix programs (ShowItemModel), audios (AudioModel), adverts of either
 * kind and separator rows. getItemViewType assigns one of four codes: the ad code for any
 * ShowItemModel or AudioModel that isAd, and the separator code for every other object.
 * onCreateViewHolder picks the layout and holder class from that code, and onBindViewHolder checks
 * the same type and isAd tests so that its casts match. Play requests from audio rows go to the
 * OnSearchItemClicked set through setOnPlayClicked.
 */
package cat.ccma.tv3.view.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.view.adapter.renderers.DurationRenderer;
import cat.ccma.tv3.view.adapter.viewholder.AdViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.SearchAdViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.SearchItemAudioViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.SearchItemShowViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.SearchSeparatorViewHolder;

import java.util.ArrayList;

public class SearchItemAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> implements BaseClickViewHolder.OnViewHolderClickedListener {

    /**
     * Codes returned by getItemViewType. They must stay distinct because onCreateViewHolder
     * branches on them with equality tests.
     */
    private static final int PROGRAM_VIEW_TYPE = 0;
    private static final int AUDIO_VIEW_TYPE = 1;
    private static final int SEPARATOR_VIEW_TYPE = 2;
    private static final int ITEM_AD_TYPE = 3;

    private final Context context;
    private OnSearchItemClicked onSearchItemClicked;

    public SearchItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int ret;
        Object item = items.get(position);
        if (item instanceof ShowItemModel) {
            if (!((ShowItemModel) item).isAd()) {
                ret = PROGRAM_VIEW_TYPE;
            } else {
                ret = ITEM_AD_TYPE;
            }
        } else if (item instanceof AudioModel) {
            if (!((AudioModel) item).isAd()) {
                ret = AUDIO_VIEW_TYPE;
            } else {
                ret = ITEM_AD_TYPE;
            }
        } else {
            // Any object that is neither a ShowItemModel nor an AudioModel becomes a separator
            // row. onBindViewHolder has no branch for it, so separator holders are never bound
            // with data.
            ret = SEPARATOR_VIEW_TYPE;
        }

        return ret;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseClickViewHolder baseClickViewHolder = null;
        View v;
        if (viewType == PROGRAM_VIEW_TYPE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_search_item, parent, false);
            baseClickViewHolder = new SearchItemShowViewHolder(v);
        } else if (viewType == AUDIO_VIEW_TYPE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_search_item, parent, false);
            baseClickViewHolder = new SearchItemAudioViewHolder(v);
        } else if (viewType == ITEM_AD_TYPE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_ad_layout, parent, false);
            // Ad holders receive the tablet flag from CatRadioApplication when created, so the
            // layout choice is fixed per holder at creation.
            baseClickViewHolder = new SearchAdViewHolder(v, CatRadioApplication.isTablet());
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_separator, parent, false);
            baseClickViewHolder = new SearchSeparatorViewHolder(v);
        }
        // Unlike the other adapters here, every holder kind, including ads and separators, gets
        // this adapter as its click listener.
        baseClickViewHolder.setListener(this);

        return baseClickViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof ShowItemModel) {
            ShowItemModel showItemModel = (ShowItemModel) items.get(position);
            if (showItemModel.isAd()) {
                AdViewHolder viewHolder = (AdViewHolder) holder;
                // Search ad holders are created as SearchAdViewHolder and cast to AdViewHolder
                // here, so that cast only holds while SearchAdViewHolder is an AdViewHolder.
                viewHolder.bind();
            } else {
                SearchItemShowViewHolder itemShowViewHolder = (SearchItemShowViewHolder) holder;
                itemShowViewHolder.tvTitleProgram.setText(showItemModel.getTitol());
                // Program rows get only a title and an image. No click handler is attached here,
                // so their taps go only through the holder's own listener.
                PlaceHolderHelper.loadImage(context, showItemModel.getImatge(), R.drawable.placeholder_small, itemShowViewHolder.ivProgram);
            }
        } else if (item instanceof AudioModel) {
            final AudioModel audioModel = (AudioModel) item;
            if (audioModel.isAd()) {
                AdViewHolder viewHolder = (AdViewHolder) holder;
                viewHolder.bind();
            } else {
                SearchItemAudioViewHolder itemAudioViewHolder = (SearchItemAudioViewHolder) holder;
                itemAudioViewHolder.tvTitle.setText(audioModel.getTitol());
                // Entradeta holds markup and is rendered through Html.fromHtml. When it is empty
                // the text view is cleared.
                if (!TextUtils.isEmpty(audioModel.getEntradeta())) {
                    itemAudioViewHolder.tvChapterProgram.setText(Html.fromHtml(audioModel.getEntradeta()));
                } else {
                    itemAudioViewHolder.tvChapterProgram.setText("");
                }
                DurationRenderer.loadDuration(itemAudioViewHolder.tvDuration, audioModel.getDurada());

                // An empty program hides the view with GONE rather than clearing it, so the row
                // collapses instead of keeping blank space.
                if (!TextUtils.isEmpty(audioModel.getPrograma())) {
                    itemAudioViewHolder.tvProgram.setText(audioModel.getPrograma());
                    itemAudioViewHolder.tvProgram.setVisibility(View.VISIBLE);
                } else {
                    itemAudioViewHolder.tvProgram.setVisibility(View.GONE);
                }

                // The date is checked only for null, so an empty date string still leaves the view
                // visible with no text.
                if (audioModel.getDate() != null) {
                    itemAudioViewHolder.tvEmissionDate.setText(audioModel.getDate());
                    itemAudioViewHolder.tvEmissionDate.setVisibility(View.VISIBLE);
                } else {
                    itemAudioViewHolder.tvEmissionDate.setVisibility(View.GONE);
                }

                PlaceHolderHelper.loadImage(context, audioModel.getImatge(), R.drawable.placeholder_small, itemAudioViewHolder.ivRelatedImage);

                // The play button and the related image both trigger the same play callback with
                // allowPopUp false. A missing listener makes either tap do nothing.
                itemAudioViewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onSearchItemClicked != null) {
                            onSearchItemClicked.playItemClicked(audioModel, false);
                        }
                    }
                });

                itemAudioViewHolder.ivRelatedImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onSearchItemClicked != null) {
                            onSearchItemClicked.playItemClicked(audioModel, false);
                        }
                    }
                });
            }
        }
    }

    /**
     * The listener is read when a tap happens, so it may be set after items are already bound.
     */
    public void setOnPlayClicked(OnSearchItemClicked onSearchItemClicked) {
        this.onSearchItemClicked = onSearchItemClicked;
    }

    public interface OnSearchItemClicked {
        void playItemClicked(GenericItemModel item, boolean allowPopUp);
    }
}
