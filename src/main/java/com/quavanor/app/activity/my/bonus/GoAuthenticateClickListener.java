package com.quavanor.app.activity.my.bonus;

import android.view.View;

import com.quavanor.app.fragment.CommonDialog;

/** "Verify" of {@link Act_bindBank}'s notice that a card needs the real-name verification: opens it instead. */
class GoAuthenticateClickListener implements CommonDialog.OnClickListener {

    private final Act_bindBank activity;

    GoAuthenticateClickListener(Act_bindBank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog dialog, View view) {
        Act_authentication.start(activity, 0);
        activity.finish();
    }
}
