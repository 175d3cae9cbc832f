package com.quavanor.fddpay;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.norvedex.utils.CommUtil;
import com.quavanor.fddpay.common.FddPaySDK;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.network.BankChannel;
import com.quavanor.fddpay.common.network.OrderParams;
import com.quavanor.fddpay.common.network.api.Api;
import com.quavanor.fddpay.common.network.response.QRCodeResp;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.offline.OfflinePay;
import com.quavanor.fddpay.offline.entity.PayOrder;
import com.quavanor.fddpay.offline.entity.TLOrder;
import com.quavanor.fddpay.online.entity.PayResult;
import com.quavanor.fddpay.sdk.FddPay;
import com.quavanor.fddpay.sdk.interfaces.FddPayCallback;
import standin.StandInServer;
import standin.pay.PayGatewayEndpoints;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** The pay SDK's rules: results, amounts, request parameters, the billing stand-ins, and a QR-code request. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FddPayRulesTest {

    private static FddOrder order() {
        FddOrder order = new FddOrder();
        order.orderId = "O-1";
        order.subject = "会员";
        order.amount = "12.50";
        order.mobile = "13800000000";
        return order;
    }

    @Test
    public void alipayAnswersUnpaidUnlessATestSaysOtherwise() {
        String unpaid = new PayTask(null).pay("order", true);
        assertEquals("6001", new PayResult(unpaid).getResultStatus());

        PayTask.nextResult = "resultStatus={9000};memo={};result={ok}";
        PayResult paid = new PayResult(new PayTask(null).pay("order", true));
        assertEquals("9000", paid.getResultStatus());
        assertEquals("ok", paid.getResult());
        assertEquals("6001", new PayResult(new PayTask(null).pay("order", true)).getResultStatus());
    }

    @Test
    public void amountsGoToTheServerInFenAndBackInYuan() {
        assertEquals("000000001250", CommUtil.formatAmount("12.5"));
        assertEquals("000000001250", CommUtil.formatAmount("1250"));
        assertEquals("12.50", CommUtil.recoverAmount("000000001250"));
        assertTrue(CommUtil.isNumber("12.50"));
        assertTrue(!CommUtil.isNumber("12a"));
    }

    @Test
    public void orderParamsCarryTheOrderThePayModeAndTheBankChannel() {
        Map<String, Object> params = new OrderParams(order(), Api.PAY_MODE_QR_CODE, BankChannel.wechat).toMapParams();
        assertEquals("O-1", params.get("orderId"));
        assertEquals("12.50", params.get("amount"));
        assertEquals("QRCODE", params.get("payMode"));
        assertEquals(BankChannel.wechat.value(), params.get("bankChannel"));
        assertTrue(!params.containsKey("sign"));
    }

    @Test
    public void aReaderOrderTakesTheOrdersAmountAndPhone() throws Exception {
        TLOrder tl = new TLOrder();
        tl.userName = "shop01";
        TLOrder mixed = TLOrder.mix(tl, order());
        assertEquals("12.50", mixed.priceGoods);
        assertEquals("O-1", mixed.outsideToodsorder);
        assertEquals("13800000000", mixed.usrPhone);

        PayOrder payOrder = new PayOrder();
        payOrder.setOid_trader("M1");
        payOrder.setSign("s");
        JSONObject json = new JSONObject(PayOrder.toJSONString(payOrder));
        assertEquals("M1", json.getString("oid_trader"));
        assertTrue(!json.has("price_goods"));
    }

    @Test
    public void theCallerHearsTheResultOnce() {
        final List<FddPayResult> heard = new ArrayList<>();
        FddPayCallback callback = new FddPayCallback() {
            @Override
            public void onPayDone(FddPayResult result) {
                heard.add(result);
            }
        };
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FddOrder order = order();
        FddPay.getInstance().createFddPayment(host, order, "5,7", callback);
        assertEquals("5,7", order.payModes);
        assertEquals("com.quavanor.fddpay.sdk.cashier.CashierActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        FddPay.getInstance().startCustomizePayment("9");
        FddPay.getInstance().onPayDone(new FddPayResult("5"));
        assertEquals(1, heard.size());
        assertEquals("9", heard.get(0).payChannel);
        assertEquals(0, heard.get(0).code);
    }

    @Test
    public void aWeChatQrCodeOrderIsPaidOnlyOnceThePayerPays() throws Exception {
        PayGatewayEndpoints server = new PayGatewayEndpoints();
        StandInServer standIn = new StandInServer(0).start(server);
        try {
            FddPaySDK.setApiUrl(standIn.baseUrl());
            final AtomicReference<QRCodeResp> answer = new AtomicReference<>();
            OfflinePay.getInstance().reqWxQRCodeAsync(order(), new Callback<QRCodeResp>() {
                @Override
                public void onResponse(Call<QRCodeResp> call, Response<QRCodeResp> response) {
                    answer.set(response.body());
                }

                @Override
                public void onFailure(Call<QRCodeResp> call, Throwable t) {
                    answer.set(new QRCodeResp());
                }
            });
            waitFor(() -> answer.get() != null);
            QRCodeResp.QRCode code = answer.get().data;
            assertNotNull(code);
            assertTrue(code.img.startsWith("data:image/png;base64,"));
            assertEquals("QRCODE", server.orders.get(code.tranId).getString("payMode"));
            assertEquals(BankChannel.wechat.value(), server.orders.get(code.tranId).getString("bankChannel"));

            assertEquals(2, OfflinePay.getInstance().queryOrderSync(code.tranId, code.token).body().code);
            server.approve = true;
            new java.net.URL(code.qrurl).openStream().close();
            assertEquals(0, OfflinePay.getInstance().queryOrderSync(code.tranId, code.token).body().code);
            assertEquals(1, OfflinePay.getInstance().queryOrderSync(code.tranId, "wrong").body().code);
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void aBrokenResultStringHasNoStatus() {
        assertNull(new PayResult("").getResultStatus());
        assertNull(new PayResult(null).getResult());
    }
}
