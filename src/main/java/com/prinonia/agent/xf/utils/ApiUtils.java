/*
 * Builds request URLs and headers, and handles logout. The base address for a path comes from the
 * ipType of FddGlobalConfigManager's current IP info. Two paths are pinned to fixed hosts, and
 * URL_PREFIX, when non-empty, overrides every other path. generateFullUrl joins that prefix to the
 * formatted path. generateHeader gathers app, device, location, push and session values into a
 * map, cleaning each value through getValidHeaderValue. logOutApp resets in-memory state, calls
 * clearCache and relaunches the main screen.
 */
package com.prinonia.agent.xf.utils;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.PushSpManager;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.permission.MiuiOs;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;
import com.prinonia.agent.xf.logic.RequestModel;
import com.growingio.android.sdk.agent.VdsAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ApiUtils {

    /**
     * Mutable global override, used as the prefix for every path except the two fixed ones checked
     * first in getRequestPrefix.
     */
    public static String URL_PREFIX = "";
    private static final String TAG = "ApiUtils";

    private ApiUtils() {

    }

    /**
     * True for any ipType other than 0 and 3, the same two values for which getRequestPrefix sends
     * /fa to its first host.
     */
    public static boolean isTestIpType() {
        FddGlobalConfigManager instance = FddGlobalConfigManager.getInstance(AppXfContext.get());
        FddIpVo currentIpInfo = instance.getCurrentIpInfo();
        int ipType = currentIpInfo.ipType;
        if (ipType != 0 && ipType != 3) {
            return true;
        }
        return false;
    }

    /**
     * The prefix is chosen from the unformatted template, so only a template exactly equal to a
     * fixed path gets a fixed host. For example, generateFullUrl("/house/%d", 5) gives the ipType
     * prefix plus /house/5. Locale.US keeps numbers in ASCII digits.
     */
    public static String generateFullUrl(String url, Object... params) {
        return getRequestPrefix(url) + String.format(Locale.US, url, params);
    }

    private static String getRequestPrefix(String url) {
        int ipType;
        FddGlobalConfigManager instance = FddGlobalConfigManager.getInstance(AppXfContext.get());
        FddIpVo currentIpInfo = instance.getCurrentIpInfo();
        ipType = currentIpInfo.ipType;
        // Checked before URL_PREFIX, so these paths ignore the override. ipType 1 picks the first
        // host and every other value the second.
        if ("/agents/setting/appconfig".equals(url)) {
            //app全局配置，线上使用线上的https
            if (ipType == 1) {
                return "https://api.test.example:11002";
            } else {
                return "https://api.prod.example:443";
            }
        }

        // ipType 0 or 3 maps to the first host, 1 to the second, and any other value to a
        // plain-http address.
        if ("/fa".equals(url)){
            if (ipType==0 || ipType==3){
                return "https://fa.prod.example";
            } else if (ipType==1){
                return  "https://fa.test.example";
            } else {
                return "http://203.0.113.10:9051" ;
            }
        }


        if (!TextUtils.isEmpty(URL_PREFIX)) {
            return URL_PREFIX;
        }


        //部分使用线上https
        if (ipType == 0 ||ipType == 1|| ipType == 3) {
            return "https://" + currentIpInfo.jsonIp + ":" + currentIpInfo.jsonPort;
        } else if (ipType == 3) {
            return "https://api.im.example:443";
        } else {
            return "http://" + currentIpInfo.jsonIp + ":" + currentIpInfo.jsonPort;
        }
    }

    /**
     * Appends each entry as key=value, starting with ? unless urlRoot already has one, then &.
     * Keys and values are not encoded, and a HashMap gives no fixed order. Root /list with
     * {page=2} gives /list?page=2, while /list?a=1 gives /list?a=1&page=2.
     */
    public static String createUrlWithQueryString(String urlRoot, Map<String, String> reqParams) {
        StringBuilder sbFullURL = new StringBuilder();
        sbFullURL.append(urlRoot);

        if (reqParams != null && !reqParams.isEmpty()) {
            Set<Entry<String, String>> paramsSet = reqParams.entrySet();
            String paramValue;
            for (Entry<String, String> param : paramsSet) {
                paramValue = param.getValue();

                if (sbFullURL.indexOf("?") == -1) {
                    sbFullURL.append("?").append(param.getKey()).append("=").append(paramValue);
                    continue;
                }

                sbFullURL.append("&").append(param.getKey()).append("=").append(paramValue);
            }
        }

        return sbFullURL.toString();
    }

    /**
     * 含有非ASCII可见字符时返回空串，避免无效的HTTP header
     */
    public static String getValidHeaderValue(String str) {
        boolean isValidHeader = !(null == str || "".equals(str));
        if (!isValidHeader) {
            return "";
        }
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            // Rejects control characters up to 0x1F, tab included, and everything from 0x7F up,
            // which covers DEL and all non-ASCII. One such character empties the whole value, so a
            // Chinese city name becomes "".
            if (c <= 0x1F || c >= 0x7F) {
                isValidHeader = false;
                break;
            }
        }
        if (!isValidHeader) {
            return "";
        }
        return str;
    }


    /**
     * Values are read fresh on each call. deviceId stays empty, and its header is left out, when
     * READ_PHONE_STATE is not granted on Android 6.0 and above or when reading it throws.
     */
    public static Map<String, String> generateHeader(Context context) {
        AppXfContext instance = AppXfContext.getInstance();
        Long userId = instance.getUserId();
        String sessionKey = instance.getSessionKey();
        String deviceId = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判读版本是否在6.0以上
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    deviceId = AndroidUtils.getDeviceId(context);
                }
            } else {
                deviceId = AndroidUtils.getDeviceId(context);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        long cityId = UserSpManager.getInstance(context).getGlobalCityId();
        Map<String, String> headers = new HashMap<>();
        // 平台
        headers.put("platform", "Android");
        // 登录城市
        headers.put("cityId", String.valueOf(cityId));
        // 客户端应用的版本号
        headers.put("appVersion", Integer.toString(AndroidUtils.getCurrentAppVersionCode(context)));
        // 客户端版本名
        headers.put("version", AndroidUtils.getCurrentAppVersionName(context));
        //业务类型
        headers.put("businessType", "2");
        //手机固件版本
        headers.put("platformVersion", "" + android.os.Build.VERSION.SDK_INT);
        // 推送设备标识
        if (MiuiOs.isMIUI()) {
            // When MiuiOs.isMIUI() holds, the token comes from getXiaoMiPushId; otherwise it comes
            // from getPushId.
            headers.put("deviceToken", PushSpManager.getInstance(context).getXiaoMiPushId());
            headers.put("platformOS", "xiaomi");
        } else {
            headers.put("deviceToken", PushSpManager.getInstance(context).getPushId());
            headers.put("platformOS", "other");
        }
        headers.put("Content-Type", "application/json");

        float longitude = LocateSpManager.getInstance(context).getLongitude();
        float latitude = LocateSpManager.getInstance(context).getLatitude();
        // A coordinate is sent only when it is not exactly 0, so a stored 0 leaves lng or lat out.
        if (Float.compare(longitude, 0f) != 0) {
            headers.put("lng", Float.toString(longitude));
        }

        if (Float.compare(latitude, 0f) != 0) {
            headers.put("lat", Float.toString(latitude));
        }
        if (null != userId) {
            headers.put("userId", String.valueOf(userId));
        }
        if (!TextUtils.isEmpty(sessionKey)) {
            headers.put("token", sessionKey);
        }

        if (!TextUtils.isEmpty(deviceId)) {
            headers.put("deviceId", deviceId);
        }
        // Calling put on an existing key only replaces its value and is not a structural change,
        // so it is allowed while iterating entrySet. A null push id becomes "" here.
        Set<Entry<String, String>> entries = headers.entrySet();
        for (Entry<String, String> entry : entries) {
            headers.put(entry.getKey(), getValidHeaderValue(entry.getValue()));
        }
        return headers;
    }

    /**
     * 清除本地缓存文件和当前用户数据
     */
    public static void clearCache() {
        // All deletions share one try, so a failure skips the remaining files, but the user data
        // below is still cleared.
        try {//一次性清除所有缓存
            CacheUtil.deleteFileFromLocal(AppXfContext.get(), "commission_v6.3");
            CacheUtil.deleteFileFromLocal(AppXfContext.get(), "customer_v5.70");
            CacheUtil.deleteFileFromLocal(AppXfContext.get(), "customer_v5.71");
            CacheUtil.deleteFileFromLocal(AppXfContext.get(), "customer_v5.72");
            CacheUtil.deleteFileFromLocal(AppXfContext.get(), "customer_v5.73");
            CacheUtil.deleteFileFromLocal(AppXfContext.get(), "customer_v5.75");
            CacheUtil.deleteFileFromLocal(AppXfContext.get(), "customer_v5.76");
            CacheUtil.deleteFileFromLocal(AppXfContext.get(), "chat_circle_List");
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        //账号相关
        UserManager.getInstance(AppXfContext.get()).clearCurrentUser();
        UserSpManager.getInstance(AppXfContext.get()).clear();
        // The fresh flags are set after clear() so they survive it.
        UserSpManager.getInstance(AppXfContext.get()).setIsFresh2(true);
        UserSpManager.getInstance(AppXfContext.get()).setIsFresh(true);
    }

    public static void clearExternalCache() throws Throwable {
        CacheUtil.deleteExternalCacheFile(AppXfContext.get());
    }

    /**
     * 退出应用并且清除缓存
     */
    public static void logOutApp() {

        // The order is: in-memory areas, the remote logout, stored data, request headers, the
        // notification, then the main screen on tab 0. CLEAR_TOP closes activities above the main
        // screen, and NEW_TASK is needed because the application context starts it.
        MyXfContext.getMyInstance().setCityAreas(null);
        EsfHouseImpi.getInstance().getIEsfHouseAPI().esfLogout();
        //登录后需要保存的所有mSharedPreference缓存被清除
        clearCache();
        RequestModel.clearHeadMap();
        // 取消notification
        NotificationManager notificationManager = (NotificationManager) AppXfContext.get().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(123);
        Context context = AppXfContext.get();
        Intent intent = new Intent(AppXfContext.get(), EsfHouseImpi.getInstance().getIEsfHouseAPI().getMainAct())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("curTab", 0);
        if (!(context instanceof Context)) context.startActivity(intent); else VdsAgent.startActivity(context, intent);
    }

    /**
     * Each unit step divides by 1024: under 1024 shows B, under 1024² KB, under 1024³ MB, and
     * larger G. "#.00" keeps two decimals, so 1536 gives 1.50KB and 512 gives 512.00B; zero or
     * less shows 0.00B.
     */
    public static String getExternalCacheSize() {
        long length = CacheUtil.getExternalCacheFileSize(AppXfContext.get());
        String cacheSizeStr;
        DecimalFormat df = new DecimalFormat("#.00");
        if (length <= 0) {
            cacheSizeStr = "0.00B";
        } else if (length < 1024) {
            cacheSizeStr = df.format(length) + "B";
        } else if (length < 1048576) {
            cacheSizeStr = df.format(length / 1024.0) + "KB";
        } else if (length < 1073741824) {
            cacheSizeStr = df.format((length / 1024.0) / 1024.0) + "MB";
        } else {
            cacheSizeStr = df.format(((length / 1024.0) / 1024.0) / 1024.0) + "G";
        }

        return cacheSizeStr;
    }
}
