/*
 * Declares the circle screen activity, whose content comes from the activity_chat_circle layout;
 * start launches it from a Context by explicit class.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.content.Context;
import android.content.Intent;

import com.quavanor.app.ui.base.BaseActivity;

/** 圈子界面 */
public class ChatCircleActivity extends BaseActivity{

    public static void start(Context activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ChatCircleActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public String getEventName() {
        return "";
    }

    @Override
    protected Integer getLayoutId() {
        return com.quavanor.mobile.agent.R.layout.activity_chat_circle;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void finish() {
        // Runs the base class's onBeforeFinish hook before the activity finishes.
        onBeforeFinish();
        super.finish();
    }
}
