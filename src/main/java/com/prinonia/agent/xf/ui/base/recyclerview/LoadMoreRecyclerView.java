/*
 * Extends RecyclerView so that, whenever it scrolls under a LinearLayoutManager, it calls the
 * registered OnLoadMoreListener once the last item is fully visible, unless the list holds only
 * the rows counted by setHeaderAndFooterNumber. Each such scroll change also records the first
 * fully visible position, which isToTop reads; with any other layout manager neither happens.
 */
package com.prinonia.agent.xf.ui.base.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LoadMoreRecyclerView extends RecyclerView {
    private static final String TAG = LoadMoreRecyclerView.class.getName();

    private OnLoadMoreListener onLoadMoreListener;//加载更多的监听
    private int firstVisiblePosition;
    /**
     * Item count treated as holding no data; it defaults to 0, so an empty list never triggers a
     * load.
     */
    private int headerAndFooterNumber;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        RecyclerView.LayoutManager manager = this.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
            //条目总数
            int maxItem = linearLayoutManager.getItemCount();
            //表示当前屏幕可以完全显示的最后一个条目的position
            int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // This is -1 when no item is fully visible, which makes isToTop return false.
            firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            //滑动到最后一个条目完全显示时才开始加载，只有头尾条目时不加载
            if (lastVisibleItem + 1 == maxItem) {
                // This fires on every scroll change that meets the test, so the listener can be
                // called more than once while the list stays at its end.
                if (onLoadMoreListener != null && maxItem != headerAndFooterNumber) {
                    onLoadMoreListener.onLoad();
                }
            }
        }
    }

    public interface OnLoadMoreListener {
        void onLoad();
    }

    /**
     * 表示当前RecyclerView是否已经to top
     */
    public boolean isToTop(){
        if(firstVisiblePosition==0){
            return true;
        }else {
            return false;
        }
    }

    public void setHeaderAndFooterNumber(int headerAndFooterNumber) {
        this.headerAndFooterNumber = headerAndFooterNumber;
    }
}
