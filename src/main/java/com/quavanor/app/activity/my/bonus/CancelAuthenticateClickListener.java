package com.quavanor.app.activity.my.bonus;

import android.view.View;

import com.quavanor.app.fragment.CommonDialog;

/** "No" of {@link Act_bindBank}'s notice that a card needs the real-name verification: the screen closes. */
class CancelAuthenticateClickListener implements CommonDialog.OnClickListener {

    private final Act_bindBank activity;

    CancelAuthenticateClickListener(Act_bindBank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog dialog, View view) {
        activity.finish();
    }
}
