package com.norvedex.trade;

import android.content.Context;
import android.os.Handler;

import com.norvedex.core.model.TradeResult;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;

/**
 * A trade as Trade runs it. A card trade (purchase) goes the whole way of BaseTrade: card, PIN,
 * signature, receipt, server. A trade without a card (sign-in, query) only reads the reader's
 * serial and time and then asks the server. The result carries the server's answer.
 */
public class RequestTrade extends BaseTrade {
    private final boolean needCard;

    public RequestTrade(String ip, int port, String certificate, String password, int timeout,
                        AIPDeviceInfo deviceInfo, Context context, Handler handler, boolean needCard) {
        super(ip, port, certificate, password, timeout, deviceInfo, context, handler);
        this.needCard = needCard;
        TAG = "RequestTrade";
    }

    @Override
    public void onGetDateTime(String dateTime) {
        if (needCard) {
            super.onGetDateTime(dateTime);
            return;
        }
        sendTradeData.setPos_date(dateTime.substring(0, 8));
        sendTradeData.setPos_time(dateTime.substring(8));
        connectServer();
    }

    /** respCode is the server's two-character code, or the text of why the card refused. */
    @Override
    protected void tradeCompleteProcess(String respCode) {
        tradeResult = new TradeResult();
        tradeResult.setTransactionType(tradeType);
        tradeResult.setResultType(TradeResult.RESULTTYPE_SUCCESS);
        if (respCode != null && respCode.length() <= 2) {
            tradeResult.setServerReturnCode(respCode);
        } else {
            tradeResult.setServerReturnCode("FF");
            tradeResult.setFailedDescription(respCode);
        }
        if (recvTradeData != null) {
            tradeResult.setResultDescription(recvTradeData.getReturn_describe());
            tradeResult.setTraceNumber(recvTradeData.getTrace());
            tradeResult.setOld_trans_type(recvTradeData.getOld_trans_type());
        }
        super.tradeCompleteProcess(respCode);
    }

    @Override
    protected void tradeFailedProcess(String failedDes) {
        tradeResult = new TradeResult();
        tradeResult.setTransactionType(tradeType);
        tradeResult.setResultType(TradeResult.RESULTTYPE_ERROR_COMMUNICATION_WITH_SERVER);
        tradeResult.setResultDescription("交易失败");
        tradeResult.setFailedDescription(failedDes);
        tradeResult.setTraceNumber(sendTradeData.getTrace());
        super.tradeFailedProcess(failedDes);
    }
}
