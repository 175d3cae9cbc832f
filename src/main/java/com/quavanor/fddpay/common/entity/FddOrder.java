/*
 * Serializable order data for a payment request: public string fields plus a list of pay channels,
 * with a toString that prints every field.
 */
package com.quavanor.fddpay.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class FddOrder implements Serializable {

    public static final String TAG = "FddOrder";
    /**
     * tranType and payTimeOut start with preset values; every other field stays null until it is
     * assigned.
     */
    public String tranType = "1";
    public String orderId;
    public String subject;
    public String body;
    public String amount;
    public String mobile;
    public String spId;
    public String accountId;
    public String buyerId;
    public String cashier;
    public String payTimeOut = "5m";
    public String payMode;
    public String bankChannel;
    public String sign;
    public String payModes;

    /**
     * Java serialization of an order throws NotSerializableException if this list holds any
     * element that is not Serializable.
     */
    public ArrayList<PayChannel> payChannels;

    @Override
    public String toString() {
        // Null fields appear as the text null inside the quotes, so an unset field prints as
        // 'null'.
        return "FddOrder{" +
                "tranType='" + tranType + '\'' +
                ", orderId='" + orderId + '\'' +
                ", subject='" + subject + '\'' +
                ", body='" + body + '\'' +
                ", amount='" + amount + '\'' +
                ", mobile='" + mobile + '\'' +
                ", spId='" + spId + '\'' +
                ", accountId='" + accountId + '\'' +
                ", buyerId='" + buyerId + '\'' +
                ", cashier='" + cashier + '\'' +
                ", payTimeOut='" + payTimeOut + '\'' +
                ", payMode='" + payMode + '\'' +
                ", bankChannel='" + bankChannel + '\'' +
                ", sign='" + sign + '\'' +
                ", payModes='" + payModes + '\'' +
                ", payChannels=" + payChannels +
                '}';
    }
}
