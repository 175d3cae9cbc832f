package com.zenbevio.trans;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONException;
import org.json.JSONObject;

/** Online card consumption: the answer's TLV goes back to the card (field 8A is the result). */
public class ConsumeTask extends BaseTask {
    public ConsumeTask(Context context) {
        super(context);
    }

    public ConsumeTask(Context context, int messageId) {
        super(context, messageId);
    }
    @Override
    protected String action() {
        return "consume";
    }

    @Override
    protected void onResult(JSONObject json) throws JSONException {
        onTlvReceived(json.optString("tlv"));
    }

    public void onTlvReceived(String tlv) {
    }
}
