/*
 * Click handler that finishes ReprintOrder, closing the reprint screen, after VdsAgent sees the
 * click.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ReprintFinishClickListener implements View.OnClickListener {
    final ReprintOrder owner;

    ReprintFinishClickListener(ReprintOrder owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.owner.finish();
    }
}
