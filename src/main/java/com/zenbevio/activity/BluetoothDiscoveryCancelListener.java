package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

/**
 * Cancel button for the alert raised when a scan ends without finding the POS. It dismisses the
 * alert and finishes SwipingCard, so the user leaves rather than scanning again.
 */
class BluetoothDiscoveryCancelListener
  implements View.OnClickListener
{
  final BluetoothDiscoveryReceiver2 receiver;

  BluetoothDiscoveryCancelListener(BluetoothDiscoveryReceiver2 receiver)
  {
    this.receiver = receiver;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    DialogUtil.dismiss(this.receiver.card.alertDialog);
    this.receiver.card.finish();
  }
}
