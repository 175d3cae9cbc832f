/*
 * Supplies the base URL and the common request headers for API calls. getUrl prefers an address
 * saved in user preferences and otherwise returns URL_DEFAULT, which starts as the production
 * address and can be replaced through setUrlDefault. getHeader builds a new map on each call from
 * the saved token, the device id and fixed platform and version values. Both read the static
 * Context stored by getInstance, so getInstance has to be called first.
 */
package com.quavanor.rent;

import android.content.Context;

import com.quavanor.rent.app.UserSpManager;
import com.quavanor.rent.utils.AndroidUtils;
import com.quavanor.rent.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonConstant {

    public static final String URL_DEFAULT_TEST = "http://10.0.4.104:12008";

    // 预发环境
    public static final String URL_DEFAULT_PRE_RELEASE = "https://shopapi.company-pre.example";

    // 产线环境
    public static final String URL_DEFAULT_NORMAL = "https://shopapi.company.example";

    public static final int PORT_DEFAULT_NORMAL = 12008;

    private String URL_DEFAULT = URL_DEFAULT_NORMAL;
    private int PORT_DEFAULT = PORT_DEFAULT_NORMAL;
    private static final String API_VERSION = "1.0";

    /**
     * Five minutes in milliseconds: 1000 * 60 * 5 = 300000.
     */
    public static final long APP_FORGROUND = 1000 * 60 * 5;// 5分钟

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String DINGDING_APP_ID = "YOUR_DINGDING_APP_ID";

    public static final String APP_EXIT = "app_exit";

    public static final String UPLOAD_TEST = "https://fsupload.company-test.example/put_file.php";

    public static final String UPLOAD_RELEASE = "https://fsupload.company.example/put_file.php";

    private static CommonConstant instance ;

    /**
     * Context read by getUrl and getHeader to reach user preferences and the device id.
     */
    private static Context mContext;

    public static CommonConstant getInstance(Context context){
        if(instance == null){
            mContext = context;
        }
        instance = new CommonConstant();
        return instance;
    }

    public String getUrl() {
        String savedUrl = UserSpManager.getInstance(mContext).getIP();
        // StringUtils.isNull decides what counts as absent; a saved value that is not absent is
        // returned unchanged.
        return StringUtils.isNull(savedUrl) ? URL_DEFAULT : savedUrl;
    }

    public Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        // The token is read from preferences on every call, so a token saved after login appears
        // in the next header map.
        header.put("token", UserSpManager.getInstance(mContext).getToken());
        header.put("Content-type", "application/json");
        header.put("deviceId", AndroidUtils.getDeviceId(mContext));
        header.put("platform", "Android");
        header.put("apiVersion", API_VERSION);
        return header;
    }

    public void setUrlDefault(String url) {
        this.URL_DEFAULT = url;
    }

    public void setPortDefault(int port) {
        this.PORT_DEFAULT = port;
    }

}
