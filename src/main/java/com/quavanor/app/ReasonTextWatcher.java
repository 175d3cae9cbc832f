package com.quavanor.app;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows under the reason of {@link BrokerReasonActivity} how many characters it holds. */
class ReasonTextWatcher implements TextWatcher {

    private final BrokerReasonActivity activity;

    ReasonTextWatcher(BrokerReasonActivity activity) {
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
        activity.countText.setText(String.valueOf(s.length()));
    }
}
