package com.quavanor.app.activity.my.bonus;

import com.quavanor.app.ui.widget.popup.PopupContent;

/** {@link Act_tixian}'s password popup: the typed password becomes the session key and the withdrawal is submitted. */
class PopupListener implements PopupContent.Listener {

    private final Act_tixian activity;

    PopupListener(Act_tixian activity) {
        this.activity = activity;
    }

    @Override
    public void onPassword(String password) {
        activity.sessionKey = password;
        activity.loader.load(activity.new SubmitWithdrawTask());
    }
}
