/*
 * Stand-in for com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter (sticky-headers-recyclerview).
 * Why: the served AAR (0.4.3) is compiled against the old support library RecyclerView
 * (android.support.v7.widget), which does not type-check with the androidx RecyclerView the app
 * uses. This is the same idea written against androidx: each group of rows with the same header
 * id gets its header drawn above its first row, and the header of the top group sticks to the
 * top of the list. Only the members the app calls.
 */
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implemented by an adapter whose rows are grouped under headers. Consecutive rows with the same
 * header id form one group.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
