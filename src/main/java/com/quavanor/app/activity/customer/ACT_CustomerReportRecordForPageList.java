/*
 * Hosts the paged report record list fragment, found by tag "message", and a "全部客户" title button
 * that opens the new house customer list. currentItem comes from the intent and picks the page URI
 * tracked on each resume. Back presses go first to the fragment last registered through
 * setSelectedFragment. The activity finishes only when that fragment does not handle the press.
 */
package com.quavanor.app.activity.customer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.customer.NewHouseCustomerActivity;
import com.quavanor.app.fragment.CustomerReportRecordForPageListFragment;
import com.quavanor.app.fragment.base.BackHandledFragment;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class ACT_CustomerReportRecordForPageList extends BaseActivity implements BackHandledFragment.BackHandledInterface {

    public static final String EXTRA_CURRENT_ITEM = "current_item";
    public int currentItem = 0;
    private CustomerReportRecordForPageListFragment pageListFragment;
    protected BackHandledFragment backHandledFragment;  // fragment获取对于activity的引用


    /**
     * Puts the index that initParams reads; see onResume for the four known values.
     */
    public static void start(Context context, int currentItem) {
        Intent intent = new Intent();
        intent.setClass( context, ACT_CustomerReportRecordForPageList.class );
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
        context.startActivity( intent );
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_baobei_record;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Null if no fragment tagged "message" exists, a case refreshList tolerates.
        pageListFragment = (CustomerReportRecordForPageListFragment) getSupportFragmentManager().findFragmentByTag( "message" );
        titleView.setText( "报备记录" );
        ((TextView) rightView).setText("全部客户");
        ((TextView) rightView).setTextSize( 14 );
    }


    // 客户列表
    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        // Logged to both FddEvent and EventLog before the list is opened.
        FddEvent.onEvent( "报备记录_全部客户" );
        EventLog.logEvent(this, "报备记录_全部客户");
        NewHouseCustomerActivity.start(this);
    }


    /**
     * Does nothing when the fragment was not found; it does not change currentItem, so onResume
     * keeps tracking the launch page.
     */
    public void refreshList(int tab) {
        if (pageListFragment != null) {
            pageListFragment.selectTab( tab );
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Values 0 to 3 each map to one list URI; any other value tracks nothing.
        switch (currentItem){
            case 0: {
                FddEvent.trackPage("app://agent.a.xf/customerDaiRecordReportList");
                break;
            }
            case 1: {
                FddEvent.trackPage("app://agent.a.xf/customerDaiGuideReportList");
                break;
            }
            case 2: {
                FddEvent.trackPage("app://agent.a.xf/customerHasDealtReportList");
                break;
            }
            case 3: {
                FddEvent.trackPage("app://agent.a.xf/customerInvalidReportList");
                break;
            }
        }
    };

    @Override
    public String getEventName() {
        return null;
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = this.getIntent();
        if (intent != null) {
            // Defaults to 1 when the extra is missing.
            currentItem = intent.getIntExtra( EXTRA_CURRENT_ITEM, 1 );
        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.backHandledFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // Finishes unless a registered fragment's handleBackPressed returns true.
        if (backHandledFragment == null) {
            finish();
        } else {
            if (!backHandledFragment.handleBackPressed()) {
                finish();
            }
        }

    }
}
