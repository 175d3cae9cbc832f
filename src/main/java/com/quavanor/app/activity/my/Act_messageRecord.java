/*
 * Message list screen: it sets the title, hides the right title view and leaves the content to the
 * activity_message layout. finish runs beforeFinish first.
 */
package com.quavanor.app.activity.my;

import android.view.View;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

/**
 * 消息列表
 *
 */
public class Act_messageRecord extends BaseActivity2 {

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("消息列表");
        titleRight.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        beforeFinish();
        super.finish();
    }

}
