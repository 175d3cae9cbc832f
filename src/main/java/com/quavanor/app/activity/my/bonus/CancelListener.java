package com.quavanor.app.activity.my.bonus;

import android.view.View;

import com.quavanor.app.fragment.CommonDialog;

/** "No" of {@link Act_reward}'s notice: only closes it. */
class CancelListener implements CommonDialog.OnClickListener {

    CancelListener(android.app.Activity activity) {
    }

    @Override
    public void onClick(CommonDialog dialog, View view) {
        dialog.dismissDialog();
    }
}
