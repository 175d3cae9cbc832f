/*
 * Changes how AppBarLayout handles a nested fling inside a CoordinatorLayout.
 */
package com.prinonia.agent.xf.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 功能：AppBarLayout快速滑动
 */

public final class FlingBehavior extends AppBarLayout.Behavior {
    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {

        boolean flung = consumed;
        // For a ScrollingView the consumed flag is recomputed. It is false only for a fling with
        // velocityY ≤ 0 while the view is at scroll offset 0, and true otherwise. Other targets
        // keep the flag they were given.
        if (target instanceof ScrollingView) {
            flung = velocityY > 0 || ((ScrollingView) target).computeVerticalScrollOffset() > 0;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, flung);
    }
}
