package com.prinonia.mobile.esfagent.sdk;

import android.content.Context;
import android.net.Uri;

import com.prinonia.mobile.esfagent.activity.EsfCommonHouseListActivity;
import com.prinonia.mobile.esfagent.entity.EsfHouseListPageParams;
import com.prinonia.mobile.esfagent.entity.EsfHouseListPageType;
import com.prinonia.mobile.esfagent.utils.EsfUriPageUtils;
import com.quavanor.app.manager.RouterPathManager;
import com.quavanor.mobile.router.RouterContainer;
import com.quavanor.mobile.router.RouterManager;

import java.util.Map;

/**
 * Builds the addresses of the second-hand house screens for RouterManager, which looks the path
 * (e.g. "/esf_house_list", the value of a screen's RouterPath) up in its route map; the house list
 * page of EsfUriPageUtils opens the house list of its type; the other paths are opened through the
 * ARouter table.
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
        Uri.Builder builder = buildUri(path.startsWith("/") ? path : "/" + path).buildUpon();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) {
                    builder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return builder.build();
    }

    /**
     * Opens the screen that RouterManager's route map holds for the uri's path; any other path is an
     * esf page of the ARouter table, opened as the app's fdd-agent://esf actions are.
     */
    public static void launch(Context context, Uri uri) {
        if (("/" + EsfUriPageUtils.PAGE_ESF_HOUSE_LIST).equals(uri.getPath())) {
            // The house list page (JumpToEsfApi): its list type is an EsfHouseListPageType value.
            EsfHouseListPageParams params = new EsfHouseListPageParams();
            params.mListType = EsfHouseListPageType.fromInt(Integer.parseInt(uri.getQueryParameter(EsfUriPageUtils.PAGE_ESF_HOUSE_LIST_PARAM_LIST_TYPE)));
            params.mTitle = uri.getQueryParameter(EsfUriPageUtils.PAGE_ESF_HOUSE_LIST_PARAM_TITLE);
            EsfCommonHouseListActivity.startEsfCommonHouseListActivity(context, params);
        } else if (RouterContainer.ROUTER_MAP.containsKey(uri.getPath())) {
            RouterManager.obtain().launch(context, uri);
        } else {
            RouterPathManager.filterRouter(uri.buildUpon().scheme("fdd-agent").authority(RouterPathManager.ACTION_HOST).build().toString());
        }
    }
}
