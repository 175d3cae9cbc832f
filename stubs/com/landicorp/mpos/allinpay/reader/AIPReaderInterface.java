// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader;

import android.content.Context;

import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.*;
import com.landicorp.mpos.allinpay.reader.model.*;

import java.util.List;

/** The operations of an allinpay card reader. */
public interface AIPReaderInterface {
    void openDevice(Context context, AIPDeviceInfo deviceInfo, OpenDeviceListener listener);

    void closeDevice(CloseDeviceListener listener);

    /** Closing with the application's own callback, which hears null. */
    void closeDevice(com.norvedex.core.model.BaseListener listener);

    boolean isConnected();

    void getDeviceInfo(GetDeviceInfoListener listener);

    void getDateTime(GetDateTimeListener listener);

    void waitingCard(WaitCardType type, String amount, int timeoutSeconds, WaitingCardListener listener);

    void qpbocStartTrade(MPosAIPQPBOCStartTradeParameter parameter, QpbocStartListener listener);

    void configDOL(MPosAIPDOLType type, List<String> tags, ConfigDolListener listener);

    void startEMVTrade(MPosAIPEMVStartParameter parameter, StartEmvTradeListener listener);

    void EMVProcess(Object parameter, EMVProcessListener listener);

    void EMVContinueTrade(MPosAIPCardHolderValidResult result, EMVContinueTradeListener listener);

    void EMVComplete(MPosAIPPBOCOnlineData data, EMVCompleteListener listener);

    void EMVStop(EMVStopListener listener);

    void getPANPlain(MPosAIPGetPANParameter parameter, GetPANListener listener);

    void getTrackDataCipher(MPosAIPTrackParameter parameter, GetTrackDataCipherListener listener);

    void inputPin(MPosAIPInputPinParameter parameter, InputPinListener listener);

    void getSignatureData(int timeoutSeconds, Object parameter, GetSignatureDataListener listener);

    void calculateMac(MPosAIPCalcMacParameter parameter, CalcMacListener listener);

    void updateFirmware(String path, UpdateFirmwareListener listener);

    void acquireTerminalAuthenticationData(AcquireTerminalAuthenDataListener listener);

    void dispatchServerAuthenticationData(byte[] data, DispatchServerAuthenDataListener listener);

    void acquireKeyLoadRequestData(AcquireKeyLoadRequestDataListener listener);

    void updateMasterKey(byte[] keyLoadData, UpdateMasterKeyListener listener);

    /** Prints a slip on the reader's printer: its lines (text, or an image for the printer), copies times. */
    void printSlip(int copies, java.util.ArrayList<Object> data, int timeoutSeconds, PrintListener listener);
}
