/*
 * Handles a tap on a discovered Bluetooth device in the BindBlueTooth list. It stops any scan that
 * is still running, records the chosen device's address and name on the activity, and then starts
 * the activity's verify task.
 */
package com.zenbevio.activity;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.weight.BluetoothHelper;

class BluetoothDeviceClickListener2
  implements AdapterView.OnItemClickListener
{
  final BindBlueTooth bluetooth;

  BluetoothDeviceClickListener2(BindBlueTooth bindBlueTooth)
  {
    this.bluetooth = bindBlueTooth;
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    VdsAgent.onItemClick(this, parent, view, position, id);
    // The helper's scan is stopped only when an adapter exists and is still discovering.
    if ((BluetoothHelper.getInstance().getAdapter() != null) && (BluetoothHelper.getInstance().getAdapter().isDiscovering()))
      BluetoothHelper.getInstance().stopDiscovery();
    // The row id, not the position, is used as the index into foundDevices, so the list adapter's
    // ids must match list indices.
    BluetoothDevice device = (BluetoothDevice)this.bluetooth.foundDevices.get((int)id);
    this.bluetooth.posAddress = device.getAddress();
    this.bluetooth.merchantId = device.getName();
    this.bluetooth.startVerifyTask();
    // Discovery is cancelled again on the static adapter whether or not the helper's scan was
    // running.
    BindBlueTooth.bluetoothAdapter.cancelDiscovery();
  }
}
