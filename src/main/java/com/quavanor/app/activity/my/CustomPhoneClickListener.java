package com.quavanor.app.activity.my;

import android.view.View;

import com.quavanor.app.utils.AppUtils;

/** The contact phone of {@link Act_aboutQuavanor}: calls the number of the about data. */
class CustomPhoneClickListener implements View.OnClickListener {

    private final Act_aboutQuavanor activity;

    CustomPhoneClickListener(Act_aboutQuavanor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.callPhone(activity, activity.aboutUs.mPhone);
    }
}
