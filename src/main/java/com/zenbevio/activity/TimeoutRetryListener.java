/*
 * Attached by QposEventListener to the cancel-labelled button of the command-timeout dialog; it
 * dismisses the dialog and calls cancelSwipe on the swiping activity.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;

class TimeoutRetryListener implements View.OnClickListener {

    final QposEventListener listener;

    TimeoutRetryListener(QposEventListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(listener.swipingCard.dialog);
        listener.swipingCard.cancelSwipe();
    }
}
