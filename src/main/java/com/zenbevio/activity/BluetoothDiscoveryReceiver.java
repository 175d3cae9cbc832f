/*
 * Broadcast receiver for ReprintOrder's device scan. Found devices are filtered and added to the
 * owner's deviceItems, which is then handed to the list adapter and redrawn. A Bluetooth state
 * change can show a toast, and the end of discovery updates the bind status, cancels discovery and
 * unregisters this receiver. Each branch returns, so one broadcast runs at most one branch.
 */
package com.zenbevio.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.util.ResourceUtil;

import java.util.ArrayList;

class BluetoothDiscoveryReceiver extends BroadcastReceiver {
    final ReprintOrder owner;

    BluetoothDiscoveryReceiver(ReprintOrder owner) {
        this.owner = owner;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice dev = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // The list is created lazily on the first found-device broadcast, so deviceItems may
            // be null before then.
            if (this.owner.deviceItems == null)
                this.owner.deviceItems = new ArrayList<BluetoothDevice>();
            // A device is added only when it is non-null, not already listed and has a name
            // starting with "M"; unnamed devices are skipped, and a device reported twice is
            // listed once.
            if ((dev != null) && (!this.owner.deviceItems.contains(dev))
                    && (dev.getName() != null)
                    && (dev.getName().startsWith("M"))) {
                // The list view is made visible on each accepted device, so it appears as soon as
                // one matching device is found.
                this.owner.deviceList.setVisibility(View.VISIBLE);
                this.owner.deviceItems.add(dev);
                this.owner.deviceAdapter.setDevices(this.owner.deviceItems);
                this.owner.deviceAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // The toast appears only when Bluetooth is off.
            if (!ReprintOrder.bluetoothAdapter.isEnabled()) {
                Toast toast = Toast.makeText(this.owner,
                        ResourceUtil.getStringId(this.owner, "ll_closed_bluetooth"),
                        Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
            return;
        }
        if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
                .equals(action)) {
            this.owner.updateBindStatus();
            ReprintOrder.bluetoothAdapter.cancelDiscovery();
            // Unregistering a receiver that is not registered throws, so the field is nulled after
            // unregistering to stop a second unregister.
            if (this.owner.discoveryReceiver != null) {
                this.owner.unregisterReceiver(owner.discoveryReceiver);
                this.owner.discoveryReceiver = null;
            }
            return;
        }
    }
}
