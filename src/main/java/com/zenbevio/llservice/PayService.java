package com.zenbevio.llservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenbevio.service.PayCallBackAidl;
import com.zenbevio.service.PayServiceAidl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Lianlian secure-pay service. It is a billing service: with no Lianlian payment plug-in on
 * this device nothing is paid, so pay answers "unpaid" (ret_code 1006, cancelled) unless a test's
 * own call has set nextResult.
 */
public class PayService extends Service {
    /** The answer to the next pay call, set by a test; null means unpaid. Used once. */
    public static String nextResult;

    private PayCallBackAidl callback;

    private final PayServiceAidl.Stub binder = new PayServiceAidl.Stub() {
        @Override
        public String pay(String payInfo) {
            String result = nextResult;
            nextResult = null;
            return result != null ? result : unpaid();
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

    static String unpaid() {
        try {
            JSONObject inner = new JSONObject().put("ret_code", "1006").put("ret_msg", "用户中途取消支付");
            return new JSONObject(inner.toString()).put("json", inner.toString()).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
