/*
 * Handles the cancel button of the bind-failure dialog: it records the click with the analytics
 * agent, dismisses the swiping activity's dialog and finishes that activity.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.utils.DialogUtil;

class BindFailCloseListener implements View.OnClickListener {

    final SwipingCardBindCallback bindCallback;

    BindFailCloseListener(SwipingCardBindCallback bindCallback) {
        this.bindCallback = bindCallback;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(bindCallback.swipingCard.dialog);
        bindCallback.swipingCard.finish();
    }
}
