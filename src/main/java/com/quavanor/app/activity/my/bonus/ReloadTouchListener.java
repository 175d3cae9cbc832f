package com.quavanor.app.activity.my.bonus;

import android.view.MotionEvent;
import android.view.View;

/** The reload button of {@link Act_choiceBankType}'s failed load: a touch loads the banks again. */
class ReloadTouchListener implements View.OnTouchListener {

    private final Act_choiceBankType activity;

    ReloadTouchListener(Act_choiceBankType activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.fetchBanks(true);
        }
        return true;
    }
}
