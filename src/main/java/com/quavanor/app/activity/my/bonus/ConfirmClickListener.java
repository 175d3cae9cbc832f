package com.quavanor.app.activity.my.bonus;

import android.view.View;

/** {@link Act_tixian}'s confirm: when every rule passes the password popup opens, else the first failing rule is toasted. */
class ConfirmClickListener implements View.OnClickListener {

    private final Act_tixian activity;

    ConfirmClickListener(Act_tixian activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isWithdrawable(true)) {
            activity.showPopup();
        }
    }
}
