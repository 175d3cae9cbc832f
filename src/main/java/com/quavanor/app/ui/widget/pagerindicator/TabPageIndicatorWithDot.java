package com.quavanor.app.ui.widget.pagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quavanor.house.tools.base.weight.pagerindicator.TabPageIndicator;

/**
 * The message centre's tab strip (projects, customers, notices) with a red badge on each tab
 * that has unread messages.
 */
public class TabPageIndicatorWithDot extends TabPageIndicator {

    public TabPageIndicatorWithDot(Context context) {
        super(context);
    }

    public TabPageIndicatorWithDot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Unread counts of the first three tabs, in tab order; 0 clears the badge. */
    public void setUnreadCounts(int... counts) {
        for (int i = 0; i < counts.length && i < getmTabLayout().getChildCount(); i++) {
            View child = getmTabLayout().getChildAt(i);
            if (!(child instanceof CustomizeTabView)) {
                continue;
            }
            CustomizeTabView tab = (CustomizeTabView) child;
            if (counts[i] > 0) {
                tab.showRedDotWithNum();
                tab.setRednum(counts[i]);
            } else {
                tab.clearRedDot();
            }
        }
    }
}
