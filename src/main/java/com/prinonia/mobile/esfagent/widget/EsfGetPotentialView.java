/*
 * Shows one statistic card made of a title, a number with its unit, an optional flag label and
 * formatted tip text. A single setData call fills all five texts and makes the whole card the
 * click target.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

public class EsfGetPotentialView extends LinearLayout {
    private TextView title;
    private TextView number;
    private TextView unit;
    private TextView flag;
    private TextView tips;

    public EsfGetPotentialView(Context context) {
        super(context);
        init(context);
    }

    public EsfGetPotentialView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EsfGetPotentialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.esf_get_potential_customer_item_view, this);
        title = (TextView) view.findViewById(R.id.title);// 标题
        number = (TextView) view.findViewById(R.id.num);// 数值
        unit = (TextView) view.findViewById(R.id.unit);// 单位
        flag = (TextView) view.findViewById(R.id.flag);// 标签
        tips = (TextView) view.findViewById(R.id.tips);//说明
    }

    /**
     * An empty or null flag makes its view INVISIBLE rather than GONE, so the flag keeps its space
     * and the rest of the row does not shift.
     */
    public void setData(String title, String number, String unit, @Nullable String flag, Spanned tips, OnClickListener clickListener) {
        this.title.setText(title);
        this.number.setText(number);
        this.unit.setText(unit);
        if (TextUtils.isEmpty(flag)) {
            this.flag.setVisibility(INVISIBLE);
        } else {
            this.flag.setVisibility(VISIBLE);
            this.flag.setText(flag);
        }
        this.tips.setText(tips);

        // The listener is set on the card itself, so a tap anywhere on it triggers the listener;
        // each call replaces the previous listener.
        this.setOnClickListener(clickListener);
    }

}
