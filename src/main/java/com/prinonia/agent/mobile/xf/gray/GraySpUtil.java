/*
 * Keeps per-environment host records in one private SharedPreferences file, along with the number
 * of the selected environment. Each field is stored under a key made of the slot number, an
 * underscore and the field name, for example 1_pbIp for the test slot. Writes skip blank strings
 * and non-positive ports, and reads fill any absent key from the built-in constants for that slot.
 * getInstance caches one object bound to the application context, and FddGlobalConfigManager reads
 * and writes records through it.
 */
package com.prinonia.agent.mobile.xf.gray;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;

public class GraySpUtil {

    /**
     * Name passed to getSharedPreferences; changing it would lose every stored record and the
     * selected environment.
     */
    private static final String NAME = "fdd_umeng_ip.xml";
    /**
     * Slot numbers serve both as key prefixes and as the stored ipEnvironmentType value; 0, the
     * formal slot, is the default selection.
     */
    public static final int IP_TYPE_FORMA = 0;
    public static final int IP_TYPE_TEST = 1;
    public static final int IP_TYPE_DEV = 2;
    public static final int IP_TYPE_PRERELEASE=3;
    /**
     * Opened lazily by getSp and reused after that.
     */
    private SharedPreferences sp;
    private static GraySpUtil instance;
    private Context context;

    private GraySpUtil(Context context) {
        this.context = context;
    }

    /**
     * Replaces the cached object whenever the caller's application context differs from the cached
     * one, and falls back to the given context if getApplicationContext returns null.
     */
    public static GraySpUtil getInstance(Context context) {
        Context newContext = context.getApplicationContext();
        if(instance==null||instance.context!= newContext){
            // keep the application context so the cached instance is reused
            instance = new GraySpUtil(newContext != null ? newContext : context);
        }
        return instance;
    }

