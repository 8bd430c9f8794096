/*
 * Drives the detail screen list, where position 0 holds the main video or audio item and later
 * positions hold related items, ads and header rows. getItemViewType maps each position to a
 * holder type, onCreateViewHolder inflates it, and onBindViewHolder fills it in. The main item is
 * filled field by field, and the rest go through the holder's bind. addList inserts new entries
 * just before the last item, updateAdapter rewrites the main item in place, and the ItemDetailView
 * set by setView receives play and more-info clicks. The type rules and bind rules must agree,
 * since bind casts the holder based on the position and item class.
 */
package cat.ccma.tv3.view.adapter;

import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.CodiEticModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.utils.StringUtils;
import cat.ccma.tv3.view.ItemDetailView;
import cat.ccma.tv3.view.adapter.renderers.DurationRenderer;
import cat.ccma.tv3.view.adapter.viewholder.AdViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.AudioViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.HeaderViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.RelatedItemViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.VideoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailItemAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder>
        implements BaseClickViewHolder.OnViewHolderClickedListener {

    /**
     * View type ids; HEADER_RELATED_VIEW_TYPE is also the fallback for any non-generic entry after
     * position 0.
     */
    private static final int ITEM_AD_TYPE = 3;
    private static final int ITEM_VIEW_TYPE = 0;
    private static final int VIDEO_VIEW_TYPE = 1;
    private static final int HEADER_RELATED_VIEW_TYPE = 2;
    private static final int AUDIO_VIEW_TYPE = 4;

    /**
     * Cap on the description lines examined when deciding whether the more-info link is needed.
     */
    private static final int MAX_NUMBER_LINE_COUNT = 3;

    /**
     * Click handlers read this when they fire, but RelatedItemViewHolder receives it when it is
     * created, so setView must run before related rows are built.
     */
    private ItemDetailView itemDetailView;

    public ItemDetailItemAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void addList(List<?> list) {
        // Inserts before the current last entry, which stays last. Example: with 5 items and a
        // 3-item list, the new entries take positions 4 to 6 and the old last item moves to 7. The
        // list must already hold at least one item, because size - 1 would be -1 and addAll
        // rejects that index.
        int nextInsertionPosition = items.size() - 1;
        items.addAll(nextInsertionPosition, list);
        notifyItemRangeInserted(nextInsertionPosition, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the main item: a VideoItemModel becomes video or ad, and anything else is
        // cast to AudioModel, so it must be one. Later positions become ad or related item for
        // GenericItemModels, and header for anything else, such as a String title.
        Object itemModel = items.get(position);
        if (position == 0) {
            if (itemModel instanceof VideoItemModel) {
                if (((VideoItemModel) itemModel).isAd()) {
                    return ITEM_AD_TYPE;
                }
                return VIDEO_VIEW_TYPE;
            } else {
                if (((AudioModel) itemModel).isAd()) {
                    return ITEM_AD_TYPE;
                }
                return AUDIO_VIEW_TYPE;
            }
        } else {
            if (itemModel instanceof GenericItemModel && position > 0) {
                if (((GenericItemModel) itemModel).isAd()) {
                    return ITEM_AD_TYPE;
                }
                return ITEM_VIEW_TYPE;
            } else {
                return HEADER_RELATED_VIEW_TYPE;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseClickViewHolder holder;
        // Main and related holders report clicks to this adapter, while ad and header holders get
        // no listener. Any type not listed, in practice HEADER_RELATED_VIEW_TYPE, gets a header
        // holder.
        if (viewType == VIDEO_VIEW_TYPE) {
            holder = new VideoViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_detail_item, parent, false));
            holder.setListener(this);
        } else if (viewType == AUDIO_VIEW_TYPE) {
            holder = new AudioViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.audio_detail_item, parent, false));
            holder.setListener(this);
        } else if (viewType == ITEM_VIEW_TYPE) {
            holder = new RelatedItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_detail_related_item, parent, false), itemDetailView);
            holder.setListener(this);
        } else if (viewType == ITEM_AD_TYPE) {
            holder = new AdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_layout, parent, false));
        } else {
            holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_detail_related_header, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object itemModel = items.get(position);
        // The main row is filled field by field here rather than through a holder bind method.
        if (position == 0) {
            if (items.get(position) instanceof GenericItemModel) {
                GenericItemModel genericItemModel = (GenericItemModel) itemModel;
                if (genericItemModel instanceof VideoItemModel) {
                    VideoItemModel videoItemModel = (VideoItemModel) genericItemModel;
                    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                    videoViewHolder.tvTitle.setText(genericItemModel.getTitol());
                    videoViewHolder.tvDescription.setText(genericItemModel.getEntradeta());
                    videoViewHolder.tvProgram.setText(videoItemModel.getPrograma());
                    videoViewHolder.tvEmissionDate.setText(videoItemModel.getDate());

                    // With no ethical code, the age icon keeps whatever visibility the recycled
                    // holder last had; an id that maps to -1 hides the icon but keeps its space.
                    if (genericItemModel.getCodiEtic() != null) {
                        int ageRessourceCode = CodiEticModel.getResourceIdFromCE(genericItemModel.getCodiEtic().getId());
                        if (ageRessourceCode == -1) {
                            videoViewHolder.ivCodeAge.setVisibility(View.INVISIBLE);
                        } else {
                            videoViewHolder.ivCodeAge.setImageDrawable(ContextCompat.getDrawable(videoViewHolder.ivCodeAge.getContext(), ageRessourceCode));
                            videoViewHolder.ivCodeAge.setVisibility(View.VISIBLE);
                        }
                    }

                    // Without an intro text the more-info link is hidden. Otherwise the
                    // description is rendered from HTML, and the link is shown only if that text
                    // overflows.
                    if (TextUtils.isEmpty(genericItemModel.getEntradeta())) {
                        videoViewHolder.tvMoreInfo.setVisibility(View.GONE);
                    } else {
                        videoViewHolder.tvDescription.setText(Html.fromHtml(genericItemModel.getEntradeta()));
                        videoViewHolder.tvMoreInfo.setText(StringUtils.underlineString(videoViewHolder.tvMoreInfo.getText()));
                        // itemDetailView is read when the click happens, so a later setView call
                        // takes effect for this handler.
                        videoViewHolder.tvMoreInfo.setOnClickListener(v -> {
                            if (itemDetailView != null) {
                                itemDetailView.moreInfoClicked(genericItemModel.getEntradeta());
                            }
                        });

                        // Line counts exist only after layout, so the check waits for the next
                        // global layout pass.
                        videoViewHolder.tvDescription.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Layout layout = videoViewHolder.tvDescription.getLayout();
                                int countLine = layout.getLineCount();
                                // Only the last visible line matters. With 5 laid-out lines the
                                // count is clamped to 3 and line index 2 is checked; any
                                // ellipsized characters there make the link visible.
                                if (countLine > MAX_NUMBER_LINE_COUNT) {
                                    countLine = MAX_NUMBER_LINE_COUNT;
                                }
                                int ellipsisCount = layout.getEllipsisCount(countLine - 1);
                                if (ellipsisCount > 0) {
                                    videoViewHolder.tvMoreInfo.setVisibility(View.VISIBLE);
                                } else {
                                    videoViewHolder.tvMoreInfo.setVisibility(View.GONE);
                                }
                                videoViewHolder.tvMoreInfo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        });
                    }
                } else if (genericItemModel instanceof AudioModel) {
                    // Skipped when the holder is not an AudioViewHolder, so a mismatched holder is
                    // left unbound rather than cast.
                    if (holder instanceof AudioViewHolder) {
                        AudioModel audioModel = (AudioModel) genericItemModel;
                        AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
                        audioViewHolder.tvTitle.setText(genericItemModel.getTitol());
                        audioViewHolder.tvDescription.setText(genericItemModel.getEntradeta());
                        DurationRenderer.loadDuration(audioViewHolder.tvDuration, genericItemModel.getDurada());
                        audioViewHolder.tvProgram.setText(audioModel.getPrograma());
                        audioViewHolder.tvEmissionDate.setText(audioModel.getDate());

                        // Hidden first so that, unlike in the video branch, a null ethical code
                        // leaves the age icon invisible.
                        audioViewHolder.ivCodeAge.setVisibility(View.INVISIBLE);

                        audioViewHolder.playIcon.setImageDrawable(ContextCompat.getDrawable(audioViewHolder.playIcon.getContext(), R.drawable.play_audio_destacatgran_1x_30x30));

                        // Loads the item's image, with the big placeholder as fallback.
                        PlaceHolderHelper.loadImage(audioViewHolder.ivVideo.getContext(), genericItemModel.getImatge(), R.drawable.placeholder_big, audioViewHolder.ivVideo);

                        if (genericItemModel.getCodiEtic() != null) {
                            int ageRessourceCode = CodiEticModel.getResourceIdFromCE(genericItemModel.getCodiEtic().getId());
                            if (ageRessourceCode == -1) {
                                audioViewHolder.ivCodeAge.setVisibility(View.INVISIBLE);
                            } else {
                                audioViewHolder.ivCodeAge.setImageDrawable(ContextCompat.getDrawable(audioViewHolder.ivCodeAge.getContext(), ageRessourceCode));
                                audioViewHolder.ivCodeAge.setVisibility(View.VISIBLE);
                            }
                        }

                        if (TextUtils.isEmpty(genericItemModel.getEntradeta())) {
                            audioViewHolder.tvMoreInfo.setVisibility(View.GONE);
                        } else {
                            audioViewHolder.tvDescription.setText(Html.fromHtml(genericItemModel.getEntradeta()));
                            audioViewHolder.tvMoreInfo.setText(StringUtils.underlineString(audioViewHolder.tvMoreInfo.getText()));
                            audioViewHolder.tvMoreInfo.setOnClickListener(v -> {
                                if (itemDetailView != null) {
                                    itemDetailView.moreInfoClicked(genericItemModel.getEntradeta());
                                }
                            });

                            audioViewHolder.tvDescription.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    Layout layout = audioViewHolder.tvDescription.getLayout();
                                    // A null layout skips the overflow check and leaves the link's
                                    // visibility unchanged.
                                    if (layout != null) {
                                        int lines = layout.getLineCount();
                                        if (lines > MAX_NUMBER_LINE_COUNT) {
                                            lines = MAX_NUMBER_LINE_COUNT;
                                        }
                                        int ellipsisCount = layout.getEllipsisCount(lines - 1);
                                        if (ellipsisCount > 0) {
                                            audioViewHolder.tvMoreInfo.setVisibility(View.VISIBLE);
                                        } else {
                                            audioViewHolder.tvMoreInfo.setVisibility(View.GONE);
                                        }
                                    }
                                    audioViewHolder.tvMoreInfo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                            });
                        }

                        // Marks the play button activated before handing the item to the view's
                        // play callback.
                        audioViewHolder.ivPlay.setOnClickListener(v -> {
                            if (genericItemModel instanceof AudioModel) {
                                audioViewHolder.ivPlay.setActivated(true);
                            }
                            if (itemDetailView != null) itemDetailView.playClicked(genericItemModel);
                        });
                    }
                }
            }
        } else if (itemModel instanceof GenericItemModel && position > 0) {
            // Rows after position 0 use the same ad check as getItemViewType, so the holder cast
            // matches its type.
            GenericItemModel genericItemModel = (GenericItemModel) itemModel;
            if (genericItemModel.isAd()) {
                ((AdViewHolder) holder).bind();
            } else {
                ((RelatedItemViewHolder) holder).bind(genericItemModel);
            }
        } else if (itemModel instanceof String) {
            ((HeaderViewHolder) holder).tvRelatedHeader.setText((String) itemModel);
            ((HeaderViewHolder) holder).tvRelatedHeader.setVisibility(View.VISIBLE);
        } else {
            ((HeaderViewHolder) holder).tvRelatedHeader.setText("");
            ((HeaderViewHolder) holder).tvRelatedHeader.setVisibility(View.GONE);
        }
    }

    public void updateAdapter(VideoItemModel videoItemModel) {
        // Overwrites the fields of the existing main item instead of replacing it, then
        // notifyItemChanged(0) reruns onBindViewHolder for that row. Item 0 must be a
        // VideoItemModel, or the cast fails.
        VideoItemModel oldVideoModel = (VideoItemModel) items.get(0);
        oldVideoModel.setTitol(videoItemModel.getTitol());
        oldVideoModel.setCapitolTitol(videoItemModel.getCapitolTitol());
        oldVideoModel.setPrograma(videoItemModel.getPrograma());
        oldVideoModel.setEntradeta(videoItemModel.getEntradeta());
        oldVideoModel.setDurada(videoItemModel.getDurada());
        oldVideoModel.setDate(videoItemModel.getDate());
        oldVideoModel.setCodiEtic(videoItemModel.getCodiEtic());
        oldVideoModel.setImatge(videoItemModel.getImatge());

        notifyItemChanged(0);
    }

    public void updateAdapter(AudioModel videoItemModel) {
        // Audio counterpart that copies five fields; program and ethical code keep their old
        // values. Item 0 must be an AudioModel.
        AudioModel oldVideoModel = (AudioModel) items.get(0);

        oldVideoModel.setDate(videoItemModel.getDate());
        oldVideoModel.setTitol(videoItemModel.getTitol());
        oldVideoModel.setDurada(videoItemModel.getDurada());
        oldVideoModel.setImatge(videoItemModel.getImatge());
        oldVideoModel.setEntradeta(videoItemModel.getEntradeta());

        notifyItemChanged(0);
    }

    public void setView(ItemDetailView itemDetailView) {
        this.itemDetailView = itemDetailView;
    }

}
