// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader;

import com.landicorp.mpos.allinpay.reader.model.MPosAIPDeviceInfo;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPEMVCompleteResult;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPEMVContinueTradeResult;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPEMVProcessResult;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPSelectApplicationResult;

/** The callbacks of the reader's operations; each failing operation calls onError. */
public class AIPReaderListeners {

    public enum CardType {
        MAGNETIC_CARD, IC_CARD, RF_CARD
    }

    public enum WaitCardType {
        MAGNETIC_CARD, IC_CARD, MAGNETIC_IC_CARD, MAGNETIC_IC_CARD_RFCARD
    }

    /** Result of starting a contactless trade. */
    public static class QpbocStartTradeResult {
        private final String pan;

        public QpbocStartTradeResult(String pan) {
            this.pan = pan;
        }

        public String getPan() {
            return pan;
        }
    }

    public interface ErrorListener {
        void onError(int errorCode, String message);
    }

    public interface OpenDeviceListener {
        void openSucc();

        void openFail();
    }

    public interface CloseDeviceListener {
        void closeSucc();
    }

    public interface GetDeviceInfoListener extends ErrorListener {
        void onGetDeviceInfoSucc(MPosAIPDeviceInfo deviceInfo);
    }

    public interface GetDateTimeListener extends ErrorListener {
        void onGetDateTimeSucc(String dateTime);
    }

    public interface WaitingCardListener extends ErrorListener {
        void onWaitingCardSucc(CardType cardType);
    }

    public interface QpbocStartListener extends ErrorListener {
        void onQpbocStartSucc(QpbocStartTradeResult result);
    }

    public interface ConfigDolListener extends ErrorListener {
        void onConfigDolSucc();
    }

    public interface StartEmvTradeListener extends ErrorListener {
        void onStartEmvTradeSucc(MPosAIPSelectApplicationResult result);
    }

    public interface EMVProcessListener extends ErrorListener {
        void onEMVProcessSucc(MPosAIPEMVProcessResult result);
    }

    public interface EMVContinueTradeListener extends ErrorListener {
        void onEMVContinueTradeSucc(MPosAIPEMVContinueTradeResult result);
    }

    public interface EMVCompleteListener extends ErrorListener {
        void onEMVCompleteSucc(MPosAIPEMVCompleteResult result);
    }

    public interface EMVStopListener extends ErrorListener {
        void onEMVStopSucc();
    }

    public interface GetPANListener extends ErrorListener {
        void onGetPANSucc(String pan);
    }

    public interface GetTrackDataCipherListener extends ErrorListener {
        void onGetTrackDataCipherSucc(String account, String track2Cipher, String track3Cipher);
    }

    public interface InputPinListener extends ErrorListener {
        void onInputPinSucc(byte[] pinBlock);
    }

    public interface GetSignatureDataListener extends ErrorListener {
        void onGetSignatureData(String hexData);
    }

    public interface CalcMacListener extends ErrorListener {
        void onCalcMacSucc(byte[] mac);
    }

    public interface UpdateFirmwareListener extends ErrorListener {
        void onDownloadProgress(int currentFrame, int allFrames);

        void onDownloadComplete();
    }

    public interface AcquireTerminalAuthenDataListener extends ErrorListener {
        void onAcquireTerminalAuthenDataSucc(byte[] terminalAuthenticationData);
    }

    public interface DispatchServerAuthenDataListener extends ErrorListener {
        void onDispatchServerAuthenDataSucc();
    }

    public interface AcquireKeyLoadRequestDataListener extends ErrorListener {
        void onAcquireKeyLoadRequestDataSucc(byte[] data);
    }

    public interface UpdateMasterKeyListener extends ErrorListener {
        void onUpdateMasterKeySucc();
    }

    public interface PrintListener extends ErrorListener {
        void onPrintSucc();
    }
}
