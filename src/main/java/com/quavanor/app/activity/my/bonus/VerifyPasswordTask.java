package com.quavanor.app.activity.my.bonus;

import android.content.Context;
import android.widget.Toast;

/** {@link Act_setTixianPassword}: checks the old withdraw password first; when it is right the new one is saved. */
class VerifyPasswordTask extends WithdrawPasswordTask {

    private final Act_setTixianPassword screen;

    VerifyPasswordTask(Act_setTixianPassword activity, Context context) {
        super(activity, context, "/xf/agent/withdraw-password/verify", "");
        this.screen = activity;
        body.put("password", PasswordChecks.text(activity.oldPassword));
    }

    @Override
    protected void onSuccess() {
        if (Boolean.parseBoolean(answer)) {
            screen.savePassword();
        } else {
            Toast.makeText(context, "原密码错误", Toast.LENGTH_SHORT).show();
        }
    }
}
