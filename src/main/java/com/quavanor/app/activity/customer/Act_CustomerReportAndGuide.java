/*
 * Hosts the report-and-guide screen, whose content lives in a CustomerReportAndGuideFragment found
 * by tag; the activity sets the title, reads an optional fromWhere value from the intent and
 * forwards activity results to that fragment.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quavanor.app.fragment.customer.CustomerReportAndGuideFragment;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

/**
 * 报备带看页面
 * 
 */
public class Act_CustomerReportAndGuide extends BaseActivity {

	/**
	 * Looked up by the tag customerPush in initViews and then used by onActivityResult, so it has
	 * to be present once the layout is set.
	 */
	private CustomerReportAndGuideFragment reportFragment;
	/**
	 * Act启动入口，暂不使用
	 * @param mContext
	 */
	@Deprecated
	public static void launch(Activity mContext) {
		Intent intent = new Intent();
		intent.setClass(mContext, Act_CustomerReportAndGuide.class);
		mContext.startActivity(intent);
	}
	
	/**
	 * Act启动入口，暂不使用
	 * @param mContext
	 */
	@Deprecated
	public static void launch(Context mContext) {
		Intent intent = new Intent();
		intent.setClass(mContext, Act_CustomerReportAndGuide.class);
		mContext.startActivity(intent);
	}

	/**
	 * 带来源参数的启动入口，暂不使用
	 * @param mContext
	 * @param fromWhere
	 */
	@Deprecated
	public static void launch(Context mContext,int fromWhere) {
		Intent intent = new Intent();
		// Read back in initParams; the other launch overloads leave it at the default 0.
		intent.putExtra("fromWhere", fromWhere);
		intent.setClass(mContext, Act_CustomerReportAndGuide.class);
		mContext.startActivity(intent);
	}
	
	public int fromWhere;
	
	@Override
	protected void initViews() {
		super.initViews();
		setTitle("报备带看");
		reportFragment = (CustomerReportAndGuideFragment) getSupportFragmentManager().findFragmentByTag("customerPush");
	}
	
	@Override
	public String getEventName() {
		return "app://agent.a.xf/customerReportGuide";
	}
	
	@Override
	protected void initParams() {
		super.initParams();
		if (getIntent()!=null) {
			fromWhere = getIntent().getIntExtra("fromWhere", 0);
		}
	}
	
	@Override
	public Integer getLayoutId() {
		return R.layout.act_customer_daikan;
	}
	
	@Override
	public void finish() {
		// Runs the base class's beforeFinish hook on every finish call, before the activity
		// closes.
		beforeFinish();
		super.finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		reportFragment.onActivityResult(requestCode, resultCode, data);
	}

}
