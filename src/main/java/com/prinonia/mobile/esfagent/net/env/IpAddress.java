/*
 * Lazily created singleton that loads the selected environment's address set from IpAddressSpUtil
 * once and answers host and port lookups for NetConfig. The loaded FddIpInfo is cached, so later
 * preference writes or environment switches take effect only through setIpInfo. Each getter logs
 * an error and returns null or -1 when no info is held.
 */
package com.prinonia.mobile.esfagent.net.env;

import android.content.Context;

import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.utils.AgentLog;

/**
 * 所有的地址获取入口
 */
public class IpAddress {

    private static final String TAG = "IpAddress";

    private static final String ERROR_MSG = "proxy not init!!";

    private FddIpInfo mIpInfo;

    private Context mContext;

    private static IpAddress instance;


    private IpAddress(Context context) {
        this.mContext = context;
        IpAddressSpUtil spUtil = IpAddressSpUtil.getInstance(mContext);
        // Reads the stored environment type (default 0), then that type's saved or built-in
        // addresses. The result is never null, so the getters hit their error branch only after
        // setIpInfo(null).
        mIpInfo = spUtil.getFddIpAddressByEnvironmentType(spUtil.getIpAddressEnvironmentType());
    }

    public static IpAddress getInstance() {
        if (instance == null) {
            instance = new IpAddress(AgentApplication.getAppContext());
        }
        return instance;
    }

    /**
     * Replaces the cached addresses for every later URL build without writing them to preferences.
     */
    public void setIpInfo(FddIpInfo ipInfo) {
        mIpInfo = ipInfo;
    }

    public FddIpInfo getIpInfo() {
        return mIpInfo;
    }

    public String getRestfulIp() {
        if (mIpInfo == null) {
            AgentLog.e(TAG, ERROR_MSG);
            return null;
        }
        return mIpInfo.jsonIp;
    }

    public int getRestfulPort() {
        if (mIpInfo == null) {
            AgentLog.e(TAG, ERROR_MSG);
            return -1;
        }
        return mIpInfo.jsonPort;
    }

    public String getImageUploadUrl() {
        if (mIpInfo == null) {
            AgentLog.e(TAG, ERROR_MSG);
            return null;
        }
        return mIpInfo.imageUpload;
    }

    public int getImageUploadPort() {
        if (mIpInfo == null) {
            AgentLog.e(TAG, ERROR_MSG);
            return -1;
        }
        return mIpInfo.uploadImagePort;
    }



}
