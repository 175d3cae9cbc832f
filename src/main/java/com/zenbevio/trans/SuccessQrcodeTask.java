package com.zenbevio.trans;

import android.content.Context;

import com.zenbevio.trans.BaseTask;

import org.json.JSONException;
import org.json.JSONObject;

/** Polls the state of a QR-code or cash payment. */
public class SuccessQrcodeTask extends BaseTask {
    public SuccessQrcodeTask(Context context) {
        super(context);
    }

    public SuccessQrcodeTask(Context context, int messageId) {
        super(context, messageId);
    }
    @Override
    protected String action() {
        return "queryQrcode";
    }

    @Override
    protected void onResult(JSONObject json) throws JSONException {
        onQrcodeQueried(json.optString("pay_status"), json.optString("oid_goodsorder"), json.optString("dt_finish"),
                json.optString("type_pay"), json.optString("pos_id"), json.optString("type_order"));
    }

    public void onQrcodeQueried(String payStatus, String orderId, String finishTime, String payType, String posId,
            String orderType) {
    }
}
