/*
 * Registration screen started for a result without a "num" extra, so it opens on the first step.
 * Back finishes without the close animation. finishWithResult only sets RESULT_OK and finishes,
 * without messaging the main handler.
 */
package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;

public class RegisterInsideActivity extends RegisterActivity{
	public static void startForResult(Activity activity, int requestCode){
		Intent intent = new Intent();
		intent.setClass(activity, RegisterInsideActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}
	@Override
	public void onBackPressed() {
		finish();
	} 
	@Override
	protected void finishWithResult() {
		setResult(Activity.RESULT_OK);
		finish();
	}
}
