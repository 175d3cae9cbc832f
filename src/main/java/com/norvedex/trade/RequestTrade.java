package com.norvedex.trade;

import android.content.Context;
import android.os.Handler;

import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.TradeResult;
import com.landicorp.mpos.allinpay.reader.AIPReader;
import com.landicorp.mpos.allinpay.reader.AIPReaderFactoryManager;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A trade as Trade runs it. A card trade (purchase) goes the whole way of BaseTrade: card, PIN,
 * signature, receipt, server. A trade without a card (sign-in, query) only reads the reader's
 * serial and time and then asks the server. The result carries the server's answer. The query of the
 * last slip (936) then prints that slip on the reader, asking the screen for paper when it has none.
 */
public class RequestTrade extends BaseTrade {
    private final boolean needCard;
    private final Handler main;

    public RequestTrade(String ip, int port, String certificate, String password, int timeout,
                        AIPDeviceInfo deviceInfo, Context context, Handler handler, boolean needCard) {
        super(ip, port, certificate, password, timeout, deviceInfo, context, handler);
        this.needCard = needCard;
        this.main = handler;
        TAG = "RequestTrade";
    }

    /** What the caller hands in besides member and amount; it goes to the server with the trade. */
    public void setCallerData(String password, String orderId, String tnlData, String arg) {
        sendTradeData.setPassword(password);
        sendTradeData.setOrderId(orderId);
        sendTradeData.setTnlData(tnlData);
        sendTradeData.setArg(arg);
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

    @Override
    protected void onTradeComplete() {
        if (tradeType == AipGlobalParams.REPRINGT && "00".equals(recvTradeData.getReturn_code())) {
            // the screens' print handler shows its dialogs and toasts: print from the main thread
            main.post(new Runnable() {
                @Override
                public void run() {
                    printLastSlip();
                }
            });
            return;
        }
        super.onTradeComplete();
    }

    /** The last trade's slip, as the server gave it, on the reader's printer. */
    private void printLastSlip() {
        if (mOnRequestPrintListener != null) {
            mOnRequestPrintListener.requestPrint();
        }
        ArrayList<Object> slip = new ArrayList<>();
        String amount = recvTradeData.getAmount();
        String[][] rows = {{"商户编号", member_no}, {"交易类型", AipGlobalParams.tradeTypeMap.get(recvTradeData.getOld_trans_type())},
                {"订单号", recvTradeData.getOrderId()}, {"卡号", recvTradeData.getPan()}, {"凭证号", String.valueOf(recvTradeData.getOld_trace())},
                {"日期时间", recvTradeData.getPos_date() == null ? null : recvTradeData.getPos_date() + recvTradeData.getPos_time()},
                {"金额", amount == null ? null : String.format(Locale.US, "%.2f", Long.parseLong(amount) / 100.0)}};
        for (String[] row : rows) {
            if (row[1] != null) slip.add(row[0] + ":" + row[1]);
        }
        AIPReaderFactoryManager.getFactory(deviceInfo.getName()).getAIPReaderInstance()
                .printSlip(1, slip, timeout / 1000, new AIPReaderListeners.PrintListener() {
            @Override
            public void onPrintSucc() {
                RequestTrade.super.onTradeComplete();
            }

            @Override
            public void onError(int errorCode, String message) {
                if (errorCode == AIPReader.ERR_NO_PAPER && mOnRequestPrintListener != null) {
                    mOnRequestPrintListener.requestPaper(RequestTrade.this);
                } else {
                    proError(errorCode, message);
                }
            }
        });
    }

    /** Paper is back: the slip is printed again. */
    @Override
    public void onPutPaperComplete() {
        printLastSlip();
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
