/*
 * Scrolls a grid RecyclerView so that a chosen item ends up at the top edge. scrollTo picks a
 * strategy from where the item lies relative to the visible range. For an item below that range,
 * scrollToPosition first brings it on screen, and the next scroll callback finishes by aligning it
 * to the top, but only if this object was also added as the RecyclerView's scroll listener.
 */
package com.hy.app.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridScrollListener extends RecyclerView.OnScrollListener {
    // Set when the target lies below the visible range and must be aligned to the top after scrolling.
    private boolean pendingScroll = false;
    private int targetPosition = 0;
    private GridLayoutManager layoutManager;
    private RecyclerView recyclerView;

    public GridScrollListener(RecyclerView recyclerView, GridLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Whichever callback comes first after the jump, onScrolled or idle, does the alignment
        // and clears the flag.
        if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
            pendingScroll = false;
            int childIndex = targetPosition - layoutManager.findFirstVisibleItemPosition();
            if (childIndex >= 0 && childIndex < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(childIndex).getTop());
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (pendingScroll) {
            pendingScroll = false;
            // Example: target 25 with first visible 20 gives child 5, whose top offset is the
            // distance still to scroll.
            int childIndex = targetPosition - layoutManager.findFirstVisibleItemPosition();
            if (childIndex >= 0 && childIndex < recyclerView.getChildCount()) {
                recyclerView.scrollBy(0, recyclerView.getChildAt(childIndex).getTop());
            }
        }
    }

    public void scrollTo(int position) {
        if (position < 0) {
            return;
        }
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // At or above the first visible item, a plain scrollToPosition is used with no follow-up.
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // A visible item's child index is its position minus the first visible position;
            // scrolling by that child's top moves it to the top.
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
            targetPosition = position;
            pendingScroll = true;
        }
    }

    public int getFirstVisiblePosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }

}
