/*
 * Wraps the inflated red-bordered RedButton layout in a frame and exposes the inner button's text,
 * icon, enabled state and click listener. initView inflates the layout into this frame and keeps
 * the RedButton. When XML attributes are given, it also applies their android:text and
 * android:enabled values.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

/**
 * 红色Button边框样式
 */

public class EsfWidgetRedPaddingButton extends FrameLayout {
    private RedButton mButton;

    public EsfWidgetRedPaddingButton(Context context) {
        super(context);
        initView(context, null);
    }

    public EsfWidgetRedPaddingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EsfWidgetRedPaddingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfWidgetRedPaddingButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.esf_widget_red_padding_btn, this);
        // Must be assigned before the setText and setEnabled calls below, because both go through
        // it.
        mButton = (RedButton) rootView.findViewById(R.id.esf_widget_red_padding_btn);

        if (attrs != null) {
            // Values come back in request order, so index 0 is the text and index 1 is the enabled
            // flag, which defaults to true when absent.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.enabled});
            String text = typedArray.getString(0);
            boolean enabled = typedArray.getBoolean(1,true);
            setText(text);
            setEnabled(enabled);
            typedArray.recycle();
        }
    }

    public void setText(String text) {
        mButton.setText(text);
    }
    /**
     * Also puts the drawable resource rid to the left of the text at its intrinsic size, with 10
     * dp between icon and text.
     */
    public void setText(String text,int rid) {
        mButton.setText(text);
        mButton.setCompoundDrawablePadding(AndroidUtils.dip2px(mButton.getContext(),10f));
        Drawable drawable = getResources().getDrawable(rid);
        mButton.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
    }

    /**
     * The listener is registered on the inner button, not on this frame, so only taps the button
     * itself receives reach it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        mButton.setOnClickListener(l);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Keeps the frame's own enabled state and the button's in step.
        super.setEnabled(enabled);
        mButton.setEnabled(enabled);
    }

    /**
     * Exposes the inner button for changes these wrapper methods don't cover.
     */
    public RedButton getButton() {
        return mButton;
    }
}
