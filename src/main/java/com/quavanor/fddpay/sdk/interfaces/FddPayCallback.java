package com.quavanor.fddpay.sdk.interfaces;

import com.quavanor.fddpay.common.pay.FddPayResult;

/** Told once when a payment started with FddPay ends; code 1 means paid. */
public interface FddPayCallback {
    void onPayDone(FddPayResult result);
}
