/*
 * Row holder for Bluetooth device list items, caching the name and address text views found in one
 * row. One constructor serves BluetoothDeviceAdapter and keeps that adapter; the other serves
 * DeviceListAdapter, looks up ids through its bindBlueTooth activity and leaves adapter null.
 */
package com.zenbevio.activity;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.util.ResourceUtil;

class DeviceViewHolder {
    final BluetoothDeviceAdapter adapter;
    TextView addressView;
    TextView nameView;

    public DeviceViewHolder(BluetoothDeviceAdapter adapter, View view) {
        this.adapter = adapter;
        this.nameView = (TextView) view.findViewById(ResourceUtil.getViewId(adapter.owner, "ll_bluetooth_name"));
        this.addressView = (TextView) view.findViewById(ResourceUtil.getViewId(adapter.owner, "ll_bluetooth_address"));
    }

    public DeviceViewHolder(DeviceListAdapter adapter, View view) {
        // Code reading adapter from a holder built here must allow it to be null.
        this.adapter = null;
        this.nameView = (TextView) view.findViewById(ResourceUtil.getViewId(adapter.bindBlueTooth, "ll_bluetooth_name"));
        this.addressView = (TextView) view.findViewById(ResourceUtil.getViewId(adapter.bindBlueTooth, "ll_bluetooth_address"));
    }
}
