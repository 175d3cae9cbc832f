/*
 * Dispatches a route string: one path opens the house tools screen, and every other non-empty
 * string goes to RouterPathManager.
 */
package com.prinonia.agent.xf.utils;

import android.content.Context;
import android.text.TextUtils;

import com.quavanor.app.manager.RouterPathManager;
import com.quavanor.house.tools.api.HouseToolsApi;

/**
 * 点击跳转路由
 */

public class RouterUtil {

    /**
     *  路由跳转
     */
    public static void filterRouter(String data, Context context) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // This is a contains test, so the path matches anywhere in the string, including with
        // query text after it.
        if (data.contains("fdd-agent://esf/esf_tuifang")) {
            HouseToolsApi.getInstance().toToolsMain(context);
            return;
        }

        RouterPathManager.filterRouter(data);
    }
}
