package com.quavanor.app.activity.my.bonus;

import android.view.View;

import com.quavanor.app.fragment.CommonDialog;

/** "Add a card" of {@link Act_reward}'s notice that the withdraw password needs a card first: opens the card form. */
class AddBankListener implements CommonDialog.OnClickListener {

    private final Act_reward activity;

    AddBankListener(Act_reward activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog dialog, View view) {
        dialog.dismissDialog();
        Act_bindBank.start(activity, Act_reward.REQUEST_BANK_BIND);
    }
}
