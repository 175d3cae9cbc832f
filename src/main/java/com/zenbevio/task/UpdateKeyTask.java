package com.zenbevio.task;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONException;
import org.json.JSONObject;

/** Fetches a new terminal key and its check value. */
public class UpdateKeyTask extends BaseTask {
    public UpdateKeyTask(Context context) {
        super(context);
    }

    public UpdateKeyTask(Context context, int messageId) {
        super(context, messageId);
    }
    @Override
    protected String action() {
        return "updateKey";
    }

    @Override
    protected void onResult(JSONObject json) throws JSONException {
        onKeyReceived(json.optString("key"), json.optString("check_value"));
    }

    public void onKeyReceived(String key, String checkValue) {
    }
}
