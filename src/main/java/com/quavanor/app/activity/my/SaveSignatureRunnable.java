package com.quavanor.app.activity.my;

import com.quavanor.app.manager.UserSpManager;

/** Saves the service motto written on {@link Act_signature} at the server; then the session keeps it and the screen closes. */
class SaveSignatureRunnable implements Runnable {

    private final Act_signature activity;
    private final String signature;

    SaveSignatureRunnable(Act_signature activity, String signature) {
        this.activity = activity;
        this.signature = signature;
    }

    @Override
    public void run() {
        new ProfileEditTask(activity) {
            @Override
            void send() {
                com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest request = profile(activity);
                request.personality = signature;
                submit(activity, request);
            }

            @Override
            void keep() {
                UserSpManager.getInstance(activity).setSignature(signature);
            }
        }.execute();
    }
}
