package com.quavanor.app.activity.my.bonus;

import android.widget.CompoundButton;

/** A "show" check box of {@link Act_forgetPassword}: shows its repeatPwdInput in clear while checked. */
class ShowRepeatCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final Act_forgetPassword activity;

    ShowRepeatCheckListener(Act_forgetPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        PasswordChecks.show(activity.repeatPwdInput, checked);
    }
}
