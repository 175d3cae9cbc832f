package com.zenbevio.trans;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONObject;

/** Reversal (correction) of a card payment that did not complete. Success hands the whole answer to onSuccess. */
public class CorrectTask extends BaseTask {
    public CorrectTask(Context context) {
        super(context);
    }

    public CorrectTask(Context context, int messageId) {
        super(context, messageId);
    }

    @Override
    protected String action() {
        return "correct";
    }

    @Override
    protected void onResult(JSONObject json) {
        onSuccess(json);
    }

    public void onSuccess(JSONObject json) {
    }
}
