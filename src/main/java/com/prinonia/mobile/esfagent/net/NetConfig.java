/*
 * Builds request addresses for the two kinds of traffic by reading host and port from the
 * IpAddress singleton's current FddIpInfo and picking the JSON or photo-upload fields by NetType.
 * getUrl appends an API path, while getBaseUrl returns only host and port, and both apply the same
 * override rule. In debuggable builds, when the easter-egg helper has its custom base URL switched
 * on and non-empty, that URL replaces JSON addresses entirely, port included.
 */
package com.prinonia.mobile.esfagent.net;

import android.text.TextUtils;

import com.prinonia.mobile.esfagent.activity.EasterEggActivity;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.net.env.IpAddress;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class NetConfig {
    /**
     * 网络请求类型
     * json网络交互的地址
     * 照片上传的地址
     */
    public enum NetType {
        NET_TYPE_JSON, //json网络交互

        NET_TYPE_PHOTO_UPLOAD, //照片上传
    }

    /**
     * 得到网络请求的Url
     */
    public static String getUrl(String api, NetType netType) {
        String ip = IpAddress.getInstance().getRestfulIp();
        int port = IpAddress.getInstance().getRestfulPort();
        // A null netType throws NullPointerException at this switch.
        switch (netType) {
            case NET_TYPE_JSON:
                ip = IpAddress.getInstance().getRestfulIp();
                port = IpAddress.getInstance().getRestfulPort();
                break;
            case NET_TYPE_PHOTO_UPLOAD:
                ip = IpAddress.getInstance().getImageUploadUrl();
                port = IpAddress.getInstance().getImageUploadPort();
                break;
            default:
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ip).append(":").append(port).append(api);
        String returnUrl = sb.toString();
        //彩蛋修改
        if (netType == NetType.NET_TYPE_JSON && AndroidUtils.isApkDebugable(AgentApplication.getAppContext())
                && EasterEggActivity.EasterEggHelper.getUseCustomBaseUrl()
                && !TextUtils.isEmpty(EasterEggActivity.EasterEggHelper.getEsfBaseUrl())) {
            // Only JSON requests are overridden, and photo uploads always keep the stored address.
            // The custom URL replaces both host and port, so it must contain its own port if one
            // is needed.
            returnUrl = EasterEggActivity.EasterEggHelper.getEsfBaseUrl() + api;
        }
        return returnUrl;
    }

    /**
     * Uses the same lookup and override as getUrl but adds no API path, so the override returns
     * the custom URL unchanged.
     */
    public static String getBaseUrl(NetType netType) {
        String ip = IpAddress.getInstance().getRestfulIp();
        int port = IpAddress.getInstance().getRestfulPort();
        switch (netType) {
            case NET_TYPE_JSON:
                ip = IpAddress.getInstance().getRestfulIp();
                port = IpAddress.getInstance().getRestfulPort();
                break;
            case NET_TYPE_PHOTO_UPLOAD:
                ip = IpAddress.getInstance().getImageUploadUrl();
                port = IpAddress.getInstance().getImageUploadPort();
                break;
            default:
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ip).append(":").append(port);
        String returnUrl = sb.toString();
        //彩蛋修改
        if (netType == NetType.NET_TYPE_JSON && AndroidUtils.isApkDebugable(AgentApplication.getAppContext())
                && EasterEggActivity.EasterEggHelper.getUseCustomBaseUrl()
                && !TextUtils.isEmpty(EasterEggActivity.EasterEggHelper.getEsfBaseUrl())) {
            returnUrl = EasterEggActivity.EasterEggHelper.getEsfBaseUrl();
        }
        return returnUrl;
    }
}
