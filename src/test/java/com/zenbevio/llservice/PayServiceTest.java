package com.zenbevio.llservice;

import android.os.Bundle;

import com.zenbevio.model.PayResult;
import com.zenbevio.service.PayCallBackAidl;
import com.zenbevio.service.PayServiceAidl;
import com.zenbevio.util.PayCallbackFactory;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.app.ShellScreens;
import com.quavanor.fddpay.offline.entity.PayOrder;
import com.zenbevio.activity.IndexActivity;
import com.zenbevio.activity.SelectPayState;
import com.zenbevio.trans.BaseTask;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;
import standin.pay.ZenbevioEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Lianlian pay service opens the card-reader screens for the order and answers with what they deliver. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PayServiceTest {

    private static PayServiceAidl service() {
        return PayServiceAidl.Stub.asInterface(Robolectric.setupService(PayService.class).onBind(null));
    }

    @Test
    public void withoutThePayersCallbackNothingIsPaid() throws Exception {
        JSONObject answer = new JSONObject(service().pay("{}"));
        assertEquals("1006", new JSONObject(answer.getString("json")).getString("ret_code"));
    }

    @Test
    public void theScreensOpenForTheOrderAndTheirResultIsTheAnswer() throws Exception {
        final AtomicReference<String> opened = new AtomicReference<>();
        PayServiceAidl service = service();
        service.registerCallback(new PayCallBackAidl.Stub() {
            @Override
            public void startActivity(String packageName, String className, final int callingPid, Bundle bundle) {
                opened.set(className + "/" + PayCallbackFactory.get(callingPid).getPayParams().oidGoodsOrder);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PayCallbackFactory.get(callingPid).onPayResult(new PayResult(PayResult.RESULT_DONE));
                    }
                }).start();
            }

            @Override
            public boolean isHideLoadingScreen() {
                return false;
            }

            @Override
            public void payend(boolean success, String result) {
            }
        });
        String answer = service.pay("{\"outside_goodsorder\":\"G-1\",\"price_goods\":\"12.50\"}");
        assertEquals("com.zenbevio.activity.IndexActivity/G-1", opened.get());
        assertEquals(PayResult.RESULT_DONE, answer);
    }

    /** What the screens hear of the payer: only the pid they open with. */
    private static PayCallBackAidl.Stub opening(final AtomicInteger pid) {
        return new PayCallBackAidl.Stub() {
            @Override
            public void startActivity(String packageName, String className, int callingPid, Bundle bundle) {
                pid.set(callingPid);
            }

            @Override
            public boolean isHideLoadingScreen() {
                return false;
            }

            @Override
            public void payend(boolean success, String result) {
            }
        };
    }

    @Test
    public void aNewLianlianPaymentOpensThePayChoice() throws Exception {
        StandInServer standIn = new StandInServer(0).start(new ZenbevioEndpoints());
        BaseTask.serverUrl = standIn.baseUrl() + "/zenbevio/";
        final AtomicInteger pid = new AtomicInteger(-1); // the screens' pid (Process.myPid(), 0 under the host) once told
        final PayServiceAidl service = service();
        service.registerCallback(opening(pid));
        // the order as FddPayActivity.doLlPay hands it over
        PayOrder order = new PayOrder();
        order.setSign_type("MD5");
        order.setOid_trader("T01");
        order.setPrice_goods("30.00");
        order.setOutside_goodsorder("L-1");
        order.setUser_login("shop01");
        order.setName_goods("会员费");
        order.setNotify_url(standIn.baseUrl() + "/fddpay/pay/L-1");
        order.setType_pay("1");
        order.setSign("s");
        final String orderJson = PayOrder.toJSONString(order);
        Thread payer = new Thread(() -> {
            try {
                service.pay(orderJson);
            } catch (Exception e) {
                // the answer is not what this test looks at
            }
        });
        try {
            payer.start();
            ShellScreens.waitFor(() -> pid.get() != -1);
            Intent start = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("CallingPid", pid.get());
            Activity index = Robolectric.buildActivity(IndexActivity.class, start).setup().get();
            final Intent[] next = new Intent[1];
            ShellScreens.waitFor(() -> (next[0] = shadowOf(index).getNextStartedActivity()) != null);
            assertEquals(SelectPayState.class.getName(), next[0].getComponent().getClassName());
        } finally {
            if (pid.get() != -1) PayCallbackFactory.get(pid.get()).onPayResult(new PayResult(PayResult.RESULT_DONE));
            payer.join(10_000);
            BaseTask.serverUrl = System.getProperty("zenbevio.server", "http://127.0.0.1:8090/zenbevio/");
            standIn.stop();
        }
    }
}
