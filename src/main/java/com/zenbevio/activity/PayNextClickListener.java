/*
 * Click handler on SelectPayState that asks the owner to show its quit dialog, after passing the
 * click to VdsAgent.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PayNextClickListener implements View.OnClickListener {
    final SelectPayState owner;

    PayNextClickListener(SelectPayState state) {
        this.owner = state;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.owner.showQuitDialog();
    }

}
