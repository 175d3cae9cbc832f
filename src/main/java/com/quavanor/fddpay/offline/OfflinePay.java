package com.quavanor.fddpay.offline;

import android.content.Context;

import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.network.BankChannel;
import com.quavanor.fddpay.common.network.FddPayService;
import com.quavanor.fddpay.common.network.OrderParams;
import com.quavanor.fddpay.common.network.api.Api;
import com.quavanor.fddpay.common.network.response.BaseResp;
import com.quavanor.fddpay.common.network.response.QRCodeResp;
import com.quavanor.fddpay.common.pay.BroadcastController;
import com.quavanor.fddpay.common.util.LogUtil;
import com.quavanor.fddpay.offline.network.OfflinePayService;
import com.quavanor.fddpay.offline.network.response.LLResp;
import com.quavanor.fddpay.offline.network.response.LlReprintResp;
import com.quavanor.fddpay.offline.network.response.TLResp;
import com.quavanor.fddpay.offline.pay.lianlian.FddReprintCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Payments taken in person: QR and bar codes, the card reader, Lianlian, and reprints. */
public class OfflinePay {
    private static final OfflinePay sInstance = new OfflinePay();

    private FddReprintCallback mFddReprintCallback;
    private ArrayList<LlReprintResp.LlReprintData> mReprintDatas;

    private OfflinePay() {
    }

    public static OfflinePay getInstance() {
        return sInstance;
    }

    private OfflinePayService service() {
        return FddPayService.getInstance().createApi(OfflinePayService.class);
    }

    public void reqWxQRCodeAsync(FddOrder order, Callback<QRCodeResp> callback) {
        service().getQRCode(new OrderParams(order, Api.PAY_MODE_QR_CODE, BankChannel.wechat).toMapParams()).enqueue(callback);
    }

    public void reqAliQRCodeAsync(FddOrder order, Callback<QRCodeResp> callback) {
        service().getQRCode(new OrderParams(order, Api.PAY_MODE_QR_CODE, BankChannel.alipay1).toMapParams()).enqueue(callback);
    }

    public void reqKQBarCodeAsync(FddOrder order, Callback<QRCodeResp> callback) {
        service().getBarCode(new OrderParams(order, Api.PAY_MODE_QR_CODE, BankChannel.bill99).toMapParams()).enqueue(callback);
    }

    public void reqTLPaymentAsync(FddOrder order, Callback<TLResp> callback) {
        service().payTl(new OrderParams(order, Api.PAY_MODE_SDK, BankChannel.allinpay).toMapParams()).enqueue(callback);
    }

    public void reqLlPaymentAsync(FddOrder order, Callback<LLResp> callback) {
        service().payLl(new OrderParams(order, Api.PAY_MODE_SDK, BankChannel.yinjiaPay).toMapParams()).enqueue(callback);
    }

    /** Parameters of the Lianlian web payment page. */
    public Map<String, Object> reqLlH5PaymentParams(FddOrder order) {
        return new OrderParams(order, Api.PAY_MODE_WAP, BankChannel.llpay).toMapParams();
    }

    /** Asks once, on the calling thread, whether the order is paid; null when the server cannot be reached. */
    public Response<BaseResp> queryOrderSync(String tranId, String token) {
        return execute(service().queryOrderByTranId(tranId, token));
    }

    public Response<BaseResp> queryKQOrderSync(String tranId, String token) {
        return execute(service().queryKQOrder(BankChannel.bill99.value(), tranId, token));
    }

    private static Response<BaseResp> execute(Call<BaseResp> call) {
        try {
            return call.execute();
        } catch (IOException e) {
            LogUtil.logException(e);
            return null;
        }
    }

    /**
     * Looks up the Lianlian orders of a phone number; the list becomes getReprintDatas and the
     * reprint screen is told to refresh.
     */
    public void reqLlReprintAsync(final Context context, String mobile) {
        service().llReprint(BankChannel.yinjiaPay.value(), mobile).enqueue(new Callback<LlReprintResp>() {
            @Override
            public void onResponse(Call<LlReprintResp> call, Response<LlReprintResp> response) {
                LlReprintResp body = response.body();
                setReprintDatas(body != null && body.code == 0 ? body.data : null);
                BroadcastController.fillReprintDatas(context);
            }

            @Override
            public void onFailure(Call<LlReprintResp> call, Throwable t) {
                setReprintDatas(null);
                BroadcastController.fillReprintDatas(context);
            }
        });
    }

    public FddReprintCallback getFddReprintCallback() {
        return mFddReprintCallback;
    }

    public void setFddReprintCallback(FddReprintCallback callback) {
        mFddReprintCallback = callback;
    }

    public ArrayList<LlReprintResp.LlReprintData> getReprintDatas() {
        return mReprintDatas;
    }

    public void setReprintDatas(ArrayList<LlReprintResp.LlReprintData> datas) {
        mReprintDatas = datas;
    }
}
