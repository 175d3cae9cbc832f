package com.quavanor.app.activity.my.bonus;

import android.view.View;
import android.widget.Toast;

/** Save on {@link Act_resetPassword}: the old password and a valid new one are sent. */
class ResetSaveClickListener implements View.OnClickListener {

    private final Act_resetPassword activity;

    ResetSaveClickListener(Act_resetPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PasswordChecks.text(activity.oldPwdInput).isEmpty()) {
            Toast.makeText(activity, "请输入原提现密码", Toast.LENGTH_SHORT).show();
        } else if (PasswordChecks.validNew(activity, PasswordChecks.text(activity.newPwdInput), PasswordChecks.text(activity.repeatPwdInput))) {
            activity.submit();
        }
    }
}
