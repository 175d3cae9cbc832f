package com.quavanor.app.activity.my.bonus;

import android.widget.CompoundButton;

/** The "show" check box of {@link Act_setTixianPassword}: shows all three passwords in clear while checked. */
class ShowPasswordListener implements CompoundButton.OnCheckedChangeListener {

    private final Act_setTixianPassword activity;

    ShowPasswordListener(Act_setTixianPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        PasswordChecks.show(activity.oldPassword, checked);
        PasswordChecks.show(activity.newPassword, checked);
        PasswordChecks.show(activity.repeatPassword, checked);
    }
}
