/*
 * Builds the shared request headers from app, device, session and city state, and composes full
 * URLs against the JSON base URL. Every header value passes through getValidHeaderValue before the
 * map is returned.
 */
package com.prinonia.mobile.esfagent.net.network.retrofit;

import android.text.TextUtils;

import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.net.NetConfig;
import com.prinonia.mobile.esfagent.net.env.NetModuleInitApi;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RetrofitUtils {

    public static Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("platform", "android");
        headers.put("appVersion", AndroidUtils.getCurrentAppVersionName(AgentApplication.getAppContext()));
        headers.put("appVersionCode", String.valueOf(AndroidUtils.getCurrentAppVersionCode(AgentApplication.getAppContext())));
        headers.put("businessType", "2");
        headers.put("User-Id", NetModuleInitApi.getAgentId()+"");
        // Token is added only when the session key is non-empty, so logged-out requests carry no
        // Token header.
        if (!TextUtils.isEmpty(NetModuleInitApi.getSessionKey())) {
            headers.put("Token", NetModuleInitApi.getSessionKey());
        }
        headers.put("deviceId", AndroidUtils.getDeviceId(AgentApplication.getAppContext()));
        headers.put("cityId", NewHouseAPIImpl.getCityId()+"");
        headers.put("Content-Type", "application/json");
        headers.put("appOs", AndroidUtils.getDeviceVersionNew());
        headers.put("appModel", AndroidUtils.getDeviceManufacturer());
        // Putting a new value under an existing key does not change the map's structure, so
        // rewriting values while iterating the entry set is allowed.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headers.put(entry.getKey(), getValidHeaderValue(entry.getValue()));
        }
        return headers;
    }

    // Header values containing control or non-ASCII characters are replaced by an empty string
    private static String getValidHeaderValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        for (char ch : value.toCharArray()) {
            // e.g. a value containing a tab or a Chinese character becomes empty, while a plain
            // version string is kept.
            if (ch < 0x20 || ch >= 0x7f) {
                return "";
            }
        }

        return value;
    }

    public static String generateFullUrl(String path, Object... args){
        // Locale.US keeps formatted numbers in ASCII digits; e.g. path "house/%d" with 5 gives the
        // base URL followed by house/5.
        return getRequestPrefix() + String.format(Locale.US, path, args);
    }
    private static String getRequestPrefix(){
        return NetConfig.getBaseUrl(NetConfig.NetType.NET_TYPE_JSON);
    }

}
