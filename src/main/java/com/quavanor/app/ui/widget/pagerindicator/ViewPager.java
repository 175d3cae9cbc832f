package com.quavanor.app.ui.widget.pagerindicator;

import android.content.Context;
import android.util.AttributeSet;

/** The app shell's name for the house tools' pager that a {@link TabPageIndicator} follows. */
public class ViewPager extends com.quavanor.house.tools.base.weight.pagerindicator.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
