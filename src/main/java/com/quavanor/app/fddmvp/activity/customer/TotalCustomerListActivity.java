/*
 * Opens the total customer list screen, whose content comes entirely from its layout. The three
 * start overloads differ only in the extras they add: none, an index, or index 1 together with
 * guideStatus and guideTime. The extra keys are plain strings here, so any reader must use exactly
 * the same names.
 */
package com.quavanor.app.fddmvp.activity.customer;

import android.content.Context;
import android.content.Intent;

import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.mobile.agent.R;

public class TotalCustomerListActivity extends FddBaseActivity {

    @Override
    public String getPageUrl() {
        return "";
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TotalCustomerListActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, int index) {
        Intent intent = new Intent();
        intent.setClass(context, TotalCustomerListActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * Passing guide filters always forces index to 1, whatever index the caller might want.
     */
    public static void start(Context context, int guideStatus,int guideTime) {
        Intent intent = new Intent();
        intent.setClass(context, TotalCustomerListActivity.class);
        intent.putExtra("index", 1);
        intent.putExtra("guideStatus", guideStatus);
        intent.putExtra("guideTime",guideTime);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_total_customer_list;
    }
}
