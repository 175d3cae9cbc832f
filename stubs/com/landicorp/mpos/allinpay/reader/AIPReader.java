// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
// It is a simulated reader: a test (or the start command, through the system properties
// aip.card.type / aip.card.pan / aip.card.track2 / aip.card.pin) presents a card with presentCard;
// with no card present, waiting for a card ends in ERR_TIMEOUT. Its printer keeps each printed slip in
// printed; without paper (paper false) a print ends in ERR_NO_PAPER. MACs are 3DES with MAC_KEY, so a
// server stand-in can check them.
package com.landicorp.mpos.allinpay.reader;

import android.content.Context;

import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.*;
import com.landicorp.mpos.allinpay.reader.model.*;
import com.landicorp.mpos.util.BERTLV;
import com.landicorp.mpos.util.DESedeCoder;
import com.landicorp.mpos.util.StringUtil;
import com.landicorp.mpos.util.TlvUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public class AIPReader implements AIPReaderInterface {
    public static final int ERR_NOT_OPEN = 0x8E01, ERR_TIMEOUT = 0x8E11, ERR_NO_CARD_DATA = 0x8E12,
            ERR_NO_PAPER = 0x8E13;
    public static final byte[] MAC_KEY = StringUtil.hexStringToBytes("11223344556677888877665544332211");

    /** Readers that a search finds. */
    public static final List<AIPDeviceInfo> devices = new ArrayList<>();
    /** The card the next wait finds; null means none. */
    public static CardType cardType = parseType(System.getProperty("aip.card.type"));
    public static String pan = System.getProperty("aip.card.pan");
    public static String track2 = System.getProperty("aip.card.track2");
    public static String track3 = "";
    public static String pin = System.getProperty("aip.card.pin", "123456");
    public static String serialNumber = "AIP-SIM-0001";
    public static boolean supportElecSign = false;
    /** What the customer signed on the reader's pad: its JBIG image in hex; empty when nothing was signed. */
    public static String signature = "";
    /** Paper in the printer, and the slips printed, oldest first. */
    public static boolean paper = true;
    public static final List<List<Object>> printed = new ArrayList<>();

    private static final AIPReader sInstance = new AIPReader();
    private AIPDeviceInfo opened;
    /** The open session's listener, held while the device is open, as a reader connection holds it. */
    private OpenDeviceListener session;
    private String lastRespCode;

    static {
        devices.add(new AIPDeviceInfo("M35", "00:11:22:33:44:55"));
    }

    private static CardType parseType(String s) {
        try {
            return s == null ? null : CardType.valueOf(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static AIPReader getInstance() {
        return sInstance;
    }

    public static void presentCard(CardType type, String cardPan, String cardTrack2) {
        cardType = type;
        pan = cardPan;
        track2 = cardTrack2;
    }

    public void init(Context context) {
        opened = null;
        session = null;
    }

    private boolean open(ErrorListener l) {
        if (opened == null) {
            l.onError(ERR_NOT_OPEN, "device not open");
        }
        return opened != null;
    }

    @Override
    public void openDevice(Context context, AIPDeviceInfo deviceInfo, OpenDeviceListener listener) {
        if (deviceInfo == null || deviceInfo.getIdentifier() == null) {
            listener.openFail();
            return;
        }
        opened = deviceInfo;
        session = listener;
        listener.openSucc();
    }

    @Override
    public void closeDevice(CloseDeviceListener listener) {
        opened = null;
        session = null;
        listener.closeSucc();
    }

    @Override
    public void closeDevice(com.norvedex.core.model.BaseListener listener) {
        opened = null;
        session = null;
        listener.onCallBack(null);
    }

    @Override
    public boolean isConnected() {
        return opened != null;
    }

    @Override
    public void getDeviceInfo(GetDeviceInfoListener listener) {
        if (!open(listener)) return;
        MPosAIPDeviceInfo info = new MPosAIPDeviceInfo();
        info.setDeviceSN(serialNumber);
        info.setHardwareSN(serialNumber);
        info.setProductType(opened.getName());
        info.setDeviceSoftVer("1.0.0");
        info.getCapability().setSupportElecSign(supportElecSign);
        listener.onGetDeviceInfoSucc(info);
    }

    @Override
    public void getDateTime(GetDateTimeListener listener) {
        if (!open(listener)) return;
        listener.onGetDateTimeSucc(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
    }

    @Override
    public void waitingCard(WaitCardType type, String amount, int timeoutSeconds, WaitingCardListener listener) {
        if (!open(listener)) return;
        boolean accepted = cardType != null && (type == WaitCardType.MAGNETIC_IC_CARD_RFCARD
                || (type == WaitCardType.MAGNETIC_IC_CARD && cardType != CardType.RF_CARD)
                || type.name().equals(cardType.name()));
        if (!accepted || pan == null) {
            listener.onError(ERR_TIMEOUT, "no card");
            return;
        }
        listener.onWaitingCardSucc(cardType);
    }

    @Override
    public void qpbocStartTrade(MPosAIPQPBOCStartTradeParameter parameter, QpbocStartListener listener) {
        if (!open(listener)) return;
        listener.onQpbocStartSucc(new QpbocStartTradeResult(pan));
    }

    @Override
    public void configDOL(MPosAIPDOLType type, List<String> tags, ConfigDolListener listener) {
        if (!open(listener)) return;
        listener.onConfigDolSucc();
    }

    @Override
    public void startEMVTrade(MPosAIPEMVStartParameter parameter, StartEmvTradeListener listener) {
        if (!open(listener)) return;
        listener.onStartEmvTradeSucc(new MPosAIPSelectApplicationResult(cardType == CardType.IC_CARD
                ? MPosAIPSelectApplicationResult.SelectApplication.SELECT_COMPLETE
                : MPosAIPSelectApplicationResult.SelectApplication.IC_CARD_FALLBACK));
    }

    @Override
    public void EMVProcess(Object parameter, EMVProcessListener listener) {
        if (!open(listener)) return;
        MPosAIPEMVProcessResult result = new MPosAIPEMVProcessResult();
        result.setPan(pan);
        result.setAuthentication(MPosAIPEMVProcessResult.CardHolderAuthentication.ONLINE_PIN_AUTH);
        listener.onEMVProcessSucc(result);
    }

    @Override
    public void EMVContinueTrade(MPosAIPCardHolderValidResult validResult, EMVContinueTradeListener listener) {
        if (!open(listener)) return;
        if (track2 == null) {
            listener.onError(ERR_NO_CARD_DATA, "no track 2");
            return;
        }
        Hashtable<String, BERTLV> dol = new Hashtable<>();
        String t2 = track2.replace('=', 'D');
        if (t2.length() % 2 == 1) t2 += "F";
        dol.put("57", new BERTLV("57", StringUtil.hexStringToBytes(t2)));
        dol.put("5F34", new BERTLV("5F34", new byte[]{1}));
        dol.put("9F26", new BERTLV("9F26", StringUtil.hexStringToBytes("0102030405060708")));
        dol.put("9F36", new BERTLV("9F36", new byte[]{0, 1}));
        MPosAIPEMVContinueTradeResult result = new MPosAIPEMVContinueTradeResult();
        result.setOption(MPosAIPEMVContinueTradeResult.EMVContinueTradeOption.ONLINE_REQUEST);
        result.setDol(TlvUtils.makeTlvHex(dol));
        listener.onEMVContinueTradeSucc(result);
    }

    /** The chip approves exactly when the server answered "00". */
    @Override
    public void EMVComplete(MPosAIPPBOCOnlineData data, EMVCompleteListener listener) {
        if (!open(listener)) return;
        lastRespCode = data.getAuthorizationRespCode() == null ? null : new String(data.getAuthorizationRespCode());
        MPosAIPEMVCompleteResult result = new MPosAIPEMVCompleteResult();
        result.setAc("00".equals(lastRespCode) ? MPosAIPEMVCompleteResult.AC.AC_APPROVE : MPosAIPEMVCompleteResult.AC.AC_DENIAL);
        listener.onEMVCompleteSucc(result);
    }

    @Override
    public void EMVStop(EMVStopListener listener) {
        if (!open(listener)) return;
        listener.onEMVStopSucc();
    }

    @Override
    public void getPANPlain(MPosAIPGetPANParameter parameter, GetPANListener listener) {
        if (!open(listener)) return;
        listener.onGetPANSucc(pan);
    }

    /** The stand-in's "cipher" is the track as hex text. */
    @Override
    public void getTrackDataCipher(MPosAIPTrackParameter parameter, GetTrackDataCipherListener listener) {
        if (!open(listener)) return;
        if (track2 == null) {
            listener.onError(ERR_NO_CARD_DATA, "no track 2");
            return;
        }
        listener.onGetTrackDataCipherSucc(pan, track2, track3);
    }

    /** PIN block in ISO format 0 without encryption: 0 length, the PIN, F padding. */
    @Override
    public void inputPin(MPosAIPInputPinParameter parameter, InputPinListener listener) {
        if (!open(listener)) return;
        if (pin == null) {
            listener.onError(ERR_TIMEOUT, "no pin entered");
            return;
        }
        StringBuilder block = new StringBuilder("0").append(pin.length()).append(pin);
        while (block.length() < 16) block.append('F');
        listener.onInputPinSucc(StringUtil.hexStringToBytes(block.toString()));
    }

    @Override
    public void getSignatureData(int timeoutSeconds, Object parameter, GetSignatureDataListener listener) {
        if (!open(listener)) return;
        listener.onGetSignatureData(signature);
    }

    @Override
    public void calculateMac(MPosAIPCalcMacParameter parameter, CalcMacListener listener) {
        try {
            listener.onCalcMacSucc(DESedeCoder.calculateMac(parameter.data, MAC_KEY));
        } catch (Exception e) {
            listener.onError(ERR_NO_CARD_DATA, e.toString());
        }
    }

    @Override
    public void updateFirmware(String path, UpdateFirmwareListener listener) {
        if (!open(listener)) return;
        if (path == null || !new java.io.File(path).isFile()) {
            listener.onError(ERR_NO_CARD_DATA, "no firmware file");
            return;
        }
        listener.onDownloadProgress(1, 1);
        listener.onDownloadComplete();
    }

    @Override
    public void acquireTerminalAuthenticationData(AcquireTerminalAuthenDataListener listener) {
        if (!open(listener)) return;
        listener.onAcquireTerminalAuthenDataSucc(serialNumber.getBytes());
    }

    @Override
    public void dispatchServerAuthenticationData(byte[] data, DispatchServerAuthenDataListener listener) {
        if (!open(listener)) return;
        listener.onDispatchServerAuthenDataSucc();
    }

    @Override
    public void acquireKeyLoadRequestData(AcquireKeyLoadRequestDataListener listener) {
        if (!open(listener)) return;
        listener.onAcquireKeyLoadRequestDataSucc(serialNumber.getBytes());
    }

    @Override
    public void updateMasterKey(byte[] keyLoadData, UpdateMasterKeyListener listener) {
        if (!open(listener)) return;
        if (keyLoadData == null || keyLoadData.length == 0) {
            listener.onError(ERR_NO_CARD_DATA, "empty key data");
            return;
        }
        listener.onUpdateMasterKeySucc();
    }

    @Override
    public void printSlip(int copies, ArrayList<Object> data, int timeoutSeconds, PrintListener listener) {
        if (!open(listener)) return;
        if (!paper) {
            listener.onError(ERR_NO_PAPER, "no paper");
            return;
        }
        for (int i = 0; i < copies; i++) {
            printed.add(new ArrayList<>(data));
        }
        listener.onPrintSucc();
    }
}
