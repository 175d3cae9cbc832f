/*
 * Implements CardReader on top of the LandiMPos reader: most requests build the reader's parameter
 * object, call the device, and pass a small listener class that turns the reply into
 * CardReaderListener calls. Call setCallback first, because waitForCard calls the listener at once
 * and every reply listener reads this callback. Call setAmount before waitForCard, startEmv or
 * startQpbocTrade, because they send the padded amount. Opening goes through the OpenDeviceAdapter
 * given at construction.
 */
package com.zenbevio.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.android.mpos.reader.LandiMPos;
import com.landi.android.mpos.reader.model.PBOCOnlineData;
import com.landi.android.mpos.reader.model.StartPBOCParam;
import com.landi.mpos.reader.BasicReaderListeners;
import com.landi.mpos.reader.model.MPosQPBOCStartTradeParameter;
import com.zenbevio.device.util.HexUtil;
import com.zenbevio.util.DialogUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class LianDiServiceAdapter implements CardReader {
	/**
	 * Reader instance from LandiMPos.getInstance. It is package-private so ConnectTask can open
	 * it.
	 */
	LandiMPos device;
	private SharedPreferences prefs = null;
	CardReaderListener callback;
	/**
	 * Created once in the constructor and shared: OnlineDataAdapter commits approved card data to
	 * the "TLV_CONTENT" file through it.
	 */
	SharedPreferences.Editor prefsEditor = null;
	OpenDeviceAdapter listener;
	String amount;//交易金额，不足12位时高位补0

	public LianDiServiceAdapter(Context context, OpenDeviceAdapter listener) {
		device = LandiMPos.getInstance(context);
		this.context = context;
		this.listener = listener;
		prefs = context.getSharedPreferences("TLV_CONTENT", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
	}

	/**
	 * Takes the text before the first "=" and keeps its last 16 characters, padding with leading
	 * zeros when it is shorter. For example, "1234567890123456789=..." gives "4567890123456789",
	 * and "123456789012=..." gives "0000123456789012". Input with no "=", or with "=" as its first
	 * character, gives sixteen zeros, and a null argument throws.
	 */
	final String normalizePan(String panTrack) {
		String pan = "";
		if(panTrack.length() > 1) {
			int index = panTrack.indexOf("=");
			if(index > 0) {
				pan = panTrack.substring(0, panTrack.indexOf("="));
			}
		}
		if(pan.length() >= 16) {
			return pan.substring(pan.length()-16, pan.length());
		}
		for (int i = pan.length(); i < 16; i++) {
			pan = "0" + pan;
		}
		return pan;
	}

	private Context context;

	@Override
	public void closeDevice() {
		device.closeDevice(new CloseDeviceAdapter(LianDiServiceAdapter.this));

	}

	@Override
	public void waitForCard(int timeOut, int cardType) {
	    callback.onWaitingCard();
		BasicReaderListeners.WaitCardType waitCardType;
		if(cardType == 2) {
			waitCardType = BasicReaderListeners.WaitCardType.MAGNETIC_IC_CARD_RFCARD;
		}else {
			waitCardType = BasicReaderListeners.WaitCardType.RF_CARD;
		}
		device.waitingCard(waitCardType, amount, "", timeOut, new WaitingCardAdapter(LianDiServiceAdapter.this));
	}

	@Override
	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public void setCallback(Handler handler, CardReaderListener cardReaderListener) {
		this.callback = cardReaderListener;
	}

	@Override
	public void setCardTradeMode(QPOSService.CardTradeMode cardTradeMode) {

	}

	@Override
	public void startEmv(QPOSService.EmvOption emvOption) {
		StartPBOCParam startPBOCParam = new StartPBOCParam();
		startPBOCParam.setTransactionType((byte) 0x00);
// 授权金额
		startPBOCParam.setAuthorizedAmount(amount);
// 其他金额
		startPBOCParam.setOtherAmount("000000000000");
// 交易日期
		startPBOCParam.setDate("");
// 交易时间
		startPBOCParam.setTime("");
// 是否禁用接触式IC 卡
		boolean forbidContactCard = true;
		startPBOCParam.setForbidContactCard(forbidContactCard);
		boolean forceOnline = true;
		startPBOCParam.setForceOnline(forceOnline);
// 是否禁用磁条卡
		boolean forbidMagicCard = true;
		startPBOCParam.setForbidMagicCard(forbidMagicCard);
// 是否禁用非接触式卡片
		boolean forbidContactlessCard = true;
		startPBOCParam.setForbidContactlessCard(forbidContactlessCard);

		Hashtable emvResult = new Hashtable();
		device.startPBOC(startPBOCParam,
				new EmvProcessAdapter(this, emvResult),
				new PbocStartAdapter(this, emvResult));
	}

	@Override
	public void connect(final String address) {
		// The open call runs on its own thread. This catch covers only starting that thread; open
		// failures reported by the reader arrive through OpenDeviceAdapter.openFail.
		try {
			new Thread(new ConnectTask(this, address)).start();
		} catch (Exception e) {
			Log.e("LianDiServiceAdapter", "connect error!", e);
		}
	}

	@Override
	public void calculateMac(String pinKey, int mode, int command) {
		byte[] b = HexUtil.hexToBytes(pinKey);
		device.calculateMac(b, new CalcMacAdapter(this));
	}

	@Override
	public void loadMasterKey(String keyPart1, String checkDigit) {
		byte[] key = HexUtil.stringToBytes(keyPart1 + checkDigit);
		device.loadMasterKey((byte) 0x00, key, new LoadMasterKeyAdapter(this));
	}

    @Override
    public PosMode getType() {
        return PosMode.LIANDI;
    }

	/**
	 * For example, "100" becomes "000000000100". A value of 12 or more characters is kept
	 * unchanged, and a null amount throws.
	 */
	@Override
	public void setAmount(String amount, String cashbackAmount, String currency, Object transactionType) {
		//不足12位时高位补0
		for (int i = amount.length(); i < 12; i++) {
			amount = "0" + amount;
		}
		this.amount = amount;
	}

	@Override
	public void loadPinKey(final String pik, final String pikCheckDigit, final String trackKey, final String trackCheckDigit, final String macKey, final String macCheckDigit) {
		byte[] pinKey = HexUtil.stringToBytes(pik + pikCheckDigit);
		device.loadPinKey((byte) 0x00, pinKey, new LoadPinKeyAdapter(this, macKey, macCheckDigit));

	}

	@Override
	public void onlineProcess(String tlvData, boolean isApproved) {
		PBOCOnlineData onlineData = new PBOCOnlineData();
		onlineData.setOnlineData(HexUtil.hexToBytesRaw(tlvData));
		onlineData.setAuthRespCode(HexUtil.hexToBytes(tlvData.contains("") ? "" : ""));
		device.onlineDataProcess(onlineData, new OnlineDataAdapter(this));
	}

	@Override
	public void printSlip(ArrayList data) {
		device.printSlip(2, data, 30*6, new PrintListenerAdapter(this));
	}

	@Override
	public void setEnabled(boolean isEnabled) {

	}

    @Override
    public void getDeviceInfo() {
        device.getDeviceInfo(new DeviceInfoAdapter(this));
    }

	@Override
	public void calculateMacOfData(String dataStr) {
		byte[] data = HexUtil.hexToBytes(dataStr);
		device.calculateMac(data, new CalcMacLogAdapter(this));
	}

	@Override
	public void createQrCode(String data, String size) {
		int k = 0x70;
		device.craeteQrcodImage(data, ((byte) k), new QrCodeAdapter(this));
	}

	@Override
    public Hashtable parseEmvIccData(String tlvData) {
        if(DialogUtil.isEmpty(tlvData)) {
            return null;
        }
        Hashtable<String, String> emvMap = new Hashtable<String, String>();
        JSONObject json = null;
        try {
            json = new JSONObject(tlvData);
            Iterator iterator = json.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                emvMap.put(key, (String) json.get(key));
            }
            return emvMap;
        } catch (Exception e) {
            Log.e("LianDiServiceAdapter", "anlysEmvIccData error:", e);
        }
        return null;
    }

    @Override
    public void startQpbocTrade() {
        MPosQPBOCStartTradeParameter tradeParameter = new MPosQPBOCStartTradeParameter();
        tradeParameter.setTradeType((byte) 0x00);
        tradeParameter.setTradeAmount(amount);
        tradeParameter.setOtherAmount("000000000000");
        tradeParameter.setDate("");
        tradeParameter.setTime("");
        device.qpbocStartTrade(tradeParameter, new QpbocStartAdapter(this));
    }

    @Override
    public void cancelTrade(String opErrCode) {

    }

	@Override
	public void getSignImage(String arg) {
		// getBytes uses the platform default charset, which is UTF-8 on Android.
		byte[] data = arg.getBytes();
		int k = 0x70;
		device.getSignImage(data, ((byte) k), new SignImageAdapter(this));
	}

	/**
	 * Every reader type gets a new LianDiServiceAdapter bound to the given open listener.
	 */
	public static CardReader create(ReaderType type, Context context, OpenDeviceAdapter listener) {
		return new LianDiServiceAdapter(context, listener);
	}

}
