package com.prinonia.mobile.esfagent.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.prinonia.mobile.esfagent.env.AgentApplication;

/**
 * 读取资源文件，生成uri的工具类
 */
public class UriUtils {
    /** 资源img的uri前缀 */
    private static final String URI_RES_PREF = "android.resource://";
    /** 文件的uri前缀 */
    private static final String URI_FILE_PREF = "file://";


    public static Uri buildUriByRes(int resId){
        return Uri.parse(buildUriStr(resId));
    }

    public static Uri buildUriByFilepath(String filePath){
        return Uri.parse(buildUriStr(filePath));
    }
    /**
     * A null or empty string returns null instead of being parsed.
     */
    public static Uri buildUri(String uriStr) {
        if(!TextUtils.isEmpty(uriStr)){
            return Uri.parse(uriStr);
        }
        return null;
    }
    
    public static String buildUriStr(int resId){
        Context context = AgentApplication.getAppContext();
        StringBuilder builder = new StringBuilder();
        builder.append(URI_RES_PREF);
        builder.append(context.getPackageName());
        builder.append("/");
        builder.append(resId);
        return builder.toString();
    }
    
    public static String buildUriStr(String filePath){
        StringBuilder builder = new StringBuilder();
        builder.append(URI_FILE_PREF);
        builder.append(filePath);
        return builder.toString();
    }
    
}
