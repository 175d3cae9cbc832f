package com.zenbevio.trans;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONObject;

/** Tells the merchant's business server that an order was paid. Success hands the whole answer to onSuccess. */
public class NotifyBusinessTask extends BaseTask {
    public NotifyBusinessTask(Context context) {
        super(context);
    }

    public NotifyBusinessTask(Context context, int messageId) {
        super(context, messageId);
    }

    @Override
    protected String action() {
        return "notifyBusiness";
    }

    @Override
    protected void onResult(JSONObject json) {
        onSuccess(json);
    }

    public void onSuccess(JSONObject json) {
    }
}
