package com.quavanor.app.activity.dynamic;

import android.view.View;

import com.quavanor.app.fragment.CommonDialog;

/** Confirms leaving {@link Act_dynamicRelease}: the edit is dropped. */
class ExitConfirmListener implements CommonDialog.OnClickListener {

    private final Act_dynamicRelease activity;

    ExitConfirmListener(Act_dynamicRelease activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog dialog, View view) {
        activity.finish();
    }
}
