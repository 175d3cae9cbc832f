package com.zenbevio.trans;

import android.content.Context;

import com.zenbevio.trans.BaseTask;
import com.zenbevio.model.PayCallback;
import org.json.JSONException;
import org.json.JSONObject;

/** Creates the pay number of an order: pay number, order id and session token. */
public class CreatePaynoTask extends BaseTask {
    public CreatePaynoTask(Context context) {
        super(context);
    }

    public CreatePaynoTask(Context context, int messageId) {
        super(context, messageId);
    }
    protected PayCallback callback;

    public CreatePaynoTask(Context context, PayCallback callback, int messageId) {
        super(context, messageId);
        this.callback = callback;
    }

    @Override
    protected String action() {
        return "createPayno";
    }

    @Override
    protected void onResult(JSONObject json) throws JSONException {
        onPaynoCreated(json.optString("payno"), json.optString("oid_goodsorder"), json.optString("token"));
    }

    public void onPaynoCreated(String payno, String orderId, String token) {
    }
}
