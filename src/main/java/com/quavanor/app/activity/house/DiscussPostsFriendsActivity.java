/*
 * Shows the friends screen for one project, passed in as the projectId extra, with the title menu
 * hidden.
 */
package com.quavanor.app.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

public class DiscussPostsFriendsActivity extends BaseActivity2 {

	private int projectId = 0;

	public static void start(Activity activity, int projectId) {
		activity.startActivity(new Intent(activity,
				DiscussPostsFriendsActivity.class).putExtra("projectId",
				projectId));
	}

	@Override
	protected Integer getLayoutId() {
		return R.layout.agent_frame_discuss_friends;
	}

	public int getProjectId() {
		return projectId;
	}
	
	@Override
	protected void initViews() {
		// Read before super.initViews(), so getProjectId() already returns the intent value during
		// the base setup; a missing extra gives 0.
		projectId = getIntent().getIntExtra("projectId", 0);
		super.initViews();
		super.setTitle("圈友");
		titleMenuView.setVisibility(View.GONE);
	}

}
