package com.quavanor.app.activity.my;

import com.umeng.fb.b.i;

import java.util.List;

/** Sending a reply: once it is sent the input is cleared, the loading closed and the list refreshed. */
class FeedbackSendCallback extends FeedbackLoadCallback {

    FeedbackSendCallback(Act_feedBack activity) {
        super(activity);
    }

    @Override
    public void onSendUserReply(List<i> userReplies) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.feedbackInput.setText("");
                activity.dismissProgressDialog();
            }
        });
        refresh();
    }
}
