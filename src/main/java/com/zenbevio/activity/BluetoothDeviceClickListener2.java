package com.zenbevio.activity;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.weight.BluetoothHelper;

/**
 * Picking a device from the list stops discovery and starts verifying that reader.
 */
class BluetoothDeviceClickListener2
  implements AdapterView.OnItemClickListener
{
  final BindBlueTooth bluetooth;

  BluetoothDeviceClickListener2(BindBlueTooth paramBindBlueTooth)
  {
    this.bluetooth = paramBindBlueTooth;
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    VdsAgent.onItemClick(this, paramAdapterView, paramView, paramInt, paramLong);
    if ((BluetoothHelper.getInstance().getAdapter() != null) && (BluetoothHelper.getInstance().getAdapter().isDiscovering()))
      BluetoothHelper.getInstance().stopDiscovery();
    // The row id, not the position, indexes foundDevices, so the adapter's ids must equal the list
    // indices.
    BluetoothDevice localBluetoothDevice = (BluetoothDevice)this.bluetooth.foundDevices.get((int)paramLong);
    this.bluetooth.posAddress = localBluetoothDevice.getAddress();
    // The device's Bluetooth name is stored as merchantId.
    this.bluetooth.merchantId = localBluetoothDevice.getName();
    this.bluetooth.startVerifyTask();
    // Discovery is cancelled again here, this time through the static adapter.
    BindBlueTooth.bluetoothAdapter.cancelDiscovery();
  }
}
