/*
 * Builds a white, horizontal row of at least 50dp holding a title and two buttons that act as a
 * two-way choice. The choice is kept in status: -1 before any choice, 1 after the positive button
 * and 0 after the negative one. Labels, title and a required-field marker come from XML
 * attributes. The attribute constructors read these in parseAttrs before initView, so initView
 * sees them. Choices made by code go through setPositive and setNegative, which click the buttons,
 * so the click handlers are the one place where status changes and the listener is told. Data
 * binding can set the choice and the listener through the two static adapters.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

//通过xml加载控件
public class EsfLinearlayoutItemView2 extends LinearLayout {

    /**
     * Title, button labels and the marker flag keep these defaults only with the one-argument
     * constructor, because parseAttrs overwrites all of them.
     */
    private String itemTitle = "";
    private boolean isNecessary = false;

    private TextView title;
    private Button tvPositive;
    private Button tvNegative;
    /**
     * -1 means no choice has been made yet; only the click handlers set 1 or 0.
     */
    private int status = -1;
    private String postive = "是";
    private String negative = "否";

    private OnStatusChangedListener listener;

    public EsfLinearlayoutItemView2(Context context) {
        super(context);
        initView(context);
    }

    public EsfLinearlayoutItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(attrs);
        initView(context);
    }

    public EsfLinearlayoutItemView2(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(attrs);
        initView(context);
    }

    private void parseAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EsfLinearlayoutItemView2);
        if (ta != null) {
            // getString returns null for an attribute not set in XML, and that null replaces the
            // field default; initView's isEmpty checks then leave the layout's own text in place.
            itemTitle = ta.getString(R.styleable.EsfLinearlayoutItemView2_item2_title);
            postive = ta.getString(R.styleable.EsfLinearlayoutItemView2_item2_positiveText);
            negative = ta.getString(R.styleable.EsfLinearlayoutItemView2_item2_negativeText);
            isNecessary = ta.getBoolean(R.styleable.EsfLinearlayoutItemView2_item2_isNecessary, false);
            ta.recycle();
        }
    }

    private void initView(Context context) {
        //使用View的inflate(Context context, int resource, ViewGroup root)
        inflate(context, R.layout.esf_item_view_2, this);
        setMinimumHeight(AndroidUtils.dip2px(getContext(), 50));

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));

        title = (TextView) findViewById(R.id.tv_title);
        tvPositive = (Button) findViewById(R.id.tv_positive);
        tvNegative = (Button) findViewById(R.id.tv_negative);
        tvPositive.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                setPositive();
            }
        });
        tvNegative.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                setNegative();
            }
        });
        if (!TextUtils.isEmpty(itemTitle)) {
            title.setText(itemTitle);
        }

        if (!TextUtils.isEmpty(negative)) {
            tvNegative.setText(negative);
        }

        if (!TextUtils.isEmpty(postive)) {
            tvPositive.setText(postive);
        }

        if (!TextUtils.isEmpty(itemTitle)) {
            title.setText(itemTitle);
        }

        if (isNecessary) {
            Drawable drawable = getResources().getDrawable(R.mipmap.esf_icon_necessary);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size; the icon sits left of the title.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            title.setCompoundDrawables(drawable, null, null, null);
        }
        // Highlight and text colours are reapplied on every click, but the early return means the
        // listener hears only a real change. For example, clicking positive twice from -1 sets
        // status to 1 and reports 1 once.
        tvPositive.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                tvPositive.setSelected(true);
                tvPositive.setTextColor(Color.parseColor("#FFFFFF"));
                tvNegative.setSelected(false);
                tvNegative.setTextColor(Color.parseColor("#212121"));
                if (status == 1) {
                    return;
                }
                status = 1;
                if (listener != null) {
                    listener.statusChanged(getStatus());
                }
            }
        });
        tvNegative.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                tvPositive.setSelected(false);
                tvPositive.setTextColor(Color.parseColor("#212121"));
                tvNegative.setSelected(true);
                tvNegative.setTextColor(Color.parseColor("#FFFFFF"));
                if (status == 0) {
                    return;
                }
                status = 0;
                if (listener != null) {
                    listener.statusChanged(getStatus());
                }
            }
        });
    }

    public void setTitle(@NonNull String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);
        }
    }

    /**
     * Selects by clicking the button, so a choice made by code runs the same handler as a tap,
     * including the listener call and the VdsAgent click report.
     */
    public void setPositive() {
        tvPositive.performClick();
    }

    public void setNegative() {
        tvNegative.performClick();
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only one listener is held; a new one replaces the old, and null stops notices.
     */
    public void setChangeListener(OnStatusChangedListener listener) {
        this.listener = listener;
    }

    public interface OnStatusChangedListener {
        void statusChanged(int status);
    }


    @BindingAdapter("item2_status")
    public static void setPostive(EsfLinearlayoutItemView2 view, Boolean isPositive) {
        if (isPositive != null) {
            if (isPositive) {
                view.setPositive();
            } else {
                view.setNegative();
            }
        }
    }

    @BindingAdapter("statusChange")
    public static void setStateChange(EsfLinearlayoutItemView2 view, OnStatusChangedListener listener) {
        if (listener != null) {
            view.setChangeListener(listener);
        }
    }
}
