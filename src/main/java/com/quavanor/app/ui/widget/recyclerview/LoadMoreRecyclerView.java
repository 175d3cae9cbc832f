/*
 * Calls a listener to load more items when a scroll change leaves the last item fully visible, and
 * records whether the first item is fully visible for isAtTop. Only LinearLayoutManager and its
 * subclasses are checked; other managers leave both counts at 0, so the listener is never called.
 * setHeaderAndFooterNumber sets the item count that means the list holds only headers and footers,
 * and that count suppresses loading.
 */
package com.quavanor.app.ui.widget.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LoadMoreRecyclerView extends RecyclerView {

    private static final String TAG = LoadMoreRecyclerView.class.getName();

    private OnLoadMoreListener loadMoreListener;

    private int firstVisiblePosition;

    private int headerFooterNumber;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        LayoutManager layoutManager = getLayoutManager();

        int totalItemCount = 0, lastVisibleItemPosition = 0;

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            totalItemCount = linearLayoutManager.getItemCount();
            lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        }

        // E.g. 10 items with position 9 fully visible gives 9 + 1 == 10. This fires on every
        // qualifying scroll change; nothing here suppresses repeats.
        if (lastVisibleItemPosition + 1 == totalItemCount && loadMoreListener != null) {
            if (totalItemCount != headerFooterNumber) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * Reflects the last scroll change; before any scroll the field is 0, so this returns true.
     */
    public boolean isAtTop() {
        return firstVisiblePosition == 0;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setHeaderAndFooterNumber(int number) {
        this.headerFooterNumber = number;
    }
}
