/*
 * Receives Bluetooth scan broadcasts for SwipingCard. When a found device's name equals the stored
 * merchant POS name, it stops the scan, saves that device's address and queries the order. When a
 * scan finishes with no saved address, it closes any open dialogs and shows a not-found alert with
 * cancel and retry buttons.
 */
package com.zenbevio.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenbevio.dialog.DialogFactory;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.ResourceUtil;

class BluetoothDiscoveryReceiver2 extends BroadcastReceiver
{
  final SwipingCard card;

  BluetoothDiscoveryReceiver2(SwipingCard card)
  {
    this.card = card;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    if ("android.bluetooth.device.action.FOUND".equals(action))
    {
      BluetoothDevice device = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
      String deviceName = device.getName();
      // Devices with a null name are skipped, and the match against merchantInfo.posName is exact
      // and case-sensitive.
      if ((deviceName != null) && (deviceName.equals(this.card.merchantInfo.posName)))
      {
        // Discovery is cancelled before queryOrder, so the scan ends at the first matching device.
        SwipingCard.bluetoothAdapter.cancelDiscovery();
        this.card.posAddress = device.getAddress();
        this.card.queryOrder();
      }
    }
    // The check runs on every broadcast, not only after a miss. An empty posAddress means no
    // matching device address was recorded, so the user is told.
    if ((action.equals("android.bluetooth.adapter.action.DISCOVERY_FINISHED")) && (this.card.posAddress.equals("")))
    {
      if (this.card.dialog != null)
        this.card.dialog.dismiss();
      DialogUtil.dismiss(this.card.alertDialog);
      String notFoundText = this.card.getString(ResourceUtil.getStringId(this.card, "ll_swiping_nobt_find"));
      BluetoothDiscoveryCancelListener cancelListener = new BluetoothDiscoveryCancelListener(this);
      int cancelTextId = ResourceUtil.getStringId(this.card, "ll_dialog_cancel");
      BluetoothDiscoveryAgainListener againListener = new BluetoothDiscoveryAgainListener(this);
      // Both buttons hold this receiver and reach the activity through it. Touching outside the
      // alert is disabled, so the user must pick cancel or reconnect.
      this.card.alertDialog = DialogFactory.create(this.card, notFoundText, cancelListener, cancelTextId, againListener, ResourceUtil.getStringId(this.card, "ll_dialog_again_conn"));
      this.card.alertDialog.setCanceledOnTouchOutside(false);
    }
  }
}
