/*
 * Adapts found Bluetooth devices into list rows for BindBlueTooth, reusing row views through a
 * DeviceViewHolder kept in each view's tag. The row count and getItem read the list passed to
 * setDevices, while getView reads the activity's foundDevices. Both lists must therefore hold the
 * same devices in the same order, or rows will not match their items.
 */
package com.zenbevio.activity;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.util.ResourceUtil;

import java.util.List;

class DeviceListAdapter extends BaseAdapter {
	final BindBlueTooth bindBlueTooth;
	/**
	 * Stays null until setDevices is called, and getCount reports zero until then.
	 */
	public List devices;

	DeviceListAdapter(BindBlueTooth bindBlueTooth) {
		super();
		this.bindBlueTooth = bindBlueTooth;
	}

	public BluetoothDevice getDevice(int position) {
		return (BluetoothDevice) devices.get(position);
	}

	public void setDevices(List list) {
		devices = list;
	}

	@Override
	public int getCount() {
		if (devices == null)
			return 0;
		else
			return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return getDevice(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not stay with a device if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		DeviceViewHolder holder;

		// A recycled view already carries its holder in its tag, so only new rows are inflated and
		// given a holder.
		if (view == null) {
			view = LayoutInflater.from(bindBlueTooth).inflate(
					ResourceUtil.getLayoutId(bindBlueTooth, "ll_business_bt_item"),
					parent, false);
			holder = new DeviceViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (DeviceViewHolder) view.getTag();
		}

		// Rows are filled from the activity's list of found devices
		BluetoothDevice device = (BluetoothDevice) bindBlueTooth.foundDevices
				.get(position);
		holder.nameView.setText(device.getName());
		holder.addressView.setText(device.getAddress());
		return view;
	}
}
