/*
 * Bottom sheet with two text options that reports the user's choice through OnCallBackResult. It
 * inherits its layout inflation, bottom placement and full-width sizing from
 * BaseFollowWeixinDialog.
 */
package com.quavanor.feedback.api.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanor.feedback.api.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PopBottomDialog extends BaseFollowWeixinDialog implements
		View.OnClickListener {

	public TextView tv_itme3, tv_itme4;
	public OnCallBackResult mOnCallBackResult;
	private boolean isVideo;

	/**
	 * isBac is true only for the first option, and wxType is 3 for that option and 0 otherwise.
	 */
	public interface OnCallBackResult {
		void result(boolean isBac, int wxType);
	}

	public PopBottomDialog(Context context, OnCallBackResult mOnCallBackResult,
			boolean isVideo) {
		super(context);
		this.mOnCallBackResult = mOnCallBackResult;
		this.isVideo = isVideo;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.feed_back_dialog_item_bottom;
	}

	@Override
	protected void initDialogViews() {

		tv_itme3 = (TextView) findViewById(R.id.tv_itme3);
		tv_itme4 = (TextView) findViewById(R.id.tv_itme4);
		// Both items share this dialog's onClick.
		tv_itme3.setOnClickListener(this);
		tv_itme4.setOnClickListener(this);
	}

	@Override
	protected void afterDialogViews() {

	}

	@Instrumented
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Any click other than on tv_itme3, here tv_itme4, reports (false, 0); the dialog does not
		// dismiss itself in this handler.
		if (v == tv_itme3) {
			mOnCallBackResult.result(true, 3);
		} else {
			mOnCallBackResult.result(false, 0);
		}
	}
}
