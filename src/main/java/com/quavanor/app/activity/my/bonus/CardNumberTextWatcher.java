package com.quavanor.app.activity.my.bonus;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The card number of {@link Act_bindBank}: editing the prefilled "尾号…" starts a new number, and the
 * digits show in groups of four ("6222 0200 1234 5678"); submitForm removes the spaces again.
 */
class CardNumberTextWatcher implements TextWatcher {

    private final Act_bindBank activity;
    private boolean formatting;

    CardNumberTextWatcher(Act_bindBank activity) {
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
        if (formatting) {
            return;
        }
        String digits = s.toString().startsWith("尾号") ? "" : s.toString().replaceAll("\\D", "");
        String grouped = digits.replaceAll("(\\d{4})(?=\\d)", "$1 ");
        if (!grouped.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
            activity.cardNumberEdit.setSelection(s.length());
        }
    }
}
