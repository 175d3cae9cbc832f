package com.zenbevio.trans;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONObject;

/** Confirms to the server that the terminal master key was loaded. Success hands the whole answer to onSuccess. */
public class AffirmTmkTask extends BaseTask {
    public AffirmTmkTask(Context context) {
        super(context);
    }

    public AffirmTmkTask(Context context, int messageId) {
        super(context, messageId);
    }

    @Override
    protected String action() {
        return "affirmTmk";
    }

    @Override
    protected void onResult(JSONObject json) {
        onSuccess(json);
    }

    public void onSuccess(JSONObject json) {
    }
}
