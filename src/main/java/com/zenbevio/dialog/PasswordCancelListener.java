/*
 * Cancel-button listener of PasswordDialog. It reports the click to the GrowingIO agent and
 * dismisses the dialog without calling the password callback.
 */
package com.zenbevio.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PasswordCancelListener implements View.OnClickListener
{
  final PasswordDialog dialog;

  PasswordCancelListener(PasswordDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
      VdsAgent.onClick(this, view);//growingio插入代码
	  dialog.dismiss();
  }
}
