/*
 * Cancel button of ReprintCallback's swipe-timeout dialog. It closes ReprintOrder's posDialog and
 * also its loading dialog when one exists, leaving neither open.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class SwipeTimeoutCancelListener implements View.OnClickListener {
    final ReprintCallback owner;

    SwipeTimeoutCancelListener(ReprintCallback owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(this.owner.owner.posDialog);
        if (this.owner.owner.loadingDialog != null) {
            this.owner.owner.loadingDialog.dismiss();
        }

    }
}
