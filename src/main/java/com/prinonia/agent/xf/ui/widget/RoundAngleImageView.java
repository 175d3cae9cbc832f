package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The new-house module's name (its layouts and screens use it) for the app shell's rounded-corner ImageView. */
public class RoundAngleImageView extends com.quavanor.app.ui.widget.RoundAngleImageView {

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
