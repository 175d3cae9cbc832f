package com.quavanor.app.activity.my;

import com.quavanor.app.manager.UserSpManager;

/** Saves the gender chosen on {@link Act_setGender} at the server; then the session keeps it, shows it and the screen closes. */
class SaveGenderRunnable implements Runnable {

    private final Act_setGender activity;
    private final boolean male;

    SaveGenderRunnable(Act_setGender activity, boolean male) {
        this.activity = activity;
        this.male = male;
    }

    @Override
    public void run() {
        new ProfileEditTask(activity) {
            @Override
            void send() {
                com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest request = profile(activity);
                request.gender = male ? "MALE" : "FEMALE";
                submit(activity, request);
            }

            @Override
            void keep() {
                UserSpManager.getInstance(activity).setGender(male);
                activity.isMale = male;
                activity.refreshSelection();
            }
        }.execute();
    }
}
