/*
 * Supplies the base URL and the request headers for the renting API. getUrl returns an address
 * saved in preferences when there is one, and otherwise URL_DEFAULT, which starts as the
 * production address and can be replaced through setUrlDefault. getHeader builds a new map on each
 * call. It holds the token, user id, city id, latitude and longitude from user preferences, plus
 * the device id and fixed platform and version fields. Both methods read the static Context set by
 * getInstance, so getInstance must run first.
 */
package com.quavanor.rent;

import android.content.Context;

import com.quavanor.rent.app.UserSpManager;
import com.quavanor.rent.utils.AndroidUtils;
import com.quavanor.rent.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class RentingConstant {

    public static final String URL_DEFAULT_TEST = "https://nha.company-test.example:11002";

    // 预发环境
    public static final String URL_DEFAULT_PRE_RELEASE = "https://nha.company-pre.example:443";

    // 产线环境
    public static final String URL_DEFAULT_NORMAL = "https://nha.company.example:443";

    public static final int PORT_DEFAULT_NORMAL = 80;

    private String URL_DEFAULT = URL_DEFAULT_NORMAL;
    private int PORT_DEFAULT = PORT_DEFAULT_NORMAL;
    private static final String API_VERSION = "1.0";

    public static final String UPLOAD_TEST = "https://fsupload.company-test.example/put_file.php";

    public static final String UPLOAD_RELEASE = "https://fsupload.company.example/put_file.php";

    private static RentingConstant instance ;

    /**
     * Context shared by getUrl and getHeader to reach user preferences and the device id.
     */
    private static Context mContext;

    public static RentingConstant getInstance(Context context){
        if(instance == null){
            mContext = context;
        }
        instance = new RentingConstant();
        return instance;
    }

    public String getUrl() {
        String savedUrl = UserSpManager.getInstance(mContext).getIP();
        // An address saved in user preferences overrides the default. Without one,
        // URL_DEFAULT is returned.
        return StringUtils.isNull(savedUrl) ? URL_DEFAULT : savedUrl;
    }

    public Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("token", UserSpManager.getInstance(mContext) != null ?
                UserSpManager.getInstance(mContext).getToken() : "");
        header.put("Content-type", "application/json");
        header.put("deviceId", AndroidUtils.getDeviceId(mContext));
        // Joining the value to "" turns the id into its text form, since the map holds only
        // strings; for example 42 becomes "42".
        header.put("userId", "" + UserSpManager.getInstance(mContext).getUserId());
        header.put("platform", "Android");
        header.put("token", UserSpManager.getInstance(mContext).getToken());
        header.put("cityId", "" + UserSpManager.getInstance(mContext).getSpfCityId());
        header.put("lat", UserSpManager.getInstance(mContext).getSpfLat());
        header.put("lng", UserSpManager.getInstance(mContext).getSpfLng());
        // The same API_VERSION value, "1.0", is sent under two header names, version and
        // apiVersion.
        header.put("version", API_VERSION);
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
