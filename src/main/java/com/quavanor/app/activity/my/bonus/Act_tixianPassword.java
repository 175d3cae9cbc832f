/*
 * Entry menu for withdrawal-password actions. `start` opens it and logs an analytics event.
 * `initViews` routes clicks on two rows to `onClick`, which chooses a screen by view id. The
 * forget row opens `Act_forgetPassword` and the modify row opens `Act_resetPassword`, each
 * followed by its own analytics event.
 */
package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

public class Act_tixianPassword extends BaseActivity2 implements View.OnClickListener {

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, Act_tixianPassword.class);
		activity.startActivity(intent);
		Analytics.onEvent(activity, "成交奖_提现密码");
	}
	
	@Override
	protected Integer getLayoutId() {
		return R.layout.agent_app_tixian_pwd;
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		setTitle("提现密码");
		modifyPasswordLayout = (LinearLayout) findViewById(R.id.ll_modify_tixian_pwd);
		forgetPasswordLayout = (LinearLayout) findViewById(R.id.ll_forget_tixian_pwd);
		modifyPasswordLayout.setOnClickListener(this);
		forgetPasswordLayout.setOnClickListener(this);
	}

	private LinearLayout modifyPasswordLayout;
	private LinearLayout forgetPasswordLayout;

	@Override
	public void onClick(View v) {
		// Only the two rows registered in `initViews` reach this method. Any other id falls
		// through to the default case and does nothing.
		switch (v.getId()) {
		case R.id.ll_forget_tixian_pwd:
			Act_forgetPassword.start(this);
			Analytics.onEvent(this, "提现密码_忘记提现密码");
			break;

		case R.id.ll_modify_tixian_pwd:
			Act_resetPassword.start(this);
			Analytics.onEvent(this, "提现密码_修改提现密码");
			break;

		default:
			break;
		}
	}

}
