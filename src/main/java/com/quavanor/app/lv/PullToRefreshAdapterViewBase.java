package com.quavanor.app.lv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;

/**
 * Pull-to-refresh over a list-like view: it may be pulled when its first item is fully shown,
 * and it tells its OnLastItemVisibleListener when the last item comes into sight.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> implements OnScrollListener {

    /** Told of the first visible position whenever the list scrolls. */
    public interface OnPullToRefreshListViewScrollEventListener {
        /** The new-house lists implement onScroll instead. */
        default void onListScrolled(int firstVisibleItem) {
            onScroll(firstVisibleItem);
        }

        default void onScroll(int firstVisibleItem) {
            onListViewScrolled(firstVisibleItem);
        }

        /** The same event under the name the advance-commission list implements. */
        default void onListViewScrolled(int firstVisibleItem) {
            onScrollChanged(firstVisibleItem);
        }

        /** The same event under the name the report-and-guide list implements. */
        default void onScrollChanged(int firstVisibleItem) {
        }

        /** The list's scroll state changed (AbsListView.OnScrollListener.SCROLL_STATE_*). */
        default void onScrollStateChanged(int scrollState) {
        }
    }

    private boolean lastItemVisible;
    private OnScrollListener onScrollListener;
    private OnLastItemVisibleListener onLastItemVisibleListener;
    private OnPullToRefreshListViewScrollEventListener onListViewScroll;
    private View emptyView;

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
        getRefreshableView().setOnScrollListener(this);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().setOnScrollListener(this);
    }

    public PullToRefreshAdapterViewBase(Context context, Mode mode) {
        super(context, mode);
        getRefreshableView().setOnScrollListener(this);
    }

    public PullToRefreshAdapterViewBase(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
        getRefreshableView().setOnScrollListener(this);
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onLastItemVisibleListener != null) {
            lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
        }
        if (onListViewScroll != null) {
            onListViewScroll.onListScrolled(firstVisibleItem);
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int state) {
        if (onListViewScroll != null) {
            onListViewScroll.onScrollStateChanged(state);
        }
        if (state == OnScrollListener.SCROLL_STATE_IDLE && onLastItemVisibleListener != null && lastItemVisible) {
            onLastItemVisibleListener.onLastItemVisible();
        }
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, state);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        ((AdapterView<ListAdapter>) getRefreshableView()).setAdapter(adapter);
    }

    public void setEmptyView(View newEmptyView) {
        emptyView = newEmptyView;
        getRefreshableView().setEmptyView(newEmptyView);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        onLastItemVisibleListener = listener;
    }

    public final void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnListViewScroll(OnPullToRefreshListViewScrollEventListener listener) {
        onListViewScroll = listener;
    }

    @Override
    protected boolean isReadyForPullStart() {
        T list = getRefreshableView();
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        return list.getFirstVisiblePosition() <= 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T list = getRefreshableView();
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        int last = list.getCount() - 1;
        View lastChild = list.getChildAt(list.getChildCount() - 1);
        return list.getLastVisiblePosition() >= last && lastChild.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
