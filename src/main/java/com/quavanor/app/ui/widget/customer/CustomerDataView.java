/*
 * Shows one metric tile with an icon, a label and either a number text or a read-only rating bar,
 * chosen once at inflation from a display-mode attribute. The mode is read from the first
 * styleable attribute and defaults to View.GONE; only View.VISIBLE switches the tile to rating
 * mode. Every setter checks its child for null, and setData fills the label, content and icon in
 * one call.
 */
package com.quavanor.app.ui.widget.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

/**
 * Desc : 客户报表展示View
 */
public class CustomerDataView extends LinearLayout {

    private LinearLayout container;

    private ImageView logoView;

    private TextView labelView;

    private TextView contentView;

    private RatingBar ratingBar;

    /**
     * Holds a View visibility constant: first the value read from attributes, later any value
     * passed to setRatingBarVisibility.
     */
    private int displayMode;

    public CustomerDataView(Context context) {
        this(context, null);
    }

    public CustomerDataView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomerDataView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // The TypedArray is recycled right after the single read because it must not be used after
        // recycle.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomerDataView);
        if (ta != null) {
            displayMode = ta.getInt(0, 8);
            ta.recycle();
        }

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        View rootView = LayoutInflater.from(context).inflate(R.layout.customer_fragment_data_view_layout,
                this, true);

        logoView = (ImageView) rootView.findViewById(R.id.iv_logo);
        labelView = (TextView) rootView.findViewById(R.id.tv_label);
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        ratingBar = (RatingBar) rootView.findViewById(R.id.rb_ability);

        // displayMode 为 VISIBLE 时用 ratingBar 代替文字内容
        if (displayMode == View.VISIBLE) {
            // setIsIndicator makes the bar display-only so taps cannot change the rating; GONE
            // removes the number text from the layout instead of just hiding it.
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setIsIndicator(true);
            contentView.setVisibility(View.GONE);
        } else {
            // Any other mode, including the default GONE, shows the number text instead of the
            // bar.
            ratingBar.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void setLabelText(String content) {
        if (labelView != null) {
            labelView.setText(content);
        }
    }

    public void setLabelText(@StringRes int resId) {
        if (labelView != null) {
            labelView.setText(resId);
        }
    }

    public void setLabelDrawableLeft(@DrawableRes int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (labelView != null) {
            labelView.setCompoundDrawables(drawable , null, null, null);
        }
    }

    public void clearLabelDrawable() {
        if (labelView != null) {
            // Clears all four compound drawables, not only the left one.
            labelView.setCompoundDrawables(null , null, null, null);
        }
    }

    public void setImageView(int resId) {
        if (logoView != null) {
            logoView.setImageResource(resId);
        }
    }

    public void setContentText(String content) {
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    public void setContentText(@StringRes int resId) {
        if (contentView != null) {
            contentView.setText(resId);
        }
    }

    public void setRatingNum(float num) {
        if (ratingBar != null) {
            ratingBar.setRating(num);
        }
    }

    /**
     * 设置ratingBar的可见性 {@link View#GONE} {@link View#VISIBLE} {@link View#INVISIBLE}
     *
     * @param visible ratingBar的可见性
     */
    public void setRatingBarVisibility(int visible) {
        if (ratingBar != null) {
            // Updates the stored mode and the bar's visibility only; contentView keeps the
            // visibility it got during inflation.
            displayMode = visible;
            ratingBar.setVisibility(visible);
        }
    }

    /**
     * 返回 displayMode
     */
    public int getRatingBarVisibility() {
        return displayMode;
    }

    /**
     * Sets the label, then the content, then the image, and each step checks its own view for
     * null.
     */
    public void setData(String label, String content, int imageId) {
        setLabelText(label);
        setContentText(content);
        setImageView(imageId);
    }
}
