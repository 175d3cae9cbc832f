package com.quavanor.app.activity.my;

import android.view.View;

import com.quavanor.app.JsBridgeWebViewActivity;

/** "常见问题" on {@link Act_feedBack}: opens the page of frequent questions. */
class FeedbackQuestionsClickListener implements View.OnClickListener {

    private final Act_feedBack activity;

    FeedbackQuestionsClickListener(Act_feedBack activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JsBridgeWebViewActivity.start(activity, "https://agent-site.example/page/actives/faq.html", "常见问题", false);
    }
}
