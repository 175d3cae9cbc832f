/*
 * Builds a selectable row: a title and a check icon inflated from layout_compose_select_item,
 * styled from ComposeSelectItemLinearLayout attributes. Every constructor ends in initAttributes,
 * which reads the attributes and then calls initViews to inflate and style the children.
 * setSelected and isSelected keep their own flag and swap the icon between two drawables.
 */
package com.quavanor.app.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

/**
 * @brief 自定义VIEW
 */
public class ComposeSelectItemLinearLayout extends LinearLayout {
    private CharSequence title;//标题
    private int textSize;
    private int textColor;
    private int paddingTop;
    private int paddingBottom;
    private ImageView iconView;
    private TextView titleView;
    private boolean selected;

    public ComposeSelectItemLinearLayout(Context context) {
        this(context, null);
    }

    public ComposeSelectItemLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComposeSelectItemLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ComposeSelectItemLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr,defStyleRes);
        initAttributes(context,attrs,defStyleAttr,defStyleRes);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Attributes are read by raw index 0 to 4, so the styleable's declared order must be
        // title, text size, text color, top padding, bottom padding. When an attribute is absent,
        // the defaults are 10 px and black.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ComposeSelectItemLinearLayout, defStyleAttr, defStyleRes);
        title = a.getText(0);
        textSize = a.getDimensionPixelSize(1, 10);
        textColor = a.getColor(2, Color.BLACK);
        paddingTop = a.getDimensionPixelOffset(3, 10);
        paddingBottom = a.getDimensionPixelOffset(4, 10);
        a.recycle();
        initViews(context);
    }

    private void initViews(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_compose_select_item, this, true);
        // Expects the inflated root to be a ViewGroup whose children 0 and 1 are the TextView and
        // the ImageView. If there is no such root, titleView and iconView stay null.
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);
        if (viewGroup != null) {
            titleView=(TextView)viewGroup.getChildAt(0);
            iconView=(ImageView)viewGroup.getChildAt(1);
            titleView.setText(TextUtils.isEmpty(title) ? "" : title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            titleView.setTextColor(textColor);
            // Left and right padding are set to 0, replacing any horizontal padding from XML.
            setPadding(0, paddingTop, 0, paddingBottom);
        }
    }


    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            iconView.setImageResource(R.drawable.icon_danxuan);
        } else {
            iconView.setImageResource(R.drawable.icon_danxuan2);
        }
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }
}
