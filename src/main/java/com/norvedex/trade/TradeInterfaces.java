package com.norvedex.trade;

import com.norvedex.core.model.TradeInfoForSign;
import com.norvedex.core.model.TradeResult;

/** The callbacks between a card trade and the screen that runs it. */
public class TradeInterfaces {

    /** The trade has started. */
    public interface OnTradeStartListener {
        void onTradeStart();
    }

    /** A step of the trade, as text for the user. */
    public interface OnTradeProgressListener {
        void onTradeProgress(String progress);
    }

    /** The end of a trade: a result from the server, or a failure. */
    public interface OnTradeFinishListener {
        void onTradeResult(TradeResult result);

        void onTradeFailed(TradeResult result);
    }

    /** Everything a caller of Trade hears about its trade. */
    public interface TradeListener extends OnTradeStartListener, OnTradeProgressListener, OnTradeFinishListener {
    }

    /** The cardholder has signed: the signature image. */
    public interface OnSignatureListener {
        void onSignatureComplete(byte[] signature);
    }

    /** The cardholder has given the phone number for the receipt. */
    public interface OnReceiptListener {
        void onReceiptComplete(String phone);
    }

    /** The user has agreed to go on with a transfer. */
    public interface OnEnterTransferListener {
        void onEnterTransfer();
    }

    /** Paper is back in the printer. */
    public interface OnPutPaperListener {
        void onPutPaperComplete();
    }

    /** The screen asks the cardholder to sign. */
    public interface SignatureHandler {
        void requestSignature(OnSignatureListener listener, TradeInfoForSign tradeInfo);
    }

    /** The screen asks the cardholder for a phone number for the receipt. */
    public interface ReceiptHandler {
        void requestReceipt(OnReceiptListener listener);
    }

    /** The screen is told that the trade talks to the server now. */
    public interface CommunicationHandler {
        void requestCommunication();
    }

    /** Printing the slip: the printer is out of paper (the screen asks for paper), or printing starts. */
    public interface PrintHandler {
        void requestPaper(OnPutPaperListener listener);

        void requestPrint();
    }

    /** The trade's process screen is to close with this result. */
    public interface onCloseTradeProcessActivityListener {
        void onCloseTradeProcessActivity(TradeResult tradeResult);
    }
}
