// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this
// project calls. It is a simulated reader: a test (or the start command) presents a card with
// presentCard(...), a PIN with enterPin(...) and the cardholder's signature on the pad with sign(...);
// opening needs a device address; what is printed is kept in printed.
package com.landi.android.mpos.reader;

import android.content.Context;

import com.landi.android.mpos.reader.model.InputPinParameter;
import com.landi.android.mpos.reader.model.OnlineDataProcessResult;
import com.landi.android.mpos.reader.model.PBOCOnlineData;
import com.landi.android.mpos.reader.model.StartPBOCParam;
import com.landi.android.mpos.reader.model.StartPBOCResult;
import com.landi.mpos.reader.BasicReaderListeners;
import com.landi.mpos.reader.model.MPosDeviceInfo;
import com.landi.mpos.reader.model.MPosEMVProcessResult;
import com.landi.mpos.reader.model.MPosQPBOCStartTradeParameter;
import com.landicorp.robert.comm.api.CommunicationManagerBase;
import com.landicorp.robert.comm.api.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class LandiMPos {
    public static final int ERR_TIMEOUT = 8, ERR_NOT_OPEN = 1, ERR_NO_KEY = 2;
    private static LandiMPos instance;

    /** The card the next wait finds: type, tracks, IC data (hex), card serial; null means no card. */
    public static BasicReaderListeners.CardType cardType;
    public static String track1, track2, track3, iccData = "", cardSerial = "001";
    public static String pin = "123456", serialNumber = "LANDI-SIM-0001";
    public static boolean approveOnline = true;
    /** What the cardholder signs on the reader's pad; null: nobody signs and the pad times out. */
    public static android.graphics.Bitmap signature;
    public static final List<Object> printed = new ArrayList<>();

    private String openedAddress;
    private boolean masterKey, pinKey, macKey;

    public static void presentCard(BasicReaderListeners.CardType type, String t1, String t2, String t3) {
        cardType = type;
        track1 = t1;
        track2 = t2;
        track3 = t3;
    }

    public static void enterPin(String p) {
        pin = p;
    }

    public static void sign(android.graphics.Bitmap s) {
        signature = s;
    }

    public static synchronized LandiMPos getInstance(Context context) {
        if (instance == null) instance = new LandiMPos();
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
        cardType = null;
        signature = null;
        printed.clear();
    }

    public void openDevice(CommunicationManagerBase.CommunicationMode mode, DeviceInfo info,
            BasicReaderListeners.OpenDeviceListener listener) {
        if (info == null || info.getIdentifier() == null || info.getIdentifier().isEmpty()) {
            listener.openFail();
            return;
        }
        openedAddress = info.getIdentifier();
        // the reader answers on the app's main thread, where its listeners touch the screens' views
        new android.os.Handler(android.os.Looper.getMainLooper()).post(listener::openSucc);
    }

    public void closeDevice(BasicReaderListeners.CloseDeviceListener listener) {
        openedAddress = null;
        listener.closeSucc();
    }

    private boolean open(BasicReaderListeners.ErrorListener l) {
        if (openedAddress == null) l.onError(ERR_NOT_OPEN, "device not open");
        return openedAddress != null;
    }

    public void getDeviceInfo(BasicReaderListeners.GetDeviceInfoListener listener) {
        if (!open(listener)) return;
        MPosDeviceInfo info = new MPosDeviceInfo();
        info.pinpadSN = serialNumber;
        listener.onGetDeviceInfoSucc(info);
    }

    public void waitingCard(BasicReaderListeners.WaitCardType type, String amount, String msg, long timeout,
            BasicReaderListeners.WaitingCardListener listener) {
        if (!open(listener)) return;
        BasicReaderListeners.CardType found = cardType;
        boolean accepted = found != null && (type == BasicReaderListeners.WaitCardType.MAGNETIC_IC_CARD_RFCARD
                || type.name().contains(found.name().replace("_CARD", "")));
        if (!accepted) {
            listener.onError(ERR_TIMEOUT, "waiting card timeout");
            return;
        }
        listener.onWaitingCardSucc(found);
    }

    public void getTrackDataPlain(BasicReaderListeners.GetTrackDataPlainListener listener) {
        if (track2 == null) listener.onError(ERR_TIMEOUT, "no track data");
        else listener.onGetTrackDataPlainSucc(track1, track2, track3 == null ? "" : track3);
    }

    public void AddAid(byte[] aid, BasicReaderListeners.AddAidListener listener) {
        if (open(listener)) listener.onAddAidSucc();
    }

    public void inputPin(InputPinParameter parameter, BasicReaderListeners.InputPinListener listener) {
        if (!open(listener)) return;
        if (!pinKey) {
            listener.onError(ERR_NO_KEY, "pin key not loaded");
            return;
        }
        listener.onInputPinSucc(pin.getBytes());
    }

    public void loadMasterKey(byte index, byte[] key, BasicReaderListeners.LoadMasterKeyListener listener) {
        if (!open(listener)) return;
        masterKey = key != null && key.length > 0;
        if (masterKey) listener.onLoadMasterKeySucc();
        else listener.onError(ERR_NO_KEY, "empty key");
    }

    public void loadPinKey(byte index, byte[] key, BasicReaderListeners.LoadPinKeyListener listener) {
        if (!open(listener)) return;
        pinKey = key != null && key.length > 0;
        if (pinKey) listener.onLoadPinKeySucc();
        else listener.onError(ERR_NO_KEY, "empty key");
    }

    public void loadMacKey(byte index, byte[] key, BasicReaderListeners.LoadMacKeyListener listener) {
        if (!open(listener)) return;
        macKey = key != null && key.length > 0;
        if (macKey) listener.onLoadMacKeySucc();
        else listener.onError(ERR_NO_KEY, "empty key");
    }

    /** MAC: the data XOR-folded into 8 bytes. */
    public void calculateMac(byte[] data, BasicReaderListeners.CalcMacListener listener) {
        if (!open(listener)) return;
        byte[] mac = new byte[8];
        for (int i = 0; data != null && i < data.length; i++) mac[i % 8] ^= data[i];
        listener.onCalcMacSucc(mac);
    }

    public void startPBOC(StartPBOCParam param, BasicReaderListeners.EMVProcessListener emv,
            PBOCStartListener start) {
        if (!open(emv)) return;
        emv.onEMVProcessSucc(new MPosEMVProcessResult(cardSerial));
        start.onPBOCStartSuccess(new StartPBOCResult(hex(iccData), pin.getBytes()));
    }

    public void qpbocStartTrade(MPosQPBOCStartTradeParameter param, BasicReaderListeners.QpbocStartListener l) {
        if (!open(l)) return;
        if (track2 == null) {
            l.onError(ERR_TIMEOUT, "no card");
            return;
        }
        String cardNo = track2.contains("=") ? track2.substring(0, track2.indexOf('=')) : track2;
        l.onQpbocStartSucc(BasicReaderListeners.QpbocStartTrade.ONLINE, iccData, cardNo, track2, cardSerial, "", "");
    }

    public void onlineDataProcess(PBOCOnlineData data, PBOCOnlineDataProcessListener listener) {
        listener.onPBOCOnlineDataProcess(new OnlineDataProcessResult(approveOnline
                ? OnlineDataProcessResult.OnlineDataProcessOption.APPROVE
                : OnlineDataProcessResult.OnlineDataProcessOption.DECLINE, data.onlineData));
    }

    public void printSlip(int copies, ArrayList data, int timeout, BasicReaderListeners.PrintListener listener) {
        if (!open(listener)) return;
        printed.add(data);
        listener.onPrintSucc();
    }

    public void craeteQrcodImage(String data, byte size, BasicReaderListeners.CreateQrCodeImageListener l) {
        if (!open(l)) return;
        printed.add(data);
        l.onCreateQrCodeImageSucc();
    }

    /** Shows data for the cardholder to sign; answers the signature as the reader sends it, JBIG-compressed. */
    public void getSignImage(byte[] data, byte size, BasicReaderListeners.GetSignImageListener listener) {
        if (!open(listener)) return;
        if (signature == null) listener.onError(ERR_TIMEOUT, "no signature");
        else listener.onGetSignImageSucc(com.landicorp.android.mposcomm.bitmap.JBigUtil.JBIGCompressForPinter(signature));
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
