/*
 * Shows a horizontal label-and-content form row. The row inflates layout_form_item into itself and
 * forwards each setter to the label or content TextView. All constructors run initView. Each
 * setter does nothing if its TextView was not found in the layout.
 */
package com.quavanor.app.ui.widget.componendview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

public class FormItemLinearLayout extends LinearLayout{
    private Context context;
    private TextView labelView;
    private TextView contentView;
    public FormItemLinearLayout(Context context) {
        this(context, null);
    }

    public FormItemLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormItemLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    /**
     * This four-argument super constructor only exists from API 21 on. The annotation only quiets
     * lint, so only API 21+ devices may call it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FormItemLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        this.context = context;
        this.setOrientation(HORIZONTAL);
        // With attachToRoot true, the returned view is this layout itself, so the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_form_item, this, true);
        labelView = (TextView) view.findViewById(R.id.tv_label);
        contentView = (TextView) view.findViewById(R.id.tv_content);
    }

    public void setLabelText(String label) {
        if (labelView != null) {
            labelView.setText(label);
        }
    }

    public void setLabelTextSize(float size) {
        if (labelView != null) {
            labelView.setTextSize(size);
        }
    }

    public void setLabelTextColor(int color) {
        if (labelView != null) {
            labelView.setTextColor(color);
        }
    }

    public void setContentText(String content) {
        if (contentView != null) {
            contentView.setText(content);
            // Content text, size and style changes request a new layout pass; colour changes do
            // not, as they cannot change the size.
            requestLayout();
        }
    }

    /**
     * The one-argument setTextAppearance exists only from API 23. Callers have to keep to that
     * level, since the annotation adds no runtime check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setContentTextStyle(int style) {
        if (contentView != null) {
            contentView.setTextAppearance(style);
            requestLayout();
        }
    }

    public void setContentTextSize(float size) {
        if (contentView != null) {
            contentView.setTextSize(size);
            requestLayout();
        }
    }

    public void setContentTextColor(int color) {
        if (contentView != null) {
            contentView.setTextColor(color);
        }
    }

    /**
     * Sets the label first, then the content.
     */
    public void setLabelAndContentText(String labelText, String contentText) {
        setLabelText(labelText);
        setContentText(contentText);
    }

    public void setLabelAndContentTextSize(float labelTextSize, float contentTextSize) {
        setLabelTextSize(labelTextSize);
        setContentTextSize(contentTextSize);
    }

    public void setLabelAndContentTextColor(int labelTextColor, int contentTextColor) {
        setLabelTextColor(labelTextColor);
        setContentTextColor(contentTextColor);
    }
}
