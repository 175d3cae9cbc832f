package com.quavanor.app.activity.my;

import android.view.View;

/** The commit button of {@link Act_changePhone}: a valid form is sent. */
class PhoneCommitClickListener implements View.OnClickListener {

    private final Act_changePhone activity;

    PhoneCommitClickListener(Act_changePhone activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.submitPhone();
        }
    }
}
