package com.quavanor.app.activity.my.bonus;

import android.view.View;

/** {@link Act_tixian}'s deducted refund row: opens the refund list. */
class RebackClickListener implements View.OnClickListener {

    private final Act_tixian activity;

    RebackClickListener(Act_tixian activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Act_RebackMoney.start(activity);
    }
}
