package com.prinonia.mobile.esfagent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.growingio.android.sdk.agent.VdsAgent;

import java.util.Map;

/**
 * Uri跳转页面
 */
@Deprecated
public class EsfUriPageUtils {
    /**
     * 打开页面的协议
     */
    public static final String SCHEME = "app";
    /**
     * 打开页面的host
     */
    public static final String HOST = "com.prinonia.mobile.esfagent";

    /**
     * 主页
     */
    public final static String PAGE_ESF_MAIN = "esfmain";
    /**
     * 楼盘列表
     */
    public final static String PAGE_ESF_HOUSE_LIST = "esfhouselist";
    /**
     * Query parameter names for the house list page.
     */
    public final static String PAGE_ESF_HOUSE_LIST_PARAM_LIST_TYPE = "list_type";
    public final static String PAGE_ESF_HOUSE_LIST_PARAM_TITLE = "title";

    /**
     * 客源列表
     */
    public final static String PAGE_ESF_CUSTOMER_LIST = "esfcustomerlist";
    /**
     * 二手房发布房源
     */
    public final static String PAGE_ESF_PUBLISH_HOUSE = "esfpublishhouse";


    private EsfUriPageUtils() {
    }

    public static void openEsfPage(Context context, Uri uri) {
        Intent intent = getUriIntent(context, uri);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }


    @NonNull
    public static Intent getUriIntent(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws at start.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * 封装Uri
     *
     * @param page   要打开的页面，常量
     * @param params 要传递的参数，可为null
     * @return 返回Uri对象
     */
    public static Uri buildUri(String page, Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        builder.append(SCHEME).append("://").append(HOST).append("/").append(page);
        if (params != null && !params.isEmpty()) {
            builder.append("?");
            for (String key : params.keySet()) {
                builder.append(key).append("=").append(Uri.encode(params.get(key))).append("&");
            }
            //去掉后面端多余的&连接符
            builder.deleteCharAt(builder.lastIndexOf("&"));
        }
        return Uri.parse(builder.toString());
    }
}
