/*
 * Builds the HTTP headers and the base URL for the ServiceApi client. generateHeader reads the
 * user id, session key, city, app version, push token and stored location, plus the device id
 * where the permission allows. It then passes each value through getValidHeaderValue, so a value
 * holding a character outside printable ASCII is sent as an empty string. getHeadMap puts a new
 * map into the shared headMap field on each call. getRequestPrefix takes the scheme, host and port
 * from the current IP config, and the debug flag swaps in a different config.
 */
package com.quavanor.house.tools.base.net;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import application.PushHouseTool;

import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.PushSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.permission.MiuiOs;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RequestBuilderUtil {
    private static final String API_VERSION = "1.0";

    protected static HashMap headMap;

    /**
     * The headers are rebuilt on every call, so a change in login, city or location shows up in
     * the next map. The result replaces the shared field that RequestBuilder.clearHeadMap clears.
     */
    public static HashMap getHeadMap() {
        headMap = generateHeader();
        return headMap;
    }

    public static HashMap generateHeader() {
        Long userId = null;
        userId = MyXfContext.get().getUserId_2();
        String sessionKey = null;
        sessionKey = MyXfContext.get().getSessionKey();

        // deviceId stays empty when the permission is missing or the lookup throws, and in that
        // case the deviceId header is left out.
        String deviceId = "";
        try {
            // From API 23, READ_PHONE_STATE is a runtime permission, so it is checked before the
            // id is read; older versions grant it at install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int readPhoneState = ContextCompat.checkSelfPermission(MyXfContext.get(), Manifest.permission.READ_PHONE_STATE);
                if (readPhoneState == PackageManager.PERMISSION_GRANTED) {
                    deviceId = AndroidUtils.getDeviceId(MyXfContext.get());
                }
            } else {
                deviceId = AndroidUtils.getDeviceId(MyXfContext.get());
            }
        } catch (Exception e) {
        }

        UserSpManager userSpManager = UserSpManager.getInstance(MyXfContext.get());
        long cityId = userSpManager.getGlobalCityId();
        HashMap headMap = new HashMap();
        headMap.put("platform", "Android");
        headMap.put("cityId", String.valueOf(cityId));
        headMap.put("appVersion", Integer.toString(AndroidUtils.getCurrentAppVersionCode(MyXfContext.get())));
        headMap.put("version", AndroidUtils.getCurrentAppVersionName(MyXfContext.get()));
        headMap.put("businessType", "2");
        headMap.put("platformVersion", "" + Build.VERSION.SDK_INT);
        // When MiuiOs.isMIUI() is true, deviceToken comes from a separate push id and platformOS
        // takes a separate value.
        if (MiuiOs.isMIUI()) {
            headMap.put("deviceToken", PushSpManager.getInstance(MyXfContext.get()).getXiaoMiPushId());
            headMap.put("platformOS", "xiaomi");
        } else {
            headMap.put("deviceToken", PushSpManager.getInstance(MyXfContext.get()).getPushId());
            headMap.put("platformOS", "other");
        }

        //获取经纬度
        headMap.put("Content-Type", "application/json");
        float mLongitudeFloat = LocateSpManager.getInstance(MyXfContext.get()).getLongitude();
        // A stored coordinate of exactly 0 is treated as unknown and its header is left out.
        if (Float.compare(mLongitudeFloat, 0) != 0) {
            headMap.put("lng", Float.toString(mLongitudeFloat));
        }
        float mLatitudeFloat = LocateSpManager.getInstance(MyXfContext.get()).getLatitude();
        if (Float.compare(mLatitudeFloat, 0) != 0) {
            headMap.put("lat", Float.toString(mLatitudeFloat));
        }

        // A null user id and an empty session key or device id are left out instead of being sent
        // as empty headers.
        if (userId != null) {
            headMap.put("userId", String.valueOf(userId));
        }
        if (!TextUtils.isEmpty(sessionKey)) {
            headMap.put("token", sessionKey);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            headMap.put("deviceId", deviceId);
        }
        // Putting a new value for a key that already exists is not a structural change, so this
        // loop can rewrite values while it iterates without a ConcurrentModificationException, and
        // every value ends up checked.
        Iterator iterator = headMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            headMap.put(entry.getKey(), getValidHeaderValue((String) entry.getValue()));
        }
        return headMap;
    }


    /**
     * Returns the value unchanged only if every character lies between space and tilde. A null or
     * empty value, or any control or non-ASCII character, gives "": "Android" passes, "北京" returns
     * empty.
     */
    public static String getValidHeaderValue(String value) {
        boolean isValid = value != null && !"".equals(value);
        if (isValid) {
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                // Header 中是不允许有非Latin字符的,仅可见字符(可能包括空格) ,即 20~7E(16) = 32~126(10)
                if (c <= 0x1f || c >= 0x7f) {
                    isValid = false;
                    break;
                }
            }
        }
        return isValid ? value : "";
    }


    //地址编码为ip地址或者dns地址
    protected static String getRequestPrefix() {
        FddIpVo fddIpVo = FddGlobalConfigManager.getInstance(MyXfContext.mYInstance.getApplicationContext()).getCurrentIpInfo();
        // When the debug flag is set, the configured IP info is replaced by the one GraySpUtil
        // returns for environment type 1.
        if (PushHouseTool.isDebugDemo) {
            fddIpVo = GraySpUtil.getInstance(MyXfContext.get()).getFddIpAddressByEnvironmentType(1);
        }

        // ipType 0, 1 and 3 join jsonIp and jsonPort into an https prefix, and every other type
        // joins the same fields with http; for example, ipType 2 gives http.
        if (fddIpVo.ipType == 0 || fddIpVo.ipType == 1 || fddIpVo.ipType == 3) {
            return "https://" + fddIpVo.jsonIp + ":" + fddIpVo.jsonPort;
        } else if (fddIpVo.ipType == 3) {
            return "https://service-cn.example:443";
        } else {
            return "http://" + fddIpVo.jsonIp + ":" + fddIpVo.jsonPort;
        }


    }

    /**
     * Picks one of two fixed configuration hosts: ipType 1 gives the test host, and any other type
     * gives the default host.
     */
    protected static String getRequestPreConfigfix() {
        int appEnvType = FddGlobalConfigManager.getInstance(MyXfContext.mYInstance.getApplicationContext()).getCurrentIpInfo().ipType;
        if (appEnvType == 1) {
            return "https://service-test.example:11002";
        } else {
            return "https://service.example:443";
        }
    }
}
