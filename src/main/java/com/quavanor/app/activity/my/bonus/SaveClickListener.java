package com.quavanor.app.activity.my.bonus;

import android.view.View;
import android.widget.Toast;

/**
 * Save on {@link Act_forgetPassword} (the id card number and a valid new password are sent) and on
 * {@link Act_setTixianPassword} (a set password is checked first, see Act_setTixianPassword#verifyPassword).
 */
class SaveClickListener implements View.OnClickListener {

    private final Act_forgetPassword forget;
    private final Act_setTixianPassword set;

    SaveClickListener(Act_forgetPassword activity) {
        this.forget = activity;
        this.set = null;
    }

    SaveClickListener(Act_setTixianPassword activity) {
        this.forget = null;
        this.set = activity;
    }

    @Override
    public void onClick(View v) {
        if (forget != null) {
            if (PasswordChecks.text(forget.oldPwdInput).isEmpty()) {
                Toast.makeText(forget, "请输入身份证号", Toast.LENGTH_SHORT).show();
            } else if (PasswordChecks.validNew(forget, PasswordChecks.text(forget.newPwdInput), PasswordChecks.text(forget.repeatPwdInput))) {
                forget.submit();
            }
        } else if (PasswordChecks.validNew(set, PasswordChecks.text(set.newPassword), PasswordChecks.text(set.repeatPassword))) {
            if (Act_setTixianPassword.rewardAccount != null && Act_setTixianPassword.rewardAccount.isSetWithdrawPassword) {
                set.verifyPassword();
            } else {
                set.savePassword();
            }
        }
    }
}
