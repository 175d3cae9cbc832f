/*
 * Shows a summary of an advance-commission application that has been submitted. The entity is
 * taken from the "aace" extra that the detail screen puts before starting this screen. Its
 * customer, project and applicable balance fill three text views, and the finish button closes the
 * screen.
 */
package com.quavanor.app.activity.my;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.quavanor.app.bean.ApplyAdvanceComissionEntity;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.mobile.agent.R;

/**
 * 申请提交详情
 * 
 */
public class ACT_AdvanceWithdraw extends BaseActivity {
	/**
	 * 客户信息
	 */
	private TextView customerInfoView;
	/**
	 * 成交楼盘
	 */
	private TextView projectView;
	private TextView commisionView;
	private Button finishButton;
	private ApplyAdvanceComissionEntity applyEntity;

	@Override
	protected Integer getLayoutId() {
		return R.layout.act_advance_withdraw;
	}

	@Override
	protected void initParams() {
		super.initParams();
		Intent intent = getIntent();
		if (intent != null) {
			// Stays null if the extra is missing, and then the text views keep their layout text.
			applyEntity = (ApplyAdvanceComissionEntity) intent
					.getSerializableExtra("aace");
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		setTitle("提现详情");
		customerInfoView = (TextView) findViewById(R.id.tv_customer_info);
		projectView = (TextView) findViewById(R.id.tv_chengjiao_project);
		commisionView = (TextView) findViewById(R.id.tv_commision_yuan);
		finishButton = (Button) findViewById(R.id.bt_finish);
		if (applyEntity != null) {
			customerInfoView.setText(applyEntity.custName);
			projectView.setText(applyEntity.projectName);
			// Shows the same applicableBalance that the detail screen submitted, formatted by
			// StringUtil.formatMoney.
			commisionView.setText("￥"
					+ StringUtil.formatMoney(applyEntity.applicableBalance));
		}
		finishButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public String getEventName() {
		// Returns an empty event name, unlike the other two screens, which return their own event
		// addresses.
		return "";
	}
}
