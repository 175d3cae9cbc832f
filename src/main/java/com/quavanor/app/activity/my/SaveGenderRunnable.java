package com.quavanor.app.activity.my;

import android.app.Activity;

import com.quavanor.app.manager.UserSpManager;

/** Keeps the gender chosen on {@link Act_setGender} in the session, shows it and closes the screen. */
class SaveGenderRunnable implements Runnable {

    private final Act_setGender activity;
    private final boolean male;

    SaveGenderRunnable(Act_setGender activity, boolean male) {
        this.activity = activity;
        this.male = male;
    }

    @Override
    public void run() {
        UserSpManager.getInstance(activity).setGender(male);
        activity.isMale = male;
        activity.refreshSelection();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
