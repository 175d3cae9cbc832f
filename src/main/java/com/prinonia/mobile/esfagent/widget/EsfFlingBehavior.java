/*
 * Adjusts how an AppBarLayout reacts to flings from a nested scrolling list. onNestedPreScroll
 * records the direction of the latest scroll step, and onNestedFling forces the fling velocity's
 * sign to match that direction. When the target is a RecyclerView, directly or as the first child
 * of a SwipeRefreshLayout, and the adjusted fling points toward the top, the consumed flag passed
 * on is true unless the first laid-out item is at adapter position 0. The adjusted values then go
 * to the stock behavior.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public final class EsfFlingBehavior extends AppBarLayout.Behavior {
    /**
     * True when the most recent nested pre-scroll had dy > 0; it starts false and is updated on
     * every pre-scroll.
     */
    private boolean isPositive;
    /**
     * With 0, only a list whose first laid-out item is at adapter position 0 is treated as at the
     * top.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 0;

    public EsfFlingBehavior() {
    }

    public EsfFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        float v = velocityY;
        boolean cons = consumed;
        // Example: velocityY 2000 after a pre-scroll with dy -5 (isPositive false) becomes -2000;
        // velocityY -1500 after dy 8 becomes 1500; matching signs pass through unchanged.
        if ((velocityY > 0 && !isPositive)
                || (velocityY < 0 && isPositive)) {
            v *= -1;
        }

        // A SwipeRefreshLayout target is unwrapped to its first child, and that inner view is also
        // what super receives.
        final View targetScrollView = (target instanceof SwipeRefreshLayout)
                ? ((SwipeRefreshLayout) target).getChildAt(0) : target;

        if (targetScrollView instanceof RecyclerView && v < 0) {
            final RecyclerView recyclerView = (RecyclerView) targetScrollView;
            final View firstChild = recyclerView.getChildAt(0);
            // Example: a first visible item at position 3 makes cons true; at position 0 cons
            // becomes false.
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Replaces the caller's consumed value only in this case; every other fling passes the
            // original flag through.
            cons = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }

        return super.onNestedFling(coordinatorLayout, child, targetScrollView, velocityX, v, cons);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Recorded after super runs; the next onNestedFling uses it.
        isPositive = dy > 0;
    }
}
