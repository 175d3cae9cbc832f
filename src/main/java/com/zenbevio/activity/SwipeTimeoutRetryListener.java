/*
 * OK button of ReprintCallback's swipe-timeout dialog: it closes posDialog, shows ReprintOrder's
 * loading dialog and calls showLoading to try again.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class SwipeTimeoutRetryListener implements View.OnClickListener {
    final ReprintCallback owner;

    SwipeTimeoutRetryListener(ReprintCallback owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(this.owner.owner.posDialog);
        // Unlike the cancel path, there is no null check here, so loadingDialog must already
        // exist.
        Dialog dialog = this.owner.owner.loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
        this.owner.owner.showLoading();

    }
}
