/*
 * Opens the reported-customers screen for one notice and project, both given as int extras.
 * start() puts the two ids into the intent, initExtras() loads them through the base class, and
 * getNoticeId()/getProjectId() read them back by casting getExtra() to Integer. The view setup
 * only sets the title and hides the right title element.
 */
package com.quavanor.app.activity.house;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

/**
 * 已报备客户
 */
public class Act_houseCustomer extends BaseActivity2 {
	public static final String NOTICE_ID_KEY = "noticeId";
	public static final String PROJECT_ID_KEY = "projectId";
	
	/**
	 * Boxes noticeId and projectId into the intent under the key constants, which initExtras()
	 * then loads.
	 */
	public static void start(Activity activity, int noticeId,int projectId){
		Intent intent = new Intent();
		intent.setClass(activity, Act_houseCustomer.class);
		intent.putExtra(NOTICE_ID_KEY, noticeId);
		intent.putExtra(PROJECT_ID_KEY, projectId);
		activity.startActivity(intent);
	}
	
	@Override
	protected Integer getLayoutId() {
		return R.layout.customer_record_activity;
	}
	@Override
	public void initExtras() {
		super.initExtras();
		loadExtra(NOTICE_ID_KEY);
		loadExtra(PROJECT_ID_KEY);
	}

	@Override
	protected void initData() {
		super.initData();
	}
	@Override
	protected void initViews() {
		super.initViews();
		initTitle();
	}
	private void initTitle(){
		setTitle("已报备客户");
		setRightVisible(false);
	}
	
	public Integer getNoticeId(){
		return (Integer)getExtra(NOTICE_ID_KEY);
	}
	public Integer getProjectId(){
		return (Integer)getExtra(PROJECT_ID_KEY);
	}

}
