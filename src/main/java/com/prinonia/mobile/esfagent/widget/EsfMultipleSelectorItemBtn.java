/*
 * Draws a selectable button that holds a typed value, with a centred label and a flag icon in the
 * bottom-end corner. setSelected switches the label colour and the stroked background, and shows
 * the corner flag only when the button was built in multiple mode. The default size is 78×32dp.
 * setWidth can change the width while keeping the height, adding side margins to the label when
 * the width wraps its content. The static getButton factories construct a button and bind its
 * value, text and state in one call.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

/**
 * 多标签选择按钮
 *
 * @param <T> 按钮值类型
 */
public class EsfMultipleSelectorItemBtn<T> extends FrameLayout {

    TextView tvBtnName;
    ImageView ivSelectedFlag;
    /**
     * Only the constructor that takes a boolean sets this, and it does so before initView, so the
     * other constructors always produce single-mode buttons.
     */
    boolean multiple = false;

    int normalColor;
    int selectedColor;
    /**
     * Pixel sizes are computed once from dp. setWidth reuses dp32 so the height never changes.
     */
    int dp78;
    int dp32;

    T btnValue;

    public EsfMultipleSelectorItemBtn(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EsfMultipleSelectorItemBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EsfMultipleSelectorItemBtn(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfMultipleSelectorItemBtn(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public EsfMultipleSelectorItemBtn(@NonNull Context context, boolean multiple) {
        super(context);
        this.multiple = multiple;
        initView(context);
    }


    protected void initView(Context context) {
        normalColor = getResources().getColor(R.color.esf_new_text_major);
        selectedColor = getResources().getColor(R.color.esf_new_main);
        dp78 = AndroidUtils.dip2px(context, 78);
        dp32 = AndroidUtils.dip2px(context, 32);

        // Default size is 78dp by 32dp, replacing the wrap-content values it starts with.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = dp78;
        layoutParams.height = dp32;
        setLayoutParams(layoutParams);

        tvBtnName = new TextView(context);
        tvBtnName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams nameLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        tvBtnName.setLayoutParams(nameLayoutParams);
        addView(tvBtnName);

        ivSelectedFlag = new ImageView(context);
        ivSelectedFlag.setImageResource(R.mipmap.esf_icon_filter_item_selected_flag);
        // The flag is pinned to the bottom-end corner. Because it is added after the label, it
        // draws on top of it.
        LayoutParams flagLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        ivSelectedFlag.setLayoutParams(flagLayoutParams);
        addView(ivSelectedFlag);

        // This must run after both child views exist, because setSelected uses them. It gives a
        // new button the grey unselected look.
        setSelected(false);
    }

    /**
     * width is a pixel value or a LayoutParams constant. The label params are rebuilt on each
     * call, so margins from an earlier wrap-content call are dropped when a fixed width follows.
     */
    public void setWidth(int width) {
        int margin = AndroidUtils.dip2px(getContext(), 10);

        LayoutParams nameLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            //宽度自适应时，增加左右间距
            nameLayoutParams.setMargins(margin, 0, margin, 0);
        }
        tvBtnName.setLayoutParams(nameLayoutParams);
        setLayoutParams(new ViewGroup.LayoutParams(width, dp32));
    }


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            tvBtnName.setTextColor(selectedColor);
            setBackgroundResource(R.drawable.esf_bg_rect_stroke_orange_3);

            // Single-mode buttons show selection only through colour and stroke, and the flag
            // stays invisible.
            if (multiple) {
                ivSelectedFlag.setVisibility(View.VISIBLE);
            } else {
                ivSelectedFlag.setVisibility(View.INVISIBLE);
            }
        } else {
            tvBtnName.setTextColor(normalColor);
            setBackgroundResource(R.drawable.esf_bg_rect_stroke_gray_3);

            ivSelectedFlag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets value, label and state together. Calling setSelected also refreshes colours and flag
     * visibility.
     */
    public void updateView(T btnValue, String btnName, boolean isSelected) {
        this.btnValue = btnValue;
        tvBtnName.setText(btnName);

        setSelected(isSelected);
    }

    public T getBtnValue() {
        return btnValue;
    }

    public void setBtnValue(T btnValue) {
        this.btnValue = btnValue;
    }

    /**
     * Builds a single-mode button. The returned type is raw, so callers cast getBtnValue
     * themselves.
     */
    public static <W> EsfMultipleSelectorItemBtn getButton(Context context, W btnValue, String btnName, boolean isSelected) {
        EsfMultipleSelectorItemBtn<W> itemBtn = new EsfMultipleSelectorItemBtn<>(context);
        itemBtn.updateView(btnValue, btnName, isSelected);

        return itemBtn;
    }

    /**
     * Same as the other factory, but passes multiple through so that a selected button shows the
     * corner flag.
     */
    public static <W> EsfMultipleSelectorItemBtn getButton(Context context, W btnValue, String btnName, boolean isSelected, boolean multiple) {
        EsfMultipleSelectorItemBtn<W> itemBtn = new EsfMultipleSelectorItemBtn<>(context, multiple);
        itemBtn.updateView(btnValue, btnName, isSelected);

        return itemBtn;
    }

}
