/*
 * Cancel button for the alert shown when binding the card reader fails. It dismisses the alert and
 * finishes the SwipingCard activity, which ends the swiping flow instead of retrying.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class BluetoothConnectCancelListener
  implements View.OnClickListener
{
  final SwipingCardBluetoothConnectCallback parent;

  BluetoothConnectCancelListener(SwipingCardBluetoothConnectCallback parent)
  {
    this.parent = parent;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    DialogUtil.dismiss(this.parent.card.alertDialog);
    this.parent.card.finish();
  }
}
