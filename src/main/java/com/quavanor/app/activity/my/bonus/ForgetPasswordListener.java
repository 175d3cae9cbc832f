package com.quavanor.app.activity.my.bonus;

import android.view.View;

import com.quavanor.app.fragment.CommonDialog;

/** "忘记密码" of {@link Act_tixian}'s wrong-password dialog: closes it and opens the password reset. */
class ForgetPasswordListener implements CommonDialog.OnClickListener {

    private final Act_tixian activity;

    ForgetPasswordListener(Act_tixian activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog dialog, View view) {
        dialog.dismissDialog();
        Act_forgetPassword.start(activity);
    }
}
