package com.quavanor.app.activity.my;

import android.view.View;

import com.quavanor.app.ui.widget.VerifyPasswordDialog;

/** A long press on {@link Act_aboutQuavanor}'s logo asks for the password of the server address screen. */
class LogoLongClickListener implements View.OnLongClickListener {

    private final Act_aboutQuavanor activity;

    LogoLongClickListener(Act_aboutQuavanor activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        new VerifyPasswordDialog(activity).show();
        return true;
    }
}
