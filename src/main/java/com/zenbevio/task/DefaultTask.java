package com.zenbevio.task;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONObject;

/** Terminal sign-out after a trade. Success hands the whole answer to onSuccess. */
public class DefaultTask extends BaseTask {
    public DefaultTask(Context context) {
        super(context);
    }

    public DefaultTask(Context context, int messageId) {
        super(context, messageId);
    }

    @Override
    protected String action() {
        return "signOut";
    }

    @Override
    protected void onResult(JSONObject json) {
        onSuccess(json);
    }

    public void onSuccess(JSONObject json) {
    }
}
