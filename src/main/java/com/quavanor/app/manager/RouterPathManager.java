/*
 * Turns an action string into in-app navigation through ARouter. App-scheme links on the esf host
 * are rewritten to a route path, and any string starting with http opens the web page route with
 * that URL.
 */
package com.quavanor.app.manager;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.mobile.xf.constant.ActionConstants;

public class RouterPathManager {

    public static final String ACTION_SCHEMA = "fdd-agent://";
    public static final String ACTION_HOST = "esf";



    public static void filterRouter(String action){
        if(TextUtils.isEmpty(action))return;

        if(action.startsWith(ACTION_SCHEMA)){
            Uri uri = Uri.parse(action);
            if(uri.getHost().equals(ACTION_HOST)){
                filterEsf(uri);
            }
        }
        if(action.startsWith("http")){
            ARouter.getInstance().build( "/xf/page/jsbridgeweb")
                    .withBoolean("useWebTitle", true)
                    .withString("url", action)
                    .withString("title", "")
                    .navigation();
        }
    }

    public static void toWebView(String url,String title,boolean useWebTitle){
        if(url.startsWith("http")){
            ARouter.getInstance().build( "/xf/page/jsbridgeweb")
                    .withBoolean("useWebTitle", useWebTitle)
                    .withString("url", url)
                    .withString("title", title)
                    .navigation();
        }
    }

    private static void filterEsf(Uri uri){
        String path = uri.getPath();
        String query = uri.getQuery();
        StringBuilder url1 = new StringBuilder(ActionConstants.actionTotPath(path));
        if(query != null){
            url1.append("?").append(query);
        }
        ARouter.getInstance().build(Uri.parse(url1.toString())).navigation();
    }
}
