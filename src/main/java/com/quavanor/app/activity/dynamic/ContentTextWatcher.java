package com.quavanor.app.activity.dynamic;

import android.text.Editable;
import android.text.TextWatcher;

/** Publish is enabled as soon as the text is not blank. */
class ContentTextWatcher implements TextWatcher {

    private final Act_dynamicRelease activity;

    ContentTextWatcher(Act_dynamicRelease activity) {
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
        activity.updatePublishButton();
    }
}
