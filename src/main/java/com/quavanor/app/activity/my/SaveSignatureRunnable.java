package com.quavanor.app.activity.my;

import android.app.Activity;

import com.quavanor.app.manager.UserSpManager;

/** Keeps the service motto written on {@link Act_signature} in the session and closes the screen. */
class SaveSignatureRunnable implements Runnable {

    private final Act_signature activity;
    private final String signature;

    SaveSignatureRunnable(Act_signature activity, String signature) {
        this.activity = activity;
        this.signature = signature;
    }

    @Override
    public void run() {
        UserSpManager.getInstance(activity).setSignature(signature);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
