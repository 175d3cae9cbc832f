package com.quavanor.app.utils;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 功能：处理多次连续点击操作，400ms内相同点击只生效第一次
 */

public abstract class OnClickEventCompat implements View.OnClickListener {

    private static final long TIMER_CLIP = 400;

    protected View target = null;  //当前被点击的view对象
    private long preClickTime = 0; //前一次的点击时间


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        long curClickTime = java.lang.System.currentTimeMillis();
        long clipTimer = curClickTime - preClickTime;
        if (clipTimer > TIMER_CLIP || target != view) {
            onClickEvent(view);
        }

        preClickTime = curClickTime;
        target = view;
    }

    /**
     * The click, once per 400 ms. Older callers override one of the other names below, which this
     * passes the click on to in turn.
     */
    public void onClickEvent(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
        onEventClick(v);
    }

    public void onEventClick(View v) {
        onSingleClick(v);
    }

    public void onSingleClick(View v) {
        onNoDoubleClick(v);
    }

    public void onNoDoubleClick(View v) {
    }

}
