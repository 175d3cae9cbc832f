/*
 * Message list screen whose content comes from its layout; the code only sets the header title and
 * reports the same page url as MyMessageActivity.
 */
package com.quavanor.app.fddmvp.activity;

import com.quavanor.mobile.agent.R;

/**
 * 消息记录
 */

public class MessageRecordActivity extends FddBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/myPushlist";
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("消息列表");
    }
}
