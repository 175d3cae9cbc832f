package com.quavanor.app.activity.my.bonus;

import android.widget.CompoundButton;

/** {@link Act_tixian}'s protocol box: the confirm button is recoloured on every change. */
class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final Act_tixian activity;

    ProtocolCheckListener(Act_tixian activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.refreshConfirmButton();
    }
}
