/*
 * Stand-in for com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration (sticky-headers-recyclerview).
 * Why: the served AAR (0.4.3) is compiled against the old support library RecyclerView
 * (android.support.v7.widget), which does not type-check with the androidx RecyclerView the app
 * uses. This is the same idea written against androidx: each group of rows with the same header
 * id gets its header drawn above its first row, and the header of the top group sticks to the
 * top of the list. Only the members the app calls.
 */
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the headers of a vertical list. The first row of each group is moved down by its
 * header's height and the header is drawn in that space. The group of the topmost visible row
 * keeps its header at the top of the list until the next group's header pushes it up.
 * Header views are made and bound once per header id, and made again after the adapter's data
 * changes.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;
    private final LongSparseArray<RecyclerView.ViewHolder> headers = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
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
        if (isValid(position) && startsGroup(position)) {
            outRect.set(0, headerView(parent, position).getHeight(), 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int listTop = parent.getPaddingTop();
        int left = parent.getPaddingLeft();
        int childCount = parent.getChildCount();

        int stickyIndex = -1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isValid(parent.getChildAdapterPosition(child)) && child.getBottom() > listTop) {
                stickyIndex = i;
                break;
            }
        }
        if (stickyIndex < 0) {
            return;
        }

        // Headers above the first row of each later group, in their place.
        for (int i = stickyIndex + 1; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isValid(position) && startsGroup(position)) {
                View header = headerView(parent, position);
                drawHeader(canvas, header, left, rowTop(child) - header.getHeight());
            }
        }

        // The header of the top group: at the top of the list, or lower when its group starts
        // lower, and pushed up by the header of the next group.
        View topChild = parent.getChildAt(stickyIndex);
        int topPosition = parent.getChildAdapterPosition(topChild);
        View stickyHeader = headerView(parent, topPosition);
        int stickyTop = listTop;
        if (startsGroup(topPosition)) {
            stickyTop = Math.max(listTop, rowTop(topChild) - stickyHeader.getHeight());
        }
        long topHeaderId = adapter.getHeaderId(topPosition);
        for (int i = stickyIndex + 1; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isValid(position) && adapter.getHeaderId(position) != topHeaderId) {
                int nextHeaderTop = rowTop(child) - headerView(parent, position).getHeight();
                stickyTop = Math.min(stickyTop, nextHeaderTop - stickyHeader.getHeight());
                break;
            }
        }
        drawHeader(canvas, stickyHeader, left, stickyTop);
    }

    private boolean isValid(int position) {
        return position != RecyclerView.NO_POSITION && position < adapter.getItemCount();
    }

    private boolean startsGroup(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    /**
     * The top of the row's own space, above its top margin.
     */
    private static int rowTop(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return child.getTop() - params.topMargin + (int) child.getTranslationY();
    }

    private static void drawHeader(Canvas canvas, View header, int left, int top) {
        canvas.save();
        canvas.translate(left, top);
        header.draw(canvas);
        canvas.restore();
    }

    /**
     * The header view of the row's group, measured to the list's inner width.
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
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int width = Math.max(0, parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight());
        if (header.getWidth() != width || header.isLayoutRequested()) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED),
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }
}
