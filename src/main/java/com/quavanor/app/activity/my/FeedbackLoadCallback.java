package com.quavanor.app.activity.my;

import com.umeng.fb.b.b;
import com.umeng.fb.b.i;

import java.util.List;

/** Loading the feedback conversation: when it is synced, the list shows every reply. */
class FeedbackLoadCallback implements b.SyncListener {
    final Act_feedBack activity;

    FeedbackLoadCallback(Act_feedBack activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveDevReply(List<i> devReplies) {
        refresh();
    }

    @Override
    public void onSendUserReply(List<i> userReplies) {
        refresh();
    }

    void refresh() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
