/*
 * List adapter for the Bluetooth device rows shown in ReprintOrder. setDevices supplies the list
 * that getCount sizes, while getView reads each row's device from the owner's deviceItems, so the
 * two must refer to the same list. BluetoothDiscoveryReceiver keeps them aligned by passing
 * deviceItems to setDevices. Rows reuse recycled views through a DeviceViewHolder kept in the view
 * tag.
 */
package com.zenbevio.activity;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.util.ResourceUtil;

import java.util.List;

class BluetoothDeviceAdapter extends BaseAdapter {
    final ReprintOrder owner;
    /**
     * Null until setDevices is called; getCount reports zero in that case.
     */
    public List devices;

    BluetoothDeviceAdapter(ReprintOrder owner) {
        this.owner = owner;
    }

    /**
     * The cast is unchecked, so the list must hold only BluetoothDevice entries; an index outside
     * the list throws.
     */
    public BluetoothDevice getDevice(int index) {
        return (BluetoothDevice) this.devices.get(index);
    }

    public void setDevices(List deviceList) {
        this.devices = deviceList;
    }

    @Override
    public int getCount() {
        if (this.devices == null) {
            return 0;
        } else {
            return this.devices.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return this.getDevice(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, which BluetoothDeviceClickListener relies on when it
        // turns the id back into an index.
        return (long) i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        DeviceViewHolder holder;
        // Inflation and view lookup happen only for a new row; a recycled row already carries its
        // holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.owner).inflate(ResourceUtil.getLayoutId(this.owner, "ll_business_bt_item"), viewGroup, false);
            holder = new DeviceViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (DeviceViewHolder) convertView.getTag();
        }

        BluetoothDevice device = (BluetoothDevice) this.owner.deviceItems.get(i);
        holder.nameView.setText(device.getName());
        holder.addressView.setText(device.getAddress());

        return convertView;
    }
}
