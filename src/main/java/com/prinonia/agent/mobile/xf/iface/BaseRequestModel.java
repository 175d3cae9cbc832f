/*
 * Builds the HTTP header map sent with requests, and picks server prefixes and storage bucket
 * names from the current ip configuration. generateHeader collects app, device, push, location and
 * session values, then passes each value through getValidHeaderValue, which empties any value that
 * is not printable ASCII. getRequestPrefix, getRequestPreConfigfix and getBucket each read
 * FddGlobalConfigManager's current FddIpVo and branch on its ipType.
 */
package com.prinonia.agent.mobile.xf.iface;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.PushSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.permission.MiuiOs;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.utils.OSUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;

import java.util.HashMap;
import java.util.Map;

public class BaseRequestModel {

    private static final String API_VERSION = "1.0";

    private static final String BUCKET_NAME_RELEASE = "production";

    /*
     * 不加水印的bucket_name
     */
    public static final String BUCKET_NAME_WITHOUT_SHUI_YING_TEST = "testesf";

    /*
     * 加水印的bucket_name
     */
    public static final String BUCKET_NAME_WITH_SHUI_YING_RELEASE = "fddesfprotect";

    public static final String CLIENT_ID = "ddjj";

    /**
     * Holds the last header map built; each getHeadMap call rebuilds and overwrites it.
     */
    protected static HashMap headMap;

    /**
     * Builds fresh headers on every call from the application instance, so changes to login, city
     * or location show up in the next request.
     */
    public static HashMap getHeadMap() {
        headMap = generateHeader(MyXfContext.getMyInstance());

        return headMap;
    }

