package com.prinonia.agent.mobile.xf.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.quavanor.app.ui.widget.AlwaysMarqueeTextView;

/** A one-line text that scrolls (marquee) without needing focus: the app's AlwaysMarqueeTextView, set to run for ever. */
public class MarqueTextView extends AlwaysMarqueeTextView {

    public MarqueTextView(Context context) {
        this(context, null);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }
}
