package com.quavanor.app.fddmvp.activity;

import android.content.Context;
import android.content.Intent;

import com.quavanor.app.fddmvp.fragment.SystemMessageFragment;
import com.quavanor.mobile.agent.R;

/**
 * 消息中心: the system notices list, opened from the first row of the message tab.
 */
public class MessageCenterActivity extends FddBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/messageCenter";
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("消息中心");
        // Added once; after a re-creation the fragment manager restores it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new SystemMessageFragment()).commit();
        }
    }
}
