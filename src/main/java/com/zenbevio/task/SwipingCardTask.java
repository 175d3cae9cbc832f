package com.zenbevio.task;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONObject;

/** Queries the state of a card trade. Success hands the whole answer to onSuccess. */
public class SwipingCardTask extends BaseTask {
    public SwipingCardTask(Context context) {
        super(context);
    }

    public SwipingCardTask(Context context, int messageId) {
        super(context, messageId);
    }

    @Override
    protected String action() {
        return "queryTrade";
    }

    @Override
    protected void onResult(JSONObject json) {
        onSuccess(json);
    }

    public void onSuccess(JSONObject json) {
    }
}
