package com.quavanor.app.activity.my;

import android.view.View;

/** The commit button of {@link Act_applyCooperate}: checks the form and sends the application. */
class ApplyCommitClickListener implements View.OnClickListener {

    private final Act_applyCooperate activity;

    ApplyCommitClickListener(Act_applyCooperate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitApply();
    }
}
