package com.quavanor.fddpay.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Title bar of the pay screens: a back icon on the left, a centred title and a slot on the right. */
public class TitleBar extends RelativeLayout {
    private FrameLayout mLeftContainer;
    private FrameLayout mRightContainer;
    private ImageView mIvLeft;
    private TextView mTvTitle;
    private int mTxtColor = 0xFF333333;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        mLeftContainer = new FrameLayout(context);
        mLeftContainer.setPadding(pad, 0, pad, 0);
        mIvLeft = new ImageView(context);
        mLeftContainer.addView(mIvLeft, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftContainer, lp);

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setSingleLine(true);
        mTvTitle.setTextColor(mTxtColor);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTvTitle, lp);

        mRightContainer = new FrameLayout(context);
        mRightContainer.setPadding(pad, 0, pad, 0);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightContainer, lp);
    }

    public View getLeftContainer() {
        return mLeftContainer;
    }

    public View getRightContainer() {
        return mRightContainer;
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    /** A resource id of 0 leaves the left icon empty. */
    public void setLeftIcon(int drawableRes) {
        if (drawableRes != 0) {
            mIvLeft.setImageResource(drawableRes);
        } else {
            mIvLeft.setImageDrawable(null);
        }
    }

    public void setTxtColor(int color) {
        mTxtColor = color;
        mTvTitle.setTextColor(color);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitle(int titleRes) {
        mTvTitle.setText(titleRes);
    }

    /** Replaces whatever the right slot holds with the given view, in the title's text colour. */
    public void setCustomizedRightView(TextView view) {
        mRightContainer.removeAllViews();
        if (view != null) {
            view.setTextColor(mTxtColor);
            mRightContainer.addView(view, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }
    }
}
