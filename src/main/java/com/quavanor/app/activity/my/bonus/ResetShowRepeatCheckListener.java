package com.quavanor.app.activity.my.bonus;

import android.widget.CompoundButton;

/** A "show" check box of {@link Act_resetPassword}: shows its repeatPwdInput in clear while checked. */
class ResetShowRepeatCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final Act_resetPassword activity;

    ResetShowRepeatCheckListener(Act_resetPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        PasswordChecks.show(activity.repeatPwdInput, checked);
    }
}
