package com.quavanor.app.activity.my;

import android.view.View;

import com.quavanor.app.utils.AppUtils;

/** The contact phone of {@link Act_aboutQuavanor} before any about data is shown: calls the default number. */
class InitialPhoneClickListener implements View.OnClickListener {

    static final String DEFAULT_PHONE = "400-000-0000";

    private final Act_aboutQuavanor activity;

    InitialPhoneClickListener(Act_aboutQuavanor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.callPhone(activity, DEFAULT_PHONE);
    }
}
