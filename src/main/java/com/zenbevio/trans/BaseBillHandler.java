package com.zenbevio.trans;

import android.content.Context;

import com.zenbevio.trans.BaseTask;
import com.zenbevio.model.BillDetail;
import com.zenbevio.model.PayNotifyRequest;
import org.json.JSONException;
import org.json.JSONObject;

/** Queries the bill of the caller's order, for a receipt. */
public class BaseBillHandler extends BaseTask {
    private final PayNotifyRequest request;

    public BaseBillHandler(Context context, PayNotifyRequest request, int messageId) {
        super(context, messageId);
        this.request = request;
    }

    @Override
    protected JSONObject request(String... params) throws JSONException {
        return new JSONObject().put("oid_trader", request.oidTrader).put("oid_goodsorder", request.oidGoodsOrder)
                .put("name_goods", request.nameGoods).put("price_goods", request.priceGoods)
                .put("user_login", request.userLogin).put("type_pay", request.typePay)
                .put("extend_info", request.extendInfo);
    }

    @Override
    protected String action() {
        return "queryBill";
    }

    @Override
    protected void onResult(JSONObject json) throws JSONException {
        onBillDetail(BillDetail.fromJson(json));
    }

    public void onBillDetail(BillDetail detail) {
    }
}
