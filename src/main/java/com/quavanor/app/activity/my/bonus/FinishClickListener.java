package com.quavanor.app.activity.my.bonus;

import android.view.View;

/** The finish button of {@link Act_tixian}'s result view: closes the screen. */
class FinishClickListener implements View.OnClickListener {

    private final Act_tixian activity;

    FinishClickListener(Act_tixian activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
