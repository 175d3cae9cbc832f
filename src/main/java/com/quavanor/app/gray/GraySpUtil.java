/*
 * Keeps backend environment settings in a private shared preferences file: which of four
 * environments is active, and per environment a set of address fields. Each field lives under a
 * key prefixed with its environment number, such as "2_pbPort" for the development pb port.
 * loadIpInfo falls back to fixed per-environment defaults for any key not yet stored, and
 * saveIpInfo writes only non-empty fields, so a partial FddIpVo updates just those keys. One
 * shared instance is tied to an application context and opens its preferences lazily.
 */
package com.quavanor.app.gray;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavanor.app.bean.FddIpVo;

public class GraySpUtil {
	private static final String PREFS_FILE = "fdd_umeng_ip.xml";
	/**
	 * Shared by all callers; replaced when a different application context is passed in.
	 */
	private static GraySpUtil instance = null;
	private Context appContext;
	private SharedPreferences prefs;

	private GraySpUtil(Context context) {
		appContext = context;
	}
	
	public static  GraySpUtil getInstance(Context context) {
		// Holding the application context rather than the caller's context keeps an Activity
		// passed here from being retained by the static instance.
		Context appCtx = context.getApplicationContext();
		// The reference check rebuilds the instance, dropping its cached prefs, only when the
		// application context differs from the stored one.
		if (instance == null || instance.appContext != appCtx) {
			instance = new GraySpUtil(appCtx);
		}
		return instance;
	}

	public SharedPreferences getPrefs() {
		// Opened on first use and reused by later calls on the same instance.
		if (prefs == null) {
			prefs = appContext.getSharedPreferences(PREFS_FILE,
					Context.MODE_PRIVATE);
		}
		return prefs;
	}

	public SharedPreferences.Editor getEditor() {
		// Each call starts a new editor, so every write in saveIpInfo is committed on its own.
		return getPrefs().edit();
	}

	/**
	 * These values serve as key prefixes and as the argument to loadIpInfo, and match the indices
	 * the settings screen passes.
	 */
	public static final int ENV_ONLINE = 0;
	public static final int ENV_TEST = 1;
	public static final int ENV_DEV = 2;
	public static final int ENV_PRE = 3;

	public void saveIpInfo(FddIpVo ipinfo, int envType) {
		if (ipinfo != null) {
			// Empty strings and ports of zero or less are skipped, so the stored value, or else
			// the default, stays in effect; a vo with pbIp set and pbPort 0 updates "<env>_pbIp"
			// only.
			if (!TextUtils.isEmpty(ipinfo.comments)) {
				getEditor().putString(envType + "_comments", ipinfo.comments).commit();
			}
			if (!TextUtils.isEmpty(ipinfo.version)) {
				getEditor().putString(envType + "_" + "version", ipinfo.version)
						.commit();
			}
			// Unlike the other fields, ipType is written even when zero, but only for the four
			// known types.
			if (envType == ENV_ONLINE || envType == ENV_DEV || envType == ENV_TEST || envType == ENV_PRE) {
				getEditor().putInt(envType + "_" + "ipType", ipinfo.ipType).commit();
			}
			if (!TextUtils.isEmpty(ipinfo.pbIp)) {
				getEditor().putString(envType + "_" + "pbIp", ipinfo.pbIp)
						.commit();
			}
			if (ipinfo.pbPort > 0) {
				getEditor().putInt(envType + "_" + "pbPort", ipinfo.pbPort)
						.commit();
			}
			if (!TextUtils.isEmpty(ipinfo.jsonIp)) {
				getEditor().putString(envType + "_" + "jsonIp", ipinfo.jsonIp)
						.commit();
			}
			if (ipinfo.jsonPort > 0) {
				getEditor().putInt(envType + "_" + "jsonPort", ipinfo.jsonPort)
						.commit();
			}
			if (!TextUtils.isEmpty(ipinfo.imageUpload)) {
				getEditor().putString(envType + "_" + "imageUpload", ipinfo.imageUpload)
						.commit();
			}
		}
	}

	/************************ 线上环境 ************************/
	private final String onlineComments = "线上环境";
	/**
	 * Defaults loadIpInfo returns for the online environment when no value is stored.
	 */
	private final String onlineVersion = "6.4.0";
	private final int onlineIpType = 0;
	private final String onlinePbIp = "api.prod.example";
	private final int onlinePbPort = 443;
	private final String onlineImageUpload = "https://upload.prod.example/put_file.php";
	private final String onlineJsonIp = "api.prod.example";
	private final int onlineJsonPort = 443;

