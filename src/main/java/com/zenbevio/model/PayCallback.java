package com.zenbevio.model;

/**
 * One calling app's pay session: its request and where the result goes. The result is delivered
 * once; every name the screens use for delivering leads here.
 */
public class PayCallback {
    public interface Listener {
        void onPayResult(PayResult result);
    }

    private final PayNotifyRequest payParams;
    private final Listener listener;
    private PayResult delivered;

    public PayCallback(PayNotifyRequest payParams, Listener listener) {
        this.payParams = payParams == null ? new PayNotifyRequest() : payParams;
        this.listener = listener;
    }

    public PayNotifyRequest getPayParams() {
        return payParams;
    }

    public PayResult getResult() {
        return delivered;
    }

    public synchronized void onPayResult(PayResult result) {
        if (delivered != null) return;
        delivered = result;
        PayResult.lastPayResult = result.result;
        if (listener != null) listener.onPayResult(result);
    }

    public void onResult(PayResult result) { onPayResult(result); }

    public void notifyResult(PayResult result) { onPayResult(result); }
}
