package com.quavanor.app.activity.my.bonus;

import android.view.MotionEvent;
import android.view.View;

/** The reload button of {@link Act_authentication}'s failed load: a touch fetches the verification again. */
class AuthenticationReloadTouchListener implements View.OnTouchListener {

    private final Act_authentication activity;

    AuthenticationReloadTouchListener(Act_authentication activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.loadIdcard();
        }
        return true;
    }
}
