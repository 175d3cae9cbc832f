/*
 * Shows the new-house customer list inside a fragment found by tag, and forwards three launch
 * options carried in the intent to that fragment. Callers start the screen through one of the
 * toHere overloads. initExtra stores the extras in fields, and initViewValue passes those fields
 * on, so it relies on initExtra having run first. The title is fixed, and the right-side action
 * and the add button are hidden.
 */
package com.prinonia.agent.xf.ui.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.customer.fragment.NewHouseCustomerFragment;
import com.growingio.android.sdk.agent.VdsAgent;

public class NewHouseCustomerActivity extends FddBaseActivity {

    @BindView(R.id.add_customer)
    protected ImageView add_customer;

    private NewHouseCustomerFragment newHouseCustomerFragment;

    /**
     * These intent keys are shared by the toHere overloads and initExtra; changing a key on only
     * one side leaves that option at its default.
     */
    private static final String EXTRA_FROM_WHERE = "fromWhere";

    private static final String EXTRA_HOUSE_SUPPORT_HINT_RECORD= "isHouseSupportHintRecord";

    private static final String EXTRA_RECORD_PROJECT_NAME = "recordProjectName";

    private int fromWhere;

    //楼盘是否支持报备提示
    private boolean isHouseSupportHintRecord;
    private String projectName;

    /**
     * Starts the list with no extras, so fromWhere stays 0, the hint flag stays false and
     * projectName stays null.
     */
    public static void toHere(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NewHouseCustomerActivity.class);
        //启动activity
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * Launches for a result, so the caller's onActivityResult receives requestCode when the list
     * finishes; the hint flag and project name keep their defaults.
     */
    public static void toHere(Activity context, int fromWhere, int requestCode){
        Intent intent = new Intent();
        intent.setClass(context, NewHouseCustomerActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        context.startActivityForResult(intent, requestCode);
    }

    public static void toHere(Activity context, int fromWhere, boolean isHouseSupportHintRecord, String projectName, int requestCode){
        Intent intent = new Intent();
        intent.setClass(context, NewHouseCustomerActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        intent.putExtra(EXTRA_HOUSE_SUPPORT_HINT_RECORD, isHouseSupportHintRecord);
        intent.putExtra(EXTRA_RECORD_PROJECT_NAME, projectName);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        tvTitle.setText("新房客户");
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.xf_activty_new_house_customer_list;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        // The defaults match the overloads that omit an extra: 0 for fromWhere, false for the hint
        // flag, and null for a missing project name.
        if(getIntent() != null) {
            fromWhere = getIntent().getIntExtra(EXTRA_FROM_WHERE, 0);
            isHouseSupportHintRecord = getIntent().getBooleanExtra(EXTRA_HOUSE_SUPPORT_HINT_RECORD, false);
            projectName = getIntent().getStringExtra(EXTRA_RECORD_PROJECT_NAME);
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        setRighShow(false);
        add_customer.setVisibility(View.GONE);
        add_customer.setImageResource(R.drawable.icon_add);

        // Assumes the layout supplies a fragment tagged newHouseCustomer by this point; a null
        // result would throw on the next call.
        newHouseCustomerFragment =
                (NewHouseCustomerFragment) getSupportFragmentManager().findFragmentByTag("newHouseCustomer");
        newHouseCustomerFragment.setFromWhere(fromWhere);
        newHouseCustomerFragment.setHouseSupportHintRecord(isHouseSupportHintRecord);
        newHouseCustomerFragment.setProjectName(projectName);
    }

    @Override
    public String getCurrentPageURL() {
        // The page address is fixed for this screen and does not depend on the launch extras.
        return "app://agent.a.xf/allCustomerXf";
    }
}
