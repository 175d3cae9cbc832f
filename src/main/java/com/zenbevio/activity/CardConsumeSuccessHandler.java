/*
 * Result handler for a bill-detail request started from IndexActivity. On success it opens
 * CardConsumeSuccess with the bill detail and a print flag, then finishes IndexActivity so back
 * navigation does not return to it. On error it forwards the server's JSON, as a string, to the
 * activity session's onPayResult.
 */
package com.zenbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.model.BillDetail;
import com.zenbevio.model.PayNotifyRequest;
import com.zenbevio.model.PayResult;
import com.zenbevio.trans.BaseBillHandler;

import org.json.JSONObject;

class CardConsumeSuccessHandler extends BaseBillHandler {
    final IndexActivity activity;

    CardConsumeSuccessHandler(IndexActivity activity, Context context, PayNotifyRequest request, int type) {
        super(context, request, type);
        this.activity = activity;
    }

    @Override
    public void onBillDetail(BillDetail detail) {
        Intent intent = new Intent(this.activity, CardConsumeSuccess.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("newbillDetails", detail);
        intent.putExtras(bundle);
        // Besides the serialized detail under "newbillDetails", CardConsumeSuccess receives
        // "PRINT_REPRINT" under "REPRINT_OR_PRINT".
        intent.putExtra("REPRINT_OR_PRINT", "PRINT_REPRINT");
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
