/*
 * Scroll listener that asks subclasses to load the next page once a LinearLayoutManager list
 * reaches its last item. Subclasses supply loadMore, isLastPage and isLoading, and loadMore is
 * called only when neither flag blocks it.
 */
package com.quavorio.individual.mobile_ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A Scroll listener for RecyclerView to load more items as you approach the end
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // This fires when the last item is on screen. For example, with 5 visible children
        // starting at position 15 and 20 items in total, 5 + 15 >= 20. A negative first position
        // means nothing is laid out yet.
        if (!isLastPage() && !isLoading() && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
            // no paging while the list holds fewer than 10 items
            if (totalItemCount >= 10) {
                loadMore();
            }
        }
    }

    protected abstract void loadMore();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
