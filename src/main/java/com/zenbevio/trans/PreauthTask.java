package com.zenbevio.trans;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONException;
import org.json.JSONObject;

/** Online card pre-authorisation: the answer's TLV goes back to the card. */
public class PreauthTask extends BaseTask {
    public PreauthTask(Context context) {
        super(context);
    }

    public PreauthTask(Context context, int messageId) {
        super(context, messageId);
    }
    @Override
    protected String action() {
        return "preauth";
    }

    @Override
    protected void onResult(JSONObject json) throws JSONException {
        onTlvReceived(json.optString("tlv"));
    }

    public void onTlvReceived(String tlv) {
    }
}
