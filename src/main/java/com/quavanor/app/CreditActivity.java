/*
 * Credit level screen with a titled header. The right-side text opens CreditRuleActivity and the
 * left button closes the screen. start() opens it without expecting a result.
 */
package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.ui.base.BaseTitleActivity;
import com.quavanor.mobile.agent.R;

public class CreditActivity extends BaseTitleActivity {

	public static void start(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, CreditActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public Integer getLayoutId() {
		return R.layout.activity_credit;
	}

	@Override
	protected void initRightView() {
		super.initRightView();
		((TextView)titleRightView).setText("等级规则");
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		setTitle("信用等级");
	}

	@Override
	protected void onClickLeft(View backView) {
		super.onClickLeft(backView);
		finish();
	}

	@Override
	protected void onClickRight(View rightView) {
		super.onClickRight(rightView);

		// A new intent starts the rules screen on top of this one, which stays in the back stack.
		Intent intent = new Intent();
		intent.setClass(getContext(), CreditRuleActivity.class);
		startActivity(intent);
	}
}
