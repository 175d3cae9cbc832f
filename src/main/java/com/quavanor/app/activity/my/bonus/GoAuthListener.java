package com.quavanor.app.activity.my.bonus;

import android.view.View;

import com.quavanor.app.fragment.CommonDialog;

/** "Verify" of {@link Act_reward}'s notice that withdrawing needs the real-name verification: opens it. */
class GoAuthListener implements CommonDialog.OnClickListener {

    private final Act_reward activity;

    GoAuthListener(Act_reward activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog dialog, View view) {
        dialog.dismissDialog();
        Act_authentication.start(activity, Act_reward.REQUEST_AUTHENTICATION);
    }
}
