package com.prinonia.mobile.esfagent.sdk;

import android.content.Context;
import android.net.Uri;

import com.quavanor.mobile.router.RouterManager;

import java.util.Map;

/**
 * Builds the addresses of the second-hand house screens for RouterManager, which looks the path
 * (e.g. "/esf_house_list", the value of a screen's RouterPath) up in its route map.
 */
public class EsfRouterManager {

    public static final String SCHEME = "esfagent";
    public static final String HOST = "esf";

    private EsfRouterManager() {
    }

    /** path may carry its own query, e.g. "/esf_house_add_follow_record?houseId=1". */
    public static Uri buildUri(String path) {
        return Uri.parse(SCHEME + "://" + HOST + path);
    }

    public static Uri buildUri(String path, String key, String value) {
        return buildUri(path).buildUpon().appendQueryParameter(key, value).build();
    }

    public static Uri buildUri(String path, Map<String, Object> params) {
        Uri.Builder builder = buildUri(path).buildUpon();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) {
                    builder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return builder.build();
    }

    /** Opens the screen that RouterManager's route map holds for the uri's path. */
    public static void launch(Context context, Uri uri) {
        RouterManager.obtain().launch(context, uri);
    }
}
