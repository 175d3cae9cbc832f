package com.quavanor.app.activity.my;

import com.quavanor.app.manager.UserSpManager;

/** Keeps the name that {@link Act_userInfo} saved in the session and shows it. */
class NicknameUpdater implements Runnable {

    private final Act_userInfo activity;
    private final String nickname;

    NicknameUpdater(Act_userInfo activity, String nickname) {
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void run() {
        UserSpManager.getInstance(activity).setUserName(nickname);
        activity.refreshUserInfo();
    }
}
