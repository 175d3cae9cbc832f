package com.zenbevio.activity;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.util.ResourceUtil;

import java.util.List;

/**
 * List adapter for the Bluetooth devices shown in the BindBlueTooth activity.
 */
class DeviceListAdapter extends BaseAdapter {
	final BindBlueTooth bindBlueTooth;
	public List devices;

	DeviceListAdapter(BindBlueTooth bindblueTooth) {
		super();
		bindBlueTooth = bindblueTooth;
	}

	public BluetoothDevice getDevice(int i) {
		return (BluetoothDevice) devices.get(i);
	}

	public void setDevices(List list) {
		devices = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows show before setDevices is called.
		if (devices == null)
			return 0;
		else
			return devices.size();
	}

	@Override
	public Object getItem(int i) {
		return getDevice(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids follow row order, not the device.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		DeviceViewHolder viewholder;

		// Rows are inflated once and then reused. The holder kept in the tag saves looking up the
		// child views again.
		if (view == null) {
			view = LayoutInflater.from(bindBlueTooth).inflate(
					ResourceUtil.getLayoutId(bindBlueTooth, "ll_business_bt_item"),
					viewgroup, false);
			viewholder = new DeviceViewHolder(this, view);
			view.setTag(viewholder);
		} else {
			viewholder = (DeviceViewHolder) view.getTag();
		}

		// Rows are filled from the activity's list of found devices
		BluetoothDevice bluetoothdevice = (BluetoothDevice) bindBlueTooth.foundDevices
				.get(i);
		viewholder.nameView.setText(bluetoothdevice.getName());
		viewholder.addressView.setText(bluetoothdevice.getAddress());
		return view;
	}
}
