package com.zenbevio.task;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONObject;

/** Unbinds the card reader from the merchant account. Success hands the whole answer to onSuccess. */
public class UnbindPosTask extends BaseTask {
    public UnbindPosTask(Context context) {
        super(context);
    }

    public UnbindPosTask(Context context, int messageId) {
        super(context, messageId);
    }

    @Override
    protected String action() {
        return "unbindPos";
    }

    @Override
    protected void onResult(JSONObject json) {
        onSuccess(json);
    }

    public void onSuccess(JSONObject json) {
    }
}
