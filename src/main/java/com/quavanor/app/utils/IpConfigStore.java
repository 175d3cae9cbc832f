package com.quavanor.app.utils;

import android.content.Context;

import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;
import com.quavanor.app.vo.FddIpInfoVo;

/**
 * The chosen environment (0 online, 1 test, 2 development, 3 pre-release) and each environment's
 * address, read from the same store as the app's other address settings (GraySpUtil), so that one
 * setting points every client at the same server.
 */
public class IpConfigStore {

    private final Context context;

    private IpConfigStore(Context context) {
        this.context = context;
    }

    /** A view of the store of the given context's application; holds no state of its own. */
    public static IpConfigStore getInstance(Context context) {
        return new IpConfigStore(context);
    }

    public int getEnvironment() {
        return GraySpUtil.getInstance(context).getIpAddressEnvironmentType();
    }

    public void setEnvironment(int environment) {
        GraySpUtil.getInstance(context).setIpAddressEnvironmentType(environment);
    }

    public FddIpInfoVo getIpInfo(int environment) {
        FddIpVo vo = GraySpUtil.getInstance(context).getFddIpAddressByEnvironmentType(environment);
        FddIpInfoVo info = new FddIpInfoVo();
        info.ipType = vo.ipType;
        info.comments = vo.comments;
        info.httpIp = vo.jsonIp;
        info.httpPort = vo.jsonPort;
        info.imageUpload = vo.imageUpload;
        return info;
    }
}
