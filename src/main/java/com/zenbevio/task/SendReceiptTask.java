package com.zenbevio.task;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONObject;

/** Sends the electronic receipt of a payment to the customer. Success hands the whole answer to onSuccess. */
public class SendReceiptTask extends BaseTask {
    public SendReceiptTask(Context context) {
        super(context);
    }

    public SendReceiptTask(Context context, int messageId) {
        super(context, messageId);
    }

    @Override
    protected String action() {
        return "sendReceipt";
    }

    @Override
    protected void onResult(JSONObject json) {
        onSuccess(json);
    }

    public void onSuccess(JSONObject json) {
    }
}
