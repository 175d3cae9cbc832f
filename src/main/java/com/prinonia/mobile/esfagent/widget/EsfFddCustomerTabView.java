/*
 * Shows a row of three text tabs with exactly one tab in the selected state at a time. A tap goes
 * through onClick, which selects the tapped tab and reports its index (0, 1 or 2) to the
 * registered listener. setDefaultTab applies the same selection by position without calling the
 * listener, so it can set the starting tab without triggering the caller's handling. The second
 * tab can be hidden, but its index stays valid for both paths.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfFddCustomerTabView extends LinearLayout implements View.OnClickListener {
    private TextView mTvTab1;
    private TextView mTvTab2;
    private TextView mTvTab3;

    public EsfFddCustomerTabView(Context context) {
        super(context);
        initView(context);
    }

    public EsfFddCustomerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EsfFddCustomerTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfFddCustomerTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the tabs to this view; each tab then routes its
        // clicks to this class's onClick.
        View root = LayoutInflater.from(context).inflate(R.layout.esf_layout_fdd_customer_tab, this);
        mTvTab1 = (TextView) root.findViewById(R.id.tv_tab_1);
        mTvTab2 = (TextView) root.findViewById(R.id.tv_tab_2);
        mTvTab3 = (TextView) root.findViewById(R.id.tv_tab_3);
        mTvTab1.setOnClickListener(this);
        mTvTab2.setOnClickListener(this);
        mTvTab3.setOnClickListener(this);
    }

    /**
     * Only hides the view; setDefaultTab(1) still marks the hidden tab as selected and leaves the
     * other two unselected.
     */
    public void hideTab2() {
        mTvTab2.setVisibility(GONE);
    }

    /**
     * Any position other than 0, 1 or 2 leaves the current selection unchanged, and no listener is
     * called on any path here.
     */
    public void setDefaultTab(int position) {
        if (position == 0) {
            setTabSelected(true, false, false);
        } else if (position == 1) {
            setTabSelected(false, true, false);
        } else if (position == 2) {
            setTabSelected(false, false, true);
        }
    }

    public void setTabOneText(String text) {
        mTvTab1.setText(text);
    }

    public void setTabTwoText(String text) {
        mTvTab2.setText(text);
    }

    public void setTabThreeText(String text) {
        mTvTab3.setText(text);
    }

    /**
     * Null until set; every callback site checks for null, so clicks still change selection
     * without a listener.
     */
    OnTabSelectedListener listener;

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO SDK before the tab handling below runs.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Tab ids map to indexes 0, 1 and 2, the same numbering setDefaultTab accepts, so a saved
        // index can be passed back to it.
        if (id == R.id.tv_tab_1) {
            setTabSelected(true, false, false);
            if (listener != null) {
                listener.onTabSeleted(0);
            }
        } else if (id == R.id.tv_tab_2) {
            setTabSelected(false, true, false);
            if (listener != null) {
                listener.onTabSeleted(1);
            }
        } else if (id == R.id.tv_tab_3) {
            setTabSelected(false, false, true);
            if (listener != null) {
                listener.onTabSeleted(2);
            }
        } else {
            // Reached only when onClick is called with a view that is not one of the three tabs;
            // it selects the first tab without notifying the listener.
            setTabSelected(true, false, false);
        }
    }

    /**
     * Every caller passes exactly one true value, which keeps a single tab selected.
     */
    private void setTabSelected(boolean first, boolean second, boolean threeth) {
        mTvTab1.setSelected(first);
        mTvTab2.setSelected(second);
        mTvTab3.setSelected(threeth);
    }

    /**
     * Receives the index of the tapped tab, from 0 to 2.
     */
    public interface OnTabSelectedListener {
        void onTabSeleted(int index);
    }
}
