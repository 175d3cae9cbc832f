package com.zenbevio.device;

import android.content.Context;
import android.os.Handler;

import com.dspread.xpos.QPOSService;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A card reader as the pay screens drive it (LianDiServiceAdapter implements it). The screens also
 * call it by the names of the older QPOS flow; those names lead to the same reader operations, and
 * the QPOS-only confirmations do nothing on this reader.
 */
public interface CardReader {
    void closeDevice();

    void waitForCard(int timeOut, int cardType);

    void setContext(Context context);

    void setCallback(Handler handler, CardReaderListener listener);

    void setCardTradeMode(QPOSService.CardTradeMode mode);

    void startEmv(QPOSService.EmvOption option);

    void connect(String address);

    void calculateMac(String key, int mode, int command);

    void loadMasterKey(String key, String checkDigit);

    PosMode getType();

    void setAmount(String amount, String cashbackAmount, String currency, Object transactionType);

    void loadPinKey(String pik, String pikCheck, String trk, String trkCheck, String mak, String makCheck);

    void onlineProcess(String tlvData, boolean isApproved);

    void printSlip(ArrayList data);

    void setEnabled(boolean enabled);

    void getDeviceInfo();

    void calculateMacOfData(String data);

    void createQrCode(String data, String size);

    Hashtable parseEmvIccData(String tlvData);

    void startQpbocTrade();

    void cancelTrade(String opErrCode);

    void getSignImage(String arg);

    default void close() { closeDevice(); }

    default void disconnect() { closeDevice(); }

    default PosMode getMode() { return getType(); }

    default PosMode getPosMode() { return getType(); }

    default void startReadCard(int timeOut, int cardType) { waitForCard(timeOut, cardType); }

    default void startTrade(int timeOut, int cardType) { waitForCard(timeOut, cardType); }

    /** A contactless card was found (NOT_ICC): its quick-PBOC trade reads it. */
    default void continueSwipe() { startQpbocTrade(); }

    default void handleNotIcc() { startQpbocTrade(); }

    default void loadKey(String key, String checkDigit) { loadMasterKey(key, checkDigit); }

    default void updateKeys(String key, String checkDigit) { loadMasterKey(key, checkDigit); }

    default void updateWorkKey(String pik, String pikCheck, String trk, String trkCheck, String mak, String makCheck) {
        loadPinKey(pik, pikCheck, trk, trkCheck, mak, makCheck);
    }

    default void updateWorkKeys(String pik, String pikCheck, String trk, String trkCheck, String mak, String makCheck) {
        loadPinKey(pik, pikCheck, trk, trkCheck, mak, makCheck);
    }

    default void sendTlv(String tlvData, boolean isApproved) { onlineProcess(tlvData, isApproved); }

    default Hashtable parseOnlineData(String tlvData) { return parseEmvIccData(tlvData); }

    default void print(ArrayList data) { printSlip(data); }

    default void submitData(String data) { calculateMacOfData(data); }

    /** The order data to sign on the reader (the NFC screen's name for sendSignatureData). */
    default void sendData(String data) { getSignImage(data); }

    default void sendData(String data, int mode, int command) { calculateMacOfData(data); }

    default void sendDataDirect(String data) { calculateMacOfData(data); }

    default void displayQrCode(String data, String size) { createQrCode(data, size); }

    default void sendSignatureData(String data) { getSignImage(data); }

    default void sendTime(String time) { }

    default void resumeTrade() { }

    default void sendConfirmResult(boolean confirmed) { }

    default void sendFinalConfirm() { }
}
