package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.task.UnbindPosTask;

import org.json.JSONObject;

/**
 * Callback for the unbind request. Success hands control back to the UnBindpos activity, and
 * errors use the inherited handling.
 */
class UnBindPosCallback extends UnbindPosTask {
	final UnBindpos bindPos;

	UnBindPosCallback(UnBindpos bindpos, Context context, int i) {
		super(context, i);
		this.bindPos = bindpos;
	}

	@Override
	public void onSuccess(JSONObject jsonobject) {
		bindPos.onUnbindSuccess();
	}

	@Override
	public void showError(JSONObject jsonobject, String s, String s1) {
		super.showError(jsonobject, s, s1);
	}
}
