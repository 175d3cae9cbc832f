package com.zenbevio.trans;

import android.content.Context;

import com.zenbevio.trans.BaseTask;
import com.zenbevio.config.SdkPreferences;
import com.zenbevio.model.PayNotifyRequest;
import com.zenbevio.model.PayOrder2;
import org.json.JSONException;
import org.json.JSONObject;

/** Starts a pay session: the server answers with the merchant account and order, which are kept. */
public class InitTask extends BaseTask {
    private final PayNotifyRequest request;

    public InitTask(Context context, PayNotifyRequest request, int messageId) {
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
        return "initPay";
    }

    @Override
    protected void onResult(JSONObject json) throws JSONException {
        PayOrder2 order = PayOrder2.fromJson(json);
        SdkPreferences.saveAccount(context, order);
        onInitInfo(order);
    }

    public void onInitInfo(PayOrder2 order) {
    }
}
