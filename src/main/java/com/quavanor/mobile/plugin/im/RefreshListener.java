package com.quavanor.mobile.plugin.im;

import com.gotye.api.GotyeAPI;
import com.quavanor.mobile.plugin.im.widget.RTPullListView;

/** Pulling the list asks the API for older messages; onGetMessageList ends the refresh. */
class RefreshListener implements RTPullListView.OnRefreshListener {

    private final QJChatPageActivity activity;

    RefreshListener(QJChatPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.peer == null) {
            activity.messageList.onRefreshComplete();
            return;
        }
        GotyeAPI.getInstance().getMessageList(activity.peer, true);
    }
}
