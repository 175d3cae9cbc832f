/*
 * Process-wide store of terminal settings, counters, endpoints and trade type codes, all held in
 * static fields that any class can read or write directly. The single instance exists only to meet
 * the Parcelable contract. writeToParcel copies seven of the static fields out, and unparceling
 * writes them back into the same statics, so rebuilding an object from a parcel changes global
 * state. tradeTypeMap gives display names for most, but not all, trade codes. None of the mutable
 * statics are synchronized.
 */
package com.norvedex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvedex.core.service.TCUploadService;
import com.norvedex.trade.BaseTrade;

import java.util.HashMap;
import java.util.Map;

public class AipGlobalParams implements Parcelable {
	
	/**
	 * Built eagerly at class load, so getInstance returns a non-null value unless setInstance was
	 * given null.
	 */
	private static AipGlobalParams instance = new AipGlobalParams();

	private AipGlobalParams() {

	}

	/**
	 * 返回AipGlobalParams实例
	 *
	 * @return	AipGlobalParams实例
	 */
	public static AipGlobalParams getInstance() {
		return instance;
	}

	public static void setInstance(AipGlobalParams instance) {
		// The class has no instance fields, so swapping the instance leaves every stored value
		// unchanged.
		AipGlobalParams.instance = instance;
	}

	public static boolean isOther = true;

	/**
	 * Null until some trade code assigns it; nothing here clears it.
	 */
	public static BaseTrade mCurrentTrade;

	public static boolean isSendOrderInfo = false;

	//蓝牙连接的超时时间
	public static final int BLUETIMEOUT = 60;

	//socket超时时间
	public static int SOCKETTIMEOUT = 60;

	//调试日志标签
	public static final String DEBUGTAG = "AipGlobalParams";

	//文件存放根目录
	public static String file_path="";

	public static String cert;

	//分离卡操作标识
	public static boolean selectFlag = true;
	
	/**
	 * Starts true, unlike the per-request Request.isLogin, which starts false.
	 */
	public static boolean isLogin = true;

	//终端的硬体版本
	public static String hardware = "1.0";

	public static String delVersionName = "";
	
	/**
	 * Both parameters start null; only callInParameter is carried through the parcel.
	 */
	public static CallInParameter callInParameter = null;
	public static CallOutParameter callOutParameter = null;
	public static boolean isWebCall = false;

	//终端序列号
	public static String POSSN = "";

	//成本中心标记
	public static final String CHECKTYPE = "2101";

	//社保卡标记
	public static final String NOCIETYPE = "2502";

	//流水号
	public static int TRACE = 1;

	//版本名称
	public static String appVersionName = "vAM01.0001.30";

	//自动冲正初始值
	public static int VOIDNUMBER = 3;

	//是否正在上传54域
	public static boolean isTcUploading = false;
	//上传service
	public static TCUploadService tcUploadService = null;
	
	//是否正在交易，true：正在交易，不允许上传54域
	public static boolean isTradeProcess = false;

	//终端签到标记
	public static int TERMLOGINFLAG = 0;

	//批次号
	public static int BATCHNO = 1;

	public static final String PASSWORD = "YOUR_PASSWORD";

	//前台与MPOS通讯接口，终端与POS后台通讯端口，心跳通讯端口
	public static final String TRADEIP = "203.0.113.10";
	/**
	 * The trade and key ports are ints, while MEMBERSHIPPORT below is a String that is used only
	 * by concatenation into the URL constants.
	 */
	public static final int TRADEPORT = 29100;
	public static final int KMSPORT = 29110;

	//会员运营平台ip和端口
	public static final String MEMBERSHIPIP = "203.0.113.10";
	public static final String MEMBERSHIPPORT = "8092";

	//前置机接口路径
	public static final String SMART_CG_PWD = "/smart/smartCgPwd.service";
	public static final String SMART_LOGIN = "/smart/smartLogin.service";
	public static final String SMART_QUERY = "/smart/smartQuery.service";
	public static final String SMART_POSITION = "/smart/smartPosition.service";
	public static final String SMART_MERCHANT = "/smart/smartGetRiskMStat.service";
	public static final String SMART_LASTTRACE = "/smart/lastQuery.service";
	public static final String SMART_VERIFY_MANGER = "/smart/smartVerifyManger.service";

