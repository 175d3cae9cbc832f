package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

/**
 * One task row of the credit score page: its name on the left and an action label on the right
 * (credit_title and credit_button in the layout). setOnItemClick makes the row open its task;
 * setButtonText replaces the label, e.g. with the task's done state.
 */
public class CreditClickItemView extends LinearLayout {

    private final TextView titleView;
    private final TextView buttonView;

    public CreditClickItemView(Context context) {
        this(context, null);
    }

    public CreditClickItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(15);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttonView = new TextView(context);
        buttonView.setTextSize(13);
        addView(buttonView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CreditClickItemView);
            titleView.setText(a.getString(R.styleable.CreditClickItemView_credit_title));
            buttonView.setText(a.getString(R.styleable.CreditClickItemView_credit_button));
            a.recycle();
        }
    }

    public void setButtonText(String text) {
        buttonView.setText(text);
    }

    public void setOnItemClick(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
