/*
 * Handles the result of creating a pay number for SelectPayState and picks the next step by pay
 * type and bind type. A payType of "16" opens CasherCash with the order id. Otherwise a bindType
 * of "0" sends the ids and token to startBindBlueTooth, and any other bindType goes straight to
 * startPayFlow. On error the progress indicator is dismissed before the base class handles the
 * error.
 */
package com.zenbevio.activity;

import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.model.PayCallback;
import com.zenbevio.trans.CreatePaynoTask;

import org.json.JSONObject;

class SelectPayCallback extends CreatePaynoTask {
    final SelectPayState owner;
    private final String payType;

    SelectPayCallback(SelectPayState state, Context context, PayCallback callback, int requestType, String type) {
        super(context, callback, requestType);
        this.owner = state;
        this.payType = type;
    }

    @Override
    public void onPaynoCreated(String paynoId, String orderId, String sessionToken) {
        // payType must be non-null; in the "16" case the pay number and session token are not
        // used.
        if (this.payType.equals("16")) {
            Intent intent = new Intent(owner, CasherCash.class);
            intent.putExtra("QRCODE_BILLNO", orderId);
            SelectPayState state = this.owner;
            if (!(state instanceof Context)) {
                state.startActivity(intent);
                return;
            }
            VdsAgent.startActivity((Context) state, intent);
            return;
        }

        // owner.order and its bindType must be set by the time the pay number comes back.
        if (this.owner.order.bindType.equals("0")) {
            this.owner.startBindBlueTooth(paynoId, orderId, sessionToken, this.payType);
            return;
        }

        this.owner.startPayFlow(paynoId, orderId, sessionToken, this.payType);

    }

    @Override
    public void showError(JSONObject jsonObject, String resultCode, String resultMsg) {
        // Progress is dismissed first so it is not left running when the base class handles the
        // error.
        this.owner.dismissProgress();
        super.showError(jsonObject, resultCode, resultMsg);
    }

}
