package com.zenbevio.llservice;

import android.os.Bundle;

import com.zenbevio.model.PayResult;
import com.zenbevio.service.PayCallBackAidl;
import com.zenbevio.service.PayServiceAidl;
import com.zenbevio.util.PayCallbackFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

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
}
