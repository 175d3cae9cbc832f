/*
 * Shared helpers for the HTTP layer: choosing a base URL from the configured IP type, formatting
 * endpoint paths onto it, appending query parameters, and building the common request parameters
 * from login, device, push and location state. It also runs the logout sequence, which drops
 * in-memory lists, removes caches, resets the stored user and returns to the main screen, and it
 * reports cache size. State is read from app-wide singletons at call time, so results follow
 * whatever configuration is current.
 */
package com.quavanor.app.fddmvp.data.api;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.app.AppContext;
import com.quavanor.app.ui.MainActivity;
import com.quavanor.app.bean.FddIpVo;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.PushSpManager;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.update.FddGlobalConfigManager;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.permission.MiuiOs;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.mobile.esfagent.sdk.JumpHandler;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ApiUtils {
    private static final String logTag = "ApiUtils";

    /**
     * When non-empty, replaces the IP-type base URL for every path except the two special ones
     * checked first in resolveBaseUrl.
     */
    public static String customBaseUrl = "";

    private ApiUtils() {
    }

    public static boolean isCustomIpEnabled() {
        FddIpVo ipVo = FddGlobalConfigManager.getInstance(AppContext.instance.getApplicationContext()).getIpVo();
        int ipType = ipVo.ipType;
        return ipType != 0 && ipType != 3;
    }

    public static String buildUrl(String path, Object... args) {
        // The raw template, not the formatted path, goes to resolveBaseUrl, so the special-path
        // checks match only argument-free templates. Locale.US keeps digits ASCII and the decimal
        // separator a dot.
        return resolveBaseUrl(path) + String.format(Locale.US, path, args);
    }

    static String resolveBaseUrl(String path) {
        // Order matters: the config and /fa paths pick their own hosts before customBaseUrl is
        // consulted, so the override never redirects them.
        FddIpVo ipVo = FddGlobalConfigManager.getInstance(AppContext.instance.getApplicationContext()).getIpVo();
        int ipType = ipVo.ipType;

        // 1. setting
        if ("/agents/setting/appconfig".equals(path)) {
            if (ipType == 1) {
                return "https://nha.test-host.example:11002";
            } else {
                return "https://nha.prod-host.example:443";
            }
        }

        // 2. fa
        if ("/fa".equals(path)) {
            if (ipType == 0 || ipType == 3) {
                return "https://xf-fa.prod-host.example";
            } else if (ipType == 1) {
                return "https://xf-fa.test-host.example";
            } else {
                return "http://10.0.4.142:9051";
            }
        }

        // 3. mvp base url
        if (!TextUtils.isEmpty(customBaseUrl)) {
            return customBaseUrl;
        }
        // IP types 0, 1 and 3 use HTTPS on the configured host and port; any other type uses plain
        // HTTP on the same host and port.
        if (ipType == 0 ||
                ipType == 1 ||
                ipType == 3) {
            return "https://" + ipVo.jsonIp + ":" + ipVo.jsonPort;
        } else if (ipType == 3) {
            return "https://nha.cn-host.example:443";
        } else {
            return "http://" + ipVo.jsonIp + ":" + ipVo.jsonPort;
        }
    }

	/**
	 * 将get请求的参数拼成串
	 */
	public static String appendQueryParams(String baseUrl, Map<String, String> params) {
		// Entries are appended as key=value in the map's iteration order, with '?' as the first
		// separator unless the base already contains one; e.g. /x with a=1 then b=2 gives
		// /x?a=1&b=2, and /x?c=3 with a=1 gives /x?c=3&a=1.
		StringBuilder buffer = new StringBuilder();
		buffer.append(baseUrl);
		if (params != null && !params.isEmpty()) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				String value = param.getValue();

				if (buffer.indexOf("?") == -1) {
					buffer.append("?").append(param.getKey()).append("=").append(value);
				} else {
					buffer.append("&").append(param.getKey()).append("=").append(value);
				}
			}
		}
		return buffer.toString();
	}


	/**
	 * header中不支持控制字符以及非ASCII字符，否则OkHttp封装Request时会出现IllegalArgumentException
	 * 
	 * @param headerValue
	 *            header字符串
	 * @return 含有control字符或非ASCII字符、或为空时返回空字符串，否则原样返回
	 */
	private static String sanitizeHeaderValue(String headerValue) {
		// Starts permissive and flips to false on null, on empty input or at the first char
		// outside 0x20 to 0x7e; e.g. abc is returned as is, while a tab or any non-ASCII char
		// makes the whole value empty.
		boolean sanitize = true;

		if (headerValue != null && !"".equals(headerValue)) {
			for (int i = 0; i < headerValue.length(); i++) {
				char x = headerValue.charAt(i);

				//检测Ascii字符以及control字符
				if (x <= 0x1f || x >= 0x7f) {
					sanitize = false;
					break;
				}
			}
		} else {
			sanitize = false;
		}

		if (!sanitize) {
			//如果存在不可用字符，置为空字符串
			headerValue = "";
		}

		return headerValue;
	}

	public static Map<String, String> getCommonParams(Context context) {
		// The application context must be an AppContext, otherwise this cast throws
		// ClassCastException.
		final AppContext appContext = (AppContext) context.getApplicationContext();
		Long userid = appContext.getLoginUserId();
		String token = appContext.getToken();
		String deviceId = "";
		try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) { // 6.0以上需要动态申请权限
                // Without READ_PHONE_STATE on 6.0 and up, deviceId stays empty and is left out of
                // the map below.
                int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
                if (result == PackageManager.PERMISSION_GRANTED) {
                    deviceId = AndroidUtils.getDeviceId(context);
                }
            } else {
                deviceId = AndroidUtils.getDeviceId(context);
            }
		} catch (Exception e) {
			// A failure while reading the device id is only logged; deviceId stays empty and the
			// map is still built.
			LogUtils.d(logTag, Log.getStackTraceString(e));
		}

		long cityId = UserSpManager.getInstance(context).getCityId();

		Map<String, String> map = new HashMap<>();
		map.put("platform", "Android");
		map.put("cityId", String.valueOf(cityId));
		map.put("appVersion", Integer.toString(AndroidUtils.getVersionCode(context)));
		map.put("version", AndroidUtils.getVersionName(context));
		map.put("businessType", "2");
		map.put("platformVersion", Build.VERSION.SDK_INT+"");

		if (MiuiOs.isMIUI()) {
			// The push token source follows the ROM, and a null token ends up as an empty string
			// once the values are sanitized below.
			map.put("deviceToken", PushSpManager.getInstance(context).getXiaoMiPushId());
			map.put("platformOS","xiaomi");
		} else {
			map.put("deviceToken", PushSpManager.getInstance(context).getPushId());
			map.put("platformOS","other");
		}
		map.put("Content-Type", "application/json");
		float lon = LocateSpManager.getInstance(context).getLongitude();
		float lat = LocateSpManager.getInstance(context).getLatitude();

		/**
		 * 经纬度为0时不加入公共参数
		 */
		if (Float.compare(lon, 0f) != 0) {
			// A stored value of exactly 0 is treated as unset; each axis is checked on its own, so
			// one coordinate can be sent without the other.
			map.put("lng", Float.toString(lon));
		}
		if (Float.compare(lat, 0f) != 0) {
			map.put("lat", Float.toString(lat));
		}

		// 加入userId
		if (userid != null) {
			map.put("userId", String.valueOf(userid));
		}
		
		// token
		if (!TextUtils.isEmpty(token)) {
			map.put("token", token);
		}

		if (!TextUtils.isEmpty(deviceId)) {
			map.put("deviceId", deviceId);
		}
		//header中不支持控制字符以及非ASCII字符，否则OkHttp封装Request时会出现IllegalArgumentException
		//过滤掉control字符以及非ASCII字符
		for (Map.Entry<String, String> params : map.entrySet()) {
			// put on keys that already exist only replaces values, so iterating entrySet here
			// leaves the map's structure unchanged; every value, including the conditional ones,
			// goes through sanitizeHeaderValue.
			map.put(params.getKey(), sanitizeHeaderValue(params.getValue()));
		}
		return map;
	}


	public static void logout() {
		AppContext.getInstance().setProjectList(null);
		AppContext.getInstance().setSmsList(null);
		JumpHandler.reset();
		// 清除部分缓存
		clearCaches();
		// 清空通知
		((NotificationManager) AppContext.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(123);
		// 跳转到到首页
		Intent i = new Intent(AppContext.getInstance(), MainActivity.class);
		// NEW_TASK is required because the activity is started from the application context rather
		// than from an activity; CLEAR_TOP drops screens above an existing MainActivity, and
		// curTab 0 is passed as an extra.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra("curTab", 0);
		AppContext.getInstance().startActivity(i);
	}

	public static void clearCaches() {
		try {
			// A failure removing any key skips the remaining removals but is only logged; the
			// user-state resets below sit outside the try and still run.
			CacheUtil.removeCache(AppContext.getInstance(), "commission_v6.3");
			CacheUtil.removeCache(AppContext.getInstance(), "customer_v5.70");
			CacheUtil.removeCache(AppContext.getInstance(), "customer_v5.71");
			CacheUtil.removeCache(AppContext.getInstance(), "customer_v5.72");
			CacheUtil.removeCache(AppContext.getInstance(), "customer_v5.73");
			CacheUtil.removeCache(AppContext.getInstance(), "customer_v5.75");
			CacheUtil.removeCache(AppContext.getInstance(), "customer_v5.76");
			CacheUtil.removeCache(AppContext.getInstance(), "chat_circle_List");

		} catch (Exception e) {
			LogUtils.d(logTag, Log.getStackTraceString(e));
		}
		UserManager.getInstance(AppContext.getInstance()).clearCurrentUser();
		UserSpManager.getInstance(AppContext.getInstance()).clearUserInfo();
		UserSpManager.getInstance(AppContext.getInstance()).setNeedRefresh(true);
		UserSpManager.getInstance(AppContext.getInstance()).setNeedReload(true);
	}

	/**
	 * 清除外部缓存.
	 */
	public static void clearDiskCache() throws Throwable {
		CacheUtil.clearExternalCache(AppContext.getInstance());
	}

	public static String getCacheSizeText() {
		long size = CacheUtil.getCacheSize(AppContext.getInstance());
		// Thresholds are binary (1024, 1024 squared, 1024 cubed) and the pattern forces two
		// decimals; e.g. 1536 bytes gives 1.50KB, 500 gives 500.00B, and 0 or a negative size
		// gives 0.00B.
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (size <= 0) {
			fileSizeString = "0.00" + "B";
		} else if (size < 1024) {
			fileSizeString = df.format((double) size) + "B";
		} else if (size < 1048576) {
			fileSizeString = df.format((double) size / 1024.0) + "KB";
		} else if (size < 1073741824) {
			fileSizeString = df.format((double) size / 1048576.0) + "MB";
		} else {
			fileSizeString = df.format((double) size / 1073741824.0) + "G";
		}
		return fileSizeString;
	}
}