	//还是前置机地址（http）
	public static final String CONFIG_PASSWORD_URL = "http://" + MEMBERSHIPIP
			+ ":" + MEMBERSHIPPORT  + SMART_CG_PWD;
	/**
	 * Each URL here joins the scheme, MEMBERSHIPIP, a colon, MEMBERSHIPPORT and one service path.
	 * All the parts are constant strings, so each URL is a compile-time constant, and changing the
	 * host or port means rebuilding.
	 */
	public static final String LOGIN_URL = "http://" + MEMBERSHIPIP + ":"
			+ MEMBERSHIPPORT + SMART_LOGIN;
	public static final String QUERY_URL = "http://" + MEMBERSHIPIP + ":"
			+ MEMBERSHIPPORT + SMART_QUERY;
	public static final String POSITION_URL = "http://" + MEMBERSHIPIP + ":"
			+ MEMBERSHIPPORT + SMART_POSITION;
	public static final String MERCHANTINFO_URL = "http://" + MEMBERSHIPIP + ":"
			+ MEMBERSHIPPORT + SMART_MERCHANT;
	public static final String LATTRACE_URL = "http://" + MEMBERSHIPIP + ":"
			+ MEMBERSHIPPORT + SMART_LASTTRACE;
	public static final String VERIFY_MANAGER_URL = "http://" + MEMBERSHIPIP + ":"
			+ MEMBERSHIPPORT + SMART_VERIFY_MANGER;

	//终端固件xml下载地址
	public static final String XMLURL = "https://cdn.example/updateconfig.xml";

	//业务代码
	public static final String TRADITION_BUSINESS_CODE = "0000000001";

	//意见反馈地址
	public static final String SENDIDEAURL = "http://" + MEMBERSHIPIP
			+ ":28080/ifuServer/adviceController/advice";

	//国际标准货币代码
	public static String MONEYTYPE = "156";

	//终端签到
	public static final int TERMLOGIN = 900;

	//消费交易
	public static final int CONSUME = 901;

	//消费撤销
	public static final int VOID = 902;

	//退货
	public static final int REVOKE = 903;

	//冲正
	public static final int AUTOVOID = 904;

	//余额查询
	public static final int BALANCE = 905;

	//EMV参数下载
	public static final int EMV_UPDATE = 906;

	//EMV批上送
	public static final int EMV_TCUPLOAD = 907;

	//非接交易
	public static final int EMV_OFFLINE_UPLOAD = 920;

	//招行理财转账
	public static final int TRANSFER_CMB = 909;

	/** 内蒙古理财转账 **/
	public static final int TRANSFER_RCB = 913;

	//超级转账
	public static final int TRANSFER_SUPER = 914;
	public static final int TRANSFER_SUPER_PUBLIC = 923;

	public static final int TRANSFER_SUPER_SEARCH = 915;

	//烟草销售
	public static final int TOBACCO_CONSUME = 910;

	//信用卡还款
	public static final int CREDIT_CARD_PAY = 911;

	//信用卡还款查询
	public static final int CREDIT_CARD_PAY_SEARCH = 912;

	//手机充值
	public static final int TELEPHONE_RECHARGE = 916;

	//手机充值查询
	public static final int TELEPHONE_RECHARGE_SEARCH = 917;

	//新兴手机充值
	public static final int TELEPHONE_RECHARGE_NEW = 918;

	//新兴手机充值查询
	public static final int TELEPHONE_RECHARGE_NEW_SEARCH = 919;

	//签名比对
	public static final int CHECKMAR = 937;

	//易转账
	public static final int CARDCARDTRACE = 933;

	//金域医疗
	public static final int HOSPITAL = 926;
	//金域医疗消费
	public static final int HOSPITAL_CONSUME = 927;
	//金域医疗消费-检查订单
	public static final int ORDER_CHECK = 928;

	//助农取款
	public static final int HELPFARMERSGETCASH = 930;
	//助农取款打印小票
	public static final int TRACEPRINT = 935;
	//助农取款轨迹
	public static final int REPRINGT = 936;

	//Taxi消费
	public static final int TAXI_PAY = 929;

	//泰捷取款
	public static final int TUOJI = 931;

