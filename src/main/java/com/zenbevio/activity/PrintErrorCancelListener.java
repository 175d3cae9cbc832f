/*
 * Cancel button of the print-error dialog built by ReprintCallback; it reaches ReprintOrder
 * through the callback's owner and only closes posDialog, retrying nothing.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class PrintErrorCancelListener implements View.OnClickListener {
    final ReprintCallback owner;

    PrintErrorCancelListener(ReprintCallback owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(this.owner.owner.posDialog);
    }
}