    public static HashMap generateHeader(Context context) {
        // The application context must be a MyXfContext, or this cast throws.
        MyXfContext mApp = (MyXfContext) context.getApplicationContext();
        Long userId = mApp.getUserId_2();
        String sessionKey = mApp.getSessionKey();

        String deviceId = "";
        // On API 23 and up, deviceId is read only when the phone-state permission is granted;
        // below that it is read directly. Any exception leaves it empty, and an empty id sends no
        // deviceId header.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
                if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                    deviceId = AndroidUtils.getDeviceId(context);
                }
            } else {
                deviceId = AndroidUtils.getDeviceId(context);
            }
        } catch (Exception e) {
            deviceId = "";
        }

        long cityId = UserSpManager.getInstance(context).getGlobalCityId();

        HashMap map = new HashMap();
        // 应用平台类型 iOS或者Android
        map.put("platform", "Android");
        // 当前选择的城市ID
        map.put("cityId", String.valueOf(cityId));
        // 应用版本号
        map.put("appVersion", Integer.toString(AndroidUtils.getCurrentAppVersionCode(context)));
        // 应用版本名称
        map.put("version", AndroidUtils.getCurrentAppVersionName(context));
        // 业务类型
        map.put("businessType", "2");
        // 手机系统版本
        map.put("platformVersion", "" + Build.VERSION.SDK_INT);
        // The token from getHuaWeiPushId is used only when OSUtils.isEMUI() holds and that token
        // is non-empty. Otherwise, when MiuiOs.isMIUI() holds, the getXiaoMiPushId token is used
        // even if it is empty, and in every other case getPushId is used. platformOS names the
        // branch taken.
        if (OSUtils.isEMUI() && !StringUtil.isNull(PushSpManager.getInstance(context).getHuaWeiPushId())) {
            map.put("deviceToken", PushSpManager.getInstance(context).getHuaWeiPushId());
            map.put("platformOS", "huawei");
        } else if (MiuiOs.isMIUI()) {
            map.put("deviceToken", PushSpManager.getInstance(context).getXiaoMiPushId());
            map.put("platformOS", "xiaomi");
        } else {
            map.put("deviceToken", PushSpManager.getInstance(context).getPushId());
            map.put("platformOS", "other");
        }
        // 内容类型
        map.put("Content-Type", "application/json");
        // 前端经度
        float longitude = LocateSpManager.getInstance(context).getLongitude();
        // 前端纬度
        float latitude = LocateSpManager.getInstance(context).getLatitude();
        // A coordinate of exactly 0 sends no header; longitude and latitude are checked
        // separately, so one can be sent without the other.
        if (Float.compare(longitude, 0f) != 0) {
            map.put("lng", Float.toString(longitude));
        }
        if (Float.compare(latitude, 0f) != 0) {
            map.put("lat", Float.toString(latitude));
        }
        if (userId != null) {
            // 登录用户的userId，用于服务端记录目前登录用户
            map.put("userId", String.valueOf(userId));
        }
        if (!TextUtils.isEmpty(sessionKey)) {
            map.put("token", sessionKey);
        }
        // 设备ID
        if (!TextUtils.isEmpty(deviceId)) {
            map.put("deviceId", deviceId);
        }

        // Replacing the values of existing keys during entrySet iteration leaves the map's
        // structure unchanged, so the loop can write back. Every value put above is a String, so
        // the cast holds, and a null value becomes an empty string.
        for (Object entry : map.entrySet()) {
            map.put(((Map.Entry) entry).getKey(), getValidHeaderValue((String) ((Map.Entry) entry).getValue()));
        }

        return map;
    }

    /**
     * Returns the value unchanged only when every char is in the range 32 to 126. Otherwise the
     * whole value becomes empty; for example, "ab\tc" or a value containing a Chinese character
     * returns "". Null also returns "".
     */
    public static String getValidHeaderValue(String value) {
        if (value == null || "".equals(value)) {
            return "";
        }

        boolean valid = true;

        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            // 请求头只允许可见的ASCII字符
            if (ch <= 31 || ch >= '\u007f') {

                valid = false;
                break;
            }
        }

        return valid ? value : "";
    }

    /**
     * ipType 0 or 1 gives https with jsonIp and jsonPort, 3 gives a fixed https host, and any
     * other value, such as 2, gives plain http with jsonIp and jsonPort.
     */
    public static String getRequestPrefix() {
        FddIpVo ipAddressInfoVo = FddGlobalConfigManager.getInstance(MyXfContext.mYInstance.getApplicationContext()).getCurrentIpInfo();
        String prefix;
        if (ipAddressInfoVo.ipType == 0 || ipAddressInfoVo.ipType == 1) {
            prefix = "https://" + ipAddressInfoVo.jsonIp + ":" + ipAddressInfoVo.jsonPort;
        } else if (ipAddressInfoVo.ipType == 3) {
            prefix = "https://api-cn.example:443";
        } else {
            prefix = "http://" + ipAddressInfoVo.jsonIp + ":" + ipAddressInfoVo.jsonPort;
        }
        return prefix;
    }

    /**
     * Only ipType 1 selects the first fixed host; every other value selects the second.
     */
    public static String getRequestPreConfigfix() {
        FddIpVo ipAddressInfoVo = FddGlobalConfigManager.getInstance(MyXfContext.mYInstance.getApplicationContext()).getCurrentIpInfo();
        String prefix;
        if (ipAddressInfoVo.ipType == 1) {
            prefix = "https://api-pre.example:11002";
        } else {
            prefix = "https://api.example:443";
        }
        return prefix;
    }

    /**
     * ipType 1 and 2 return the test bucket; every other value, including 3, returns the
     * production bucket.
     */
    public static String getBucket() {
        FddIpVo ipAddressInfoVo = FddGlobalConfigManager.getInstance(MyXfContext.mYInstance.getApplicationContext()).getCurrentIpInfo();
        if (ipAddressInfoVo.ipType == 2) {
            return BUCKET_NAME_WITHOUT_SHUI_YING_TEST;
        } else if (ipAddressInfoVo.ipType == 1) {
            return BUCKET_NAME_WITHOUT_SHUI_YING_TEST;
        } else if (ipAddressInfoVo.ipType == 3) {
            return BUCKET_NAME_RELEASE;
        } else {
            return BUCKET_NAME_RELEASE;
        }
    }
}
