package com.quavanor.app.activity.my;

/** After the replies changed: shows the newest reply at the bottom of the feedback list. */
class FeedbackListRefreshRunnable implements Runnable {
    private final Act_feedBack.FeedbackAdapter adapter;

    FeedbackListRefreshRunnable(Act_feedBack.FeedbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        Act_feedBack activity = (Act_feedBack) adapter.context;
        activity.listView.setSelection(adapter.getCount() - 1);
    }
}
