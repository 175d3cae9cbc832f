package com.prinonia.agent.mobile.xf.widget.guidetip;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * A view placed on the guide overlay at an offset (see EasyGuide.addView for the offset rules),
 * with optional layout params.
 */
public class TipsView {

    public View view;
    public int offsetX;
    public int offsetY;
    public RelativeLayout.LayoutParams params;

    public TipsView(View view, int offsetX, int offsetY) {
        this(view, offsetX, offsetY, null);
    }

    public TipsView(View view, int offsetX, int offsetY, RelativeLayout.LayoutParams params) {
        this.view = view;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.params = params;
    }
}
