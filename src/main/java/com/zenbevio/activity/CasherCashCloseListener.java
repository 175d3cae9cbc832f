/*
 * Click handler that reports the click to the analytics agent and then closes the CasherCash
 * screen.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CasherCashCloseListener implements android.view.View.OnClickListener {
	final CasherCash casherCash;

	CasherCashCloseListener(CasherCash casherCash) {
		this.casherCash = casherCash;
	}

	@Override
	@Instrumented
    public void onClick(View view) {
		VdsAgent.onClick(this, view);

		casherCash.finish();
	}
}
