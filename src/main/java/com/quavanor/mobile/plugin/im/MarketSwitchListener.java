package com.quavanor.mobile.plugin.im;

/**
 * Runs on the main thread when the peer's message says the session changed (extra type "4"):
 * the session info is asked for again so the header and its button follow the new state.
 */
class MarketSwitchListener implements Runnable {

    private final QJChatPageActivity activity;

    MarketSwitchListener(QJChatPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.peer != null && !activity.isFinishing()) {
            activity.fetchUserInfo(activity.peer.getName());
        }
    }
}
