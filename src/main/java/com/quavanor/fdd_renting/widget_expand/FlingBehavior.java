/*
 * Makes the app bar's nested-fling handling depend on the scrolling child's position. For
 * ScrollingView targets it sets the consumed flag itself before delegating.
 */
package com.quavanor.fdd_renting.widget_expand;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.View;

public final class FlingBehavior extends AppBarLayout.Behavior {

    @SuppressWarnings("unused")
    public FlingBehavior() {
    }

    @SuppressWarnings("unused")
    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        if (target instanceof ScrollingView) {
            ScrollingView scrollingView = (ScrollingView) target;
            // consumed becomes false only when velocityY <= 0 and the view sits at scroll offset
            // 0. For example, -800 at offset 0 gives false, while the same fling at offset 120
            // gives true. Other targets keep the caller's flag.
            consumed = velocityY > 0 || scrollingView.computeVerticalScrollOffset() > 0;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
