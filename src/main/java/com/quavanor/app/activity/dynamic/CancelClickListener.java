package com.quavanor.app.activity.dynamic;

import android.view.View;

/** The title bar's cancel: leaves as the back key does (asking first when something was entered). */
class CancelClickListener implements View.OnClickListener {

    private final Act_dynamicRelease activity;

    CancelClickListener(Act_dynamicRelease activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
