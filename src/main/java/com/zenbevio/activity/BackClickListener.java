/*
 * Click handler that closes the CasherQrCode screen it was built with: each click is first
 * reported to VdsAgent, then finish() is called on that activity.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackClickListener implements View.OnClickListener  
{
    final CasherQrCode activity;

    BackClickListener(CasherQrCode casherQrCode)
    {
        super();
        activity = casherQrCode;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
        VdsAgent.onClick(this, view);
        activity.finish();
    }
}
