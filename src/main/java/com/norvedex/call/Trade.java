package com.norvedex.call;

import android.os.Handler;
import android.os.Looper;

import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.CallInParameter;
import com.norvedex.core.model.TradeResult;
import com.norvedex.trade.RequestTrade;
import com.norvedex.trade.TradeInterfaces;

/**
 * Runs the trade a Request describes (900 sign-in, 927 purchase by card, 936 query and print of
 * the last trade, ...) and tells the listener on the main thread. The trade becomes
 * AipGlobalParams.mCurrentTrade.
 */
public class Trade {
    /** The trade server; SSLSocketOperator may point it elsewhere (system property aip.trade.server). */
    static final String SERVER_IP = "203.0.113.20";
    static final int SERVER_PORT = 29100;
    static final String CERT_PASSWORD = "YOUR_CERT_PASSWORD";
    static final int TRADE_PURCHASE = 927;

    private final RequestTrade trade;

    public Trade(Request request, final TradeInterfaces.TradeListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        TradeInterfaces.TradeListener onMain = new TradeInterfaces.TradeListener() {
            @Override
            public void onTradeStart() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTradeStart();
                    }
                });
            }

            @Override
            public void onTradeProgress(final String progress) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTradeProgress(progress);
                    }
                });
            }

            @Override
            public void onTradeResult(final TradeResult result) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTradeResult(result);
                    }
                });
            }

            @Override
            public void onTradeFailed(final TradeResult result) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTradeFailed(result);
                    }
                });
            }

            private void post(Runnable r) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    r.run();
                } else {
                    main.post(r);
                }
            }
        };

        if (request.getTradeOrin() != null || request.getTradeOrinKey() != null) {
            // the caller's original-trade reference (given at sign-in), which every trade sends (BaseTrade.start)
            CallInParameter callIn = new CallInParameter();
            callIn.setTradeOrin(request.getTradeOrin());
            callIn.setTradeOrinKey(request.getTradeOrinKey());
            AipGlobalParams.callInParameter = callIn;
        }
        trade = new RequestTrade(SERVER_IP, SERVER_PORT, AipGlobalParams.cert, CERT_PASSWORD,
                AipGlobalParams.SOCKETTIMEOUT * 1000, request.getDeviceInfo(), request.getContext(), main,
                request.getTradeType() == TRADE_PURCHASE);
        trade.setTradeType(request.getTradeType());
        String member = request.getMember_no() != null ? request.getMember_no() : request.getUserName();
        if (member != null) {
            trade.setMember_no(member);
        }
        if (request.getAmount() != null) {
            trade.setAmount(request.getAmount());
        }
        trade.business_code = request.getBusinessCode();
        trade.setCallerData(request.getPassword(), request.getOrderId(), request.getTNLData(), request.getArg());
        trade.setTradeStartListener(onMain);
        trade.setTradeProgressListener(onMain);
        trade.setTradeFinishListener(onMain);
        trade.setRequestSignatureListener(request.getSignatureHandlerListener());
        trade.setRequestReceiptListener(request.getReceiptHandlerListener());
        trade.setRequestCommListener(request.getCommunicationHandlerListener());
        trade.setRequestPaperListener(request.getRequestPaperListener());
        AipGlobalParams.mCurrentTrade = trade;
        trade.start();
    }

    public void cancel() {
        trade.cancelTrade();
    }
}
