package com.quavanor.app.activity.my.bonus;

import android.view.View;

/** {@link Act_tixian} without a bank card: opens the card binding, the account reloads on return. */
class NoBankClickListener implements View.OnClickListener {

    private final Act_tixian activity;

    NoBankClickListener(Act_tixian activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Act_bindBank.start(activity, Act_tixian.REQUEST_CODE_REFRESH);
    }
}
