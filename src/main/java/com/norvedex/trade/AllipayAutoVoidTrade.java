package com.norvedex.trade;

import android.content.Context;
import android.os.Handler;

import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;

/** The automatic reversal (904) of a trade whose answer was lost: no card, the old trace and type. */
public class AllipayAutoVoidTrade extends RequestTrade {

    public AllipayAutoVoidTrade(String ip, int port, String certificate, String password, int timeout,
                                AIPDeviceInfo deviceInfo, Context context, Handler handler) {
        super(ip, port, certificate, password, timeout, deviceInfo, context, handler, false);
        TAG = "AllipayAutoVoidTrade";
    }

    public void setOldTrace(int oldTrace) {
        sendTradeData.setOld_trace(oldTrace);
    }

    public void setOldTransactionType(int oldTransactionType) {
        sendTradeData.setOld_trans_type(oldTransactionType);
    }

    public void setBusinessCode(String businessCode) {
        this.business_code = businessCode;
    }
}
