/*
 * Result handler for the init request started from IndexActivity. On success it opens
 * SelectPayState and finishes IndexActivity; the returned order is not read here. On error the
 * server JSON is passed as a string to the session's onPayResult, so the caller receives it as the
 * payment result.
 */
package com.zenbevio.activity;

import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.model.PayNotifyRequest;
import com.zenbevio.model.PayOrder2;
import com.zenbevio.model.PayResult;
import com.zenbevio.trans.InitTask;

import org.json.JSONObject;

class SelectPayStateHandler extends InitTask {
    final IndexActivity activity;

    SelectPayStateHandler(IndexActivity activity, Context context, PayNotifyRequest request, int type) {
        super(context, request, type);
        this.activity = activity;
    }

    @Override
    public void onInitInfo(PayOrder2 order) {
        Intent intent = new Intent(this.activity, SelectPayState.class);
        IndexActivity indexActivity = this.activity;
        if (!(indexActivity instanceof Context)) {
            indexActivity.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) indexActivity, intent);
        }
        this.activity.finish();

    }

    @Override
    public void showError(JSONObject jsonObject, String resultCode, String resultMsg) {
        // jsonObject must be non-null, since its text becomes the PayResult.
        this.activity.session.onPayResult(new PayResult(jsonObject.toString()));
    }
}
