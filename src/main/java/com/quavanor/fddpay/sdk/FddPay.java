package com.quavanor.fddpay.sdk;

import android.app.Activity;

import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.offline.OfflinePay;
import com.quavanor.fddpay.offline.pay.lianlian.FddReprintCallback;
import com.quavanor.fddpay.offline.pay.lianlian.LlReprintActivity;
import com.quavanor.fddpay.offline.pay.tonglian.TlDeviceSelectActivity;
import com.quavanor.fddpay.sdk.cashier.CashierActivity;
import com.quavanor.fddpay.sdk.interfaces.FddPayCallback;

/** Entry point of the pay SDK: opens the cashier for an order and reports the result once. */
public class FddPay {
    private static final FddPay sInstance = new FddPay();

    private FddPayCallback mCallback;

    private FddPay() {
    }

    public static FddPay getInstance() {
        return sInstance;
    }

    /**
     * Opens the cashier for the order. payModes is the comma-separated list of channel codes to
     * offer (see FddPayChannel); the callback hears the result.
     */
    public void createFddPayment(Activity activity, FddOrder order, String payModes, FddPayCallback callback) {
        order.payModes = payModes == null ? "" : payModes;
        mCallback = callback;
        CashierActivity.toHere(activity, order);
    }

    /** Reports the result to the caller's callback, once. */
    public void onPayDone(FddPayResult result) {
        FddPayCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onPayDone(result);
        }
    }

    /**
     * A channel that the caller added itself: the cashier hands it back as a result with code 0
     * and that channel, for the caller to take the payment its own way.
     */
    public void startCustomizePayment(String channel) {
        FddPayResult result = new FddPayResult(channel);
        result.code = 0;
        onPayDone(result);
    }

    /** Drops the callback when the cashier closes. */
    public void clear() {
        mCallback = null;
    }

    /** Reprints a card-reader receipt: choose the reader, then the last trade is printed again. */
    public void tlReprint(Activity activity) {
        TlDeviceSelectActivity.toHere(activity);
    }

    /** Reprints Lianlian receipts: searched by phone number on the reprint screen. */
    public void llReprint(final Activity activity, final FddReprintCallback callback) {
        OfflinePay.getInstance().setReprintDatas(null);
        OfflinePay.getInstance().setFddReprintCallback(new FddReprintCallback() {
            @Override
            public void onSearch(String keyword) {
                if (callback != null) {
                    callback.onSearch(keyword);
                }
                OfflinePay.getInstance().reqLlReprintAsync(activity.getApplicationContext(), keyword);
            }
        });
        LlReprintActivity.toHere(activity);
    }
}
