/*
 * Binds a ranked list that mixes VideoItemModel and AudioModel entries, each either an advert or a
 * regular row. getItemViewType sends ads to ITEM_AD_TYPE and everything else to ITEM_VIEW_TYPE.
 * onCreateViewHolder then inflates the ad layout or the video_item layout, the latter with an
 * AudioViewHolder. onBindViewHolder repeats the isAd test so that it casts the holder to the same
 * class that was created. Play and share taps on regular rows go to the OnItemClicked set through
 * setOnItemClicked, and are ignored while none is set.
 */
package cat.ccma.tv3.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.view.adapter.renderers.DurationRenderer;
import cat.ccma.tv3.view.adapter.viewholder.AdViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.AudioViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;

import java.util.ArrayList;

public class PopularItemAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> implements BaseClickViewHolder.OnViewHolderClickedListener {

    private static final int ITEM_VIEW_TYPE = 0;
    /**
     * Any view type other than ITEM_VIEW_TYPE is built as an ad holder by the default branch of
     * onCreateViewHolder.
     */
    private static final int ITEM_AD_TYPE = 3;
    private OnItemClicked onItemClicked;

    public PopularItemAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An item that is neither a video nor an audio model keeps ITEM_VIEW_TYPE, but
        // onBindViewHolder leaves its holder unbound.
        int type = ITEM_VIEW_TYPE;
        if (items.get(position) instanceof VideoItemModel) {
            VideoItemModel item = (VideoItemModel) items.get(position);
            if (item.isAd()){
                type = ITEM_AD_TYPE;
            }
        }
        if (items.get(position) instanceof AudioModel) {
            AudioModel item = (AudioModel) items.get(position);
            if (item.isAd()){
                type = ITEM_AD_TYPE;
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        BaseClickViewHolder baseClickViewHolder = null;
        View v;
        switch (viewType) {
            case ITEM_VIEW_TYPE:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.video_item, parent, false);
                // Video and audio rows share this holder. Only the play icon drawable set in
                // onBindViewHolder tells them apart.
                baseClickViewHolder = new AudioViewHolder(v);
                baseClickViewHolder.setListener(this);
                break;
            default:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_layout, parent, false);
                // Ad holders get no click listener, so taps on them never reach this adapter's
                // listener callback.
                baseClickViewHolder = new AdViewHolder(v);
                break;
        }
        return baseClickViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        if (items.get(position) instanceof VideoItemModel) {
            final VideoItemModel item = (VideoItemModel) items.get(position);
            if (item.isAd()) {
                AdViewHolder h = (AdViewHolder) holder;
                h.bind();

            } else {
                AudioViewHolder h = (AudioViewHolder) holder;
                h.tvTitle.setText(item.getTitol());
                h.tvProgram.setText(item.getPrograma());
                DurationRenderer.loadDuration(h.tvDuration, item.getDurada());
                h.tvEmissionDate.setText(item.getDate());
                h.playIcon.setImageResource(R.drawable.play_video_destacatgran_1x_30x30);
                // Concatenating with "" turns the position into a String, so the CharSequence
                // overload of setText is used rather than the one that takes a resource id.
                h.tvRankingPopular.setText("" + item.getPosition());
                h.tvRankingPopular.setVisibility(View.VISIBLE);
                PlaceHolderHelper.loadImage(h.ivVideo.getContext(), item.getImatge(), R.drawable.placeholder_big, h.ivVideo);

                // Listeners are replaced on every bind so that a recycled holder acts on the item
                // now shown. The final local item is what the anonymous class captures. allowPopUp
                // is always passed as false from this list.
                h.ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClicked != null){
                            onItemClicked.playClicked(item,false);
                        }
                    }
                });

                h.ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClicked != null){
                            onItemClicked.shareClicked(item);
                        }

                    }
                });
            }
        } else if (items.get(position) instanceof AudioModel) {
            final AudioModel item = (AudioModel) items.get(position);
            if (item.isAd()) {
                AdViewHolder h = (AdViewHolder) holder;
                h.bind();

            } else {

                AudioViewHolder h = (AudioViewHolder) holder;
                h.tvTitle.setText(item.getTitol());
                // The program line prefers getNom, falls back to getPrograma, and is otherwise
                // cleared so that no text from a recycled row remains.
                if (!TextUtils.isEmpty(item.getNom())){
                    h.tvProgram.setText(item.getNom());
                } else if (!TextUtils.isEmpty(item.getPrograma())){
                    h.tvProgram.setText(item.getPrograma());
                } else {
                    h.tvProgram.setText("");
                }
                DurationRenderer.loadDuration(h.tvDuration, item.getDurada());
                h.tvEmissionDate.setText(item.getDate());
                h.playIcon.setImageResource(R.drawable.play_audio_destacatgran_1x_30x30);
                h.tvRankingPopular.setText("" + item.getPosition());
                h.tvRankingPopular.setVisibility(View.VISIBLE);
                PlaceHolderHelper.loadImage(h.ivVideo.getContext(), item.getImatge(), R.drawable.placeholder_big, h.ivVideo);
                h.ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClicked != null){
                            onItemClicked.playClicked(item,false);
                        }
                    }
                });

                h.ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClicked != null){
                            onItemClicked.shareClicked(item);
                        }

                    }
                });

            }
        }
    }

    /**
     * This can be called at any time, because each click reads the field when the tap happens, not
     * when the row is bound.
     */
    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    /**
     * Callbacks receive the bound model as a GenericItemModel, whether it is a video or an audio.
     */
    public interface OnItemClicked {
        void playClicked(GenericItemModel itemModel, boolean allowPopUp);

        void shareClicked(GenericItemModel item);
    }
}
