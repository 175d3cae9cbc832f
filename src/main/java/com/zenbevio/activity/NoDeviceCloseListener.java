/*
 * Handles the cancel button of the dialog that QposEventListener shows when no reader device is
 * found; it dismisses the dialog and finishes the swiping activity.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;

class NoDeviceCloseListener implements View.OnClickListener {

    final QposEventListener listener;

    NoDeviceCloseListener(QposEventListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(listener.swipingCard.dialog);
        listener.swipingCard.finish();
    }
}
