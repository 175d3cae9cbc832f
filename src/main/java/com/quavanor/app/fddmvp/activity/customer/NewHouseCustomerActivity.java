/*
 * Hosts the new-house customer list fragment under the title 全部客户. Three start overloads open it:
 * a plain launch, or a launch for result with a fromWhere pick mode, optionally with a hint-record
 * flag and a project name. preInit copies those extras into fields. initViews hands the fields to
 * the fragment found by tag, so preInit's values must be in place before initViews runs. The add
 * button is fully configured but left hidden.
 */
package com.quavanor.app.fddmvp.activity.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.quavanor.app.activity.customer.ACT_AddCustomerNew;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.fragment.customer.NewHouseCustomerFragment;
import com.quavanor.mobile.agent.R;

public class NewHouseCustomerActivity extends FddBaseActivity {

    protected @InjectView(R.id.add_customer)
    ImageView add_customer;

    private NewHouseCustomerFragment customerFragment;


    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/allCustomerXf";
    }

    /**
     * 进入全部客户页面
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NewHouseCustomerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入全部客户页面
     */
    public static void start(Activity activity,int fromWhere, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, NewHouseCustomerActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 进入全部客户页面
     */
    public static void start(Activity activity,int fromWhere, boolean isHouseSupportHintRecord, String recordProjectName, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, NewHouseCustomerActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        intent.putExtra(EXTRA_IS_HOUSE_SUPPORT_HINT_RECORD, isHouseSupportHintRecord);
        intent.putExtra(EXTRA_RECORD_PROJECT_NAME, recordProjectName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        titleView.setText("全部客户");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activty_new_house_customer_list;
    }

    /**
     * These keys are shared by the start methods that write the extras and by preInit that reads
     * them.
     */
    private static final String EXTRA_FROM_WHERE = "fromWhere";
    private static final String EXTRA_IS_HOUSE_SUPPORT_HINT_RECORD = "isHouseSupportHintRecord";
    private static final String EXTRA_RECORD_PROJECT_NAME = "recordProjectName";

    private int fromWhere;
    private boolean isHouseSupportHintRecord;
    private String recordProjectName;

    @Override
    protected void preInit() {
        super.preInit();
        // A plain start(Context) carries none of these extras. In that case the defaults apply:
        // fromWhere 0, the flag false, and recordProjectName null.
        if (getIntent() != null) {
            fromWhere = getIntent().getIntExtra(EXTRA_FROM_WHERE,0);
            isHouseSupportHintRecord = getIntent().getBooleanExtra(EXTRA_IS_HOUSE_SUPPORT_HINT_RECORD,false);
            recordProjectName = getIntent().getStringExtra(EXTRA_RECORD_PROJECT_NAME);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setRightVisible(false);
        // The button is hidden, but its icon and its launch of ACT_AddCustomerNew are still set.
        // Making it visible is therefore the only step needed to enable adding customers.
        add_customer.setVisibility(View.GONE);
        add_customer.setImageResource(R.drawable.icon_add);
        add_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_AddCustomerNew.launch(NewHouseCustomerActivity.this);
            }
        });
        // The fragment must already be registered with the support fragment manager under the tag
        // newHouseCustomer when initViews runs. Otherwise the setter calls below fail on null.
        customerFragment = (NewHouseCustomerFragment) getSupportFragmentManager().findFragmentByTag("newHouseCustomer");
        customerFragment.setPickMode(fromWhere);
        customerFragment.setHideMobile(isHouseSupportHintRecord);
        // recordProjectName is passed unchanged to setPendingMobile.
        customerFragment.setPendingMobile(recordProjectName);
    }

}
