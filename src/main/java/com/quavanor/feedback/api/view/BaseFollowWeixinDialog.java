/*
 * Template for bottom-sheet dialogs. onCreate inflates the subclass layout, makes it the content,
 * pins the window to the bottom at full screen width and lets outside touches cancel it.
 * Subclasses supply the layout id and two hooks, which run in a fixed order after the content is
 * set.
 */
package com.quavanor.feedback.api.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quavanor.feedback.api.R;

public abstract class BaseFollowWeixinDialog extends Dialog {

	/**
	 * Kept because init needs a Context to inflate the layout; every constructor sets it.
	 */
	protected final Context context;

	public BaseFollowWeixinDialog(Context context) {
		super(context, R.style.BaseFollowWeixinDialog);
		this.context = context;
	}

	protected BaseFollowWeixinDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;

	}

	public BaseFollowWeixinDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	protected View view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(context);
	}

	private void init(Context context) {
		// The layout is inflated with no parent view, and the window width set below governs the
		// dialog's width.
		view = View.inflate(context, getLayoutId(), null);
		setContentView(view);
		getWindow().setGravity(Gravity.BOTTOM);
		setCanceledOnTouchOutside(true);
		// The hooks run after setContentView, so subclasses can use findViewById, and
		// initDialogViews always runs before afterDialogViews.
		initDialogViews();
		afterDialogViews();
		// 设置窗口宽度为充满全屏
		Window window = getWindow();
		//窗口管理
		WindowManager windowManager = window.getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();
		Display defaultDisplay = windowManager.getDefaultDisplay();
		defaultDisplay.getMetrics(metrics);// 窗口的宽度
		WindowManager.LayoutParams lp = getWindow().getAttributes();

		// The width equals the display's pixel width, for example 1080 on a 1080-wide screen, so
		// the sheet spans edge to edge.
		lp.width = metrics.widthPixels;// 宽度
		window.setAttributes(lp);
	}

	protected abstract int getLayoutId();

	protected abstract void initDialogViews();

	protected abstract void afterDialogViews();
}
