package com.quavanor.app.activity.my;

import android.view.View;

import com.quavanor.app.utils.AppUtils;

/** The contact phone of {@link Act_aboutQuavanor} when the about data has none: calls the default number. */
class DefaultPhoneClickListener implements View.OnClickListener {

    private final Act_aboutQuavanor activity;

    DefaultPhoneClickListener(Act_aboutQuavanor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.callPhone(activity, InitialPhoneClickListener.DEFAULT_PHONE);
    }
}
