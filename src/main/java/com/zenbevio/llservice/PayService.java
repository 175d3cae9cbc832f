package com.zenbevio.llservice;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import com.zenbevio.activity.IndexActivity;
import com.zenbevio.model.PayCallback;
import com.zenbevio.model.PayNotifyRequest;
import com.zenbevio.model.PayResult;
import com.zenbevio.service.PayCallBackAidl;
import com.zenbevio.service.PayServiceAidl;
import com.zenbevio.util.PayCallbackFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The Lianlian secure-pay service. pay(order JSON) opens the card-reader pay screens
 * (IndexActivity) through the payer's callback with a pay session for the order, waits (on the
 * payer's thread) until the screens deliver the session's result, and returns it. Without a
 * callback, or when no result comes within PAY_TIMEOUT_MINUTES, the answer is "unpaid" (1006).
 */
public class PayService extends Service {
    static final int PAY_TIMEOUT_MINUTES = 15;

    private PayCallBackAidl callback;

    private final PayServiceAidl.Stub binder = new PayServiceAidl.Stub() {
        @Override
        public String pay(String payInfo) throws RemoteException {
            PayCallBackAidl cb = callback;
            if (cb == null) {
                return unpaid();
            }
            final CountDownLatch done = new CountDownLatch(1);
            final String[] result = {unpaid()};
            int pid = Process.myPid();
            PayCallbackFactory.register(pid, new PayCallback(request(payInfo), new PayCallback.Listener() {
                @Override
                public void onPayResult(PayResult r) {
                    if (r != null) {
                        result[0] = r.result;
                    }
                    done.countDown();
                }
            }));
            cb.startActivity(getPackageName(), IndexActivity.class.getName(), pid, new Bundle());
            try {
                done.await(PAY_TIMEOUT_MINUTES, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return result[0];
        }

        @Override
        public void registerCallback(PayCallBackAidl cb) {
            callback = cb;
        }

        @Override
        public void unregisterCallback(PayCallBackAidl cb) {
            if (callback == cb) {
                callback = null;
            }
        }
    };

    /** The order as the screens read it, from the payer's order JSON (see PayOrder). */
    static PayNotifyRequest request(String payInfo) {
        PayNotifyRequest r = new PayNotifyRequest();
        try {
            JSONObject json = new JSONObject(payInfo);
            r.oidTrader = json.optString("oid_trader", null);
            r.oidGoodsOrder = json.optString("outside_goodsorder", null);
            r.nameGoods = json.optString("name_goods", null);
            r.priceGoods = json.optString("price_goods", null);
            r.userLogin = json.optString("user_login", null);
            r.typePay = json.optString("type_pay", null);
            // a new payment's extra pay parameter is its notify address; a reprint's order has none
            r.extendInfo = json.optString("extend_info", json.optString("notify_url", null));
        } catch (JSONException e) {
            // an unreadable order leaves the request empty; the screens then report their error
        }
        return r;
    }

    /** Cancelled (1006), with the code also inside "json", where the payer's handler reads it. */
    static String unpaid() {
        try {
            JSONObject inner = new JSONObject().put("ret_code", "1006").put("ret_msg", "用户中途取消支付");
            return new JSONObject(inner.toString()).put("json", inner.toString()).toString();
        } catch (JSONException e) {
            return PayResult.CANCEL;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
