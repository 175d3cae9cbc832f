package com.quavanor.fddpay.online;

import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.network.BankChannel;
import com.quavanor.fddpay.common.network.FddPayService;
import com.quavanor.fddpay.common.network.OrderParams;
import com.quavanor.fddpay.common.network.api.Api;
import com.quavanor.fddpay.online.network.response.AlipayResp;
import com.quavanor.fddpay.online.network.response.WxPayResp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** In-app payments (Alipay and WeChat apps): the server signs the order for the pay app. */
public class OnlinePay {
    private static final OnlinePay sInstance = new OnlinePay();

    interface OnlinePayService {
        @GET(Api.PAY)
        Call<AlipayResp> payAli(@QueryMap Map<String, Object> params);

        @GET(Api.PAY)
        Call<WxPayResp> payWx(@QueryMap Map<String, Object> params);
    }

    private OnlinePay() {
    }

    public static OnlinePay getInstance() {
        return sInstance;
    }

    private OnlinePayService service() {
        return FddPayService.getInstance().createApi(OnlinePayService.class);
    }

    public void reqAliPaymentAsync(FddOrder order, Callback<AlipayResp> callback) {
        service().payAli(new OrderParams(order, Api.PAY_MODE_SDK, BankChannel.alipay1).toMapParams()).enqueue(callback);
    }

    public void reqWxPaymentAsync(FddOrder order, Callback<WxPayResp> callback) {
        service().payWx(new OrderParams(order, Api.PAY_MODE_SDK, BankChannel.wechat).toMapParams()).enqueue(callback);
    }
}
