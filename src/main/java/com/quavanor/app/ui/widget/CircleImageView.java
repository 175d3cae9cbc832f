package com.quavanor.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app shell's name (its layouts and screens use it) for the avatar ImageView clipped to a circle,
 * com.prinonia.agent.xf.ui.widget.CircleImageView.
 */
public class CircleImageView extends com.prinonia.agent.xf.ui.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
