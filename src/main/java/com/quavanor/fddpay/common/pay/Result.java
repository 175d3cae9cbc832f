/*
 * Payment status codes: success is 1, failure is -1 and user cancellation is -2.
 */
package com.quavanor.fddpay.common.pay;

public class Result {

    /**
     * 支付成功
     */
    public static final int SUCCESS  = 1;
    /**
     * 支付失败
     */
    public static final int FAILED = -1;
    /**
     * 用户取消支付
     */
    public static final int CANCELED = -2;
}
