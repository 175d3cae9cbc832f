package com.zenbevio.trans;

import android.content.Context;

import com.zenbevio.trans.BaseTask;
import com.zenbevio.model.BillDetail;
import org.json.JSONException;
import org.json.JSONObject;

/** Queries the receipt of a card payment. */
public class QueryDetailsTask extends BaseTask {
    public QueryDetailsTask(Context context) {
        super(context);
    }

    public QueryDetailsTask(Context context, int messageId) {
        super(context, messageId);
    }
    @Override
    protected String action() {
        return "queryDetails";
    }

    @Override
    protected void onResult(JSONObject json) throws JSONException {
        onDetailsReceived(BillDetail.fromJson(json));
    }

    public void onDetailsReceived(BillDetail detail) {
    }
}
