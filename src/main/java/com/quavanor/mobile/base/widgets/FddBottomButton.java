package com.quavanor.mobile.base.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The full-width button at the bottom of a form: one main text; disabled it is dimmed and takes no
 * clicks.
 */
public class FddBottomButton extends FrameLayout {

    private TextView mMajorTv;

    public FddBottomButton(Context context) {
        this(context, null);
    }

    public FddBottomButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FddBottomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (15 * dp);
        setPadding(pad, pad / 2, pad, pad / 2);

        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FF5A5F"));
        bg.setCornerRadius(4 * dp);

        mMajorTv = new TextView(context);
        mMajorTv.setGravity(Gravity.CENTER);
        mMajorTv.setTextColor(Color.WHITE);
        mMajorTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mMajorTv.setTypeface(Typeface.DEFAULT_BOLD);
        mMajorTv.setBackgroundDrawable(bg);
        addView(mMajorTv, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (45 * dp)));
    }

    public void setMajorText(String text) {
        mMajorTv.setText(text);
    }

    public void setOnButtonClickListner(View.OnClickListener listener) {
        mMajorTv.setOnClickListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mMajorTv.setEnabled(enabled);
        mMajorTv.setAlpha(enabled ? 1f : 0.5f);
    }
}
