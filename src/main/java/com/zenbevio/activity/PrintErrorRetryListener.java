/*
 * Retry button of ReprintCallback's print-error dialog, reaching ReprintOrder through the
 * callback's owner.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class PrintErrorRetryListener implements View.OnClickListener {
    final ReprintCallback owner;

    PrintErrorRetryListener(ReprintCallback owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // posDialog is closed before showLoading, so the error dialog is gone when loading starts
        // again.
        DialogUtil.dismiss(this.owner.owner.posDialog);
        this.owner.owner.showLoading();
    }
}
