package cat.ccma.tv3.view.adapter.decorators;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * Sticky headers for a grid that scrolls sideways and fills numRows rows, column by column. The
 * rows of the first grid row are moved down to leave a strip at the top; each group of items with
 * the same header id gets its header drawn in that strip above the column where the group starts.
 * The header of the group at the left edge stays there until the next group's header pushes it
 * out. Header views are made and bound once per header id, and made again after the adapter's
 * data changes.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class StickyRecyclerGridHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;
    private final int numRows;
    private final LongSparseArray<RecyclerView.ViewHolder> headers = new LongSparseArray<>();

    public StickyRecyclerGridHeadersDecoration(StickyRecyclerHeadersAdapter adapter, int numRows) {
        this.adapter = adapter;
        this.numRows = numRows;
        if (adapter instanceof RecyclerView.Adapter) {
            ((RecyclerView.Adapter) adapter).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headers.clear();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    headers.clear();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    headers.clear();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    headers.clear();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    headers.clear();
                }
            });
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items of the first grid row leave room for the header strip.
        if (isValid(position) && position % numRows == 0) {
            outRect.set(0, headerView(parent, position).getHeight(), 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int listLeft = parent.getPaddingLeft();
        int childCount = parent.getChildCount();

        // The leftmost visible column.
        View leftChild = null;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isValid(parent.getChildAdapterPosition(child)) && child.getRight() > listLeft
                    && (leftChild == null || child.getLeft() < leftChild.getLeft())) {
                leftChild = child;
            }
        }
        if (leftChild == null) {
            return;
        }
        int leftPosition = parent.getChildAdapterPosition(leftChild);
        long leftHeaderId = adapter.getHeaderId(leftPosition);

        // Headers of the groups that start in a visible column, in their place.
        int nextHeaderLeft = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isValid(position) && startsGroup(position)
                    && adapter.getHeaderId(position) != leftHeaderId) {
                View header = headerView(parent, position);
                drawHeader(canvas, header, columnLeft(child), top);
                nextHeaderLeft = Math.min(nextHeaderLeft, columnLeft(child));
            }
        }

        // The header of the left group: at the left edge, or further right when its group starts
        // further right, and pushed left by the header of the next group.
        View stickyHeader = headerView(parent, leftPosition);
        int stickyLeft = listLeft;
        int groupStart = firstPositionOfGroup(leftPosition);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == groupStart) {
                stickyLeft = Math.max(listLeft, columnLeft(child));
                break;
            }
        }
        if (nextHeaderLeft != Integer.MAX_VALUE) {
            stickyLeft = Math.min(stickyLeft, nextHeaderLeft - stickyHeader.getWidth());
        }
        drawHeader(canvas, stickyHeader, stickyLeft, top);
    }

    private boolean isValid(int position) {
        return position != RecyclerView.NO_POSITION && position < adapter.getItemCount();
    }

    private boolean startsGroup(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    private int firstPositionOfGroup(int position) {
        int first = position;
        while (first > 0 && adapter.getHeaderId(first - 1) == adapter.getHeaderId(position)) {
            first--;
        }
        return first;
    }

    /**
     * The left of the item's own space, before its left margin.
     */
    private static int columnLeft(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return child.getLeft() - params.leftMargin + (int) child.getTranslationX();
    }

    private static void drawHeader(Canvas canvas, View header, int left, int top) {
        canvas.save();
        canvas.translate(left, top);
        header.draw(canvas);
        canvas.restore();
    }

    /**
     * The header view of the item's group, measured to its own size within the list's height.
     */
    private View headerView(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(headerId);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            headers.put(headerId, holder);
        }
        View header = holder.itemView;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (header.getWidth() == 0 || header.isLayoutRequested()) {
            int widthSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED),
                    parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int heightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST),
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }
}
