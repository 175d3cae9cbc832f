/*
 * Button whose background is a pill-shaped, left-to-right gradient. Its two colors come from
 * resources and can be overridden by the left_color and right_color attributes. The background is
 * rebuilt from the current size and enabled state whenever either changes. The corner radius is
 * half the height, and a grey fill replaces both colors while the button is disabled. Text is
 * centered without extra font padding.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;

import com.prinonia.mobile.esfagent.R;

public class RoundButton extends AppCompatButton {
    private static final String TAG = "RoundButton";


    private int mLeftColor;
    private int mRightColor;
    private int mStrokeColor;
    /**
     * Paired with a fully transparent stroke color, so the 1 px stroke does not show.
     */
    private int mStokeWidthPx = 1;
    /**
     * Last measured height; it is 0 until the first layout, so a background built before then has
     * square corners.
     */
    private int mViewHeight;

    public RoundButton(Context context) {
        super(context);
        initView(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    private void initView(Context context, @Nullable AttributeSet attrs) {
        mLeftColor = context.getResources().getColor(R.color.esf_bg_red1);
        mRightColor = context.getResources().getColor(R.color.esf_bg_red2);
        mStrokeColor = 0X00000000;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.RoundButton);

            mLeftColor = a.getColor(R.styleable.RoundButton_left_color, mLeftColor);

            mRightColor = a.getColor(R.styleable.RoundButton_right_color, mRightColor);
            a.recycle();
        }

        setIncludeFontPadding(false);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewHeight = h;

        // Rebuild on every resize so the radius tracks the new height: a height of 88 px gives a
        // radius of 44 and fully round ends.
        setBg(isEnabled());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Switch between the gradient and the grey background whenever the enabled state changes.
        setBg(enabled);
    }

    private void setBg(boolean isEnable) {
        Drawable drawable = null;
        if (isEnable) {
            drawable = buildRoundDrawable(mLeftColor, mRightColor, mStrokeColor, mStokeWidthPx, mViewHeight / 2);
        } else {
            int greyColor = getContext().getResources().getColor(R.color.esf_bg_11);
            drawable = buildRoundDrawable(greyColor, greyColor, mStrokeColor, mStokeWidthPx, mViewHeight / 2);
        }
        setBackgroundDrawable(drawable);
    }

    private Drawable buildRoundDrawable(int leftColor, int rightColor, int strokeColor, float strokeWidth, int cornorSize) {
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{leftColor, rightColor});
        bg.setCornerRadius(cornorSize);
        // The stroke width is cast back to whole pixels.
        bg.setStroke((int) strokeWidth, strokeColor);
        return bg;
    }

}
