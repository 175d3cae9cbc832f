package com.zenbevio.trans;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONException;
import org.json.JSONObject;

/** Binds a card reader (by its address) to the merchant account. */
public class MachineBindTask extends BaseTask {
    public MachineBindTask(Context context) {
        super(context);
    }

    public MachineBindTask(Context context, int messageId) {
        super(context, messageId);
    }
    @Override
    protected String action() {
        return "bindPos";
    }

    @Override
    protected void onResult(JSONObject json) throws JSONException {
        onBound(json.optString("mpos_id"), json.optString("pos_mac"));
    }

    public void onBound(String mposId, String posMac) {
    }
}
