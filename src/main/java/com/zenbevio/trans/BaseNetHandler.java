package com.zenbevio.trans;

import android.content.Context;

import com.zenbevio.trans.BaseTask;
import com.zenbevio.model.SignResult;
import org.json.JSONException;
import org.json.JSONObject;

/** Terminal sign-in: the answer carries the batch data and the work keys. */
public class BaseNetHandler extends BaseTask {
    public BaseNetHandler(Context context) {
        super(context);
    }

    public BaseNetHandler(Context context, int messageId) {
        super(context, messageId);
    }
    @Override
    protected String action() {
        return "signIn";
    }

    @Override
    protected void onResult(JSONObject json) throws JSONException {
        onSuccess(SignResult.fromJson(json));
    }

    public void onSuccess(SignResult result) {
    }
}
