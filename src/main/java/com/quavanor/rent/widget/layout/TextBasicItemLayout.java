/*
 * Shows a read-only label and value on one row, styled from the shared ClickItemLayout attributes.
 * The constructor resolves the texts, pixel sizes and colours before inflating the row. initView
 * then binds both TextViews and applies these values. Afterwards the setters change only the
 * displayed text, leaving sizes and colours as set.
 */
package com.quavanor.rent.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.rent.R;

/**
 * 单行
 */
public class TextBasicItemLayout extends LinearLayout {

    /**
     * Views are bound in the constructor and bound again after XML inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    TextView tv_content;
    TextView tvLabel;
    private String labelText;
    private String clickText;
    float clickTextSize;
    float labelTextSize;
    int clickTextColor;
    int labelTextColor;


    public TextBasicItemLayout(Context context) {
        this(context, null);
    }

    public TextBasicItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextBasicItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClickItemLayout);
        labelText = array.getString(R.styleable.ClickItemLayout_labelText);
        clickText = array.getString(R.styleable.ClickItemLayout_clickText);
        // getDimension returns pixels, so the fallbacks are converted too: 14sp and 16sp become 28
        // and 32 px at a scaled density of 2.0.
        clickTextSize = array.getDimension(R.styleable.ClickItemLayout_clickTextSize, sp2px(getContext(), 14));
        labelTextSize = array.getDimension(R.styleable.ClickItemLayout_labelTextSize, sp2px(getContext(), 16));
        // Both colours fall back to cm_text_01 when the attribute is absent.
        clickTextColor = array.getColor(R.styleable.ClickItemLayout_clickColor, getResources().getColor(R.color.cm_text_01));
        labelTextColor = array.getColor(R.styleable.ClickItemLayout_labelColor, getResources().getColor(R.color.cm_text_01));
        array.recycle();
        init(context);
    }

    private void init(Context context) {
        LinearLayout view = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_text_basic_item, this, false);
        addView(view);
        initView();
    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        tvLabel = (TextView) findViewById(R.id.tvLabel);
        tv_content.setText(clickText);
        tvLabel.setText(labelText);
        tv_content.setTextColor(clickTextColor);
        // The size is already in pixels, so COMPLEX_UNIT_PX stops setTextSize from scaling it a
        // second time as sp.
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX,clickTextSize);
        tvLabel.setTextColor(labelTextColor);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,labelTextSize);
    }
    public void setRightText(String content){
        tv_content.setText(content);
    }
    public void setTitleText(String content){
        tvLabel.setText(content);
    }
    /**
     * applyDimension multiplies by scaledDensity, which includes the user's font scale, and the
     * cast truncates. For example, 14sp at 1.5 gives 21 px, while at 1.3 it gives 18.2, truncated
     * to 18.
     */
    public static int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Same effect as setRightText; both write the value text.
     */
    public void updateText(String s){
        tv_content.setText(s);
    }
}
