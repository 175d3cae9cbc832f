package com.quavanor.app.activity.my.bonus;

import android.view.View;

import com.quavanor.app.fragment.CommonDialog;

/** "Yes" of {@link Act_setTixianPassword}'s "give up adding the bank card?": closes the screen. */
class DiscardListener implements CommonDialog.OnClickListener {

    private final Act_setTixianPassword activity;

    DiscardListener(Act_setTixianPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog dialog, View view) {
        activity.finish();
    }
}
