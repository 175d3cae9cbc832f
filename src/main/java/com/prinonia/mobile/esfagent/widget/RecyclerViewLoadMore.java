/*
 * Extends RecyclerView with a load-more hook and helpers that read visible positions from a
 * LinearLayoutManager. On each scroll change it recounts the completely visible items. It calls
 * the registered OnLoadMoreListener when the last item is fully on screen, and caches the first
 * fully visible position for isToTop to read later. The public position getters all go through
 * getLinearLayoutManager, which caches the layout manager on first use. It also holds a
 * Scroller-driven horizontal scroll path, where autoAdjustScroll feeds computeScroll, and a touch
 * tracker that sums drag distance per gesture.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Scroller;

public class RecyclerViewLoadMore extends RecyclerView {
    private static final String TAG_STRING = "RecyclerViewLoadMore";
    //移动系数
    private float mPxPerMillsec = 0;
    private Scroller mScroller;
    private int mTargetPos;
    private int mLastx;

    private static final int SCROLL_THRESHOLD = 6;
    private final Context mContext;
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnScrollChangedEvent mOnScrollChangedEvent;

    /**
     * Absolute drag distance summed along each axis since the last ACTION_DOWN, plus the previous
     * touch point that each step is measured from.
     */
    private float xDistance, yDistance, xLast, yLast;
    /**
     * Cached by getLinearLayoutManager on first use and never refreshed after that, so a layout
     * manager set later is not picked up by the position getters.
     */
    RecyclerView.LayoutManager layoutManager;
    //最上面即时位置
    private int firstVisiblePosition;

    public RecyclerViewLoadMore(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        mContext = context;
        intData();
    }

    public RecyclerViewLoadMore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewLoadMore(Context context) {
        this(context, null);
    }

    /**
     * Takes effect only when a LinearLayoutManager is attached; otherwise the call does nothing.
     */
    public void setOrientation(int orientation) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setOrientation(orientation);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller != null) {
            if (mScroller.computeScrollOffset()) {
                Log.d(TAG_STRING, "getCurrX = " + mScroller.getCurrX());
                // Each frame scrolls by how far the Scroller's x dropped since the last frame, so
                // the view moves opposite to the Scroller's own direction: with mLastx 100 and
                // getCurrX 80 it scrolls by +20. Invalidating keeps frames coming until
                // computeScrollOffset reports the animation finished.
                scrollBy(mLastx - mScroller.getCurrX(), 0);
                mLastx = mScroller.getCurrX();
                postInvalidate();
            }
        }
    }

    //横向自动滚动
    private void autoAdjustScroll(int currentX, int newX) {
        int duration = 0;
        if (Float.compare(mPxPerMillsec, 0) != 0) {
            // Duration is distance over speed: moving 300 px at 1.5 px/ms takes 200 ms.
            duration = (int) (Math.abs(newX - currentX) / mPxPerMillsec);
        }
        Log.d(TAG_STRING, "duration:" + duration);
        // Seed mLastx with the start point so the first computeScroll step is measured from here.
        mLastx = currentX;
        mScroller.startScroll(currentX, 0, newX - currentX, 0, duration);
        postInvalidate();

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        LayoutManager layoutManager = getLayoutManager();
        // Other layout managers get no load-more callback and leave firstVisiblePosition
        // unchanged.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //获取Item的总数
            int totalItemCount = linearLayoutManager.getItemCount();
            //得到最后一个完全可见的Item
            int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            //得到第一个完全可见的Item
            firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

            //若最后一个完全可见的Item是最后一项,即表明到底了
            if ((lastVisibleItem + 1) == totalItemCount) {
                // Fires on every scroll change while the last item stays fully visible, so the
                // listener may be called repeatedly and has to ignore duplicate requests. With an
                // empty adapter, position -1 plus 1 equals the count 0, so it fires then too.
                if (mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        }

    }


    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }

    /**
     * Returns the midpoint of the partly visible range, rounded down: first 3 and last 8 give 5.
     * When one item fills the view, both ends match and that position is returned.
     */
    private int getCurCenterPosition() {
        int visibleFirst = getLinearLayoutManager().findFirstVisibleItemPosition();
        int visibleLast = getLinearLayoutManager().findLastVisibleItemPosition();
        if (visibleFirst == visibleLast)
            return visibleFirst;
        return (visibleFirst + visibleLast) / 2;
    }

    /**
     * Prefers the first fully visible item and falls back to the first partly visible one when
     * none is fully shown, for example when an item is taller than the list.
     */
    private int getVisibleFirst() {
        int visibleFirst = getFirstCompletelyVisibleItemPosition();
        visibleFirst = (visibleFirst == -1) ? getFirstVisibleItemPosition() : visibleFirst;
        return visibleFirst;
    }

    /**
     * Same fallback, from the last fully visible position to the last partly visible one.
     */
    private int getVisibleLast() {
        int visibleLast = getLastCompletelyVisibleItemPosition();
        visibleLast = (visibleLast == -1) ? getLastVisibleItemPosition() : visibleLast;
        return visibleLast;
    }

    public int getFirstCompletelyVisibleItemPosition() {
        return getLinearLayoutManager().findFirstCompletelyVisibleItemPosition();
    }

    public int getFirstVisibleItemPosition() {
        return getLinearLayoutManager().findFirstVisibleItemPosition();
    }

    public int getLastCompletelyVisibleItemPosition() {
        return getLinearLayoutManager().findLastCompletelyVisibleItemPosition();
    }

    public int getLastVisibleItemPosition() {
        return getLinearLayoutManager().findLastVisibleItemPosition();
    }


    /**
     * Returns null when no layout manager is set or it is not a LinearLayoutManager. The public
     * position getters use the result without checking, so they require a LinearLayoutManager.
     */
    private LinearLayoutManager getLinearLayoutManager() {
        if (layoutManager == null) {
            layoutManager = getLayoutManager();
        }
        if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
            return (LinearLayoutManager) layoutManager;
        } else {
            return null;
        }
    }

    /**
     * 当前视觉长列表是否滚动到最顶端,第一个显示出来的item是否是列表第一项(index = 0)
     */
    public boolean isToTop() {
        // Reads the cached position, so it reflects the last scroll change rather than the current
        // layout.
        return firstVisiblePosition == 0;
    }

    /**
     * 设置父控件是否可以拖动
     */
    private void setParentScrollAble(boolean flag) {
        // Passing true lets the parent intercept touches again; false stops the parent from taking
        // over the current gesture.
        this.getParent().requestDisallowInterceptTouchEvent(!flag);

    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //每次进行down操作的时候，记录起始的坐标
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Sum absolute steps rather than the net offset, so back-and-forth motion still
                // counts toward the axis comparison.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                if (yDistance > xDistance) {
                    //如果是竖向滑动
                } else {
                    //如果是横向滑动
                }
                break;
            default:
                break;
        }

        // The distance totals never change the result; interception is always left to
        // RecyclerView.
        return super.onInterceptTouchEvent(ev);
    }

    public void smoothScrollToFirstWithGap(final int firstItem, final int targetViewPostion) {
        // Jumps without animation when the target is more than 10 positions from firstItem and
        // animates otherwise: from 2 to 20 (gap 18) it jumps, and from 2 to 9 it scrolls smoothly.
        if (Math.abs(firstItem - targetViewPostion) > 10) {
            scrollToPosition(targetViewPostion);
        } else {
            smoothScrollToPosition(targetViewPostion);
        }
        if (mOnScrollChangedEvent == null) return;
    }

    private void intData() {
    }

    /**
     * Base class with no-op callbacks for subclasses to override. Only onScrollLeft and
     * onScrollRight do anything: they record direction 1 or 2 in scrollDirection.
     */
    public static class OnScrollChangedEvent {
        int scrollDirection;

        int scrollDirectionLeft = 1;
        int scrollDirectionRight = 2;

        public void onScrollUp() {
        }

        public void onScrollDown() {
        }

        public void onScrollLeft() {
            scrollDirection = scrollDirectionLeft;
        }

        public void onScrollRight() {
            scrollDirection = scrollDirectionRight;
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy, int fx, int fy, int tx, int ty) {
        }

        public void onScrolledFinishPositionByDirection(int newPosition, int direction) {
        }

        public void onScrolledLastCompletelyVisible(int lastPosition) {
        }

        public void onScrolledFinish() {
        }

        public void onScrolledCenterPosition(int centerX) {
        }

        public void onScrolledBottom() {

        }

        public void onScrolledTop() {

        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    /**
     * Called from onScrollChanged whenever the last item is fully visible.
     */
    public interface OnLoadMoreListener {
        /**
         * 加载更多
         */
        void onLoadMore();
    }

}
