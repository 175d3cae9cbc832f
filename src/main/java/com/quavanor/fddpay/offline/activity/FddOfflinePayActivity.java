package com.quavanor.fddpay.offline.activity;

import android.os.Handler;
import android.os.Message;

import com.quavanor.fddpay.common.Constants;
import com.quavanor.fddpay.sdk.activity.FddPayActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the offline pay screens. Besides payments (request code RQF_PAY) it takes the answer of
 * a Lianlian reprint (RQF_REPRINT) and shows its message.
 */
public class FddOfflinePayActivity extends FddPayActivity {

    @Override
    protected Handler createHandler() {
        final Handler payHandler = super.createHandler();
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != Constants.RQF_REPRINT) {
                    payHandler.handleMessage(msg);
                    return;
                }
                String retMsg = null;
                try {
                    JSONObject json = new JSONObject(String.valueOf(msg.obj));
                    retMsg = json.optString("ret_msg", null);
                } catch (JSONException e) {
                    retMsg = null;
                }
                if (retMsg != null) {
                    showToast(retMsg);
                }
            }
        };
    }
}
