package com.quavanor.app.activity.my.bonus;

import android.view.View;

import com.quavanor.mobile.agent.R;

/** {@link Act_bindBank}'s fields: the bank and the city are chosen from their lists, the button submits. */
class BindBankClickListener implements View.OnClickListener {

    private final Act_bindBank activity;

    BindBankClickListener(Act_bindBank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_bank) {
            Act_choiceBankType.start(activity, Act_bindBank.REQUEST_CHOOSE_BANK);
        } else if (id == R.id.et_city) {
            Act_choiceBankCity.start(activity, Act_bindBank.REQUEST_CHOOSE_CITY);
        } else if (id == R.id.commit_form) {
            activity.submitForm();
        }
    }
}
