package com.quavanor.app.activity.my.bonus;

import android.view.View;

/** The "more" menu of {@link Act_bankCard}: changes the card (the new one comes back to onActivityResult). */
class BankCardMenuClickListener implements View.OnClickListener {

    private final Act_bankCard activity;

    BankCardMenuClickListener(Act_bankCard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Act_bindBank.start(activity, Act_bankCard.REQUEST_CHANGE_BANK);
    }
}
