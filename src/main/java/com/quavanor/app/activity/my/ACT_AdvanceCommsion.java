/*
 * Hosts a fixed layout for the advance-commission entry screen, makes the status bar transparent
 * when views are set up, and calls beforeFinish before closing.
 */
package com.quavanor.app.activity.my;

import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;

/**
 * 提前结佣
 * 
 */
public class ACT_AdvanceCommsion extends BaseActivity {
	@Override
	protected Integer getLayoutId() {
		return R.layout.act_advance_commsion;
	}

	@Override
	protected void initViews() {
		super.initViews();
		SystemStatusManager.setTransparentStatusBar(getSelf().getWindow());
	}

	@Override
	public String getEventName() {
		return "app://agent.a.xf/commissionAhead";
	}

	@Override
	public void finish() {
		beforeFinish();
		super.finish();
	}
}
