/*
 * Wraps the listener of a dialog's second button, which DialogFactory adds only when a cancel
 * listener is given. Each click is reported to the GrowingIO agent and then passed on.
 */
package com.zenbevio.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SecondButtonClickListener implements View.OnClickListener
{
  private final View.OnClickListener delegate;

  SecondButtonClickListener(View.OnClickListener delegate)
  {
    this.delegate = delegate;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
      VdsAgent.onClick(this, view);//growingio插入代码
    this.delegate.onClick(view);
  }
}
