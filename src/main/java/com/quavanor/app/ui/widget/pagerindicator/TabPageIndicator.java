package com.quavanor.app.ui.widget.pagerindicator;

import android.content.Context;
import android.util.AttributeSet;

/** The app shell's name for the house tools' tab strip over a {@link ViewPager}. */
public class TabPageIndicator extends com.quavanor.house.tools.base.weight.pagerindicator.TabPageIndicator {

    public TabPageIndicator(Context context) {
        super(context);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
