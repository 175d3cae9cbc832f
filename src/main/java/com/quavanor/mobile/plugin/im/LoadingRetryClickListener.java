package com.quavanor.mobile.plugin.im;

import android.view.View;

/** "Load failed, tap to retry": shows the spinner again and asks for the peer's session anew. */
class LoadingRetryClickListener implements View.OnClickListener {

    private final QJChatPageActivity activity;

    LoadingRetryClickListener(QJChatPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingFail.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.loadingInfo.setText("加载中...");
        if (activity.peer != null) {
            activity.fetchUserInfo(activity.peer.getName());
        }
    }
}
