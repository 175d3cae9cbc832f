package com.zenbevio.task;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONException;
import org.json.JSONObject;

/** Fetches a new terminal master key and its check value. */
public class UpdateTmkTask extends BaseTask {
    public UpdateTmkTask(Context context) {
        super(context);
    }

    public UpdateTmkTask(Context context, int messageId) {
        super(context, messageId);
    }
    @Override
    protected String action() {
        return "updateTmk";
    }

    @Override
    protected void onResult(JSONObject json) throws JSONException {
        onKeysReceived(json.optString("key"), json.optString("check_value"));
    }

    public void onKeysReceived(String key, String checkValue) {
    }
}
