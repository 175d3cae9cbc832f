/*
 * Deferred step for SelectPayState that checks Bluetooth before payment continues. With Bluetooth
 * off it shows a prompt toast, dismisses the progress indicator and stops; otherwise it passes the
 * card number, amount, trade type and order number captured at construction to routePayType.
 */
package com.zenbevio.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.util.ResourceUtil;

class BluetoothOpenTask implements Runnable {
    final SelectPayState owner;
    private final String cardNo;
    private final String amount;
    private final String tradeType;
    private final String orderNo;

    BluetoothOpenTask(SelectPayState state, String cardNo, String amount, String tradeType, String orderNo) {
        this.owner = state;
        this.cardNo = cardNo;
        this.amount = amount;
        this.tradeType = tradeType;
        this.orderNo = orderNo;
    }

    @Override
    public void run() {
        if (!this.owner.bluetoothAdapter.isEnabled()) {
            Toast toast = Toast.makeText(this.owner,
                    this.owner.getString(ResourceUtil.getStringId(this.owner, "ll_regist_open_bt")),
                    Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            // Progress is dismissed only on this failed check; on success it is left running for
            // the routePayType path.
            this.owner.dismissProgress();
            return;
        }

        this.owner.routePayType(this.cardNo, this.amount, this.tradeType, this.orderNo);
    }
}
