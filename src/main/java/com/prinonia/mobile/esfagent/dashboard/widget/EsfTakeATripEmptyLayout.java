package com.prinonia.mobile.esfagent.dashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The take-a-trip list's empty page: picture, text and button one under the other, centred.
 */
public class EsfTakeATripEmptyLayout extends LinearLayout {

    public EsfTakeATripEmptyLayout(Context context) {
        this(context, null);
    }

    public EsfTakeATripEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
