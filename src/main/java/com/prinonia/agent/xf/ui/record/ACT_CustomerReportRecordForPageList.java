/*
 * Hosts the list of report records, with a title and a right button that opens
 * NewHouseCustomerActivity but is hidden. The launch extra sets currentItem, which onResume maps
 * to a page statistics address. Tab changes go to the list fragment found by tag. The back key is
 * first offered to whatever fragment registered itself through setSelectedFragment.
 */
package com.prinonia.agent.xf.ui.record;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.BaseActivity;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseFragment;
import com.prinonia.agent.xf.ui.customer.NewHouseCustomerActivity;
import com.prinonia.agent.xf.ui.record.fragment.CustomerReportRecordForPageListFragment;
import com.growingio.android.sdk.agent.VdsAgent;

public class ACT_CustomerReportRecordForPageList extends BaseActivity implements FddBaseFragment.BackHandledInterface {
	static String GROWINGIONAME = "com/prinonia/agent/xf/ui/record/ACT_CustomerReportRecordForPageList";
	public static final String CURRENT_ITEM = "current_item"; 
	public int currentItem = 0;
	private CustomerReportRecordForPageListFragment customerReportRecordForPageListFragment;
	/**
	 * currentItem is always put on the intent here, so the default of 1 in initExtras applies only
	 * to other launch paths.
	 */
	public static void toHere(Context from , int currentItem){
		Intent it = new Intent();
		it.setClass(from, ACT_CustomerReportRecordForPageList.class);
		it.putExtra(CURRENT_ITEM, currentItem);
		
		if (!(from instanceof Context))
			from.startActivity(it);
		else {
			VdsAgent.startActivity(from, it);
		}
	}
	
	@Override
	protected Integer getLayoutId() {
		return R.layout.activity_baobei_record_xf;
	}

	@Override
	protected void initViews() {
		super.initViews();
		// The list fragment is looked up by the tag "message". If it is absent, changeTabFragment
		// does nothing.
		customerReportRecordForPageListFragment = (CustomerReportRecordForPageListFragment) getSupportFragmentManager().findFragmentByTag("message");
		tvTitle.setText("报备记录");
		((TextView)right).setText("新房客户");
		((TextView)right).setTextSize(14);
		// The right button gets its text but starts hidden, so onClickRight fires only if other
		// code makes it visible.
		right.setVisibility(View.GONE);
	}
	
	@Override
	protected void onClickRight(View view) {
		super.onClickRight(view);
		FddEvent.onEvent("报备记录_全部客户");
		EventLog.onEvent(this, "报备记录_全部客户");
		NewHouseCustomerActivity.toHere(this);
	}
	
	public void changeTabFragment(int index){
		if(customerReportRecordForPageListFragment != null){
			//通知下方Fragment数据变化
			customerReportRecordForPageListFragment.notifiDataChanged(index);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each index reports its own page address, so for example 2 reports the dealt list, and
		// other values report nothing. currentItem is set only in initExtras, so changeTabFragment
		// does not change what is reported on resume.
		switch (currentItem) {
        case 0:
            //page统计
            FddEvent.onResume("app://agent.a.xf/customerDaiRecordReportList");
            break;
        case 1:
            //page统计
            FddEvent.onResume("app://agent.a.xf/customerDaiGuideReportList");
            break;
        //已成交
        case 2:
            //page统计
            FddEvent.onResume("app://agent.a.xf/customerHasDealtReportList");
            break;
        //无效客户
        case 3:
            FddEvent.onResume("app://agent.a.xf/customerInvalidReportList");
            break;

        default:
            break;
        }

	}
	
	@Override
	protected void initExtras() {
		super.initExtras();
		Intent intent = getIntent();
		if (null != intent) {
			currentItem = intent.getIntExtra(CURRENT_ITEM, 1);
		}
	}
	
	@Override
	public void onBackPressed() {
		// A registered fragment gets the first chance at back and returns true to consume the key.
		// Otherwise, or when no fragment is registered, the screen finishes.
		if (mBackHandedFragment == null) {
			finish();
		} else {
			if (!mBackHandedFragment.onBackPressed()) {
				finish();
			}
		}
	}
	
	protected FddBaseFragment mBackHandedFragment;
	
	
	@Override
	public String getCurrentPageURL() {
		return null;
	}
	
	@Override
	public void setSelectedFragment(FddBaseFragment selectedFragment) {
		this.mBackHandedFragment = selectedFragment;
		
	}
}
