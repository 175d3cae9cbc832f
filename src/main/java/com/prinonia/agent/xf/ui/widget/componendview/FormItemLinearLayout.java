/*
 * A horizontal form row that inflates layout_form_item into itself and keeps its label and content
 * TextViews. The setters style one view each, and the paired setText, setTextSize and setTextColor
 * forward to the label setter first and then the content setter. Each setter does nothing when its
 * TextView was not found in the inflated layout.
 */
package com.prinonia.agent.xf.ui.widget.componendview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

/**
 * 表单Item
 */
public class FormItemLinearLayout extends LinearLayout {
    private Context mContext;
    private TextView tv_label;
    private TextView tv_content;

    public FormItemLinearLayout(Context context) {
        this(context, null);
    }

    public FormItemLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormItemLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All constructors route here. The attribute set and style arguments go only to the
        // superclass; the helper does not read them.
        obtainStyledAttributes(context, attrs, defStyle, 0);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FormItemLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with attach set to true, so the layout's views become children of this row and
        // the return value is this view.
        View view = inflater.inflate(R.layout.layout_form_item, this, true);
        tv_label = (TextView) view.findViewById(R.id.tv_label);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
    }


    /**
     * 设置标签Text
     * @param text
     */
    public void setLabelText(String text) {
        if (null != tv_label) {
            tv_label.setText(text);
        }
    }


    /**
     * 设置标签字号
     * @param size
     */
    public void setLabelTextSize(float size) {
        if (null != tv_label) {
            tv_label.setTextSize(size);
        }
    }


    /**
     * 设置标签字体颜色
     * @param color
     */
    public void setLabelTextColor(int color) {
        if (null != tv_label) {
            tv_label.setTextColor(color);
        }
    }

    /**
     * 设置内容Text
     * @param text
     */
    public void setContentText(String text) {
        if (null != tv_content) {
            tv_content.setText(text);
            // Content changes can alter the row's size, so layout is requested again. The label
            // setters do not do this.
            requestLayout();
        }
    }

    /**
     * 设置样式
     * @param resId
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setContentTextStyle(int resId){
        if (null != tv_content){
            // setTextAppearance(int) exists from API 23, which is why this method is marked for M.
            tv_content.setTextAppearance(resId);
            requestLayout();
        }
    }


    /**
     * 设置内容字号
     * @param size
     */
    public void setContentTextSize(float size) {
        if (null != tv_content) {
            // The size is in the TextView default unit, scaled pixels.
            tv_content.setTextSize(size);
            requestLayout();
        }
    }


    /**
     * 设置内容字体颜色
     * @param color
     */
    public void setContentTextColor(int color) {
        if (null != tv_content) {
            tv_content.setTextColor(color);
        }
    }


    /**
     * 设置标签及内容的相关属性
     * @param labelText
     * @param contentText
     */
    public void setText(String labelText, String contentText) {
        // Label first, then content, and each part keeps its own null guard.
        setLabelText(labelText);
        setContentText(contentText);
    }


    /**
     * 设置标签及其内容文字的字体大小
     * @param labelSize
     * @param contentSize
     */
    public void setTextSize(float labelSize, float contentSize) {
        setLabelTextSize(labelSize);
        setContentTextSize(contentSize);
    }


    /**
     * 设置标签及内容文字的字体颜色
     * @param labelColor
     * @param contentColor
     */
    public void setTextColor(int labelColor, int contentColor) {
        setLabelTextColor(labelColor);
        setContentTextColor(contentColor);
    }
}
