/*
 * Serializable payment outcome sent in the pay-result broadcast, carrying a status code, a message
 * and a pay channel.
 */
package com.quavanor.fddpay.common.pay;

import java.io.Serializable;

public class FddPayResult extends Result implements Serializable {

    public static final String TAG = "FddPayResult";
    /**
     * Defaults to 0, which matches none of the SUCCESS, FAILED or CANCELED constants inherited
     * from Result.
     */
    public int code;
    public String msg;
    public String payChannel;

    public FddPayResult() {
    }

    public FddPayResult(String payChannel) {
        this.payChannel = payChannel;
    }

    @Override
    public String toString() {
        return "FddPayResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", payChannel='" + payChannel + '\'' +
                '}';
    }
}
