package com.quavanor.app.activity.my.bonus;

import android.view.MotionEvent;
import android.view.View;

/** The reload button of {@link Act_choiceBankCity}'s failed load: a touch loads the cities again from the server. */
class CityReloadTouchListener implements View.OnTouchListener {

    private final Act_choiceBankCity activity;

    CityReloadTouchListener(Act_choiceBankCity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.loadCities(false);
        }
        return true;
    }
}
