/*
 * Confirms the updated terminal key through AffirmTmkTask for the swipe screen; success makes the
 * activity wait for a card, and an error runs the base error display and then releases the
 * activity's resources.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.AffirmTmkTask;

import org.json.JSONObject;

class UpdateTask extends AffirmTmkTask {
	final SwipingCardCallback2 callback;

	UpdateTask(SwipingCardCallback2 callback, Context context) {
		super(context);
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		callback.card.waitForCard();
	}

	@Override
	public void showError(JSONObject result, String code, String message) {
		super.showError(result, code, message);
		callback.card.releaseResources();
	}
}
