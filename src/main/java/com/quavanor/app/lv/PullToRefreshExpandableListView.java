/*
 * Wraps an ExpandableListView as a vertically pulled refreshable view. createRefreshableView
 * builds the inner list. On API 9 and above it chooses a subclass that forwards overscroll to
 * OverscrollHelper, so pulling past the list edges also drives the pull gesture. Both inner
 * classes send setEmptyView to the enclosing view and reach the list's own implementation only
 * through setEmptyViewInternal.
 */
package com.quavanor.app.lv;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * An implementation of {@link PullToRefreshBase} to display an
 * {@link ExpandableListView}.
 */
public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase {

    /**
     * An {@link ExpandableListView} that hands empty view handling to the
     * enclosing pull-to-refresh view.
     */
    class InternalExpandableListView extends ExpandableListView implements
            EmptyViewMethodAccessor {

        public InternalExpandableListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Calls from outside land on the enclosing view rather than the list, so the empty view is
         * managed there.
         */
        @Override
        public void setEmptyView(View emptyView) {
            PullToRefreshExpandableListView.this.setEmptyView(emptyView);
        }

        /**
         * Reaches ExpandableListView's own setEmptyView, bypassing the redirect above.
         */
        @Override
        public void setEmptyViewInternal(View emptyView) {
            super.setEmptyView(emptyView);
        }

    }

    /**
     * overScrollBy exists only from API 9, which is why this class is created only on Gingerbread
     * or later.
     */
    @TargetApi(9)
    final class InternalExpandableListViewSDK9 extends InternalExpandableListView {

        public InternalExpandableListViewSDK9(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            // The list's own overscroll handling runs first and its result is returned unchanged;
            // the helper only receives the deltas, scroll positions and touch flag.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                    scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

            // Does all of the hard work...
            OverscrollHelper.overScrollBy(PullToRefreshExpandableListView.this, deltaX, scrollX, deltaY,
                    scrollY, isTouchEvent);

            return returnValue;
        }
    }

    public PullToRefreshExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshExpandableListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PullToRefreshExpandableListView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    public final PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createExpandableListView(context, attrs);
    }

    protected ExpandableListView createExpandableListView(Context context, AttributeSet attrs) {
        final ExpandableListView lv;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            lv = new InternalExpandableListViewSDK9(context, attrs);
        } else {
        	lv = new InternalExpandableListView(context, attrs);
        }

        // Gives the list the standard android.R.id.list id so it can be looked up by that id.
        lv.setId(android.R.id.list);
        return lv;
    }

}
