package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** The profile completeness bar of the profile page, on a light background. */
public class DataPercentageView2 extends DataPercentageView {

    public DataPercentageView2(Context context) {
        this(context, null);
    }

    public DataPercentageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackColor = Color.parseColor("#EEEEEE");
        fillColor = Color.parseColor("#FF5A5F");
        textColor = Color.parseColor("#666666");
    }
}
