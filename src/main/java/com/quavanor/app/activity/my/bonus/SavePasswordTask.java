package com.quavanor.app.activity.my.bonus;

import android.content.Context;

/** {@link Act_setTixianPassword}: sets the withdraw password (the old one too when one is set). */
class SavePasswordTask extends WithdrawPasswordTask {

    SavePasswordTask(Act_setTixianPassword activity, Context context) {
        super(activity, context, "/xf/agent/withdraw-password", "提现密码设置成功");
        body.put("oldPassword", PasswordChecks.text(activity.oldPassword));
        body.put("password", PasswordChecks.text(activity.newPassword));
        if (Act_setTixianPassword.rewardAccount != null && !Act_setTixianPassword.rewardAccount.isSetWithdrawPassword) {
            // from Act_bindBank: the card entered there is bound together with the first password
            body.put("account", Act_setTixianPassword.rewardAccount);
        }
    }
}
