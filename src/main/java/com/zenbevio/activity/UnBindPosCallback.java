/*
 * Handles the result of the POS unbind task for the UnBindpos screen. Success calls
 * onUnbindSuccess, and errors get only the base task's handling.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.task.UnbindPosTask;

import org.json.JSONObject;

class UnBindPosCallback extends UnbindPosTask {
	final UnBindpos bindPos;

	UnBindPosCallback(UnBindpos bindPos, Context context, int messageId) {
		super(context, messageId);
		this.bindPos = bindPos;
	}

	@Override
	public void onSuccess(JSONObject json) {
		bindPos.onUnbindSuccess();
	}

	@Override
	public void showError(JSONObject json, String code, String message) {
		super.showError(json, code, message);
	}
}
