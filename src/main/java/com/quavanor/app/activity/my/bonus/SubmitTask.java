package com.quavanor.app.activity.my.bonus;

import android.content.Context;

/** {@link Act_forgetPassword}: a new withdraw password, allowed by the id card number of the real-name verification. */
class SubmitTask extends WithdrawPasswordTask {

    SubmitTask(Act_forgetPassword activity, Context context) {
        super(activity, context, "/xf/agent/withdraw-password/forget", "提现密码已重置");
        body.put("idCard", PasswordChecks.text(activity.oldPwdInput));
        body.put("password", PasswordChecks.text(activity.newPwdInput));
    }
}
