/*
 * Title bar that inflates rent_title_bar into itself and exposes a left button, a title with an
 * optional secondary line, a search frame that takes the title's place, two right buttons and
 * three red-point badges. Construction inflates the views first and then applies TitleBar XML
 * attributes through the same setters callers use. Because of this, the text and drawable setters
 * also decide visibility: a slot is shown when it gets text or an icon, and hidden only when it
 * ends up with neither. All five clickable views share one throttled listener that forwards clicks
 * to a single OnTitleBarClickListener. dp2px and sp2px are static helpers used for default sizes.
 */
package com.quavanor.rent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.quavanor.rent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class TitleBar extends RelativeLayout {
    private AppCompatCheckedTextView mTvTitle;
    private AppCompatCheckedTextView mTvRight;
    private AppCompatCheckedTextView mTvRightSecondary;
    private TextView tv_red_point;
    private TextView tvRedPointSecondary;
    private AppCompatCheckedTextView mTvLeft;
    private AppCompatCheckedTextView mTvTitleSecondary;
    private TextView tv_search;
    /**
     * Single receiver for every title-bar click. It may stay null, in which case clicks are
     * dropped after the throttle has already counted them.
     */
    private OnTitleBarClickListener mOnTitleBarClickListener;
    private ImageView red;
    private FrameLayout flSearch;
    private LinearLayout llTitle;

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        mOnTitleBarClickListener = listener;
    }

    /**
     * One instance serves all five clickable views, so the 600 ms throttle is shared: tapping the
     * left button and then the right one 300 ms later drops the second tap. As a field initializer
     * it is assigned before the constructor body runs initView, which attaches it.
     */
    private View.OnClickListener mOnClickListener = new OnNoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            if (mOnTitleBarClickListener == null) {
                return;
            }

            // Views are matched by identity against the inflated fields; any other view is
            // ignored.
            if (v == mTvLeft) {
                mOnTitleBarClickListener.onClickLeftTv();

            } else if (v == mTvTitle) {
                mOnTitleBarClickListener.onClickTitleTv();

            } else if (v == mTvRight) {
                mOnTitleBarClickListener.onClickRightTv();

            } else if (v == mTvRightSecondary) {
                mOnTitleBarClickListener.onClickRightSecondaryTv();
            } else if (v == flSearch) {
                mOnTitleBarClickListener.onClickTitleQueryTv();
            }
        }
    };

    /**
     * Callback for the five tappable regions. onClickTitleQueryTv fires for the frame flSearch,
     * not for tv_search itself.
     */
    public interface OnTitleBarClickListener {
        void onClickLeftTv();

        void onClickTitleTv();

        void onClickTitleQueryTv();

        void onClickRightTv();

        void onClickRightSecondaryTv();
    }

    /**
     * Inner class, so each instance holds a reference to its TitleBar. It drops any click that
     * arrives within mThrottleFirstTime milliseconds of the last accepted one.
     */
    public abstract class OnNoDoubleClickListener implements OnClickListener {
        private int mThrottleFirstTime = 600;

        public OnNoDoubleClickListener() {

        }

        public OnNoDoubleClickListener(int throttleFirstTime) {
            mThrottleFirstTime = throttleFirstTime;
        }

        /**
         * Zero at start, so the first click always passes because the current epoch time is far
         * above the window.
         */
        private long mLastClickTime = 0;

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            long currentTime = System.currentTimeMillis();
            // Rejected clicks don't move mLastClickTime, so the window counts from the last
            // accepted click. Clicks at 1000, 1400 and 1700 ms pass, drop (400 ≤ 600) and pass
            // (700 > 600).
            if (currentTime - mLastClickTime > mThrottleFirstTime) {
                mLastClickTime = currentTime;
                onNoDoubleClick(v);
            }
        }

        public abstract void onNoDoubleClick(View v);

    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    /**
     * Both shorter constructors end here. initView must run before initAttrs because every
     * attribute setter writes into the inflated child views.
     */
    public TitleBar(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        initView();
        initAttrs(context, set);
    }

    private void initView() {
        // Inflates with this view as the root, so the layout's children attach directly under this
        // RelativeLayout.
        inflate(getContext(), R.layout.rent_title_bar, this);
        llTitle = (LinearLayout) findViewById(R.id.ll_title);
        mTvTitle = (AppCompatCheckedTextView) findViewById(R.id.tb_tv_title);
        mTvTitleSecondary = (AppCompatCheckedTextView) findViewById(R.id.tb_tv_title_secondary);
        mTvLeft = (AppCompatCheckedTextView) findViewById(R.id.tb_tv_left);
        mTvRight = (AppCompatCheckedTextView) findViewById(R.id.tb_tv_right);
        mTvRightSecondary = (AppCompatCheckedTextView) findViewById(R.id.tb_tv_right_secondary);
        tv_red_point = (TextView) findViewById(R.id.tv_red_point);
        tvRedPointSecondary = (TextView) findViewById(R.id.tv_red_point_secondary);
        red = (ImageView) findViewById(R.id.red);
        flSearch = (FrameLayout) findViewById(R.id.flSearch);
        tv_search = (TextView) findViewById(R.id.tvSearch);
        mTvTitle.setOnClickListener(mOnClickListener);
        mTvLeft.setOnClickListener(mOnClickListener);
        mTvRight.setOnClickListener(mOnClickListener);
        mTvRightSecondary.setOnClickListener(mOnClickListener);
        flSearch.setOnClickListener(mOnClickListener);
    }

    private void initAttrs(Context context, AttributeSet set) {
        // getIndexCount lists only the attributes actually set, so unset attributes leave the
        // layout's own values alone. recycle hands the array back once the loop is done.
        TypedArray ta = context.obtainStyledAttributes(set, R.styleable.TitleBar);
        final int len = ta.getIndexCount();
        for (int i = 0; i < len; i++) {
            int attrName = ta.getIndex(i);
            initAttr(attrName, ta);
        }
        ta.recycle();
    }

    private void initAttr(int attrName, TypedArray ta) {
        // Text and drawable attributes go through the public setters, so an attribute with empty
        // text can also hide its slot.
        if (attrName == R.styleable.TitleBar_tb_leftText) {
            setLeftText(ta.getText(attrName));

        } else if (attrName == R.styleable.TitleBar_tb_titleText) {
            setTitleText(ta.getText(attrName));

        } else if (attrName == R.styleable.TitleBar_tb_titleQueryText) {
            setTitleQueryText(ta.getText(attrName));

        } else if (attrName == R.styleable.TitleBar_tb_rightText) {
            setRightText(ta.getText(attrName));

        } else if (attrName == R.styleable.TitleBar_tb_rightSecondaryText) {
            setRightSecondaryText(ta.getText(attrName));

        } else if (attrName == R.styleable.TitleBar_tb_leftDrawable) {
            setLeftDrawable(ta.getDrawable(attrName));

        } else if (attrName == R.styleable.TitleBar_tb_titleDrawable) {
            setTitleDrawable(ta.getDrawable(attrName));

        } else if (attrName == R.styleable.TitleBar_tb_rightDrawable) {
            setRightDrawable(ta.getDrawable(attrName));

        } else if (attrName == R.styleable.TitleBar_tb_rightSecondaryDrawable) {
            setRightSecondaryDrawable(ta.getDrawable(attrName));

        } else if (attrName == R.styleable.TitleBar_tb_leftAndRightTextSize) {
            // One size is applied to the left button and both right buttons, in raw pixels so it
            // isn't scaled a second time.
            int textSize = ta.getDimensionPixelSize(attrName, sp2px(getContext(), 16));
            mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mTvRightSecondary.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        } else if (attrName == R.styleable.TitleBar_tb_titleTextSize) {
            int textSize = ta.getDimensionPixelSize(attrName, sp2px(getContext(), 18));
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        } else if (attrName == R.styleable.TitleBar_tb_leftAndRightTextColor) {
            // A color state list lets checked or disabled states show different colors; it is read
            // separately for each button.
            mTvLeft.setTextColor(ta.getColorStateList(attrName));
            mTvRight.setTextColor(ta.getColorStateList(attrName));
            mTvRightSecondary.setTextColor(ta.getColorStateList(attrName));

        } else if (attrName == R.styleable.TitleBar_tb_titleTextColor) {
            mTvTitle.setTextColor(ta.getColorStateList(attrName));

        } else if (attrName == R.styleable.TitleBar_tb_titleDrawablePadding) {
            int padding = ta.getDimensionPixelSize(attrName, dp2px(getContext(), 5));
            mTvTitle.setCompoundDrawablePadding(padding);

        } else if (attrName == R.styleable.TitleBar_tb_leftDrawablePadding) {
            int padding = ta.getDimensionPixelSize(attrName, dp2px(getContext(), 5));
            mTvLeft.setCompoundDrawablePadding(padding);

        } else if (attrName == R.styleable.TitleBar_tb_rightDrawablePadding) {
            // Both right buttons share one drawable padding.
            int padding = ta.getDimensionPixelSize(attrName, dp2px(getContext(), 5));
            mTvRight.setCompoundDrawablePadding(padding);
            mTvRightSecondary.setCompoundDrawablePadding(padding);
        }
    }

    /**
     * These getters expose the underlying views for changes the setters don't cover.
     */
    public AppCompatCheckedTextView getLeftTv() {
        return mTvLeft;
    }

    public AppCompatCheckedTextView getTitleTv() {
        return mTvTitle;
    }

    public AppCompatCheckedTextView getRightTv() {
        return mTvRight;
    }

    public AppCompatCheckedTextView getRightSecondaryTv() {
        return mTvRightSecondary;
    }

    /**
     * The checked state feeds the view's drawable state, so state_checked selectors in a button's
     * text color or icon switch with it.
     */
    public void setLeftTvChecked(boolean checked) {
        mTvLeft.setChecked(checked);
    }

    public void setTitleTvChecked(boolean checked) {
        mTvTitle.setChecked(checked);
    }

    public void setRightTvChecked(boolean checked) {
        mTvRight.setChecked(checked);
    }

    public void setRightSecondaryTvChecked(boolean checked) {
        mTvRightSecondary.setChecked(checked);
    }

    public void setLeftText(@StringRes int resId) {
        setLeftText(getResources().getString(resId));
    }

    /**
     * Null or empty text clears the label, but the button is hidden only if it has no left
     * compound drawable (index 0, where setLeftDrawable puts its icon). Non-empty text always
     * shows the button.
     */
    public void setLeftText(CharSequence leftText) {
        if (TextUtils.isEmpty(leftText)) {
            mTvLeft.setText("");
            if (mTvLeft.getCompoundDrawables()[0] == null) {
                hideLeftTv();
            }

        } else {
            mTvLeft.setText(leftText);
            showLeftTv();
        }
    }

    public void setLeftDrawable(@DrawableRes int resId) {
        setLeftDrawable(ContextCompat.getDrawable(getContext(), resId));
    }


    /**
     * setCompoundDrawables draws at the drawable's own bounds, so the bounds are set to the
     * intrinsic size first; otherwise they would stay empty and the icon would not appear.
     * Removing the icon hides the button only when it also has no text.
     */
    public void setLeftDrawable(Drawable drawable) {
        if (mTvLeft != null) {
            if (drawable == null) {
                mTvLeft.setCompoundDrawables(null, null, null, null);
                if (TextUtils.isEmpty(mTvLeft.getText())) {
                    hideLeftTv();
                }
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mTvLeft.setCompoundDrawables(drawable, null, null, null);
                showLeftTv();
            }
        }
    }

    /**
     * Replaces llTitle's layout params with a new MATCH_PARENT FrameLayout set whose left and
     * right margins are margin passed through AndroidUtils.dip2px. Any other params from the
     * layout file are discarded.
     */
    public void setTitleMargin(int margin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int transferMargin = AndroidUtils.dip2px(getContext(), margin);
        params.setMargins(transferMargin, 0, transferMargin, 0);
        llTitle.setLayoutParams(params);
    }

    public void hideLeftTv() {
        mTvLeft.setVisibility(GONE);
    }

    public void showLeftTv() {
        mTvLeft.setVisibility(VISIBLE);
    }

    public void setTitleText(@StringRes int resId) {
        setTitleText(getResources().getString(resId));
    }

    /**
     * Title icons sit in the right compound slot (index 2), so an empty title stays visible only
     * while it has such an icon.
     */
    public void setTitleText(CharSequence titleText) {
        if (TextUtils.isEmpty(titleText)) {
            mTvTitle.setText("");
            if (mTvTitle.getCompoundDrawables()[2] == null) {
                hideTitleTv();
            }

        } else {

            mTvTitle.setText(titleText);
            showTitleTv();
        }

    }

    /**
     * Controls the search frame flSearch rather than the title. Non-empty text shows the frame,
     * and showing it also hides the title.
     */
    public void setTitleQueryText(CharSequence titleText) {
        if (TextUtils.isEmpty(titleText)) {
            tv_search.setText("");
            if (tv_search.getCompoundDrawables()[2] == null) {
                hideQueryTitleTv();
            }

        } else {
            tv_search.setText(titleText);
            showQueryTitleTv();
        }

    }

    /**
     * Visibility here depends only on the hint and tv_search's right drawable, so an empty hint
     * hides the search frame even if tv_search holds text.
     */
    public void setTitleQueryHintText(CharSequence titleText) {
        if (TextUtils.isEmpty(titleText)) {
            tv_search.setHint("");
            if (tv_search.getCompoundDrawables()[2] == null) {
                hideQueryTitleTv();
            }

        } else {

            tv_search.setHint(titleText);
            showQueryTitleTv();
        }

    }


    /**
     * Resolves a color resource to one plain color, which replaces any color state list set from
     * XML.
     */
    public void setRightTextColor(@ColorRes int resId) {
        mTvRight.setTextColor(ContextCompat.getColor(getContext(), resId));
    }

    public void setTitleDrawable(@DrawableRes int resId) {
        setTitleDrawable(ContextCompat.getDrawable(getContext(), resId));
    }


    public void setTitleDrawable(Drawable drawable) {
        if (drawable == null) {
            mTvTitle.setCompoundDrawables(null, null, null, null);
            if (TextUtils.isEmpty(mTvTitle.getText())) {
                hideTitleTv();
            }

        } else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvTitle.setCompoundDrawables(null, null, drawable, null);
            showTitleTv();
        }
    }

    public void hideTitleTv() {
        mTvTitle.setVisibility(GONE);
    }

    public void showTitleTv() {
        mTvTitle.setVisibility(VISIBLE);
    }

    /**
     * Hiding the search frame does not bring back the title that showQueryTitleTv hid; showTitleTv
     * or setTitleText is needed for that.
     */
    public void hideQueryTitleTv() {
        flSearch.setVisibility(GONE);
    }

    public void showQueryTitleTv() {
        flSearch.setVisibility(VISIBLE);
        // The search frame and the title take the same place, so showing the frame hides the
        // title.
        hideTitleTv();
    }

    public void setRightText(@StringRes int resId) {
        setRightText(getResources().getString(resId));
    }

    /**
     * Follows the same rules as setTitleText, checking the right compound slot where
     * setRightDrawable puts its icon.
     */
    public void setRightText(CharSequence rightText) {
        if (TextUtils.isEmpty(rightText)) {
            mTvRight.setText("");
            if (mTvRight.getCompoundDrawables()[2] == null) {
                hideRightTv();
            }
        } else {
            mTvRight.setText(rightText);
            showRightTv();
        }
    }

    public void setRightDrawable(@DrawableRes int resId) {
        setRightDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * A disabled right button no longer performs clicks, so the title-bar listener is not called
     * for it.
     */
    public void setRightTextEnable(boolean isEnable) {
        mTvRight.setEnabled(isEnable);
    }


    public void setRightDrawable(Drawable drawable) {
        if (drawable == null) {
            mTvRight.setCompoundDrawables(null, null, null, null);
            if (TextUtils.isEmpty(mTvRight.getText())) {
                hideRightTv();
            }
        } else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvRight.setCompoundDrawables(null, null, drawable, null);
            showRightTv();
        }
    }

    public void hideRightTv() {
        mTvRight.setVisibility(GONE);
    }

    public void showRightTv() {
        mTvRight.setVisibility(VISIBLE);
    }

    /**
     * The badges are separate views, so hiding or showing a button leaves its badge's visibility
     * as it was.
     */
    public void showRightTvRedPoint(boolean isShow) {
        tv_red_point.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void showSecondaryRightTvRedPoint(boolean isShow) {
        tvRedPointSecondary.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void showLeftTvRedPoint(boolean isShow) {
        red.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setRightSecondaryText(@StringRes int resId) {
        setRightSecondaryText(getResources().getString(resId));
    }

    /**
     * Mirrors setRightText for the secondary right button.
     */
    public void setRightSecondaryText(CharSequence rightText) {
        if (TextUtils.isEmpty(rightText)) {
            mTvRightSecondary.setText("");
            if (mTvRightSecondary.getCompoundDrawables()[2] == null) {
                hideRightSecondaryTv();
            }
        } else {
            mTvRightSecondary.setText(rightText);
            showRightSecondaryTv();
        }
    }

    /**
     * Unlike the other slots, the secondary title has no icon check, so its text alone decides
     * visibility.
     */
    public void setSecondaryTitleText(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            mTvTitleSecondary.setText("");
            mTvTitleSecondary.setVisibility(GONE);
        } else {
            mTvTitleSecondary.setText(text);
            mTvTitleSecondary.setVisibility(VISIBLE);
        }
    }

    public void setRightSecondaryDrawable(@DrawableRes int resId) {
        setRightSecondaryDrawable(ContextCompat.getDrawable(getContext(), resId));
    }


    /**
     * Follows the same bounds and hide rules as setLeftDrawable, but places the icon in the right
     * slot.
     */
    public void setRightSecondaryDrawable(Drawable drawable) {
        if (drawable == null) {
            mTvRightSecondary.setCompoundDrawables(null, null, null, null);
            if (TextUtils.isEmpty(mTvRightSecondary.getText())) {
                hideRightSecondaryTv();
            }
        } else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvRightSecondary.setCompoundDrawables(null, null, drawable, null);
            showRightSecondaryTv();
        }
    }

    public void hideRightSecondaryTv() {
        mTvRightSecondary.setVisibility(GONE);
    }

    public void showRightSecondaryTv() {
        mTvRightSecondary.setVisibility(VISIBLE);
    }

    /**
     * dp转为px
     *
     * @param dpVal
     * @return int 类型
     */
    public static int dp2px(Context context, float dpVal) {
        // applyDimension scales by display density and the cast truncates: 5dp at density 1.5
        // gives 7.5, which becomes 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * sp转为px
     *
     * @param spVal
     * @return int 类型
     */
    public static int sp2px(Context context, float spVal) {
        // SP scaling uses scaledDensity, which also follows the user's font-size setting: 16sp at
        // scaledDensity 3.0 gives 48px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources().getDisplayMetrics());
    }
}
