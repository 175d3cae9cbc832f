package com.zenbevio.trans;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONObject;

/** Records a cash payment of an order. Success hands the whole answer to onSuccess. */
public class CashOrderTask extends BaseTask {
    public CashOrderTask(Context context) {
        super(context);
    }

    public CashOrderTask(Context context, int messageId) {
        super(context, messageId);
    }

    @Override
    protected String action() {
        return "cashOrder";
    }

    @Override
    protected void onResult(JSONObject json) {
        onSuccess(json);
    }

    public void onSuccess(JSONObject json) {
    }
}
