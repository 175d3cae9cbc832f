package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One node of a customer record's progress bar: a dot between a left and a right bar segment, with
 * the step name and its description below. Checked dots and segments show the highlight colour.
 */
public class CustomerRecordStatusNodeView extends LinearLayout {

    private static final int COLOR_CHECKED = 0xFFDF4919;
    private static final int COLOR_UNCHECKED = 0xFFE0E0E0;

    private final View leftBar;
    private final View rightBar;
    private final View node;
    private final TextView nameView;
    private final TextView descView;
    private boolean nodeChecked;

    public CustomerRecordStatusNodeView(Context context) {
        this(context, null);
    }

    public CustomerRecordStatusNodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int dot = dp(10);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        leftBar = new View(context);
        rightBar = new View(context);
        node = new View(context);
        bar.addView(leftBar, new LayoutParams(0, dp(2), 1));
        bar.addView(node, new LayoutParams(dot, dot));
        bar.addView(rightBar, new LayoutParams(0, dp(2), 1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dot));
        nameView = new TextView(context);
        nameView.setTextSize(12);
        nameView.setGravity(Gravity.CENTER);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        descView = new TextView(context);
        descView.setTextSize(10);
        descView.setGravity(Gravity.CENTER);
        descView.setVisibility(GONE);
        addView(descView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setNodeViewChecked(false);
        setStatusBarChecked(false, true);
        setStatusBarChecked(false, false);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Shows or hides the left and the right bar segment (the first node has no left one). */
    public void setStatusBarVisibility(boolean showLeft, boolean showRight) {
        leftBar.setVisibility(showLeft ? VISIBLE : INVISIBLE);
        rightBar.setVisibility(showRight ? VISIBLE : INVISIBLE);
    }

    /** Colours the left (left == true) or the right bar segment. */
    public void setStatusBarChecked(boolean checked, boolean left) {
        (left ? leftBar : rightBar).setBackgroundColor(checked ? COLOR_CHECKED : COLOR_UNCHECKED);
    }

    public void setNodeViewChecked(boolean checked) {
        nodeChecked = checked;
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(checked ? COLOR_CHECKED : COLOR_UNCHECKED);
        node.setBackgroundDrawable(d);
    }

    public boolean isNodeViewChecked() {
        return nodeChecked;
    }

    public void setNodeNameText(CharSequence text) {
        nameView.setText(text);
    }

    public void setNodeDescText(CharSequence text) {
        descView.setText(text);
        descView.setVisibility(VISIBLE);
    }
}
