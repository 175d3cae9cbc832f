package com.quavanor.app.activity.my;

import com.quavanor.app.manager.UserSpManager;

/** Saves {@link Act_changeName}'s new name at the server, then in the session, and closes the screen. */
class SubmitNameTask extends ProfileEditTask {

    private final Act_changeName activity;
    private final String name;

    SubmitNameTask(Act_changeName activity) {
        super(activity);
        this.activity = activity;
        this.name = activity.newNameEdit.getText().toString().trim();
    }

    @Override
    void send() {
        saveName(activity, name);
    }

    @Override
    void keep() {
        UserSpManager.getInstance(context).setUserName(name);
        UserSpManager.getInstance(context).setRealName(name);
    }
}
