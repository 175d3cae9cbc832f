/*
 * Shows a list of strings one at a time, sliding each new line up from below on a timer. The
 * constructor reads the interval, color and size from XML attributes, then setupView adds a single
 * ViewFlipper as the only child. setItems fills that flipper with one TextView per string.
 * getCurrentItemIndex reads back the index stored on the TextView that is showing, so it returns
 * -1 until setItems has run with data.
 */
package com.quavanor.mobile.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quavanor.mobile.base.utils.ViewUtils;

import java.util.List;

/**
 * 循环播放文本组件
 */

public class AutoTextFlipper extends FrameLayout{

    /**
     * Flip period in milliseconds; the constructor replaces it with the XML value and falls back
     * to the same 2000.
     */
    private int interval = 2000;
    private int textColor = 0x999999;
    private float textSize = 12f;
    private Context context;

    public AutoTextFlipper(@NonNull Context context) {
        this(context, null);
    }

    public AutoTextFlipper(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AutoTextFlipper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoTextFlipper);
        interval = a.getInt(R.styleable.AutoTextFlipper_atf_interval, 2000);
        textColor = a.getColor(R.styleable.AutoTextFlipper_atf_textColor, 0xFF999999);
        // The size goes through ViewUtils only when the attribute is present; otherwise 12 is
        // used, and TextView.setTextSize later treats it as scaled pixels.
        textSize = a.hasValue(R.styleable.AutoTextFlipper_atf_textSize)
                ? ViewUtils.px2dip(context, a.getDimension(R.styleable.AutoTextFlipper_atf_textSize, 12f))
                : 12f;
        a.recycle();
        this.context = context;
        setupView();
    }

    private void setupView(){
        ViewFlipper viewFlipper = new ViewFlipper(context);
        viewFlipper.setAutoStart(false);
        viewFlipper.setFlipInterval(interval);

        // The incoming view starts one full height below (Y goes from 1.0 to 0.0 of its own
        // height) while the outgoing one leaves upward to -1.0, each over 500 ms, so the text
        // scrolls vertically.
        TranslateAnimation in = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        in.setDuration(500);
        viewFlipper.setInAnimation(in);
        TranslateAnimation out = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        out.setDuration(500);
        viewFlipper.setOutAnimation(out);

        addView(viewFlipper);
    }

    public void setItems(List<String> items){
        // Null or empty input returns early and leaves the previous items and flipping state
        // untouched.
        if (items == null || items.size() <= 0)
            return;
        ViewFlipper viewFlipper = (ViewFlipper) getChildAt(0);
        viewFlipper.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(items.get(i));
            textView.setTextSize(textSize);
            textView.setTextColor(textColor);
            // The tag holds the list index so getCurrentItemIndex can map the visible view back to
            // its position.
            textView.setTag(i);
            viewFlipper.addView(textView);
        }
        // A single item is shown statically; flipping starts only from two items up.
        if(items.size() > 1)
            viewFlipper.startFlipping();
    }

    /**
     * Returns -1 when there is no item showing.
     */
    public int getCurrentItemIndex(){
        ViewFlipper viewFlipper = (ViewFlipper) getChildAt(0);
        if(viewFlipper != null && viewFlipper.getCurrentView() != null){
            return (int)((TextView)viewFlipper.getCurrentView()).getTag();
        }
        return -1;
    }
}
