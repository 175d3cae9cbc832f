/*
 * Click handler that only closes SelectPayState's current dialog via DialogUtil.dismiss, once
 * VdsAgent has seen the click.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class DialogDismissClickListener implements View.OnClickListener {

    final SelectPayState owner;

    DialogDismissClickListener(SelectPayState state) {
        this.owner = state;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(this.owner.dialog);

    }
}
