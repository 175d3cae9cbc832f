/*
 * Shows the customers-awaiting-lock list, titled 待锁定客户, along with a help overlay. initTitleView
 * finds the add_customer image and the tip layout by id, and turns the image into a visible help
 * icon. It wires two listeners: tapping the icon logs an analytics event and shows the tip, and
 * tapping the tip hides it again.
 */
package com.quavanor.app.fddmvp.activity.customer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.mobile.agent.R;

public class UnLockCustomerListActivity extends FddBaseActivity {

    /**
     * Both fields stay null until initTitleView assigns them.
     */
    ImageView addCustomerView;
    LinearLayout unlockTipLayout;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UnLockCustomerListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        titleView.setText("待锁定客户");
        // Both ids must exist in the layout that is current when initTitleView runs. Otherwise the
        // calls that follow fail on null.
        addCustomerView = (ImageView) findViewById(R.id.add_customer);
        addCustomerView.setVisibility(View.VISIBLE);
        addCustomerView.setImageResource(R.drawable.icon_iii);
        unlockTipLayout = (LinearLayout) findViewById(R.id.ll_unlock_customer_tip);

        addCustomerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged on every tap, even when the tip is already showing.
                EventLog.trackEvent(UnLockCustomerListActivity.this,"待锁定客户_帮助");
                unlockTipLayout.setVisibility(View.VISIBLE);
            }
        });
        unlockTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlockTipLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unlock_customer_list;
    }
}
