package com.quavanor.app.activity.my;

import android.view.View;

import com.quavanor.app.JsBridgeWebViewActivity;
import com.quavanor.app.ui.GuideActivity;
import com.quavanor.app.utils.ClickListener;
import com.quavanor.mobile.agent.R;

/** The rows of {@link Act_aboutQuavanor}: check for updates, the guide, the user agreement and the welcome pages. */
class AboutClickListener extends ClickListener {

    private final Act_aboutQuavanor activity;

    AboutClickListener(Act_aboutQuavanor activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.fragment_more_update) {
            activity.checkUpdate();
        } else if (id == R.id.fragment_more_guide) {
            JsBridgeWebViewActivity.start(activity, "http://agent-site.example/page/actives/guide/html/home.html", "新手攻略", false);
        } else if (id == R.id.fragment_more_request) {
            JsBridgeWebViewActivity.start(activity, "http://agent-site.example/page/actives/agent-protocol.html", "用户协议", false);
        } else if (id == R.id.fragment_more_welcome) {
            GuideActivity.toHere(activity, 1);
        }
    }
}
