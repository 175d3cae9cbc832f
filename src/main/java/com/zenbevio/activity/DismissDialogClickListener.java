/*
 * Click handler for ReprintOrder that clears both of its dialogs: the loading dialog if one exists
 * and is showing, and then posDialog.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class DismissDialogClickListener implements View.OnClickListener {
    final ReprintOrder owner;

    DismissDialogClickListener(ReprintOrder owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The null and isShowing checks let this run before a loading dialog was ever created or
        // after it was already hidden.
        if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
            this.owner.loadingDialog.dismiss();
        }
        DialogUtil.dismiss(this.owner.posDialog);
    }
}