    /**
     * Opens the file in MODE_PRIVATE on the first call and keeps the handle.
     */
    public SharedPreferences getSp(){
        if(sp==null){
            sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
        return this.sp;
    }

    /**
     * Returns a new Editor on each call, so each put must be committed on the same chained editor
     * or the change is dropped.
     */
    public SharedPreferences.Editor getEdit(){
        SharedPreferences sp = getSp();

        return sp.edit();
    }

    /**
     * Writes a record into one slot, committing each field separately and synchronously; null
     * input does nothing. Empty strings and ports of zero or below are skipped, so the earlier
     * stored value or the built-in default stays in place. For example, pbPort 0 for slot 1 leaves
     * 1_pbPort untouched, so a read still yields the earlier port or the TEST default.
     */
    public void setFddIpAddressByEnvironmentType(FddIpVo fddIpVo,int environmentType){
        if(fddIpVo==null){
            return;
        }
        if(!TextUtils.isEmpty(fddIpVo.comments)){
            getEdit().putString(environmentType+"_comments",fddIpVo.comments).commit();
        }
        if(!TextUtils.isEmpty(fddIpVo.version)){
            getEdit().putString(environmentType+"_version",fddIpVo.version).commit();
        }
        // ipType is saved only for the four known slots, and the saved value is the record's own
        // ipType, which may differ from the slot number.
        if(environmentType==IP_TYPE_FORMA||environmentType==IP_TYPE_DEV||environmentType==IP_TYPE_TEST||environmentType==IP_TYPE_PRERELEASE) {
            getEdit().putInt(environmentType + "_ipType", fddIpVo.ipType).commit();
        }
        if(!TextUtils.isEmpty(fddIpVo.pbIp)){
            getEdit().putString(environmentType+"_pbIp",fddIpVo.pbIp).commit();
        }
        if(fddIpVo.pbPort>0) {
            getEdit().putInt(environmentType + "_pbPort", fddIpVo.pbPort).commit();
        }
        if(!TextUtils.isEmpty(fddIpVo.jsonIp)){
            getEdit().putString(environmentType+"_jsonIp",fddIpVo.jsonIp).commit();
        }
        if(fddIpVo.jsonPort>0){
            getEdit().putInt(environmentType+"_jsonPort",fddIpVo.jsonPort).commit();
        }
        if(!TextUtils.isEmpty(fddIpVo.imageUpload)){
            getEdit().putString(environmentType+"_imageUpload",fddIpVo.imageUpload).commit();
        }


    }
    // 线上环境
    private final String FORMA_COMMENTS = "线上环境";
    /**
     * Defaults for the formal slot, used by getFddIpAddressByEnvironmentType only when the
     * matching key is absent from the file.
     */
    private final String FORMAL_VERSION="6.4.0";
    private final int FORMA_IPTYPE = 0;
    private final String FORMA_pbIp = "gateway.example";
    private final int FORMA_pbPort =443;
    private final String FORMA_imageUpload = "https://upload.example/put_file.php";
    private final String FORMA_JSON_IP ="gateway.example";
    private final int FORMA_JSON_PORT= 443;

    // 预发布环境
    private final String PRE_COMMENTS = "预发布环境";
    /**
     * Defaults for the pre-release slot, used only when its keys are absent from the file.
     */
    private final String PRE_VERSION="6.4.0";
    /**
     * The default stored ipType equals the slot number, as it does for the other three slots.
     */
    private final int PRE_IP_TYPE = IP_TYPE_PRERELEASE;
    private final String PRE_PB_IP = "gateway-pre.example";
    private final int PRE_PB_PORT = 443;
    private final String PRE_imageUpload = "https://upload.example/put_file.php";

    private final String PRE_JSOM_IP ="gateway-pre.example";
    private final int PRE_JSON_PORT= 443;


    // 测试环境
    private final String TEST_comments = "测试环境";
    /**
     * Defaults for the test slot, used only when its keys are absent from the file.
     */
    private final String TEST_VERSION="6.4.0";
    private final int TEST_ipType = 1;
    private final String TEST_pbIp = "gateway-test.example";
    private final int TEST_pbPort =443;

    private final String TEST_imageUpload = "https://upload-test.example/put_file.php";
    private final String TEST_jsonIp="gateway-test.example";
    private final int TEST_jsonPort = 443;

    // 开发环境
    private final String DEV_comments = "开发环境";
    /**
     * Defaults for the dev slot, used only when its keys are absent from the file.
     */
    private final String DEV_VERSION="6.4.0";
    private final int DEV_ipType = 2;
    private final String DEV_pbIp ="192.168.1.78";
    private final int DEV_pbPort = 30001;
    private final String DEV_imageUpload="http://upload-dev.example/put_file.php";
    private final String DEV_jsonIp="192.168.1.78";
    private final int DEV_jsonPort = 30090;

    /**
     * Builds a new FddIpVo for one slot, reading each field from the file with that slot's
     * constants as the fallback. For example, type 1 with only 1_pbIp stored returns that host,
     * and every other field comes from the TEST constants. A type outside 0 to 3 matches no case
     * and returns the object as newly constructed.
     */
    public FddIpVo getFddIpAddressByEnvironmentType(int environmentType){
        FddIpVo fddIpVo = new FddIpVo();
        switch (environmentType){
            case IP_TYPE_FORMA:
                fddIpVo.comments = getSp().getString(environmentType + "_comments", FORMA_COMMENTS);
                fddIpVo.version = getSp().getString(environmentType + "_version", FORMAL_VERSION);
                fddIpVo.ipType = getSp().getInt(environmentType + "_ipType", FORMA_IPTYPE);
                fddIpVo.pbIp = getSp().getString(environmentType + "_pbIp", FORMA_pbIp);
                fddIpVo.pbPort = getSp().getInt(environmentType + "_pbPort", FORMA_pbPort);
                fddIpVo.jsonIp = getSp().getString(environmentType + "_jsonIp", FORMA_JSON_IP);
                fddIpVo.jsonPort = getSp().getInt(environmentType + "_jsonPort", FORMA_JSON_PORT);
                fddIpVo.imageUpload = getSp().getString(environmentType + "_imageUpload", FORMA_imageUpload);
                break;
            case IP_TYPE_PRERELEASE:
                fddIpVo.comments = getSp().getString(environmentType + "_comments", PRE_COMMENTS);
                fddIpVo.version = getSp().getString(environmentType + "_version", PRE_VERSION);
                fddIpVo.ipType = getSp().getInt(environmentType + "_ipType", PRE_IP_TYPE);
                fddIpVo.pbIp = getSp().getString(environmentType + "_pbIp", PRE_PB_IP);
                fddIpVo.pbPort = getSp().getInt(environmentType + "_pbPort", PRE_PB_PORT);
                fddIpVo.jsonIp = getSp().getString(environmentType + "_jsonIp", PRE_JSOM_IP);
                fddIpVo.jsonPort = getSp().getInt(environmentType + "_jsonPort", PRE_JSON_PORT);
                fddIpVo.imageUpload = getSp().getString(environmentType + "_imageUpload", PRE_imageUpload);
                break;
            case IP_TYPE_TEST:
                fddIpVo.comments = getSp().getString(environmentType + "_comments", TEST_comments);
                fddIpVo.version = getSp().getString(environmentType + "_version", TEST_VERSION);
                fddIpVo.ipType = getSp().getInt(environmentType + "_ipType", TEST_ipType);
                fddIpVo.pbIp = getSp().getString(environmentType + "_pbIp", TEST_pbIp);
                fddIpVo.pbPort = getSp().getInt(environmentType + "_pbPort", TEST_pbPort);
                fddIpVo.jsonIp = getSp().getString(environmentType + "_jsonIp", TEST_jsonIp);
                fddIpVo.jsonPort = getSp().getInt(environmentType + "_jsonPort", TEST_jsonPort);
                fddIpVo.imageUpload = getSp().getString(environmentType + "_imageUpload", TEST_imageUpload);
                break;
            case IP_TYPE_DEV:
                fddIpVo.comments = getSp().getString(environmentType + "_comments", DEV_comments);
                fddIpVo.version = getSp().getString(environmentType + "_version", DEV_VERSION);
                fddIpVo.ipType = getSp().getInt(environmentType + "_ipType", DEV_ipType);
                fddIpVo.pbIp = getSp().getString(environmentType + "_pbIp", DEV_pbIp);
                fddIpVo.pbPort = getSp().getInt(environmentType + "_pbPort", DEV_pbPort);
                fddIpVo.jsonIp = getSp().getString(environmentType + "_jsonIp", DEV_jsonIp);
                fddIpVo.jsonPort = getSp().getInt(environmentType + "_jsonPort", DEV_jsonPort);
                fddIpVo.imageUpload = getSp().getString(environmentType + "_imageUpload", DEV_imageUpload);
                break;
        }


        return fddIpVo;

    }


    /**
     * Selected slot number, 0 (formal) if it was never set.
     */
    public int getIpAddressEnvironmentType(){
        return getSp().getInt("ipEnvironmentType", 0);
    }

    /**
     * Commits any int without checking it; a value outside 0 to 3 makes later reads through
     * getFddIpAddressByEnvironmentType return an unfilled record.
     */
    public void setIpAddressEnvironmentType(int ipEnvironment){
        getEdit().putInt("ipEnvironmentType", ipEnvironment).commit();
    }

}
