/*
 * Attached by QposEventListener to the OK-labelled button of the command-timeout dialog: it
 * dismisses the dialog, shows the progress dialog and calls startCardReader to try the reader
 * again.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;

class TimeoutCancelListener implements View.OnClickListener {

    final QposEventListener listener;

    TimeoutCancelListener(QposEventListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(listener.swipingCard.dialog);
        VdsAgent.showDialog(listener.swipingCard.progressDialog);
        listener.swipingCard.startCardReader();
    }
}
