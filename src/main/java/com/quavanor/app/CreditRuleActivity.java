/*
 * Rules screen that shows its layout under the title and hides the header's right view.
 */
package com.quavanor.app;

import android.view.View;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

public class CreditRuleActivity extends BaseActivity2 {

	@Override
	protected Integer getLayoutId() {
		return R.layout.activity_credit_rule;
	}

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setVisibility(View.GONE);

		setTitle("等级规则");

	}
}
