/*
 * Shows details for one user. start passes the user id, user type and project id, initExtras reads
 * them into fields, and the getters let other code read them.
 */
package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

public class RoleDetailsActivity extends BaseActivity2 {
	/**
	 * 用户id
	 */
	private int userId;
	/**
	 * 用户类型
	 */
	private int userType;
	/**
	 * 项目id
	 */
	private int projectId;
	
	public static void start(Activity activity, int userId, int userType, int projectId) {
		Intent intent = new Intent(activity, RoleDetailsActivity.class);
		intent.putExtra("mUserId", userId);
		intent.putExtra("mUserType", userType);
		intent.putExtra("mProjectId", projectId);
		activity.startActivity(intent);
	}
	
	@Override
	protected Integer getLayoutId() {
		return R.layout.role_detail_activity;
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		// The right title button is hidden on this screen.
		titleRightView.setVisibility(View.GONE);
		setTitle("详细资料");
	}
	
	@Override
	public void initExtras() { 
		super.initExtras();
		registerExtra("mUserId");
		registerExtra("mUserType");
		registerExtra("mProjectId");
		// Each unboxing throws a NullPointerException if start did not supply the value.
		userId = (Integer) readExtra("mUserId");
		userType = (Integer) readExtra("mUserType");
		projectId = (Integer) readExtra("mProjectId");
	}

	public int getRoleUserId() {
		return userId;
	}
	
	public int getUserType() {
		return userType;
	}
	
	public int getProjectId() {
		return projectId;
	}
}
