/*
 * Maps string keys to screens in the second-hand housing module. A key the router handles builds a
 * URI that is launched through EsfRouterManager. Other keys select a tab of MainActivity instead.
 */
package com.quavanor.app.api;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.quavanor.app.ui.MainActivity;
import com.prinonia.mobile.esfagent.sdk.EsfRouterManager;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 跳转到二手房模块
 *
 */

public class JumpToEsfApi {
    /**
     * Parameter names for the esfhouselist route; each list type value below has a matching title.
     */
    public static final String PAGE_ESF_HOUSE_LIST_PARAM_TITLE = "title";
    public static final String PAGE_ESF_HOUSE_LIST_PARAM_LIST_TYPE = "list_type";

    public static final String LIST_TYPE_ALL_HOUSES = "1";
    public static final String LIST_TYPE_CAN_CLAIM = "2";
    public static final String LIST_TYPE_PUBLISH_HOUSES = "3";
    public static final String LIST_TYPE_MY_CLAIM_HOUSES = "4";
    public static final String LIST_TYPE_MY_RESERVED_HOUSES = "5";//我预约的房源

    public static final String LIST_TITLE_ALL_HOUSES = "全城房源";
    public static final String LIST_TITLE_CAN_CLAIM = "可认领列表";
    public static final String LIST_TITLE_PUBLISH_HOUSES = "我发的房源";
    public static final String LIST_TITLE_MY_CLAIM_HOUSES = "我认领的房源";
    public static final String LIST_TITLE_MY_RESERVED_HOUSES = "我预约的房源";



    public static void jumpToEsfNew(Context context, String to_esf_search_cell) {

    }

    public static void toEsfPage(Context context, String key) {
        // uri stays null for every key except to_esf_house_list, and that null is what sends
        // control to the second switch.
        Uri uri = null;
        Map<String, Object> params = new HashMap<>();
        switch (key) {
            case "to_esf_house_list":
                params.put(PAGE_ESF_HOUSE_LIST_PARAM_LIST_TYPE, LIST_TYPE_ALL_HOUSES);
                params.put(PAGE_ESF_HOUSE_LIST_PARAM_TITLE, LIST_TITLE_ALL_HOUSES);
                // Builds the route with list type 1 and the all-houses title, so the list opens
                // showing every house in the city.
                uri = EsfRouterManager.buildUri("esfhouselist", params);
                break;
        }
        if (null != uri) {
            EsfRouterManager.launch(context, uri);
        } else {
            switch (key) {
                case "to_esf_customer_list":
                    // context must be an Activity for these keys. The number picks the tab:
                    // customers go to 3, while to_esf_main and to_esf_publish_house both go to 1.
                    // Keys matched by neither switch do nothing.
                    MainActivity.toHere((Activity) context, 3);
                    break;
                case "to_esf_main":
                    MainActivity.toHere((Activity) context, 1);
                    break;
                case "to_esf_publish_house":
                    MainActivity.toHere((Activity) context, 1);
                    break;
            }
        }
    }

}
