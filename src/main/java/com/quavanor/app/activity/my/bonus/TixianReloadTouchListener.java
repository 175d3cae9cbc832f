package com.quavanor.app.activity.my.bonus;

import android.view.MotionEvent;
import android.view.View;

/** The reload button of {@link Act_tixian}'s failed load: a touch loads the account again. */
class TixianReloadTouchListener implements View.OnTouchListener {

    private final Act_tixian activity;

    TixianReloadTouchListener(Act_tixian activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.loader.load(activity.new LoadAccountTask());
        }
        return true;
    }
}
