/*
 * Lists shows alphabetically with sticky letter headers and a fast-scroll bubble. Every element of
 * items is cast to ShowItemModel. Elements flagged as headers become non-clickable placeholder
 * rows with nothing bound, and the rest show a title and image and pass clicks to the base
 * adapter. The header id, the sticky header text and the bubble text all come from
 * ShowsIndexHelper.indexLetter on the title and lletra, so neighbouring rows with the same index
 * letter fall under one header.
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
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.utils.ShowsIndexHelper;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.ShowViewHolder;
import cat.ccma.tv3.view.components.RecyclerViewFastScroller;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class AZShowsItemAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder>
		implements
		BaseClickViewHolder.OnViewHolderClickedListener, StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>,
		RecyclerViewFastScroller.BubbleTextGetter {

	private static final int ITEM_VIEW_TYPE   = 0;
	private static final int HEADER_VIEW_TYPE = 1;

	private final Context context;

	public AZShowsItemAdapter(Context context) {
		this.context = context;
		items = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The header flag alone picks the layout, and the cast means any element that is not a
		// ShowItemModel throws a ClassCastException here.
		return (((ShowItemModel) this.items.get(position)).isHeader() ? HEADER_VIEW_TYPE : ITEM_VIEW_TYPE);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ShowViewHolder section = null;
		if (viewType == HEADER_VIEW_TYPE) {
			section = new ShowViewHolder(LayoutInflater.from(parent.getContext())
													   .inflate(R.layout.show_fake_item, parent, false));
		} else {
			section = new ShowViewHolder(LayoutInflater.from(parent.getContext())
													   .inflate(R.layout.show_item, parent, false));
			// Only real show rows register the adapter as click listener, so placeholder rows
			// never reach onViewHolderClick.
			section.setListener(this);
		}
		return section;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		ShowItemModel showItemModel = (ShowItemModel) items.get(position);
		// Header rows keep their inflated placeholder layout and get no data.
		if (!showItemModel.isHeader()) {
			ShowViewHolder showViewHolder = (ShowViewHolder) viewHolder;
			showViewHolder.tvTitleProgram.setText(showItemModel.getTitol());
			PlaceHolderHelper.loadImage(context, showItemModel.getImatge(), R.drawable.placeholder_big,
										showViewHolder.ivProgram);
		}
	}

	@Override
	public long getHeaderId(int position) {
		ShowItemModel showItemModel = (ShowItemModel) getItemAtPosition(position);
		// The first char of the index string, widened to long, is the header id, and the sticky
		// header library groups adjacent rows with equal ids: two adjacent rows whose index
		// strings start with 'A' both get id 65 and share one header.
		return ShowsIndexHelper.indexLetter(showItemModel.getTitol(), showItemModel.getLletra())
							   .charAt(0);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext())
								  .inflate(R.layout.show_item_view_header, parent, false);
		// The anonymous subclass is needed because RecyclerView.ViewHolder is abstract, and the
		// header needs no extra fields since its TextView is looked up on bind.
		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The header layout root must be a LinearLayout for this cast.
		TextView titleIndex = ((LinearLayout) holder.itemView).findViewById(R.id.titleIndex);
		ShowItemModel showItemModel = (ShowItemModel) getItemAtPosition(position);
		titleIndex.setText(
				ShowsIndexHelper.indexLetter(showItemModel.getTitol(), showItemModel.getLletra()));
	}

	@Override
	public String getTextToShowInBubble(int pos) {
		// Positions outside the list return null before the lookup, because getItemAtPosition
		// would yield null there and getTitol would then fail.
		if (pos < 0 || pos >= getItemCount()) {
			return null;
		}
		final ShowItemModel showItemModel = (ShowItemModel) getItemAtPosition(pos);
		return ShowsIndexHelper.indexLetter(showItemModel.getTitol(), showItemModel.getLletra());
	}
}
