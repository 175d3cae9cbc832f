package com.quavanor.mobile.plugin.im;

/** Run after the list laid out the new rows: shows the last row. */
class FlatSwitchListener implements Runnable {

    private final QJChatPageActivity activity;

    FlatSwitchListener(QJChatPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.adapter != null) {
            activity.messageList.setSelection(activity.adapter.getCount() + activity.messageList.getHeaderViewsCount() - 1);
        }
    }
}
