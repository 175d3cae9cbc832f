/*
 * Click handler that closes SelectPayState's dialog through DialogUtil.dismiss, after passing the
 * click to VdsAgent.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class DialogCloseClickListener implements View.OnClickListener {
    final SelectPayState owner;

    DialogCloseClickListener(SelectPayState state) {
        this.owner = state;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtil.dismiss(this.owner.dialog);

    }

}
