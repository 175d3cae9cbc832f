package com.quavanor.app.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

/** A changed phone on {@link Act_changePhone} needs a new code: the one sent before no longer counts. */
class PhoneTextWatcher implements TextWatcher {

    private final Act_changePhone activity;

    PhoneTextWatcher(Act_changePhone activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.codeSent = false;
    }
}