	//渤海银行出租车
	public static final int NEIMENG_TAXI_PAY = 934;

	//订单通知
	public static final int SENDORDER = 9261;

	//Taxi消费查询
	public static final int SEARCHCARD = 932;

	/** 业务类型 **/
	public static final Map<Integer, String> tradeTypeMap = new HashMap<Integer, String>();

	static {
		// Runs once when the class initializes. It must stay below the tradeTypeMap declaration,
		// because static initializers run in textual order and the map would still be null before
		// it.
		tradeTypeMap.put(TERMLOGIN, "签到");
		tradeTypeMap.put(CONSUME, "消费");
		tradeTypeMap.put(VOID, "消费撤销");
		tradeTypeMap.put(REVOKE, "退货");
		tradeTypeMap.put(AUTOVOID, "冲正");
		tradeTypeMap.put(BALANCE, "查询余额");
		tradeTypeMap.put(TRANSFER_CMB, "招行理财转账");
		tradeTypeMap.put(CREDIT_CARD_PAY, "信用卡还款");
		tradeTypeMap.put(CREDIT_CARD_PAY_SEARCH, "信用卡还款查询");
		tradeTypeMap.put(TRANSFER_RCB, "内蒙古理财转账");
		tradeTypeMap.put(TRANSFER_SUPER, "超级转账");
		tradeTypeMap.put(TRANSFER_SUPER_PUBLIC, "超级转账(对公)");
		tradeTypeMap.put(TRANSFER_SUPER_SEARCH, "超级转账查询");
		tradeTypeMap.put(TELEPHONE_RECHARGE, "手机充值");
		tradeTypeMap.put(TELEPHONE_RECHARGE_SEARCH, "手机充值查询");
		tradeTypeMap.put(EMV_OFFLINE_UPLOAD, "非接交易");
		tradeTypeMap.put(TELEPHONE_RECHARGE_NEW, "新兴手机充值");
		tradeTypeMap.put(TELEPHONE_RECHARGE_NEW_SEARCH, "新兴手机充值查询");

		// Codes without an entry, such as TOBACCO_CONSUME 910, EMV_UPDATE 906 or SEARCHCARD 932,
		// make tradeTypeMap.get return null, so callers receive no name for them.
		tradeTypeMap.put(HOSPITAL, "金域检验");
		tradeTypeMap.put(HOSPITAL_CONSUME, "订单消费");
		tradeTypeMap.put(TAXI_PAY, "TAXI消费");

		tradeTypeMap.put(HELPFARMERSGETCASH, "助农取款");
		tradeTypeMap.put(CARDCARDTRACE, "易转账");
		tradeTypeMap.put(NEIMENG_TAXI_PAY, "渤海银行出租车");
		// The map reference is final but its contents are not, so any class can add or replace
		// names after this block runs.
		tradeTypeMap.put(SENDORDER, "订单通知");
	}

	public static final Parcelable.Creator<AipGlobalParams> CREATOR = new Parcelable.Creator<AipGlobalParams>() {
		@Override
		public AipGlobalParams createFromParcel(Parcel in) {
			// Goes through the private Parcel constructor, which overwrites the process-wide
			// statics with the parcel's values; the returned object itself holds no data.
			return new AipGlobalParams(in);
		}

		@Override
		public AipGlobalParams[] newArray(int size) {
			return new AipGlobalParams[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the read order in the Parcel constructor exactly: POSSN, TRACE,
		// BATCHNO, TERMLOGINFLAG, hardware, cert, then callInParameter. Swapping two entries would
		// read values into the wrong fields.
		dest.writeString(POSSN);
		dest.writeInt(TRACE);
		dest.writeInt(BATCHNO);
		dest.writeInt(TERMLOGINFLAG);
		dest.writeString(hardware);
		dest.writeString(cert);
		// callInParameter is written as a Parcelable and read back using the class loader of
		// CallInParameter.
		dest.writeParcelable(callInParameter, flags);
	}

	private AipGlobalParams(Parcel in) {
		POSSN = in.readString();
		TRACE = in.readInt();
		BATCHNO = in.readInt();
		TERMLOGINFLAG = in.readInt();
		hardware = in.readString();
		cert = in.readString();
		callInParameter = (CallInParameter) in.readParcelable(CallInParameter.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
