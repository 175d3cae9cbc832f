// Stand-in for the Alipay app payment SDK (not served by any registry): only the members this
// project calls. It is a billing service: without the Alipay app nothing is paid, so pay answers
// "unpaid" (resultStatus 6001, cancelled) unless a test's own call sets nextResult first.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The answer of the next pay call, set by a test; null means unpaid. Used once. */
    public static String nextResult;
    /** The order strings pay was called with, newest last. */
    public static final java.util.List<String> orders = new java.util.ArrayList<>();

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the signed order; returns "resultStatus={..};memo={..};result={..}". */
    public synchronized String pay(String orderInfo, boolean showLoading) {
        orders.add(orderInfo);
        String result = nextResult;
        nextResult = null;
        return result != null ? result : "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
