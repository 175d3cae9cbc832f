package com.quavanor.app.activity.my.bonus;

import android.view.View;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.HostConfig;

/** {@link Act_tixian}'s protocol link: opens the service terms in the web screen. */
class ProtocolLinkListener implements View.OnClickListener {

    private final Act_tixian activity;

    ProtocolLinkListener(Act_tixian activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.start(activity, "http://" + HostConfig.httpIp + ":" + HostConfig.httpPort + "/agent/bonus/protocol",
                "示例房产成交奖服务条款", false);
    }
}
