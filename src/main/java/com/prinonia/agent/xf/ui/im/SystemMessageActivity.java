/*
 * Shows one kind of system notice list, chosen by the int "type" extra. That value sets the title
 * in initViews and the page URL reported by getCurrentPageURL.
 */
package com.prinonia.agent.xf.ui.im;

import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 描述:系统通知。预约业主，新房客户进度
 */
public class SystemMessageActivity extends BaseActivity {

    /**
     * Set from the "type" extra in initViews; it is -1 when the extra is missing.
     */
    public int type;

    public static void toHere(Context to, int type) {
        Intent intent = new Intent();
        intent.setClass(to, SystemMessageActivity.class);
        intent.putExtra("type", type);
        VdsAgent.startActivity(to, intent);
    }

    /**
     * Types 3, 6 and 5 map to an app page path. Any other type, including 10, yields only
     * "?agentId=" followed by the agent id.
     */
    @Override
    public String getCurrentPageURL() {
        StringBuilder sb = new StringBuilder();
        if (type == 3) {
            sb.append("app://agent.a.xf/systemNotification");
        } else if (type == 6) {
            sb.append("app://agent.a.xf/reservationOwner");
        } else if (type == 5) {
            sb.append("app://agent.a.xf/xHouseCustomerProgress");
        }
        sb.append("?agentId=" + getAgentId());
        return sb.toString();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initViews() {
        super.initViews();
        type = getIntent().getIntExtra("type", -1);
        if (type == 3) {//系统通知
            setTitle("通知提醒");
        } else if (type == 6) {//预约业主
            setTitle("预约业主");
        } else if (type == 5) {//新房客户进度助手
            setTitle("新房客户进度");
        } else if (type == 10) {//资讯消息列表
            setTitle("资讯");
        }
    }

    @Override
    public void finish() {
        // checkFinish runs before the activity closes, on every call to finish.
        checkFinish();
        super.finish();
    }
}
