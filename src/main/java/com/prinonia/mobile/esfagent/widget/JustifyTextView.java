/*
 * A TextView whose shown text comes from AndroidUtils.justifyString, fed either by the justifyText
 * and justifySize XML attributes at construction or by later setJustifyString calls.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class JustifyTextView extends TextView {

    public JustifyTextView(Context context) {
        this(context, null);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.JustifyTextView, defStyleAttr, 0);
        // When the attributes are absent, getText yields null and getInt falls back to a size of
        // 0, and both are still passed to justifyString.
        setJustifyString(a.getText(R.styleable.JustifyTextView_justifyText),
                a.getInt(R.styleable.JustifyTextView_justifySize,0));
    }

    public void setJustifyString(CharSequence text,int minTextSize) {
        setText(AndroidUtils.justifyString(text,minTextSize));
    }

    /**
     * Returns the text as processed by justifyString, not the CharSequence given to
     * setJustifyString.
     */
    @Deprecated
    @Override
    public CharSequence getText() {
        return super.getText();
    }

}
