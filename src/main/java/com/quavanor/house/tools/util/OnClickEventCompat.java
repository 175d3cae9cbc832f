/*
 * Click listener that passes a click on to onClickEvent only when it hits a different view than
 * the last click or comes over 400 ms after it.
 */
package com.quavanor.house.tools.util;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 点击事件兼容 防止暴力点击。不同点击触发多个点击响应的问题。
 */
public abstract class OnClickEventCompat implements View.OnClickListener {

	/**
	 * 防暴力点击clip
	 */
	private final static long TIMER_CLIP = 400;
	/**
	 * 点击view
	 */
	protected View target = null;
	/**
	 * 上一次点击的时间
	 */
	private long preClickTime = 0;

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);

		long clickTime = System.currentTimeMillis();

		// 不同一个view,或者大于时间间隔，才能触发点击

		if ((clickTime - preClickTime) > TIMER_CLIP || target != v) {
			onClickEvent(v);
		}
		// Updated even for dropped clicks, so taps on one view at 0, 300 and 600 ms fire only the
		// first.
		preClickTime = clickTime;
		target = v;
	}

	/**
	 * 点击事件。每次点击具有时间间隔
	 * 
	 * @param v
	 *            the view
	 */
	public abstract void onClickEvent(View v);

}
