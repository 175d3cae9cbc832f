/*
 * Shows the commission screen on the tabbed base activity, with a title, a transparent status bar
 * and the right button hidden. Every call to finish sets the UserSpManager refresh flag and calls
 * goToMainIfNotRunning before closing.
 */
package com.quavanor.app.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseTabActivity;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;

/**
 * 我的佣金
 *
 */
public class Act_commsion extends BaseTabActivity {


	public static void start(Activity activity){
		Intent intent = new Intent();
		intent.setClass(activity, Act_commsion.class);
		activity.startActivity(intent);
	}

	@Override
	protected void initRightView() {
		super.initRightView();
		rightButton.setVisibility(View.GONE);
	}

@Override
    public String getEventName() {
        return "";
}

	@Override
	public Integer getLayoutId() {
		return R.layout.activty_commsion;
	}

	@Override
	public void initParams() {
		super.initParams();
	}

	@Override
	protected void initViews() {
		super.initViews();

		SystemStatusManager.setTransparentStatusBar(getWindow());
	}
	@Override
	protected void initCenterView() {
		super.initCenterView();
		setTitle("我的佣金");
	}

	@Override
	protected void onClickLeft(View v) {
		super.onClickLeft(v);
		// Closing goes through the overridden finish below, so the left button also sets the
		// refresh flag.
		finish();
	}

	@Override
	public void finish() {
		UserSpManager.getInstance(getSelf()).setNeedRefresh(true);
		goToMainIfNotRunning();
		super.finish();
	}
}
