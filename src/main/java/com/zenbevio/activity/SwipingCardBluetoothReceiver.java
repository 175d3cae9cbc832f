/*
 * Watches Bluetooth discovery for the swiping activity. A found device whose name equals the
 * merchant's stored posName stops discovery, has its address recorded and is bound through
 * bindPos. When discovery finishes with no address recorded, a not-found dialog offers to cancel
 * or to retry the search.
 */
package com.zenbevio.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenbevio.dialog.DialogFactory;
import com.zenbevio.utils.DialogUtil;
import com.zenbevio.utils.ResourceUtil;

class SwipingCardBluetoothReceiver extends BroadcastReceiver {

    final SwipingCardNFC swipingCard;

    SwipingCardBluetoothReceiver(SwipingCardNFC swipingCard) {
        this.swipingCard = swipingCard;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // Get the BluetoothDevice object from the Intent
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            //从获取到的设备列表中查找制定名称的蓝牙设备
            if (device.getName() != null && device.getName().equals(swipingCard.merchantInfo.posName)) {
                //找到要使用的蓝牙
                SwipingCardNFC.bluetoothAdapter.cancelDiscovery();
                // Cancelling discovery ends the scan once the reader is found, and Android then
                // sends the discovery-finished broadcast, which reaches the check below with the
                // address already set.
                swipingCard.posAddress = device.getAddress();
                swipingCard.bindPos();
            }
        }

        //蓝牙查找结束且未找到设备时提示
        if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
            // This check sits outside the found branch because discovery-finished is a separate
            // action. An empty posAddress means no device matched by name; the dialog gets this
            // receiver so that its buttons reach the activity through it.
            if (swipingCard.posAddress.equals("")) {
                if (swipingCard.progressDialog != null) {
                    swipingCard.progressDialog.dismiss();
                }

                DialogUtil.dismiss(swipingCard.dialog);
                swipingCard.dialog = DialogFactory.showDialog(swipingCard,
                        swipingCard.getString(ResourceUtil.getStringId(swipingCard, "ll_swiping_nobt_find")),
                        new BtNotFoundCloseListener(this),
                        ResourceUtil.getStringId(swipingCard, "ll_dialog_cancel"),
                        new BtNotFoundRetryListener(this),
                        ResourceUtil.getStringId(swipingCard, "ll_dialog_again_conn"));
                swipingCard.dialog.setCanceledOnTouchOutside(false);
            }
        }
    }
}