	/************************ 预发布环境 ************************/
	private final String preComments = "预发布环境";
	private final String preVersion = "6.4.0";
	private final int preIpType = 3;
	private final String prePbIp = "api.staging.example";
	private final int prePbPort = 443;
	private final String preImageUpload = "https://upload.prod.example/put_file.php";
	private final String preJsonIp = "api.staging.example";
	private final int preJsonPort = 443;
	
	/************************ 测试环境 ************************/
	private final String testComments = "测试环境";
	private final String testVersion = "6.4.0";
	private final int testIpType = 1;
	private final String testPbIp = "api.test.example";
	private final int testPbPort = 443;
	private final String testImageUpload = "https://upload.test.example/put_file.php";
	private final String testJsonIp = "api.test.example";
	private final int testJsonPort = 443;
	
	/************************ 开发环境 ************************/
	private final String devComments = "开发环境";
	private final String devVersion = "6.4.0";
	private final int devIpType = 2;
	private final String devPbIp = "192.168.1.78";
	/**
	 * Development defaults use different ports for pb and JSON traffic, while the other
	 * environments use 443 for both.
	 */
	private final int devPbPort = 30001;
	private final String devJsonIp = "192.168.1.78";
	private final int devJsonPort = 30090;
	private final String devImageUpload = "http://upload.dev.example/put_file.php";

	/**
	 * Builds a new FddIpVo for type t from keys "t_field", each with that environment's default;
	 * for a t outside 0 to 3 no field is set and the object keeps whatever FddIpVo starts with.
	 */
	public FddIpVo loadIpInfo(int t) {
		FddIpVo v = new FddIpVo();
		switch (t) {
		case ENV_ONLINE:
			v.comments = getPrefs().getString(t + "_comments", onlineComments);
			v.version = getPrefs().getString(t + "_version", onlineVersion);
			v.ipType = getPrefs().getInt(t + "_ipType", onlineIpType);
			v.pbIp = getPrefs().getString(t + "_pbIp", onlinePbIp);
			v.pbPort = getPrefs().getInt(t + "_pbPort", onlinePbPort);
			v.jsonIp = getPrefs().getString(t + "_jsonIp", onlineJsonIp);
			v.jsonPort = getPrefs().getInt(t + "_jsonPort", onlineJsonPort);
			v.imageUpload = getPrefs().getString(t + "_imageUpload", onlineImageUpload);
			break;
		case ENV_TEST:
			v.comments = getPrefs().getString(t + "_comments", testComments);
			v.version = getPrefs().getString(t + "_version", testVersion);
			v.ipType = getPrefs().getInt(t + "_ipType", testIpType);
			v.pbIp = getPrefs().getString(t + "_pbIp", testPbIp);
			v.pbPort = getPrefs().getInt(t + "_pbPort", testPbPort);
			v.jsonIp = getPrefs().getString(t + "_jsonIp", testJsonIp);
			v.jsonPort = getPrefs().getInt(t + "_jsonPort", testJsonPort);
			v.imageUpload = getPrefs().getString(t + "_imageUpload", testImageUpload);
			break;
		case ENV_DEV:
			v.comments = getPrefs().getString(t + "_comments", devComments);
			v.version = getPrefs().getString(t + "_version", devVersion);
			v.ipType = getPrefs().getInt(t + "_ipType", devIpType);
			v.pbIp = getPrefs().getString(t + "_pbIp", devPbIp);
			v.pbPort = getPrefs().getInt(t + "_pbPort", devPbPort);
			v.jsonIp = getPrefs().getString(t + "_jsonIp", devJsonIp);
			v.jsonPort = getPrefs().getInt(t + "_jsonPort", devJsonPort);
			v.imageUpload = getPrefs().getString(t + "_imageUpload", devImageUpload);
			break;
		case ENV_PRE:
			v.comments = getPrefs().getString(t + "_comments", preComments);
			v.version = getPrefs().getString(t + "_version", preVersion);
			v.ipType = getPrefs().getInt(t + "_ipType", preIpType);
			v.pbIp = getPrefs().getString(t + "_pbIp", prePbIp);
			v.pbPort = getPrefs().getInt(t + "_pbPort", prePbPort);
			v.jsonIp = getPrefs().getString(t + "_jsonIp", preJsonIp);
			v.jsonPort = getPrefs().getInt(t + "_jsonPort", preJsonPort);
			v.imageUpload = getPrefs().getString(t + "_imageUpload", preImageUpload);
			break;
		}
		return v;

	}
	
	public int getEnvironmentType() {
		// Falls back to 0, ENV_ONLINE, when no type has been stored.
		return getPrefs().getInt("ipEnvironmentType", 0);
	}
	
	public void setEnvironmentType(int type) {
		// Any int is accepted and committed synchronously, though loadIpInfo and the settings
		// screen act only on 0 to 3.
		getEditor().putInt("ipEnvironmentType", type).commit();
	}
}
