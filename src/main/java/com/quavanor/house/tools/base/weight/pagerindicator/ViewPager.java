package com.quavanor.house.tools.base.weight.pagerindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager that a PageIndicator follows: the support ViewPager under this package's name, so that
 * ViewPager.OnPageChangeListener is the support library's listener.
 */
public class ViewPager extends android.support.v4.view.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
