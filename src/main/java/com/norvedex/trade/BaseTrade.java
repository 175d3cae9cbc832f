/*
 * Drives one card payment with a mobile card reader, from opening the device to the final result,
 * by chaining the reader's asynchronous calls so that each callback starts the next step. The
 * order is: open device, read device info, read the reader's clock, wait for a card. A
 * magnetic-stripe card then goes through PAN, encrypted tracks and PIN, while an IC card goes
 * through DOL setup, EMV start, processing, PIN and continue. Both paths then collect a signature
 * and a receipt phone number before connectServer sends sendTradeData; after the reply an IC card
 * runs EMV completion, stop and an optional TC upload before the result is reported. Reader and
 * socket errors go through proError to tradeFailedProcess, which clears the global in-progress
 * flag, disconnects and drops the listeners. Position reporting runs apart from the trade, racing
 * a map location fix against a ten-second timer.
 */
package com.norvedex.trade;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.AipSharedPreferences;
import com.norvedex.core.model.JsonTradeData;
import com.norvedex.core.model.ServerCode;
import com.norvedex.core.model.TradeInfoForSign;
import com.norvedex.core.model.TradeResult;
import com.norvedex.membership.dao.MemberShip;
import com.norvedex.membership.dao.MemberShip.RequestResult;
import com.norvedex.membership.dao.MemberShip.SendPositionResultListener;
import com.norvedex.membership.model.PositionRequest;
import com.norvedex.trade.EmvTcUpload.EmvTcUploadListener;
import com.norvedex.trade.TradeInterfaces.CommunicationHandler;
import com.norvedex.trade.TradeInterfaces.OnTradeFinishListener;
import com.norvedex.trade.TradeInterfaces.OnTradeProgressListener;
import com.norvedex.trade.TradeInterfaces.OnTradeStartListener;
import com.norvedex.trade.TradeInterfaces.PrintHandler;
import com.norvedex.trade.TradeInterfaces.ReceiptHandler;
import com.norvedex.trade.TradeInterfaces.SignatureHandler;
import com.norvedex.trade.TradeInterfaces.TradeListener;
import com.norvedex.utils.AIPMembershipEncryptUtil;
import com.norvedex.utils.APKUtil;
import com.norvedex.utils.ByteUtils;
import com.norvedex.utils.CommUtil;
import com.norvedex.utils.MposLibUtils;
import com.norvedex.utils.OrmliteDBHelper;
import com.norvedex.utils.SmallBitmap;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.growingio.android.sdk.agent.VdsAgent;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.landicorp.android.mposcomm.bitmap.JBigUtil;
import com.landicorp.mpos.allinpay.reader.AIPReaderFactoryManager;
import com.landicorp.mpos.allinpay.reader.AIPReaderInterface;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.CardType;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.ConfigDolListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.EMVCompleteListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.EMVContinueTradeListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.EMVProcessListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.EMVStopListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.GetDateTimeListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.GetDeviceInfoListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.GetPANListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.GetSignatureDataListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.GetTrackDataCipherListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.InputPinListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.OpenDeviceListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.QpbocStartListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.QpbocStartTradeResult;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.StartEmvTradeListener;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.WaitCardType;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners.WaitingCardListener;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPCardHolderValidResult;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPCardHolderValidResult.CardHolderValidationStep;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPDOLType;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPDeviceInfo;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPEMVCompleteResult;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPEMVCompleteResult.AC;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPEMVContinueTradeResult;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPEMVContinueTradeResult.EMVContinueTradeOption;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPEMVProcessResult;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPEMVProcessResult.CardHolderAuthentication;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPGetPANParameter;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPPBOCOnlineData;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPQPBOCStartTradeParameter;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPSelectApplicationResult;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPSelectApplicationResult.SelectApplication;
import com.landicorp.mpos.network.ISocketOperatorListener.SocketOperatorError;
import com.landicorp.mpos.network.SSLSocketOperator;
import com.landicorp.mpos.util.BERTLV;
import com.landicorp.mpos.util.StringUtil;
import com.landicorp.mpos.util.TlvUtils;

import java.io.InputStream;
import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * Abstract base for concrete trade types. Subclasses set tradeType and may override hooks such as
 * startTrade, finishTrade, onInputMagneticCardPin, onEMVContinueTradeCompleted and
 * onPbocStartTrade to change a step. The same object is also the listener for signature, receipt,
 * TC upload and location callbacks, and the Runnable posted as the location timeout.
 */
