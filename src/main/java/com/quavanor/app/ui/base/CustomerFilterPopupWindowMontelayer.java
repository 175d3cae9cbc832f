/*
 * Full-width transparent popup that only inflates its own layout and fades in and out, with no
 * list or click handling. It is shown under the filter list as a backing layer and is closed by
 * that list's dismiss listener.
 */
package com.quavanor.app.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.quavanor.mobile.agent.R;

/**
 * 客户筛选弹出窗背景遮层
 */
public class CustomerFilterPopupWindowMontelayer extends BasePopWindow {

	public CustomerFilterPopupWindowMontelayer(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.customer_filter_popup_window_monte_layer;
	}

	/**
	 * 初始化Popup
	 */
	@Override
	protected void initPopup() {
		View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(false);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setAnimationStyle(R.style.fade_animation);
	}
}
