/*
 * Stores and restores server addresses for each environment in a private SharedPreferences file.
 * Each of the four environment types has built-in defaults, and saved values override them field
 * by field under keys made of the type number plus a suffix. setFddIpAddressByEnvironmentType
 * writes an FddIpInfo's non-empty fields, and getFddIpAddressByEnvironmentType rebuilds one. The
 * selected type and the user-modification flags live under separate fixed keys. IpAddress reads
 * the selected type and its addresses once, when it is first created.
 */
package com.prinonia.mobile.esfagent.net.env;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class IpAddressSpUtil {
    /**
     * These codes also serve as key prefixes, so changing a value orphans any addresses saved
     * under the old number.
     */
    public static final int IP_TYPE_FORMA = 0;
    public static final int IP_TYPE_TEST = 1;
    public static final int IP_TYPE_DEV = 2;
    public static final int IP_TYPE_PRERELEASE = 3;

    /**
     * Single cached instance, tied to the application context it was built with.
     */
    private static IpAddressSpUtil instance;
    private Context context;
    /**
     * Opened lazily by getSp and not assigned anywhere else.
     */
    private SharedPreferences sp;
    /**
     * Name of the preferences file; renaming it loses every saved address and flag.
     */
    private static final String NAME = "fdd_umeng_ip.xml";
    private static final String CUSTOMER_MODIFY_IP_AND_PORT = "has_customer_modify_ip_and_port";
    private static final String CUSTOMER_MODIFY_TYPE = "has_customer_modify_type";

    /**
     * Suffixes appended to the environment type number to form keys, so type 1 with JSON_IP_SEC
     * gives "1_jsonIp_sec".
     */
    private static final String IP_TYPE_SEC = "_ipType_sec";
    private static final String JSON_IP_SEC = "_jsonIp_sec";
    private static final String JSON_PORT_SEC = "_jsonPort_sec";

    private static final String IMAGE_UPLOAD_SEC = "_imageUpload_sec";
    private static final String IMAGE_UPLOAD_PORT_SEC = "_imageUploadPort_sec";

    private static final String FLAG_SEC = "_flag_sec";

    private static final String HOUSE_DETAIL_URL_SEC = "_house_detail_url_sec";
    private static final String MAP_URL_SEC = "_map_url_sec";

    /**
     * Built-in defaults for IP_TYPE_PRERELEASE, used when nothing is saved for type 3.
     */
    private static final String PRE_JSOM_IP = "http://agentblend.esf.site-cn.example";
    private static final int PRE_JSON_PORT = 80;
    private static final String PRE_IMAGE_UPLOAD = "https://fsocean.site.example";
    private static final int PRE_IMAGE_UPLOAD_PORT = 443;

    /**
     * Built-in defaults for IP_TYPE_DEV (type 2).
     */
    private static final String DEV_JSON_IP = "http://10.12.21.142";
    private static final int DEV_JSON_PORT = 60039;

    private static final String DEV_IMAGE_UPLOAD = "http://10.0.4.103";
    private static final int DEV_IMAGE_UPLOAD_PORT = 10010;

    /**
     * Built-in defaults for IP_TYPE_TEST (type 1).
     */
    private static final String TEST_JSON_IP = "http://10.12.21.117";
    private static final int TEST_JSON_PORT = 60039;

    private static final String TEST_IMAGE_UPLOAD = "http://10.0.4.103";
    private static final int TEST_IMAGE_UPLOAD_PORT = 10010;

    /**
     * Built-in defaults for IP_TYPE_FORMA (type 0).
     */
    private static final String FORMA_JSON_IP = "https://agentblend.esf.site.example";
    private static final int FORMA_JSON_PORT = 443;
    private static final String FORMA_IMAGE_UPLOAD = "https://fsocean.site.example";
    private static final int FORMA_IMAGE_UPLOAD_PORT = 443;

    /**
     * dev环境地址
     */
    private static final int DEV_IP_TYPE = 2;
    /**
     * Default price wind vane and house detail addresses for each environment, read by the
     * matching switch case below.
     */
    private static final String DEV_HOUSE_PRICE_FLAG_PRE = "http://hero.esf.site-net.example/tradetoc/houseEvaluate/index/";
    private static final String DEV_HOUSE_DETAIL_URL_PRE = "http://m.site-cn.example/shanghai/esf/";
    /**
     * 测试环境地址
     */
    private static final int TEST_IP_TYPE = 1;
    private static final String TEST_HOUSE_PRICE_FLAG_PRE = "http://hero.esf.site-net.example/tradetoc/houseEvaluate/index/";
    private static final String TEST_HOUSE_DETAIL_URL_PRE = "http://m.site-net.example/shanghai/esf/";
    /**
     * 预发布环境地址
     */
    private static final int PRE_IP_TYPE = 3;
    private static final String PRE_HOUSE_PRICE_FLAG_PRE = "http://hero.esf.site-cn.example/tradetoc/houseEvaluate/index/";
    private static final String PRE_HOUSE_DETAIL_URL_PRE = "http://m.site-net.example/shanghai/esf/";
    /**
     * 正式环境地址
     */
    private static final int FORMA_IP_TYPE = 0;
    private static final String FORMA_HOUSE_PRICE_FLAG_PRE = "http://hero.esf.site.example/tradetoc/houseEvaluate/index/";
    private static final String FORMA_HOUSE_DETAIL_URL_PRE = "http://m.site.example/shanghai/esf/";

    /**
     * 百度地图详情地址，所有环境共用
     */
    private static final String MAP_URL_PRE = "http://m.site.example/h5/sale/detailBaidumap";


    /**
     * Keeps only the context, and the preferences file is opened on the first getSp call.
     */
    private IpAddressSpUtil(Context ctx) {
        context = ctx;
    }

    /**
     * Converts to the application context first, so callers may pass any Context. The instance is
     * rebuilt only when a different application context arrives, which also discards its cached
     * SharedPreferences handle.
     */
    public static IpAddressSpUtil getInstance(Context context) {
        Context ctx = context.getApplicationContext();
        if (instance == null || instance.context != ctx) {
            instance = new IpAddressSpUtil(ctx);
        }
        return instance;
    }

    /**
     * Opens the file in private mode on first use and reuses the handle afterwards.
     */
    public SharedPreferences getSp() {
        if (sp == null) {
            sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
        return sp;
    }

    /**
     * Each call returns a fresh editor, so every setter below commits its own change on its own.
     */
    public SharedPreferences.Editor getEdit() {
        return getSp().edit();
    }

    /**
     * 设置下用户修改过ip和端口
     */
    public void setCustomerModifyIpAndPort() {
        // commit writes synchronously before returning, and its boolean result is ignored.
        getEdit().putBoolean(CUSTOMER_MODIFY_IP_AND_PORT, true).commit();
    }

    /**
     * 判断用户是否修改过ip和端口
     */
    public boolean isCustomerModifyIpAndPort() {
        // Stays false until setCustomerModifyIpAndPort has run, and nothing in this class resets
        // it.
        return getSp().getBoolean(CUSTOMER_MODIFY_IP_AND_PORT, false);
    }

    /**
     * 设置该值了说明用户手动修改过IP地址
     */
    public void setCustomerModifyType(int customerModifyType) {
        getEdit().putInt(CUSTOMER_MODIFY_TYPE, customerModifyType).commit();
    }

    public int getCustomerModifyType() {
        // -1 means the value was never set.
        return getSp().getInt(CUSTOMER_MODIFY_TYPE, -1);
    }

    /**
     * 保存下所有的ip地址对象
     */
    public void setFddIpAddressByEnvironmentType(FddIpInfo ipInfo) {
        // A null ipInfo is ignored. The type key is always written, but the other fields are
        // written only when non-empty or positive. A blank field therefore keeps any earlier saved
        // value, or the built-in default if none was saved: saving jsonPort 0 for type 1 leaves
        // the old port or TEST_JSON_PORT. Every field commits separately, so a failure partway
        // leaves the earlier fields written.
        if (ipInfo != null) {
            //注意：这里设置ip的时候必须带有url的前缀：如http或者是https这样的协议。
            getEdit().putInt(ipInfo.ipType + IP_TYPE_SEC, ipInfo.ipType).commit();
            if (!TextUtils.isEmpty(ipInfo.jsonIp)) {
                getEdit().putString(ipInfo.ipType + JSON_IP_SEC, ipInfo.jsonIp).commit();
            }
            if (ipInfo.jsonPort > 0) {
                getEdit().putInt(ipInfo.ipType + JSON_PORT_SEC, ipInfo.jsonPort).commit();
            }
            if (!TextUtils.isEmpty(ipInfo.imageUpload)) {
                getEdit().putString(ipInfo.ipType + IMAGE_UPLOAD_SEC, ipInfo.imageUpload).commit();
            }
            if (ipInfo.uploadImagePort > 0) {
                getEdit().putInt(ipInfo.ipType + IMAGE_UPLOAD_PORT_SEC, ipInfo.uploadImagePort).commit();
            }
            if (!TextUtils.isEmpty(ipInfo.priceWindVane)) {
                getEdit().putString(ipInfo.ipType + FLAG_SEC, ipInfo.priceWindVane).commit();
            }
            if (!TextUtils.isEmpty(ipInfo.houseDetailUrl)) {
                getEdit().putString(ipInfo.ipType + HOUSE_DETAIL_URL_SEC, ipInfo.houseDetailUrl).commit();
            }
            // cellMap is stored per type, even though every type reads it with the same default.
            if (!TextUtils.isEmpty(ipInfo.cellMap)) {
                getEdit().putString(ipInfo.ipType + MAP_URL_SEC, ipInfo.cellMap).commit();
            }
        }
    }

    /**
     * 根据环境类型获取到所有的url请求地址
     */
    public FddIpInfo getFddIpAddressByEnvironmentType(int type) {
        // Always returns a new object. Each field takes this type's saved value or falls back to
        // that environment's built-in constant.
        FddIpInfo ipInfo = new FddIpInfo();
        switch (type) {
            case IpAddressSpUtil.IP_TYPE_TEST:
                //TEST测试环境地址
                ipInfo.ipType = getSp().getInt(type + IP_TYPE_SEC, IP_TYPE_TEST);
                ipInfo.jsonIp = getSp().getString(type + JSON_IP_SEC, TEST_JSON_IP);
                ipInfo.jsonPort = getSp().getInt(type + JSON_PORT_SEC, TEST_JSON_PORT);
                ipInfo.imageUpload = getSp().getString(type + IMAGE_UPLOAD_SEC, TEST_IMAGE_UPLOAD);
                ipInfo.uploadImagePort = getSp().getInt(type + IMAGE_UPLOAD_PORT_SEC, TEST_IMAGE_UPLOAD_PORT);
                //风向标测试地址
                ipInfo.priceWindVane = getSp().getString(type + FLAG_SEC,
                        TEST_HOUSE_PRICE_FLAG_PRE);
                ipInfo.houseDetailUrl = getSp().getString(type + HOUSE_DETAIL_URL_SEC,
                        TEST_HOUSE_DETAIL_URL_PRE);
                break;
            case IpAddressSpUtil.IP_TYPE_FORMA:
                //正式环境地址
                ipInfo.ipType = getSp().getInt(type + IP_TYPE_SEC, IP_TYPE_FORMA);
                ipInfo.jsonIp = getSp().getString(type + JSON_IP_SEC, FORMA_JSON_IP);
                ipInfo.jsonPort = getSp().getInt(type + JSON_PORT_SEC, FORMA_JSON_PORT);
                ipInfo.imageUpload = getSp().getString(type + IMAGE_UPLOAD_SEC, FORMA_IMAGE_UPLOAD);
                ipInfo.uploadImagePort = getSp().getInt(type + IMAGE_UPLOAD_PORT_SEC,
                        FORMA_IMAGE_UPLOAD_PORT);

                //风向标正式的地址
                ipInfo.priceWindVane = getSp().getString(type + FLAG_SEC,
                        FORMA_HOUSE_PRICE_FLAG_PRE);
                ipInfo.houseDetailUrl = getSp().getString(type + HOUSE_DETAIL_URL_SEC,
                        FORMA_HOUSE_DETAIL_URL_PRE);
                break;
            case IpAddressSpUtil.IP_TYPE_DEV:
                //dev环境地址
                ipInfo.ipType = getSp().getInt(type + IP_TYPE_SEC, IP_TYPE_DEV);
                ipInfo.jsonIp = getSp().getString(type + JSON_IP_SEC, DEV_JSON_IP);
                ipInfo.jsonPort = getSp().getInt(type + JSON_PORT_SEC, DEV_JSON_PORT);
                ipInfo.imageUpload = getSp().getString(type + IMAGE_UPLOAD_SEC, DEV_IMAGE_UPLOAD);
                ipInfo.uploadImagePort = getSp().getInt(type + IMAGE_UPLOAD_PORT_SEC, DEV_IMAGE_UPLOAD_PORT);


                //风向标dev地址
                ipInfo.priceWindVane = getSp().getString(type + FLAG_SEC,
                        DEV_HOUSE_PRICE_FLAG_PRE);
                ipInfo.houseDetailUrl = getSp().getString(type + HOUSE_DETAIL_URL_SEC,
                        DEV_HOUSE_DETAIL_URL_PRE);
                break;
            case IpAddressSpUtil.IP_TYPE_PRERELEASE:
                //预发布环境地址
                ipInfo.ipType = getSp().getInt(type + IP_TYPE_SEC, IP_TYPE_PRERELEASE);
                ipInfo.jsonIp = getSp().getString(type + JSON_IP_SEC, PRE_JSOM_IP);
                ipInfo.jsonPort = getSp().getInt(type + JSON_PORT_SEC, PRE_JSON_PORT);
                ipInfo.imageUpload = getSp().getString(type + IMAGE_UPLOAD_SEC, PRE_IMAGE_UPLOAD);
                ipInfo.uploadImagePort = getSp().getInt(type + IMAGE_UPLOAD_PORT_SEC, PRE_IMAGE_UPLOAD_PORT);

                //风向标预发布地址
                ipInfo.priceWindVane = getSp().getString(type + FLAG_SEC,
                        PRE_HOUSE_PRICE_FLAG_PRE);
                ipInfo.houseDetailUrl = getSp().getString(type + HOUSE_DETAIL_URL_SEC,
                        PRE_HOUSE_DETAIL_URL_PRE);
                break;
            // For an unknown type, the fields keep Java defaults (ipType 0, null strings, ports 0)
            // and only cellMap is filled.
            default:
                break;
        }
        // Read for every type, including unknown ones, with one default shared by all
        // environments.
        ipInfo.cellMap = getSp().getString(type + MAP_URL_SEC, MAP_URL_PRE);
        return ipInfo;
    }

    /**
     * 设置下当前的环境类型
     */
    public void setIpAddressEnvironmentType(int type) {
        // Stored under a fixed key with no type prefix. IpAddress reads it only when first
        // created, so a change reaches URL building only through setIpInfo or a new process.
        getEdit().putInt("ipEnvironmentType", type).commit();
    }

    /**
     * 获取当前的环境类型，默认为正式环境
     */
    public int getIpAddressEnvironmentType() {
        // Defaults to 0, IP_TYPE_FORMA.
        return getSp().getInt("ipEnvironmentType", IP_TYPE_FORMA);
    }
}
