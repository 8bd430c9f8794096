/*
 * Shared base for list adapters. It holds the items list, which each subclass must create in its
 * constructor, and remembers the RecyclerView it is attached to. It turns view holder clicks into
 * OnItemClickedListener calls that carry that RecyclerView. Its mutators change items and then
 * send the matching notify call.
 */
package cat.ccma.tv3.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T>
		implements BaseClickViewHolder.OnViewHolderClickedListener {

	private OnItemClickedListener listener;
	private RecyclerView          recyclerView;
	protected List<Object>        items;

	public BaseRecyclerViewAdapter() {
		super();
	}

	public void setListener(OnItemClickedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// Kept only so clicks can report their RecyclerView, and cleared on detach, so a click
		// after detaching passes null.
		this.recyclerView = recyclerView;
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		this.recyclerView = null;
	}

	@Override
	public void onViewHolderClick(View view, int position) {
		if (listener != null) {
			listener.onRecyclerViewItemClick(recyclerView, view, position);
		}
	}

	public void addList(List<? extends Object> listToInsert) {
		int size = items.size();
		items.addAll(listToInsert);
		// The size is read before addAll to give the start index: with 3 items, adding 2 notifies
		// an insert at 3 with a count of 2.
		notifyItemRangeInserted(size, listToInsert.size());
	}

	public void addItem(Object item) {
		items.add(item);
		notifyItemInserted(items.size() - 1);
	}

	public void addItem(int position, Object item) {
		items.add(position, item);
		// Inserting at an arbitrary position refreshes everything rather than notifying one
		// insertion.
		notifyDataSetChanged();
	}

	public Object getItemAtPosition(int position) {
		Object item = null;
		// Any exception, such as an out-of-range or negative index, yields null instead.
		try {
			item = items.get(position);
		} catch (Exception ex) {
			//Do nothing;
		}
		return item;
	}

	public void removeAllItems() {
		// The list is replaced, not cleared, so a list obtained earlier from getItems keeps its
		// old contents.
		items = new ArrayList<>();
		notifyDataSetChanged();
	}

	public List<? extends Object> getItems() {
		return items;
	}

	public int getPosition(Object item) {
		return items.indexOf(item);
	}

	public interface OnItemClickedListener {
		void onRecyclerViewItemClick(RecyclerView recyclerView, View view, int position);
	}

	public void removeItemAt(int position) {
		// Bounds are checked first, so out-of-range positions are ignored without a notify.
		if (position >= 0 && items.size() > position) {
			try {
				items.remove(position);
				notifyItemRemoved(position);
			} catch (ArrayIndexOutOfBoundsException ex) {
				ex.printStackTrace();
			}
		}
	}
}
