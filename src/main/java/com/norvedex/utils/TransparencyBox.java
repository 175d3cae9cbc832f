/*
 * Shows a progress dialog inside a dedicated Activity, driven from anywhere through static
 * methods. Callers set the static type, message and max, then show posts to the main looper. With
 * no live instance it starts the Activity, whose onCreate reads those statics; otherwise it
 * refreshes the current one. Type 1 shows a horizontal, settable progress dialog, type 2 a plain
 * one, and any other type, or hide, finishes the Activity. The static box field links the static
 * side to the live instance.
 */
package com.norvedex.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.norvedex.core.model.AipApplication;
import com.growingio.android.sdk.agent.VdsAgent;

public class TransparencyBox extends Activity {
	private ProgressDialog pd;
	private ProgressDialog updatefirmwareProgressDialog;
	/**
	 * Selects the dialog showProgess builds: 1 horizontal, 2 plain, anything else closes the box.
	 */
	static int type;
	static String message="";
	static int max;
	/**
	 * Live instance, set in onCreate and cleared by onDestroy or hide; null means the next show
	 * starts a new Activity.
	 */
	static TransparencyBox box;
	static String GROWINGIONAME = "com/norvedex/utils/TransparencyBox";

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		box=this;
		showProgess();
		Log.e("TransparencyBox", "onCreate");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 点击位置在当前View外部时消费该事件
		if (event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(this, event)) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * @param context
	 * @param event
	 *            方法描述：判断当前触点是否超出View区域
	 */
	private boolean isOutOfBounds(Activity context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		final View decorView = context.getWindow().getDecorView();
		// Slop widens the window edge: with a 400-pixel-wide decor view and a slop of 16, a touch
		// at x = 420 counts as outside, while one at x = 410 does not.
		return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed so the user cannot close the dialog Activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if it still points at this instance, so a newer box is not lost.
		if (box == this) {
			box=null;
		}
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
		if (updatefirmwareProgressDialog != null) {
			updatefirmwareProgressDialog.dismiss();
			updatefirmwareProgressDialog = null;
		}
		Log.e("TransparencyBox", "onDestroy");
	}

	void showProgess() {
		if (type == 1) {
			if (updatefirmwareProgressDialog != null) {
				updatefirmwareProgressDialog.dismiss();
			}
			if (pd == null) {
				pd = new ProgressDialog(this);
				pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				// Max is applied only when pd is first built; later changes go through setMax.
				if (max != 0) {
					pd.setMax(max);
				}
				pd.setCancelable(false);
			}
			pd.setMessage(message);
			VdsAgent.showDialog(pd);
		} else if (type == 2) {
			if (pd != null) {
				pd.dismiss();
			}
			if (updatefirmwareProgressDialog == null) {
				updatefirmwareProgressDialog = new ProgressDialog(this);
				updatefirmwareProgressDialog.setCancelable(false);
			}
			updatefirmwareProgressDialog.setMessage(message);
			VdsAgent.showDialog(updatefirmwareProgressDialog);
		} else {
			this.hide();
		}
	}

	public static void setValue(int value) {
		// Posts a type 1 show, then sets the progress at once if the dialog exists; if not, the
		// value is dropped.
		showBlockProgess(message);
		if(box!=null&&box.pd!=null){
			box.pd.setProgress(value);
		}
	}
	public static void setMax(int max) {
		TransparencyBox.max = max;
		showBlockProgess(message);
		if(box!=null&&box.pd!=null){
			box.pd.setMax(max);
		}
	}
	public static void showBlockProgess(String message) {
		TransparencyBox.message = message;
		TransparencyBox.type = 1;
		show();
	}

	public static void showProgess(String message) {
		TransparencyBox.message = message;
		TransparencyBox.type = 2;
		show();
	}

	static void show() {
		android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
		// Posts run in the order they were made, so a pending hide() runs before a later show().
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (box == null) {
					Intent i = new Intent(AipApplication.getInstance(), TransparencyBox.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					VdsAgent.startActivity(AipApplication.getInstance(), i);
				} else {
					box.showProgess();
				}
				Log.e("TransparencyBox", "----------------------------------type = " + type + " message = " + message);
			}
		});
	}

	public static void hide() {
		// Reset at once, before the posted finish runs, so a box started later without a new type
		// closes itself.
		type = 0;
		max=0;
		android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (box != null) {
					box.finish();
					box = null;
					Log.e("TransparencyBox", "----------------------------------hide");
				}
			}
		});
	}

}
