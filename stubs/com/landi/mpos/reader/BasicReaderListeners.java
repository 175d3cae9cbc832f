// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this project calls.
package com.landi.mpos.reader;

import com.landi.mpos.reader.model.MPosDeviceInfo;
import com.landi.mpos.reader.model.MPosEMVProcessResult;

public class BasicReaderListeners {
    public enum CardType { MAGNETIC_CARD, IC_CARD, RF_CARD }

    public enum WaitCardType { MAGNETIC_CARD, IC_CARD, RF_CARD, MAGNETIC_IC_CARD, MAGNETIC_IC_CARD_RFCARD }

    public enum QpbocStartTrade { APPROVED, ONLINE, DECLINED }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface OpenDeviceListener {
        void openSucc();

        void openFail();
    }

    public interface CloseDeviceListener {
        void closeSucc();
    }

    public interface AddAidListener extends ErrorListener {
        void onAddAidSucc();
    }

    public interface CalcMacListener extends ErrorListener {
        void onCalcMacSucc(byte[] mac);
    }

    public interface CreateQrCodeImageListener extends ErrorListener {
        void onCreateQrCodeImageSucc();
    }

    public interface EMVProcessListener extends ErrorListener {
        void onEMVProcessSucc(MPosEMVProcessResult result);
    }

    public interface GetDeviceInfoListener extends ErrorListener {
        void onGetDeviceInfoSucc(MPosDeviceInfo info);
    }

    public interface GetSignImageListener extends ErrorListener {
        void onGetSignImageSucc(byte[] image);
    }

    public interface GetTrackDataPlainListener extends ErrorListener {
        void onGetTrackDataPlainSucc(String track1, String track2, String track3);
    }

    public interface InputPinListener extends ErrorListener {
        void onInputPinSucc(byte[] pinData);
    }

    public interface LoadMacKeyListener extends ErrorListener {
        void onLoadMacKeySucc();
    }

    public interface LoadMasterKeyListener extends ErrorListener {
        void onLoadMasterKeySucc();
    }

    public interface LoadPinKeyListener extends ErrorListener {
        void onLoadPinKeySucc();
    }

    public interface PrintListener extends ErrorListener {
        void onPrintSucc();
    }

    public interface QpbocStartListener extends ErrorListener {
        void onQpbocStartSucc(QpbocStartTrade trade, String tlv, String cardNo, String track2, String serial,
                String reserved1, String reserved2);
    }

    public interface WaitingCardListener extends ErrorListener {
        void onProgressMsg(String message);

        void onWaitingCardSucc(CardType cardType);
    }
}
