/*
 * Hosts the project-dynamics screen, whose content sits in the discuss_dynamic_frame container.
 * Both launchers pass the project id, name and an index, and log the same analytics event.
 * initViews reads the id and name, and the right button opens the friends screen for that project.
 * A RESULT_OK result for request code 14495 refreshes a DiscussDynamicNewest fragment in the
 * frame.
 */
package com.quavanor.app.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.fragment.DiscussDynamicNewest;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

public class DiscussDynamicActivity extends BaseActivity2 {

	private int projectId = 0;
	private String projectName = null;

	public static void start(Activity activity, int projectId,
			String projectName, int index) {
		activity.startActivity(new Intent(activity,
				DiscussDynamicActivity.class)
				.putExtra("projectId", projectId)
				.putExtra("projectName", projectName).putExtra("index", index));
		Analytics.onEvent(activity,"楼盘详情_最新动态");
	}

	/**
	 * Same extras and analytics event as start(), but launched for a result.
	 */
	public static void startForResult(Activity activity, int projectId,
			String projectName, int index, int requestCode) {
		activity.startActivityForResult(new Intent(activity,
				DiscussDynamicActivity.class)
				.putExtra("projectId", projectId)
				.putExtra("projectName", projectName).putExtra("index", index),
				requestCode);
		Analytics.onEvent(activity,"楼盘详情_最新动态");
	}

	@Override
	protected Integer getLayoutId() {
		return R.layout.house_dynamic_frame;
	}

	/**
	 * Returns 0 until initViews has read the intent, because the field is filled after the base
	 * setup.
	 */
	public int getProjectId() {
		return projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	@Override
	protected void initViews() {
		super.initViews();
		super.setTitle("楼盘动态");
		((TextView) rightButton).setText("圈友");
		projectId = getIntent().getIntExtra("projectId", 0);
		projectName = getIntent().getStringExtra("projectName");
		rightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DiscussPostsFriendsActivity.start(DiscussDynamicActivity.this,
						getProjectId());
			}
		});
	}

	@Override
	public void finish() {
		// beforeFinish() runs first on every finish() call.
		beforeFinish();
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK results are handled here and are not passed to super; every other result code
		// goes to the base class.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 14495:
				Fragment fragment = getSupportFragmentManager().findFragmentById(
						R.id.discuss_dynamic_frame);
				// The instanceof check skips the refresh when the frame holds another fragment or
				// none.
				if (fragment instanceof DiscussDynamicNewest) {
					DiscussDynamicNewest dynamicNewest = (DiscussDynamicNewest) fragment;
					dynamicNewest.refresh();
				}
			default:
				break;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