public abstract class BaseTrade extends ReaderSocketBase implements
	TradeInterfaces.OnSignatureListener,
	TradeInterfaces.OnReceiptListener,
	SendPositionResultListener,
	EmvTcUploadListener,
	TradeInterfaces.OnEnterTransferListener,
	AMapLocationListener,
	Runnable,
	TradeInterfaces.OnPutPaperListener{

	


	/**
	 * Last UI step before the network: once the receipt phone number is known, it is stored and
	 * the server exchange is opened. Success of that exchange comes back through
	 * onReaderSocketSuccess.
	 */
	@Override
	public void onReceiptComplete(String phone) {
		sendTradeData.setSms_telephone(phone);
		connectServer(); 
	}

	/**
	 * Used when the signature is taken on the phone rather than on the terminal. The raw bytes are
	 * stored Base64-encoded together with their unencoded length, then the flow moves on to the
	 * receipt request, which is called without a null check.
	 */
	@Override
	public void onSignatureComplete(byte[] src) {
		sendTradeData.setImage(Base64.encodeToString(src, Base64.DEFAULT));
		Log.i(DEBUG_TAG+"_data_last", sendTradeData.getImage());
		sendTradeData.setImageLen(src.length);
		mOnRequestReceiptListener.requestReceipt(this);
	}
	
	/**
	 * Values of dolStep, so onConfigDol can tell which of the two configDOL calls just finished;
	 * the online DOL is configured first.
	 */
	protected static final int CONFIG_ONLINE_DOL = 1;
	protected static final int CONFIG_RESPONSE_DOL = 2;
	private final String DEBUG_TAG = "BaseTrade";
	/**
	 * Set by proError to "3" for one reader error code and to "2" for every other reader error;
	 * nothing else in this class writes it.
	 */
	protected String result = "";
	/**
	 * Supplied by the creator and used only to post this Runnable as the ten-second location
	 * timeout in sendPosition.
	 */
	private Handler handler;
	/**
	 * Holds the amount as normalized by setAmount, before startTrade reformats the copy kept in
	 * sendTradeData.
	 */
	public String amount = null;
	public String business_code;
	protected String member_no;
	protected OnTradeStartListener mOnTradeStartListener;
	protected OnTradeFinishListener mOnTradeFinishListener;
	protected SignatureHandler mOnRequestSignatureListener;

	protected ReceiptHandler mOnRequestReceiptListener;
	protected CommunicationHandler mOnRequestCommListener;
	protected PrintHandler mOnRequestPrintListener;
	
	protected String ip;
	protected int port;
	protected String certificate;
	protected String password;
	protected int timeout;
	protected AIPDeviceInfo deviceInfo;
	protected Context context;
	/**
	 * 交易类型
	 */
	protected int tradeType;
	/**
	 * Looked up in the constructor from the reader factory by device name, and left null when no
	 * device info is given; every reader step goes through it.
	 */
	private AIPReaderInterface aipReader;
	/**
	 * Recorded in onWaitingCard and read later to pick the step after PIN entry and the step after
	 * the server reply.
	 */
	protected CardType cardType;
	/**
	 * Raw DOL returned by the reader when the card asks to go online, kept after being parsed into
	 * sendTradeData.
	 */
	private byte[] dol;
	protected String errorInfo;
	/**
	 * When true, onEMVStop reports a server communication failure instead of finishing normally,
	 * and searches errorInfo for send and receive failure text.
	 */
	protected boolean tradeException;
	/**
	 * Either CONFIG_ONLINE_DOL or CONFIG_RESPONSE_DOL, set just before the matching configDOL
	 * call.
	 */
	protected int dolStep;

	/**
	 * Stored by onEMVComplete and read by onEMVStop and by both TC upload callbacks. It stays null
	 * when the server sent no EMV data, which onEMVStop treats as a plain finish.
	 */
	protected MPosAIPEMVCompleteResult emvCompleteResult;
	/**
	 * Response DOL returned by EMV completion, handed to EmvTcUpload for the follow-up upload.
	 */
	protected byte[] emvTc;


	/**
	 * Built only when the terminal cannot capture an electronic signature; it carries the amount,
	 * card number and trade type for the signature request.
	 */
	protected TradeInfoForSign forSign;
	
	/**
	 * Non-null only between sendPosition and stopLocation; stopLocation sets it to null, so a
	 * second stop call does nothing.
	 */
	private LocationManagerProxy aMapLocManager = null;
	private AMapLocation aMapLocation;// 用于判断定位超时
	/**
	 * Transaction type copied into every position request sent by run or by onLocationChanged.
	 */
	private String positionTranstype;
	/**
	 * Reported to the finish listener by tradeCompleteProcess and tradeFailedProcess. Nothing in
	 * this class assigns it beyond its null start, so the value reported depends on subclasses.
	 */
	protected TradeResult tradeResult = null;
	protected ServerCode serverCode = null;
	
	
	/**
	 * JBIG bitmap compressed for the printer, filled by proSignatureData when the terminal
	 * returned a signature.
	 */
	private byte[] signJbgImage;

	public byte[] getSignJbgImage() {
		return signJbgImage;
	}

	public void setSignJbgImage(byte[] signJbgImage) {
		Log.e(DEBUG_TAG,"signJBGImage:"+ByteUtils.byte2hex(signJbgImage));
		this.signJbgImage = signJbgImage;
	}

	public void setTradeType(int tradeType){
		this.tradeType = tradeType;
	}
	
	public int getTradeType() {
		return tradeType;
	}
	
	public Context getContext() {
		return context;
	}
    
	/**
	 * The reader instance is looked up only when deviceInfo is given. The SSL socket operator is
	 * built from the same connection parameters and reports back to this object, and a fresh
	 * JsonTradeData becomes the request payload that every later step fills.
	 */
	public BaseTrade(String ip, int port, String certificate, String password,int timeout, AIPDeviceInfo deviceInfo, Context context, Handler handler){
	    
	    if(deviceInfo !=null){
	        aipReader = AIPReaderFactoryManager.getFactory(deviceInfo.getName()).getAIPReaderInstance();
	    }
	    
		this.ip = ip;
		this.port = port;
		this.certificate = certificate;
		this.password = password;
		this.timeout = timeout;
		this.handler = handler;
		this.deviceInfo = deviceInfo;
		this.context = context;
		sslSocketOperator = new SSLSocketOperator(ip, port, certificate, password, timeout);
		sslSocketOperator.setSocketOperatorListener(this);
		sendTradeData = new JsonTradeData();
	}


	
	
	/**
	 * Keeps the member number both here, for handing to EmvTcUpload and to the auto-void trade,
	 * and in the request payload.
	 */
	public void setMember_no(String member_no){
		this.member_no = member_no;
		sendTradeData.setMember_no(member_no);
	}
	/**
	 * 金额最后是.0，真的改成.00
	 * */
	public void setAmount(String amt){
		// Pads a one-digit decimal tail to two digits. "12.0" is longer than 2 and ends in ".0",
		// so it becomes "12.00"; "12.5" and ".0" pass unchanged. A null amount throws here.
		if(amt.length()>2&&amt.substring(amt.length()-2, amt.length()).equals(".0")){
		   amt=amt+"0";
		}
		amount = amt;
		sendTradeData.setAmount(amt);
	}
	
	/**
	 * Builds a fixed-layout cell position string: "L", a two-character code derived from the
	 * network operator, then cell id, area and system id, each left-padded by format to eight
	 * characters. Any exception, including a short operator string or a cell location of the other
	 * type, returns the blank fallback instead.
	 */
	public String getLocation() {
		String operator,locString;
		StringBuilder cellId = new StringBuilder(), area = new StringBuilder(), system = new StringBuilder();
		// Two spaces by default, so an unmatched operator still fills the two-character field.
		String lac = "  ";
		try {
			final TelephonyManager tm = (TelephonyManager) context
					.getApplicationContext().getSystemService(
							Context.TELEPHONY_SERVICE);
			operator = tm.getNetworkOperator();

			Log.e(DEBUG_TAG, "operator=" + operator);

			// The first three characters are kept in mnc and the rest in mcc. For example,
			// operator "46001" gives mnc "460" and mcc "01", which selects "02" below. A string
			// shorter than three characters throws and lands in the catch.
			final String mnc = operator.substring(0, 3);
			final String mcc = operator.substring(3, operator.length());
			if (mnc.equalsIgnoreCase("460")) { // 中国
				if (mcc.equalsIgnoreCase("00") || mcc.equalsIgnoreCase("02")
						|| mcc.equalsIgnoreCase("07")) {
					lac = "01";
				}
				if (mcc.equalsIgnoreCase("01") || mcc.equalsIgnoreCase("06")) {
					lac = "02";
				}
				if (mcc.equalsIgnoreCase("03") || mcc.equalsIgnoreCase("05")) {
					lac = "03";
				}
				if (mcc.equalsIgnoreCase("20")) {
					lac = "  ";
				}
			}

			// Codes "01" and "02" read a GSM cell location; every other code, blank included,
			// casts to CdmaCellLocation.
			if (lac.equalsIgnoreCase("01") || lac.equalsIgnoreCase("02")) {
				final GsmCellLocation location = (GsmCellLocation) tm
						.getCellLocation();
				if (location != null) {
					final int geoLat = location.getCid();
					final int geolnt = location.getLac();
					Log.i(TAG, "geoLat" + geolnt + "geolnt:" + geoLat);
					int geo = geoLat;
					final String geoHex = Integer.toHexString(geoLat);
					log("CELL ID " + geoHex);
					final int len = geoHex.length();
					// Cell ids longer than four hex digits keep only the low four. For example,
					// cid 1715004 is "1a2b3c" in hex, so geo becomes 0x2b3c, which is 11068;
					// shorter ids stay as they are.
					if (len > 4) {
						geo = Integer.valueOf(geoHex.substring(len - 4, len),
								16);
					}

					cellId.append(geo);
					area.append(geolnt);
				} else {
					// With no cell location the builders stay empty, so format turns each of them
					// into eight spaces.
					cellId.append("");
					area.append("");
				}
			} else {
				final CdmaCellLocation csdmloc = (CdmaCellLocation) tm
						.getCellLocation();
				if (csdmloc != null) {
					final int geoLat = csdmloc.getBaseStationId();
					final double geoZh = csdmloc.getBaseStationLatitude();
					Log.i(TAG, "Latitude:" + csdmloc.getBaseStationLatitude());
					Log.i(TAG, "Longitude:" + csdmloc.getBaseStationLongitude());
					// Android reports -1 when a CDMA value is unknown, so the field is left empty
					// and later padded to spaces.
					if (geoLat != -1) {
						cellId.append(String.valueOf(geoLat));
					}
					final int geolnt = csdmloc.getNetworkId();
					if (geolnt != -1) {
						area.append(String.valueOf(geolnt));
					}

					final int sysid = csdmloc.getSystemId();
					if (sysid != -1) {
						system.append(String.valueOf(sysid));
					}
				} else {
					cellId.append("");
					area.append("");
					system.append("");
				}
			}

			// The GSM path never fills system, so on that path system always becomes eight spaces.
			format(cellId);
			format(area);
			format(system);

			final StringBuilder locationMessage = new StringBuilder();

			locationMessage.append("L");
			locationMessage.append(lac);
			locationMessage.append(cellId);
			locationMessage.append(area);
			locationMessage.append(system);
			Log.e(TAG, "LOC:"
					+ String.valueOf(locationMessage.toString()));
			locString = locationMessage.toString();
		} catch (Exception e) {
			Log.e(TAG,"error to get loaction",e);
			locString = "L                          ";
			return locString;
		}

		return locString;
	}

	/**
	 * Left-pads in place to eight characters; for example, "11068" gets three leading spaces. A
	 * value of eight or more characters is left as is, which makes the whole location string
	 * longer.
	 */
	protected void format(final StringBuilder str) {
		final int nn = 8 - str.toString().length();
		for (int index = 0; index < nn; index++) {
			str.insert(0, ' ');
		}
	}
	
	/**
	 * The listener setters only store references. They must be called before start, because
	 * clearListeners sets the five trade listeners to null once a trade ends.
	 */
	public void setTradeStartListener(OnTradeStartListener listener){
		mOnTradeStartListener = listener;
	}
	public void setTradeProgressListener(OnTradeProgressListener listener){
		mOnTradeProgressListener = listener;
	}
	public void setTradeFinishListener(OnTradeFinishListener listener){
		this.mOnTradeFinishListener = listener;
	}	
	
	public void setRequestSignatureListener(SignatureHandler listener){
		this.mOnRequestSignatureListener = listener;
	}
	
	public void setRequestReceiptListener(ReceiptHandler listener){
		this.mOnRequestReceiptListener = listener;
	}
	
	public void setRequestPaperListener(PrintHandler listener){
		this.mOnRequestPrintListener = listener;
	}
	
	public void setRequestCommListener(CommunicationHandler listener){
		this.mOnRequestCommListener = listener;
	}

	/**
	 * A socket-level failure in the server exchange ends the trade with the error text from the
	 * base class.
	 */
	@Override
	protected void onReaderSocketFailed(String errorInfo) {
		tradeFailedProcess(errorInfo);
	}
	/**
	 * Returns true for every trade built on this class unless a subclass overrides it.
	 */
	@Override
	protected boolean isNeedCalMac() {
		return true;
	}
	@Override
	protected void onReaderSocketSuccess() {
		// After a successful server reply an IC card still needs EMV completion with the issuer
		// data before the result is reported; other cards finish at once.
		if(cardType == CardType.IC_CARD){
			emvComplete();
		}else{
			onTradeComplete();
		}
	}

	/**
	 * 开始交易
	 */
	public void start(){
		
		// Marks a trade as running globally and fills the fields common to every request (type,
		// call-in origin, OS, app version, phone model) before calling startTrade, which
		// subclasses may override.
		Log.d("Memory","start trade "+ TAG+" "+this);
		// 交易开始
		if(mOnTradeStartListener != null){
			mOnTradeStartListener.onTradeStart();
		}
		AipGlobalParams.isTradeProcess = true;
		sendTradeData.setTrans_type(tradeType);
		// Origin fields are copied only when the app was started with call-in parameters.
		if(AipGlobalParams.callInParameter!=null){
			sendTradeData.setTradeOrin(AipGlobalParams.callInParameter.getTradeOrin());
			sendTradeData.setTradeOrinKey(AipGlobalParams.callInParameter.getTradeOrinKey());
		}
		sendTradeData.setOs_category("and");
		sendTradeData.setApp_ver(AipGlobalParams.appVersionName);
		
		sendTradeData.setPhone_model(Build.MODEL);
		sendTradeData.setOs_ver(Build.VERSION.RELEASE);
		
		
		startTrade();
	}
	
	/**
	 * Each check ends the trade before the reader is touched. A failure is reported only when a
	 * finish listener is set; otherwise the method just returns.
	 */
	protected void startTrade(){
		
		// 判断socket超时时间
		if (AipGlobalParams.SOCKETTIMEOUT > 120
				|| AipGlobalParams.SOCKETTIMEOUT < 0) {
			// Reached when the socket timeout lies outside 0 through 120 inclusive.
			if (null != mOnTradeFinishListener) {
				tradeFailedProcess(TradeErrorCode.getErrorDesc("18"));
			}
			return;
		}

		// 判断撤销次数
		if (AipGlobalParams.VOIDNUMBER < 0 || AipGlobalParams.VOIDNUMBER == 0) {
			// Reached when the void count is zero or negative; only positive counts go on.
			if (null != mOnTradeFinishListener) {
				tradeFailedProcess(TradeErrorCode.getErrorDesc("19"));
			}
			return;
		}

		// 判断交易金额
		if (sendTradeData.getAmount() != null) {
			String tsmAmt = sendTradeData.getAmount();
			// An amount of 11 or more characters, or one that CommUtil does not accept as a
			// number, fails. An accepted amount is rewritten by CommUtil.formatAmount, and that
			// formatted value is what the later reader calls pass on.
			if (tsmAmt.length() >= 11 || !CommUtil.isNumber(tsmAmt)) {
				// 交易金额大于等于11位或交易金额不是数字字符串时
				if (null != mOnTradeFinishListener) {
					tradeFailedProcess(TradeErrorCode.getErrorDesc("17"));
				}
				return;
			}
			sendTradeData.setAmount(CommUtil.formatAmount(tsmAmt));	
		}

		// Progress is shown first, then the open result arrives asynchronously: onOpenSucc
		// continues the chain and onOpenFail ends the trade.
		if (mOnTradeProgressListener != null) {
			mOnTradeProgressListener.onTradeProgress("连接设备");
		}
		// 打开读卡设备
		aipReader.openDevice(context, deviceInfo, new OpenDeviceListener() {
			
			@Override
			public void openSucc() {
				onOpenSucc();
			}
			
			@Override
			public void openFail() {
				onOpenFail();
			}
		});
	}

	/**
	 * 获取设备信息
	 */
	protected void getDeviceInfo(){
		if(mOnTradeProgressListener != null){
			mOnTradeProgressListener.onTradeProgress("获取序列号");
		}
		// Success continues with onGetDeviceInfo. Here and in every later reader step, each reader
		// error goes to proError, which ends the trade.
		aipReader.getDeviceInfo(new GetDeviceInfoListener() {
			
			@Override
			public void onGetDeviceInfoSucc(MPosAIPDeviceInfo deviceInfo) {
				onGetDeviceInfo(deviceInfo);
			}
			
			@Override
			public void onError(int errorCode, String message) {
				proError(errorCode, message);
			}
		});
	}
	
	protected void getDateTime(){
		if(mOnTradeProgressListener != null){
			mOnTradeProgressListener.onTradeProgress("获取POS时间");
		}
		// Reads the terminal's own clock, so the trade date and time sent to the server come from
		// the reader and not from the phone.
		aipReader.getDateTime(new GetDateTimeListener() {
			
			@Override
			public void onError(int errorCode, String message) {
				proError(errorCode, message);
			}
			
			@Override
			public void onGetDateTimeSucc(String dateTime) {
				onGetDateTime(dateTime);
			}
		});
	}
	
	protected void waitingCard(WaitCardType waitCardType){
		String info = "";
		// The progress text depends on which card kinds are accepted; a type not listed shows an
		// empty message.
		if(mOnTradeProgressListener!=null){
			if(waitCardType == WaitCardType.MAGNETIC_CARD){
				info = "请刷卡";
			}else if(waitCardType == WaitCardType.IC_CARD){
				info = "请插IC卡";
			}else if(waitCardType == WaitCardType.MAGNETIC_IC_CARD){
				info = "请刷卡或插IC卡";
			}else if(waitCardType == WaitCardType.MAGNETIC_IC_CARD_RFCARD){
				info = "请刷/插/挥卡";
			}
			mOnTradeProgressListener.onTradeProgress(info);
		}
		// Without an amount set, twelve zeros are passed to the reader.
		String amt = "000000000000";
		if(sendTradeData.getAmount() != null){
			amt = sendTradeData.getAmount();
		}
		aipReader.waitingCard(waitCardType, amt, 30, new WaitingCardListener() {
			
			@Override
			public void onError(int errorCode, String message) {
				proError(errorCode, message);
			}
			
			@Override
			public void onWaitingCardSucc(CardType cardType) {
				onWaitingCard(cardType);
			}
		});
	}
	
	protected void startQpbocTrade(){
		
		// Builds the contactless start parameters from the same date and time that startEMVTrade
		// uses, with zero as the other amount. onGetDateTime must have run first, or getPos_date
		// is null.
		MPosAIPQPBOCStartTradeParameter parameter = new MPosAIPQPBOCStartTradeParameter();
		String amt = "000000000000";
		if(sendTradeData.getAmount() != null){
			amt = sendTradeData.getAmount();
		}
		// Drops the century from the eight-character date, so yyyyMMdd becomes yyMMdd.
		parameter.setDate(sendTradeData.getPos_date().substring(2));
		parameter.setOtherAmount("000000000000");
		parameter.setTime(sendTradeData.getPos_time());
		parameter.setTradeAmount(amt);
		
		aipReader.qpbocStartTrade(parameter, new QpbocStartListener() {
			
			@Override
			public void onError(int errorCode, String message) {
				proError(errorCode, message);
			}
			
			@Override
			public void onQpbocStartSucc(
					QpbocStartTradeResult qpbocStartTradeResult) {
				onPbocStartTrade(qpbocStartTradeResult);
			}
		});
	}
	
	protected void configOnlineDol(){
		// Tags the reader should return when the card asks to go online. They include the EMV tags
		// 57 (track 2 equivalent data) and 5F34 (PAN sequence number), which onEMVContinueTrade
		// takes out of the returned data.
		List<String> list = new ArrayList<String>();
		list.add("9F26");
		list.add("9F27");
		list.add("9F10");
		list.add("9F37");
		list.add("9F36");
		list.add("95");
		list.add("9A");
		list.add("9C");
		list.add("9F02");
		list.add("5F2A");
		list.add("82");
		list.add("9F1A");
		list.add("9F03");
		list.add("9F33");
		list.add("9F34");
		list.add("9F35");
		list.add("9F1E");
		list.add("84");
		list.add("9F09");
		list.add("9F41");
		list.add("5F34");
		list.add("57");
		// Set before the call so that onConfigDol, run from the callback, goes on to configure the
		// response DOL next.
		dolStep = CONFIG_ONLINE_DOL;
		Log.i("configOnlineDol",list.toString());
		aipReader.configDOL(MPosAIPDOLType.ONLINE_DOL, list, new ConfigDolListener() {
			
			@Override
			public void onError(int errorCode, String message) {
				proError(errorCode, message);
			}
			
			@Override
			public void onConfigDolSucc() {
				onConfigDol();
			}
		});
	}
	
	protected void configResponseDol(){
		// The same tags as the online DOL except 57, so track 2 data is not part of the response
		// DOL returned after completion.
		List<String> list = new ArrayList<String>();
		list.add("9F26");
		list.add("9F27");
		list.add("9F10");
		list.add("9F37");
		list.add("9F36");
		list.add("95");
		list.add("9A");
		list.add("9C");
		list.add("9F02");
		list.add("5F2A");
		list.add("82");
		list.add("9F1A");
		list.add("9F03");
		list.add("9F33");
		list.add("9F34");
		list.add("9F35");
		list.add("9F1E");
		list.add("84");
		list.add("9F09");
		list.add("9F41");
		list.add("5F34");

		// Any value other than CONFIG_ONLINE_DOL makes onConfigDol start the EMV trade.
		dolStep = CONFIG_RESPONSE_DOL;
		Log.i("configResponseDol",list.toString());
		aipReader.configDOL(MPosAIPDOLType.RESPONSE_DOL, list, new ConfigDolListener() {
			
			@Override
			public void onError(int errorCode, String message) {
				proError(errorCode, message);
			}
			
			@Override
			public void onConfigDolSucc() {
				onConfigDol();
			}
		});
	}
	
	protected void startEMVTrade(){
		Log.d(TAG, "startEMVTrade");
		String amt = "000000000000";
		if(sendTradeData.getAmount() != null){
			amt = sendTradeData.getAmount();
		}
		// ecFlag is 0x00 for trade type 901 and for any type not listed, 0x20 for 902 and 0x31 for
		// 905. It goes into the reader's EMV start parameters together with a zero other amount
		// and the yyMMdd date.
		byte ecFlag = 0x00;
		if(tradeType == 901){
			ecFlag = 0x00;
		} else if(tradeType == 902){
			ecFlag = 0x20;
		} else if(tradeType == 905){
			ecFlag = 0x31;
		}
		
		aipReader.startEMVTrade(
				MposLibUtils.createMPosEMVStartParameter(
						false, 
						ecFlag,
						amt, 
						"000000000000",
						sendTradeData.getPos_date().substring(2),
						sendTradeData.getPos_time()),
				new StartEmvTradeListener() {
			
			@Override
			public void onError(int errorCode, String message) {
				proError(errorCode, message);
			}
			
			@Override
			public void onStartEmvTradeSucc(MPosAIPSelectApplicationResult selectApplicationResult) {
				onStartEmvTrade(selectApplicationResult);
			}
		});
	}
	
	protected void emvProcess(){
		Log.d(TAG, "emvProcess");
		// No parameter is passed. The result carries the PAN and the cardholder authentication
		// method, which onEMVProcess checks.
		aipReader.EMVProcess(null, new EMVProcessListener() {
			
			@Override
			public void onError(int errorCode, String message) {
				proError(errorCode, message);
			}
			
			@Override
			public void onEMVProcessSucc(
					MPosAIPEMVProcessResult aipemvProcessResult) {
				onEMVProcess(aipemvProcessResult);
			}
		});
	}
	
	protected void emvContinueTrade(){
		Log.d(TAG, "emvContinueTrade");
		// Runs only after the PIN has been taken in inputPwd, so validation is reported to the
		// reader as complete with online PIN.
		MPosAIPCardHolderValidResult holderValidResult = new MPosAIPCardHolderValidResult();
		//FIXME 是否应该等输入完密码再返回？
		holderValidResult.setStep(CardHolderValidationStep.COMPLETE);
		holderValidResult.setWay(CardHolderAuthentication.ONLINE_PIN_AUTH);
		aipReader.EMVContinueTrade(holderValidResult, new EMVContinueTradeListener() {
			
			@Override
			public void onError(int errorCode, String message) {
				proError(errorCode, message);
			}
			
			@Override
			public void onEMVContinueTradeSucc(
					MPosAIPEMVContinueTradeResult aipemvContinueTradeResult) {
				onEMVContinueTrade(aipemvContinueTradeResult);
			}
		});
	}
	
	protected void signature(){
	    
	    // A terminal that can capture an electronic signature takes it on the device and returns
	    // through proSignatureData. Otherwise the signature request goes to the UI handler, which
	    // returns through onSignatureComplete. Both paths then go on to the receipt request.
	    if(AipSharedPreferences.getInstance(getContext()).getMPosDeviceInfo().getCapability().isSupportElecSign()){
	        
	        getSignatureData();
	    }else{
	        forSign = new TradeInfoForSign();
		      String amount = sendTradeData.getAmount();	 	
			  // The payload holds the formatted amount, so recoverAmount converts it back before
			  // it goes into the signature request.
			  forSign.setAmount(CommUtil.recoverAmount(amount));
		  forSign.setPayCard(sendTradeData.getPan());
		  forSign.setTradeType(sendTradeData.getTrans_type());
			  Log.d(TAG, "signature:forSign.amount=" + forSign.getAmount());
			  mOnRequestSignatureListener.requestSignature(this,forSign);

	    }
	
	}
	
	protected void emvComplete(){
		Log.d(TAG, "emvComplete");
		// Second EMV pass after the server reply. If the reply has no EMV data, completion is
		// skipped and the EMV session is stopped at once, leaving emvCompleteResult unchanged.
		String EMVData = recvTradeData.getEMVData();
		if(TextUtils.isEmpty(EMVData)){
			emvStop();
		}else{
			
			MPosAIPPBOCOnlineData pbocOnlineData = new MPosAIPPBOCOnlineData();

			try {
				Hashtable<String, BERTLV> hashtable = TlvUtils
						.parseTLV(StringUtil.hexStringToBytes(EMVData));

				// Tag 91 carries issuer authentication data from the reply; when present it is
				// passed to the card.
				BERTLV berTLV = hashtable.get("91");
				if (berTLV != null) {
					log("has 91 tag");
					byte[] value = berTLV.getValueBytes();
					pbocOnlineData.setIssuerAuthentication(value);
				}
				// "00" is passed on as its ASCII bytes; any other response code, null included,
				// becomes "01".
				String respCode = recvTradeData.getReturn_code();
				if ("00".equals(respCode)) {
					//success
					pbocOnlineData.setAuthorizationRespCode(respCode.getBytes());
				}else{
				    // Only success or failure of the server response matters here
					pbocOnlineData.setAuthorizationRespCode("01".getBytes());
				}

				// Tags 71 and 72 carry issuer scripts; each one is handed over only if present.
				berTLV = hashtable.get("71");
				if (berTLV != null) {
					log("has 71 tag");
					byte[] value = berTLV.getValueBytes();
					pbocOnlineData.setScript71(value);
				}
				berTLV = hashtable.get("72");
				if (berTLV != null) {
					log("has 72 tag");
					byte[] value = berTLV.getValueBytes();
					pbocOnlineData.setScript72(value);
				}
			} catch (Exception e) {
				// A parse failure is only logged, and EMVComplete still runs with whatever fields
				// were set before the failure.
				Log.e(TAG, "服务器响应数据解析错误", e);
			}

			// The result comes back in onEMVComplete, which stores it and then stops the EMV
			// session.
			aipReader.EMVComplete(pbocOnlineData, new EMVCompleteListener() {

				@Override
				public void onError(int errorCode, String message) {
					proError(errorCode, message);
				}

				@Override
				public void onEMVCompleteSucc(
						MPosAIPEMVCompleteResult aipemvCompleteResult) {
					
					onEMVComplete(aipemvCompleteResult);
				}
			});

		}
	}
	
	protected void emvStop(){
		// onEMVStop decides the outcome once the reader has ended the EMV session.
		aipReader.EMVStop(new EMVStopListener() {
			
			@Override
			public void onError(int errorCode, String message) {
				proError(errorCode, message);
			}
			
			@Override
			public void onEMVStopSucc() {
				onEMVStop();
			}
		});
	}
	
	protected void getPan(){
		// Reads the plain card number; onGetPAN stores it and moves on to the encrypted tracks.
		MPosAIPGetPANParameter parameter = new MPosAIPGetPANParameter();
		parameter.setForceSwipe(false);
		aipReader.getPANPlain(parameter, new GetPANListener() {
			
			@Override
			public void onError(int errorCode, String message) {
				proError(errorCode, message);
			}
			
			@Override
			public void onGetPANSucc(String pan) {
				onGetPAN(pan);
			}
		});
	}
	
	protected void getTrackData(){
	    Log.e("BaseTrade", "getTrackData====");
		if(mOnTradeProgressListener != null){
			mOnTradeProgressListener.onTradeProgress("终端正在加密数据");
		}
		// The reader returns the account together with the track 2 and track 3 ciphertexts, which
		// onGetTrackDataCipher stores before PIN entry.
		aipReader.getTrackDataCipher(
				MposLibUtils.createMPosTrackParameter((byte) 0x01, (byte) 0x00),
				new GetTrackDataCipherListener() {
			
			@Override
			public void onError(int errorCode, String message) {
				proError(errorCode, message);
			}
			
			@Override
			public void onGetTrackDataCipherSucc(String account,
					String track2Cipher, String track3Cipher) {
				onGetTrackDataCipher(account, track2Cipher, track3Cipher);
			}
		});
	}
	
	protected void inputPwd(){
		if(mOnTradeProgressListener!= null){
			mOnTradeProgressListener.onTradeProgress("请输入密码");
		}
		// The reader receives the amount, converted from its digit string to bytes, and the card
		// number. sendTradeData must therefore already hold the PAN, set in onGetPAN or
		// onEMVProcess.
		aipReader.inputPin(
				MposLibUtils.createMPosInputPinDataIn(
						(byte) 1, 
						(byte) 0x00, 
						(byte) 60, 
						ByteUtils.hexString2ByteArray(sendTradeData.getAmount()), 
						sendTradeData.getPan()),
				new InputPinListener() {
					
					@Override
					public void onError(int errorCode, String message) {
						proError(errorCode, message);
					}
					
					@Override
					public void onInputPinSucc(byte[] pinBlock) {
						onInputPin(pinBlock);
					}
				});
	}
	protected void getSignatureData(){
		if(mOnTradeProgressListener != null){
			mOnTradeProgressListener.onTradeProgress("终端正在签名");
		}
		// The hex data from the terminal goes to proSignatureData, where an empty string means no
		// signature.
		aipReader.getSignatureData(30, null, new GetSignatureDataListener() {
			
			@Override
			public void onError(int errorCode, String message) {
				proError(errorCode, message);
			}
			
			@Override
			public void onGetSignatureData(String hexData) {
				proSignatureData(hexData);
			}
		});
	}

	/**
	 * 交易完成
	 */
	protected void onTradeComplete(){

		// Used for both card types once the server reply and any EMV follow-up are done.
		String returnCode=recvTradeData.getReturn_code();
		
		tradeCompleteProcess(returnCode);
	}
	
	/**
	 * 交易完成信息处理
	 * */
	protected void tradeCompleteProcess(String respCode){
		
		// Order matters. finishTrade runs before the notification, so subclass cleanup is done by
		// then. The listener is notified before clearListeners sets it to null; otherwise the
		// caller would never get the result.
		AipGlobalParams.isTradeProcess = false;
		// 关闭连接
		disconnectServer();
		finishTrade();
		if(null != mOnTradeFinishListener){
			mOnTradeFinishListener.onTradeResult(tradeResult);
		}

		clearListeners();
	}


	/**
	 * Same order as tradeCompleteProcess, but ends with onTradeFailed.
	 */
	protected void tradeFailedProcess(String failedDes){
		AipGlobalParams.isTradeProcess = false;
		disconnectServer();
		finishTrade();
		if(null != mOnTradeFinishListener){
			mOnTradeFinishListener.onTradeFailed(tradeResult);
		}
		clearListeners();
	}
	
	
	/**
	 * Hook for subclasses, called on success, on failure, on an EMV exception and on cancel; here
	 * it only logs.
	 */
	protected void finishTrade(){
		log("finishTrade");
	}
	
	public void onOpenSucc(){
		if (mOnTradeProgressListener != null) {
			mOnTradeProgressListener.onTradeProgress("连接设备成功");
		}
		// Device info is read before anything else because it fills the hardware fields of the
		// request and the capability that signature checks.
		getDeviceInfo();
	}
	
	public void onOpenFail(){
		tradeFailedProcess(TradeErrorCode.getErrorDesc("FF000100"));
	}
	
	public void onGetDeviceInfo(MPosAIPDeviceInfo deviceInfo){
		if (mOnTradeProgressListener != null) {
			mOnTradeProgressListener.onTradeProgress("获取序列号成功");
		}
		// Stored globally so that later requests, such as position reports, carry the device
		// serial.
		AipGlobalParams.POSSN = deviceInfo.getDeviceSN();
		
		setSendTradeDataFromDeviceInfo(deviceInfo);
		
		// Saved so that signature can check isSupportElecSign, which this class reads only from
		// here.
		AipSharedPreferences.getInstance(getContext()).setMPosDeviceInfo(deviceInfo);
		
		getDateTime();
	}

	protected void setSendTradeDataFromDeviceInfo(MPosAIPDeviceInfo deviceInfo){
		sendTradeData.setPsam_no(deviceInfo.getHardwareSN());
		sendTradeData.setPid(deviceInfo.getProductType()); 	
		String firmVer = deviceInfo.getDeviceSoftVer();
		sendTradeData.setFw_ver(firmVer);
		Log.d(TAG, "ProductType:"+deviceInfo.getProductType());
		
		// Only product types M35 and M36, compared without case, get a vendor id; for other types
		// it stays unset.
		if("M35".equalsIgnoreCase(deviceInfo.getProductType())||"M36".equalsIgnoreCase(deviceInfo.getProductType())){
			sendTradeData.setVid("landi");
		}
	}
	
	public void onGetDateTime(String dateTime/*yyyyMMddHHmmss*/){
		if (mOnTradeProgressListener != null) {
			mOnTradeProgressListener.onTradeProgress("获取POS时间成功");
		}
		// The 14-character yyyyMMddHHmmss string is split into an eight-character date and the
		// rest as the time; a string shorter than eight characters throws.
		sendTradeData.setPos_date(dateTime.substring(0, 8));
		sendTradeData.setPos_time(dateTime.substring(8));
		// Swipe or insert is accepted here; onWaitingCard also handles an RF card if the reader
		// reports one.
		waitingCard(WaitCardType.MAGNETIC_IC_CARD);
	}
	
	public void onWaitingCard(CardType cardType){
		Log.d(TAG, "card type " + cardType);
		this.cardType = cardType;
		// An IC card starts with DOL setup, an RF card with the contactless start, and any other
		// type with reading the PAN from the stripe.
		if(cardType == CardType.IC_CARD){
			configOnlineDol();
		}else if(cardType == CardType.RF_CARD){
			startQpbocTrade();
		}else{
			getPan();
		}
	}
	
	public void onConfigDol(){
		// Called twice for IC cards: after the online DOL it sets up the response DOL, and after
		// that it starts the EMV trade.
		if(dolStep == CONFIG_ONLINE_DOL){
			configResponseDol();
		}else{
			startEMVTrade();
		}
	}
	
	public void onStartEmvTrade(MPosAIPSelectApplicationResult result){
		// Automatic application selection continues the trade. Manual selection ends it. Fallback
		// waits again, this time for a swipe only, so onWaitingCard then takes the stripe path.
		if(result.getResult() == SelectApplication.SELECT_COMPLETE){
			if(mOnTradeProgressListener != null){
				mOnTradeProgressListener.onTradeProgress("IC卡处理中");
			}
			Log.i("onStartEmvTrade","");
			emvProcess();
		}else if(result.getResult() ==  SelectApplication.SELECT_MANUAL){
			Log.e(TAG, "暂不支持手动选择AID");
			tradeFailedProcess(TradeErrorCode.getErrorDesc("FF000201"));
		}else if(result.getResult() == SelectApplication.IC_CARD_FALLBACK){
			if(mOnTradeProgressListener != null){
				mOnTradeProgressListener.onTradeProgress("IC卡暂不支持");
			}
			waitingCard(WaitCardType.MAGNETIC_CARD);
		}
	}
	
	public void onEMVProcess(MPosAIPEMVProcessResult aipemvProcessResult){
		// The PAN is stored before the check so that inputPwd can pass it on. Only online PIN as
		// the cardholder method continues; any other method ends the trade.
		sendTradeData.setPan(aipemvProcessResult.getPan());
		if(aipemvProcessResult.getAuthentication() == CardHolderAuthentication.ONLINE_PIN_AUTH){
			Log.i("onEMVProcess","");
			inputPwd();
		}else{
			tradeFailedProcess(TradeErrorCode.getErrorDesc("FFF"));
		}
	}
	
	public void onEMVContinueTrade(MPosAIPEMVContinueTradeResult aipemvContinueTradeResult){
		// Only an online request is handled. The DOL is split so that 5F34 and 57 go into their
		// own fields and the remaining tags are rebuilt as EMVData.
		if(aipemvContinueTradeResult.getOption() == EMVContinueTradeOption.ONLINE_REQUEST){
			dol = aipemvContinueTradeResult.getDol();
			Hashtable<String, BERTLV> hashtable = TlvUtils.parseTLV(dol);
			BERTLV berTLV = hashtable.get("5F34");
			// The 5F34 value becomes hex with a leading zero; for example, value byte 0x01 gives
			// "001". Without the tag, "0000" is sent.
			if(berTLV != null){
				byte[] acct = berTLV.getValueBytes();
				String cardNo = StringUtil.bytesToHexString(acct, acct.length);
				sendTradeData.setEMVCardNo("0" + cardNo);
			}else{
				sendTradeData.setEMVCardNo("0000");
			}
			BERTLV track2Tlv=hashtable.get("57");
			if(track2Tlv != null){
				byte[] track2 = track2Tlv.getValueBytes();
				// Every "d" becomes "=" and every "f" is removed; for example, hex
				// "6212345678d2512f" gives "6212345678=2512".
				String track2Str = StringUtil.bytesToHexString(track2, track2.length).replaceAll("d", "=").replaceAll("f", "");
			    sendTradeData.setTrack2(track2Str);
			}
			
			// Both tags are removed before rebuilding, so the EMV data sent to the server does not
			// carry them a second time.
			hashtable.remove("5F34");
			hashtable.remove("57");
			byte[] sendbytes = TlvUtils.makeTlvHex(hashtable);
			sendTradeData.setEntryMode("1000");
			sendTradeData.setEMVData(StringUtil.bytesToHexString(sendbytes, sendbytes.length));
			Log.i("onEMVContinueTrade",StringUtil.bytesToHexString(sendbytes, sendbytes.length));
			sendTradeData.setEMVDataLen(sendbytes.length);
			Log.i("onEMVContinueTrade",sendbytes.length+"");
			onEMVContinueTradeCompleted();
		}else{
			Log.e(TAG, "暂不支持OFFLINE");
			tradeFailedProcess(TradeErrorCode.getErrorDesc("FF000209"));
		}
	}
	
	/**
	 * Hook between EMV continue and signature, where subclasses can insert steps.
	 */
	protected void onEMVContinueTradeCompleted(){
		signature();
	}
	
	public void onEMVComplete(MPosAIPEMVCompleteResult aipemvCompleteResult){
		
		// The EMV session is stopped even after a successful completion; the stored result is what
		// onEMVStop acts on.
		emvCompleteResult = aipemvCompleteResult;
		emvStop();
	}
	
	public void onEMVStop(){
		// Reached after emvStop on both completion paths. The exception branch builds its own
		// failure result instead of using tradeResult, with no server return code.
		if(tradeException){
			//交易异常
			disconnectServer();
			finishTrade();
			TradeResult tradeResultRsp =  new TradeResult();
			tradeResultRsp.setTransactionType(tradeType);
			tradeResultRsp.setResultType(TradeResult.RESULTTYPE_ERROR_COMMUNICATION_WITH_SERVER);
			String returnCode = null;
			
			tradeResultRsp.setServerReturnCode(returnCode);
			tradeResultRsp.setResultDescription("交易失败");
			tradeResultRsp.setFailedDescription(errorInfo);
			// Only types 901 and 902 can ask for a void, and only when errorInfo contains the send
			// or receive failure text. Type 910 takes the same trace-number path but always ends
			// with needVoid false, as do all other types.
			if (tradeType == 900) {
				tradeResultRsp.setNeedVoid(false);
			} else if (tradeType == 901
					|| tradeType == 902
					|| tradeType == 910){
				tradeResultRsp.setTraceNumber(sendTradeData.getTrace());
				if(errorInfo.indexOf("发送数据失败")!=-1||errorInfo.indexOf("接收数据失败")!=-1){
					tradeResultRsp.setNeedVoid(true);
				}else{
					tradeResultRsp.setNeedVoid(false);
				}
				if(tradeType == 910){
					tradeResultRsp.setNeedVoid(false);
				}
			} else if (tradeType == 903) {
				tradeResultRsp.setNeedVoid(false);
			} else if (tradeType == 904) {
				tradeResultRsp.setNeedVoid(false);
			} else if (tradeType == 905) {
				tradeResultRsp.setNeedVoid(false);
			} else{
				tradeResultRsp.setNeedVoid(false);
			}
			if(null != mOnTradeFinishListener){
				mOnTradeFinishListener.onTradeFailed(tradeResultRsp);
			}
			clearListeners();
			
		}else{
			// No completion result means emvComplete went straight to emvStop, so the trade
			// finishes with the server's reply.
			if(emvCompleteResult == null){
				onTradeComplete();
				return;
			}
			// A response DOL from the card is uploaded in a separate exchange that uses a clone of
			// the reply, and the outcome returns through the two callbacks below.
			if(emvCompleteResult.getResponDOL() != null){
				emvTc = emvCompleteResult.getResponDOL();
				JsonTradeData temp = (JsonTradeData) recvTradeData.clone();
				EmvTcUpload emvTcUpload = new EmvTcUpload(aipReader, sslSocketOperator, temp,sendTradeData.getPan(), emvTc, new EmvTcUploadListener() {

							@Override
							public void onEmvTcUploadFailed(String errorInfo) {
								BaseTrade.this.onEmvTcUploadFailed(errorInfo);
							}

							@Override
							public void onEmvTcUploadSuccess(String returnCode) {
								BaseTrade.this.onEmvTcUploadSuccess(returnCode);
							}
						});
				emvTcUpload.setMember_no(member_no);
				emvTcUpload.setOnTradeProgressListener(mOnTradeProgressListener);
				emvTcUpload.start();
				
			}else{
				
				// Without a response DOL, a server "00" still ends with FF00020C when the card did
				// not approve (any AC other than approve). A reply other than "00" goes to
				// onTradeComplete.
				if(recvTradeData.getReturn_code().equalsIgnoreCase("00")){
					if(emvCompleteResult.getAc() == AC.AC_APPROVE){
						log("onEMVComplete AC.AC_APPROVE NO EMVData");
						onTradeComplete();
					}else{
						log("onEMVComplete AC.AC_DENIAL");
						tradeCompleteProcess(TradeErrorCode.getErrorDesc("FF00020C"));
					}
				}else{
					onTradeComplete();
				}
			}
		}
	}
	/**
	 * A failed upload does not fail a trade the card approved. Only a card decline after a server
	 * "00" ends it with FF00020D; everything else finishes normally.
	 */
	@Override
	public void onEmvTcUploadFailed(String errorInfo) {
		disconnectServer();
		log("EMV上送失败");
		if(recvTradeData!=null && recvTradeData.getReturn_code().equalsIgnoreCase("00")){
			if(emvCompleteResult.getAc() != AC.AC_APPROVE){
				log("onEMVComplete AC.AC_DENIAL");
				tradeCompleteProcess(TradeErrorCode.getErrorDesc("FF00020D"));
			}else{
				onTradeComplete();
			}
		}else{
			onTradeComplete();
		}
		
	}
	/**
	 * Same decision as the failure callback, differing only in the error code used for a card
	 * decline.
	 */
	@Override
	public void onEmvTcUploadSuccess(String returnCode) {
		disconnectServer();
		log("TC/脚本上送成功");
		if(recvTradeData!=null && recvTradeData.getReturn_code().equalsIgnoreCase("00")){
			if(emvCompleteResult.getAc() != AC.AC_APPROVE){
				log("onEMVComplete AC.AC_DENIAL");
				tradeCompleteProcess(TradeErrorCode.getErrorDesc("FF00020E"));
			}else{
				onTradeComplete();
			}
		}else{
			onTradeComplete();
		}
		
	}

	

	
	/**
	 * Stripe path: the PAN must be stored before getTrackData and inputPwd, because inputPwd
	 * passes it to the reader.
	 */
	public void onGetPAN(String pan){
		sendTradeData.setPan(pan);
		getTrackData();
	}
	
	public void proSignatureData(String hexData){
		String signatureData = hexData;
		Log.e(DEBUG_TAG,"signdbg:"+signatureData);
		// Empty data means no signature: the global current trade gets an empty printer image, and
		// the request gets an empty image of length 0.
		if(signatureData.length() == 0){
			AipGlobalParams.mCurrentTrade.setSignJbgImage("".getBytes());
			sendTradeData.setImage("");
			sendTradeData.setImageLen(0);
		}else{
			// The terminal image is decompressed and scaled to 256 by 80, then sent as a BMP
			// header followed by its vertically compressed JBIG data. A separate printer-format
			// JBIG is kept through setSignJbgImage.
			Bitmap bitmap = JBigUtil.JBIGDecompressReverse(ByteUtils.hex2byte(signatureData));

			bitmap = SmallBitmap.SamllBitMap(bitmap, 256, 80);
			byte[] bmp = JBigUtil.createBMPHeader(bitmap);
			byte[] jbg = JBigUtil.JBIGCompressVerticalReverse(bitmap);
			byte[] send = new byte[bmp.length + jbg.length];
			System.arraycopy(bmp, 0, send, 0, bmp.length);
			System.arraycopy(jbg, 0, send, bmp.length, jbg.length);
			setSignJbgImage(JBigUtil.JBIGCompressForPinter(bitmap));					
			sendTradeData.setImage(Base64.encodeToString(send, Base64.DEFAULT));
			sendTradeData.setImageLen(send.length);
			
		}
		// Both branches go on to the receipt request, as onSignatureComplete does.
		mOnRequestReceiptListener.requestReceipt(this);
	}
	
	public void onGetTrackDataCipher(String account,String track2Cipher, String track3Cipher){
	  if(mOnTradeProgressListener != null){
	        mOnTradeProgressListener.onTradeProgress("终端加密数据成功");
	    }
	    Log.e("BaseTrade", "onGetTrackDataCipher====终端加密数据成功");
		sendTradeData.setTrack2(track2Cipher);
		sendTradeData.setTrack3(track3Cipher);
		inputPwd();
	}

	public void onInputPin(byte[] pinBlock){
		// The PIN block is sent as hex. An IC card goes back to the reader to continue EMV; a
		// stripe card goes to onInputMagneticCardPin, which subclasses may override, and any
		// exception it throws ends the trade with FF001008.
		sendTradeData.setPasswd(ByteUtils.byteArray2HexString(pinBlock));
		if(cardType == CardType.IC_CARD){
			emvContinueTrade();
		}else{
			if(mOnTradeProgressListener != null){
				mOnTradeProgressListener.onTradeProgress("输入密码成功");
			}
			try {
				onInputMagneticCardPin();
			} catch (Exception e) {
				Log.e(TAG, "Exception:"+e.toString());
				// 交易异常
				tradeFailedProcess(TradeErrorCode.getErrorDesc("FF001008"));
				
			}
		}
	}
	
	/**
	 * Default step for a stripe card after PIN entry: go straight to signature.
	 */
	protected void onInputMagneticCardPin(){
	    signature();
	}
	
	public void proError(int errcode,String msg){
	    // Reader codes are looked up by their lower-case hex text; for example, 255 becomes "ff".
	    // A code with no description falls back to the "FFF" text.
	    String errcodeStr = Integer.toHexString(errcode);
	    Log.e(TAG,"读卡器错误 code: " + errcodeStr + " message: "+msg);
	    String errStrMsg = TradeErrorCode.getErrorDesc(errcodeStr);
	    if(errStrMsg==null){
			errStrMsg = TradeErrorCode.getErrorDesc("FFF");
	    }
	    Log.e(TAG,"TradeErrorCode.desc msg: " + errStrMsg);
	    // Code 36369 sets result to "3" and all other codes set it to "2"; the trade ends either
	    // way.
	    if(errcode == 36369){
	        result="3";
	    }else{
	        result ="2";
	    }
        tradeFailedProcess(errStrMsg);
	}
	
	
	public void proError(SocketOperatorError error){	    
		
	    // Connect and send failures get their own texts; every other socket error shares FF000007.
	    if(error == SocketOperatorError.CONNECTED_FIAILED){
			tradeFailedProcess(TradeErrorCode.getErrorDesc("FF000000"));
		}else if(error == SocketOperatorError.SEND_FAILED){
			tradeFailedProcess(TradeErrorCode.getErrorDesc("FF000003"));
		}else{
			tradeFailedProcess(TradeErrorCode.getErrorDesc("FF000007"));
		}
	}
	
	protected void clearListeners(){

		log("clearListeners");
	    // The flag is cleared again here so that cancelTrade, which does not go through
	    // tradeFailedProcess, also ends the in-progress state. The communication and print
	    // handlers are not cleared.
	    AipGlobalParams.isTradeProcess = false;
	    mOnRequestReceiptListener = null;
	    mOnRequestSignatureListener = null;
	    mOnTradeFinishListener = null;
	    mOnTradeProgressListener = null;
	    mOnTradeStartListener = null;
	}
	
	@Override 
	protected void finalize() throws Throwable { 
		// Pairs with the Memory log in start, so the creation and collection of each trade object
		// show in the log.
		super.finalize(); 
		Log.d("Memory","finalize _trade "+ TAG+" "+this);
	}
	
	protected void sendPosition(String transtype) {
		// The last fix is cleared first so that run can tell whether a new fix arrived; the
		// handler then posts this object to run after 10000 ms as the timeout.
		aMapLocation = null;
		positionTranstype = transtype;
		aMapLocManager = LocationManagerProxy.getInstance(context);
		aMapLocManager.requestLocationUpdates("lbs",
				2000, 10, this);
		handler.postDelayed(this, 10000);
		
	}
	
	@Override
	public void onLocationChanged(Location location) {
		// A plain Android location is only passed to the analytics agent; positions are sent from
		// the AMap callback or from run.
		VdsAgent.onLocationChanged(this, location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}
	
	/**
	 * Called from both the timeout and the fix callback, so whichever comes first ends the
	 * location request.
	 */
	private void stopLocation(){
		if (aMapLocManager != null) {
			aMapLocManager.removeUpdates(this);
			aMapLocManager.destory();
		}
		aMapLocManager = null;
	}
	
	/**
	 * The send result is ignored, so position reporting never affects the trade outcome.
	 */
	@Override
	public void onSendPositionResult(RequestResult requestResult) {
	}
	
	@Override
	public void run() {
		// Timeout path: only when no fix has arrived are updates stopped and the cell position
		// from getLocation sent instead of coordinates. If a fix already came, nothing is done.
		if (aMapLocation == null) {
			stopLocation();

			String version = AipGlobalParams.appVersionName;
			String userName = AipSharedPreferences.getInstance(context).getUserName();
			PublicKey publicKey = APKUtil.getAPPPublicKey(context);
			// The signed plain text is the app code, version, device serial and user name joined
			// by "|". The year and the MMddHHmmss time are taken from the phone clock.
			String plain = "10000" + "|" + version + "|" + AipGlobalParams.POSSN
					+ "|" + userName;
			String sign = AIPMembershipEncryptUtil.Sign(plain, publicKey);
			Date date = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
			String year = sdf.format(date);
			SimpleDateFormat sdf1 = new SimpleDateFormat("MMddHHmmss");
			String datetime = sdf1.format(date);

			PositionRequest PositionRequest = new PositionRequest();
			PositionRequest.setAppcd("10000");
			PositionRequest.setAppver(version);
			PositionRequest.setHwver(AipGlobalParams.hardware);
			PositionRequest.setDevicecd(AipGlobalParams.POSSN);
			PositionRequest.setApptype("01");
			PositionRequest.setUsername(userName);
			PositionRequest.setPassword(null);
			PositionRequest.setTranstype(positionTranstype);
			PositionRequest.setYear(year);
			PositionRequest.setDatetime(datetime);
			PositionRequest.setPosition(getLocation());
			PositionRequest.setSign(sign);

			MemberShip memberShip = new MemberShip(context);
			String url = "http://203.0.113.20:8092/smart/smartPosition.service";
			memberShip.sendPosition(url, PositionRequest, this);
		}
	}
	
	
	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		VdsAgent.onLocationChanged(this, aLocation);
		// A fix wins the race: it is stored so that the pending timeout in run sends nothing, and
		// the manager is stopped before the report goes out.
		if (aLocation != null) {
			aMapLocation = aLocation;
			Double geoLat = aMapLocation.getLatitude();
			Double geoLng = aMapLocation.getLongitude();
			Log.i(TAG, "geoLat" + geoLat + "geolnt:" + geoLng);
			String cityCode = "";
			String desc = "";
			Bundle locBundle = aLocation.getExtras();
			if (locBundle != null) {
				cityCode = locBundle.getString("citycode");
				desc = locBundle.getString("desc");
			}
			// Each coordinate is right-aligned in a 22-character field; "G" comes before the
			// latitude field. For example, latitude 31.2304 has 7 characters, so 15 spaces come
			// before it, and the longitude field follows in the same way.
			String str = new String("                      ");
			String wd = new String("G" + str.substring(0, 22 - geoLat.toString().length())
					+ geoLat.toString());
			String jd = new String(wd + str.substring(0, 22 - geoLng.toString().length())
					+ geoLng.toString());
			stopLocation();

			String version = AipGlobalParams.appVersionName;
			String userName = AipSharedPreferences.getInstance(context).getUserName();
			PublicKey publicKey = APKUtil.getAPPPublicKey(context);
			
			
			String plain = "10000" + "|" + version + "|"
					+ AipGlobalParams.POSSN + "|" + userName;
			
			
			String sign = AIPMembershipEncryptUtil.Sign(plain,
					publicKey);
			Date date = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
			String year = sdf.format(date);
			SimpleDateFormat sdf1 = new SimpleDateFormat("MMddHHmmss");
			String datetime = sdf1.format(date);
			// Unlike run, this request adds the map address fields plus the city code and
			// description from the fix's extras, which stay empty when the fix has no extras.
			PositionRequest PositionRequest = new PositionRequest();

			PositionRequest.setAppcd("10000");
			PositionRequest.setAppver(version);
			PositionRequest.setHwver(AipGlobalParams.hardware);
			PositionRequest.setDevicecd(AipGlobalParams.POSSN);
			PositionRequest.setUsername(userName);
			PositionRequest.setTranstype(positionTranstype);
			PositionRequest.setApptype("01");
			PositionRequest.setPassword(null);
			PositionRequest.setYear(year);
			PositionRequest.setDatetime(datetime);
			PositionRequest.setPosition(jd);
			PositionRequest.setDesc(desc);
			PositionRequest.setProvince(aMapLocation.getProvince());
			PositionRequest.setCity(aMapLocation.getCity());
			PositionRequest.setDistrict(aMapLocation.getDistrict());
			PositionRequest.setCode(cityCode);
			PositionRequest.setAdCode(aMapLocation.getAdCode());
			PositionRequest.setSign(sign);

			MemberShip memberShip = new MemberShip(context);
			String url = "http://203.0.113.20:8092/smart/smartPosition.service";

			memberShip.sendPosition(url, PositionRequest, this);

		}
	}
	
	/**
	 * Only the subclass hook and listener clearing run; no disconnect, failure callback or reader
	 * call is made here.
	 */
	public void cancelTrade(){
		finishTrade();
		clearListeners();
	}


	
	/**
	 * OpenHelperManager counts each getHelper call, so callers release the helper with
	 * OpenHelperManager.releaseHelper when done.
	 */
	protected OrmliteDBHelper getHelper(){
		return OpenHelperManager.getHelper(context, OrmliteDBHelper.class);
	}
	
	
	public void doAutoVoid(final TradeListener listener,TradeResult result, InputStream inputStream){
		Log.d(DEBUG_TAG, "冲正");
		try{
			// The certificate is read from the stream only the first time and kept as hex in
			// AipGlobalParams, so later calls ignore the stream's content; the stream is closed in
			// finally either way.
			if(AipGlobalParams.cert==null){
				byte[] certByte = new byte[inputStream.available()];
				inputStream.read(certByte);
				AipGlobalParams.cert = ByteUtils.byte2hex(certByte);
				inputStream.close();
			}
			final Handler handler = new Handler();
			// A separate trade of type 904 is built with this trade's device, member number and
			// business code. It refers back to the failed trade by that trade's trace number and
			// type, and its timeout is SOCKETTIMEOUT multiplied by 1000.
			AllipayAutoVoidTrade allipayAutoVoidTrade = new AllipayAutoVoidTrade("203.0.113.20", 29100, AipGlobalParams.cert, "YOUR_CERT_PASSWORD", AipGlobalParams.SOCKETTIMEOUT * 1000,
							deviceInfo, context,handler);
			
			allipayAutoVoidTrade.setTradeType(904);
			allipayAutoVoidTrade.setOldTrace(result.getTraceNumber());
			allipayAutoVoidTrade.setOldTransactionType(result.getTransactionType());
			allipayAutoVoidTrade.setMember_no(member_no);
			allipayAutoVoidTrade.setBusinessCode(business_code);
			// Its start is shown through this trade's progress listener, which is null if this
			// trade has already cleared its listeners.
			allipayAutoVoidTrade.setTradeStartListener(new TradeInterfaces.OnTradeStartListener() {
					
				@Override
				public void onTradeStart() {
					if(mOnTradeProgressListener != null){
						mOnTradeProgressListener.onTradeProgress("交易异常，冲正中...");
					}
					
				}
			});
			// Outcomes go to the caller's listener, not to this trade's listeners.
			allipayAutoVoidTrade.setTradeFinishListener(new TradeInterfaces.OnTradeFinishListener() {
					
				@Override
				public void onTradeResult(TradeResult _tradeResult) {
					listener.onTradeResult(_tradeResult);
				}
					
				@Override
				public void onTradeFailed(TradeResult _tradeResult) {
					listener.onTradeFailed(_tradeResult);
				}
			});
			allipayAutoVoidTrade.start();
		}catch(Exception e){
			// Any exception during setup reports the original result as failed.
			listener.onTradeFailed(result);
			Log.e(DEBUG_TAG, "冲正异常:"+e.toString());
		}finally{
			try{
				if(inputStream != null){
					inputStream.close();
				}
			}catch(Exception ignored){
			}
		}
		
	}

	/**
	 * Does nothing here, so an RF card stops after the contactless start unless a subclass
	 * overrides this.
	 */
	public void onPbocStartTrade(QpbocStartTradeResult aipqPbocStartTradeResult) {
		
	}


	@Override
	public void onEnterTransfer() {
		
	}


	@Override
	public void onPutPaperComplete() {
		
	}

}
