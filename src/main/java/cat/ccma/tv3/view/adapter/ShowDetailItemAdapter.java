/*
 * Feeds a RecyclerView for a show's detail screen from one mixed list of objects, where each
 * element's runtime class picks its row: Integer, GenericItemModel (plain, ad or SectionModel),
 * SocialModel, DescriptionModel, and String or ShowInfoModel header rows. getItemViewType maps the
 * class to a view type, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * casts the holder back using the same class tests, so the three must stay in step. Share and
 * more-info clicks go through the ItemDetailView given to setView, cast to ShowDetailView. addList
 * and removeAllRelatedItems edit the list in place and report the exact changed range.
 */
package cat.ccma.tv3.view.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.DescriptionModel;
import cat.ccma.tv3.model.SocialModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.showinfo.SectionModel;
import cat.ccma.tv3.model.showinfo.ShowInfoModel;
import cat.ccma.tv3.utils.StringUtils;
import cat.ccma.tv3.view.ItemDetailView;
import cat.ccma.tv3.view.ShowDetailView;
import cat.ccma.tv3.view.adapter.viewholder.AdViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.DescriptionShowViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.HeaderViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.RelatedItemViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.SectionShowViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.ShowHeaderViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.SocialViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShowDetailItemAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> implements BaseClickViewHolder.OnViewHolderClickedListener {

    /**
     * View-type codes assigned in getItemViewType; any code not matched in onCreateViewHolder,
     * including HEADER_RELATED_VIEW_TYPE, falls through to HeaderViewHolder.
     */
    private static final int HEADER_VIEW_TYPE = 1;
    private static final int HEADER_RELATED_VIEW_TYPE = 2;
    private static final int HEADER_SOCIAL_VIEW_TYPE = 3;
    private static final int DESCRIPTION_VIEW_TYPE = 4;
    private static final int SECTION_VIEW_TYPE =5;
    private static final int ITEM_VIEW_TYPE = 0;
    private static final int ITEM_AD_TYPE = 6;

    /**
     * Set through setView and null until then, in which case openUrl and the more-info click do
     * nothing.
     */
    private ItemDetailView itemDetailView;
    /**
     * Used only by removeAllRelatedItems to look up the localized related-content title.
     */
    private Context context;

    public ShowDetailItemAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void addList(List<?> list) {
        // New items go before the current last element, which stays last; e.g. with 5 items the
        // list is inserted at index 4 and the old last item moves to the end. With an empty list
        // position is -1 and addAll throws, so at least one item must already be present.
        int position = items.size() - 1;
        items.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Checks run in order: Integer first, then GenericItemModel with ad taking precedence over
        // SectionModel, so a SectionModel only gets SECTION_VIEW_TYPE if it is also a non-ad
        // GenericItemModel. Anything unmatched, such as a String or ShowInfoModel, becomes
        // HEADER_RELATED_VIEW_TYPE.
        return item instanceof Integer ? HEADER_VIEW_TYPE :
            item instanceof GenericItemModel  ?
                    ((GenericItemModel)item).isAd()? ITEM_AD_TYPE :
                        item instanceof SectionModel ? SECTION_VIEW_TYPE: ITEM_VIEW_TYPE :
                        item instanceof SocialModel ? HEADER_SOCIAL_VIEW_TYPE :
                                item instanceof DescriptionModel ? DESCRIPTION_VIEW_TYPE :
                                         HEADER_RELATED_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only header, plain item and section holders get this adapter as click listener; social,
        // description, ad and related-header holders do not.
        BaseClickViewHolder viewHolder = null;
        if (viewType == HEADER_VIEW_TYPE) {
            viewHolder = new ShowHeaderViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.show_header, parent, false));
            viewHolder.setListener(this);
        } else if (viewType == ITEM_VIEW_TYPE) {
            viewHolder = new RelatedItemViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.video_detail_related_item, parent, false),
                    itemDetailView);
            viewHolder.setListener(this);
        } else if (viewType == HEADER_SOCIAL_VIEW_TYPE) {
            viewHolder = new SocialViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.show_detail_social_item, parent, false));
        }  else if (viewType == DESCRIPTION_VIEW_TYPE) {
            viewHolder = new DescriptionShowViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.description_item, parent, false));
        }  else if (viewType == SECTION_VIEW_TYPE) {
            viewHolder = new SectionShowViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.section_item, parent, false));
            viewHolder.setListener(this);
        } else if (viewType == ITEM_AD_TYPE){
            viewHolder = new AdViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.ad_layout, parent, false));
        } else {
            // Reached for HEADER_RELATED_VIEW_TYPE and for any other code not matched above.
            viewHolder = new HeaderViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.video_detail_related_header, parent, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every cast below relies on getItemViewType having chosen the holder from the same item
        // class; a mismatch throws ClassCastException. Integer items match no branch here, so
        // their header row is left as inflated.
        Object item = items.get(position);
        if (item instanceof GenericItemModel) {
            GenericItemModel genericItem = (GenericItemModel) item;
            if (genericItem.isAd()){
                ((AdViewHolder) holder).bind();
            } else if (item instanceof SectionModel){
                SectionModel sectionItem = (SectionModel) item;
                ((SectionShowViewHolder) holder).bind(sectionItem);
            } else {
                ((RelatedItemViewHolder) holder).bind(genericItem);
            }
        } else if (item instanceof SocialModel) {
            SocialModel socialModel = (SocialModel) item;
            SocialViewHolder socialViewHolder = (SocialViewHolder) holder;
            // Each icon sets visibility in both branches because a recycled holder keeps the state
            // of the last row it showed; an empty or null URL hides the icon.
            if (TextUtils.isEmpty(socialModel.getShareUrl())) {
                socialViewHolder.ivShareUrl.setVisibility(View.GONE);
            } else {
                socialViewHolder.ivShareUrl.setVisibility(View.VISIBLE);
                socialViewHolder.ivShareUrl.setOnClickListener(
                        view -> openUrl(socialModel.getShareUrl()));
            }
            if (TextUtils.isEmpty(socialModel.getShareFacebook())) {
                socialViewHolder.ivShareFacebook.setVisibility(View.GONE);
            } else {
                socialViewHolder.ivShareFacebook.setVisibility(View.VISIBLE);
                socialViewHolder.ivShareFacebook.setOnClickListener(
                        view -> openUrl(socialModel.getShareFacebook()));
            }
            if (TextUtils.isEmpty(socialModel.getShareTwitter())) {
                socialViewHolder.ivShareTwitter.setVisibility(View.GONE);
            } else {
                socialViewHolder.ivShareTwitter.setVisibility(View.VISIBLE);
                socialViewHolder.ivShareTwitter.setOnClickListener(
                        view -> openUrl(socialModel.getShareTwitter()));
            }
            if (TextUtils.isEmpty(socialModel.getShareYoutube())) {
                socialViewHolder.ivShareYoutube.setVisibility(View.GONE);
            } else {
                socialViewHolder.ivShareYoutube.setVisibility(View.VISIBLE);
                socialViewHolder.ivShareYoutube.setOnClickListener(
                        view -> openUrl(socialModel.getShareYoutube()));
            }
            if (TextUtils.isEmpty(socialModel.getShareSpotify())) {
                socialViewHolder.ivShareSpotify.setVisibility(View.GONE);
            } else {
                socialViewHolder.ivShareSpotify.setVisibility(View.VISIBLE);
                socialViewHolder.ivShareSpotify.setOnClickListener(
                        view -> openUrl(socialModel.getShareSpotify()));
            }
            if (TextUtils.isEmpty(socialModel.getShareInstagram())) {
                socialViewHolder.ivShareInstagram.setVisibility(View.GONE);
            } else {
                socialViewHolder.ivShareInstagram.setVisibility(View.VISIBLE);
                socialViewHolder.ivShareInstagram.setOnClickListener(
                        view -> openUrl(socialModel.getShareInstagram()));
            }
            if (TextUtils.isEmpty(socialModel.getShareTelegram())) {
                socialViewHolder.ivShareTelegram.setVisibility(View.GONE);
            } else {
                socialViewHolder.ivShareTelegram.setVisibility(View.VISIBLE);
                socialViewHolder.ivShareTelegram.setOnClickListener(
                        view -> openUrl(socialModel.getShareTelegram()));
            }
            if (TextUtils.isEmpty(socialModel.getShareTiktok())) {
                socialViewHolder.ivShareTiktok.setVisibility(View.GONE);
            } else {
                socialViewHolder.ivShareTiktok.setVisibility(View.VISIBLE);
                socialViewHolder.ivShareTiktok.setOnClickListener(
                        view -> openUrl(socialModel.getShareTiktok()));
            }
        } else if (item instanceof DescriptionModel) {
            DescriptionModel descriptionModel = (DescriptionModel) item;
            DescriptionShowViewHolder descriptionViewHolder = (DescriptionShowViewHolder) holder;
            // An empty or null text hides the more-info link and binds nothing else.
            if (TextUtils.isEmpty(descriptionModel.getText())) {
                descriptionViewHolder.tvMoreInfo.setVisibility(View.GONE);
            } else {
                // The text is parsed as HTML before display.
                descriptionViewHolder.tvDescription.setText(Html.fromHtml(descriptionModel.getText()));
                descriptionViewHolder.tvMoreInfo.
                        setText(StringUtils.underlineString(descriptionViewHolder.tvMoreInfo.getText()));
                // The click passes the raw, unparsed text and needs itemDetailView to be a
                // ShowDetailView.
                descriptionViewHolder.tvMoreInfo
                        .setOnClickListener(view -> {
                    if (itemDetailView != null) {
                        ((ShowDetailView) itemDetailView)
                                .moreInfoClicked(descriptionModel.getText());
                    }
                });
                // Ellipsis can only be read once the TextView has been laid out, so the more-info
                // decision waits for the next global layout pass.
                descriptionViewHolder.tvDescription.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver
                                .OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Layout descriptionText = descriptionViewHolder.tvDescription.getLayout();
                                // Checks the last visible line, capped at the third: 5 laid-out
                                // lines give index 2, a single line gives index 0. A positive
                                // ellipsis count on that line means the text was cut, so the link
                                // is shown.
                                int maxLines = Math.min(descriptionText.getLineCount(), 3) - 1;
                                int ellipsisCount = descriptionText.getEllipsisCount(maxLines);
                                if (ellipsisCount > 0) {
                                    descriptionViewHolder.tvMoreInfo.setVisibility(View.VISIBLE);
                                } else {
                                    descriptionViewHolder.tvMoreInfo.setVisibility(View.GONE);
                                }
                                descriptionViewHolder.tvMoreInfo.getViewTreeObserver()
                                        .removeGlobalOnLayoutListener(this);
                            }
                });
            }
        } else if (item instanceof String) {
            // String items are section titles, such as the related-content title that
            // removeAllRelatedItems searches for.
            HeaderViewHolder relatedHeader = (HeaderViewHolder) holder;
            relatedHeader.tvRelatedHeader.setText((String)item);
            relatedHeader.tvRelatedHeader.setVisibility(View.VISIBLE);
        } else if(item instanceof ShowInfoModel){
            // ShowInfoModel uses the same header layout but shows no text.
            HeaderViewHolder relatedHeader = (HeaderViewHolder) holder;
            relatedHeader.tvRelatedHeader.setText("");
            relatedHeader.tvRelatedHeader.setVisibility(View.GONE);
        }
    }

    private void openUrl(String url) {
        // Skips empty URLs and calls made before setView; the cast requires the view to be a
        // ShowDetailView.
        if (!TextUtils.isEmpty(url) && itemDetailView != null) {
            ((ShowDetailView) itemDetailView).openExternalUrlClicked(url);
        }
    }

    public void setView(ItemDetailView itemDetailView) {
        this.itemDetailView = itemDetailView;
    }

    public void removeAllRelatedItems() {
        // Matching uses String.equals against a list item, so the header must have been added as
        // the same upper-cased string; toUpperCase uses the default locale.
        String title = context.getString(R.string.audio_video_detail_related_content).toUpperCase();
        int position = items.indexOf(title);
        // A title at index 0, or absent (-1), removes nothing.
        if (position > 0) {
            int cont = 0;
            // Removes from the end down to the title inclusive so lower indices do not shift; e.g.
            // 10 items with the title at 6 removes indices 9 to 6, cont becomes 4, then
            // notifyItemRangeRemoved(6, 4).
            for (int i = items.size() - 1 ; i >= position; i--) {
                items.remove(i);
                cont++;
            }
            notifyItemRangeRemoved(position, cont);
        }
    }
}
