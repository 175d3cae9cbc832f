package com.quavanor.app.activity.my.bonus;

import android.content.Context;

/** {@link Act_resetPassword}: changes the withdraw password, allowed by the old one. */
class ResetSubmitTask extends WithdrawPasswordTask {

    ResetSubmitTask(Act_resetPassword activity, Context context) {
        super(activity, context, "/xf/agent/withdraw-password", "提现密码修改成功");
        body.put("oldPassword", PasswordChecks.text(activity.oldPwdInput));
        body.put("password", PasswordChecks.text(activity.newPwdInput));
    }
}
