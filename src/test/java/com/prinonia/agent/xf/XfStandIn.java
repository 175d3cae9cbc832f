package com.prinonia.agent.xf;

import android.app.Activity;

import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;
import com.prinonia.agent.xf.logic.RequestModel;

import org.robolectric.Robolectric;

import standin.StandInServer;

/** Starts the server stand-in with the given parts and points the new-house calls at it, as the address setting does. */
public final class XfStandIn {

    private XfStandIn() {
    }

    public static StandInServer start(StandInServer.Part... parts) throws Exception {
        StandInServer server = new StandInServer(0).start(parts);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        GraySpUtil gray = GraySpUtil.getInstance(screen);
        FddIpVo vo = gray.getFddIpAddressByEnvironmentType(GraySpUtil.IP_TYPE_DEV);
        vo.jsonIp = "127.0.0.1";
        vo.jsonPort = server.getPort();
        gray.setFddIpAddressByEnvironmentType(vo, GraySpUtil.IP_TYPE_DEV);
        gray.setIpAddressEnvironmentType(GraySpUtil.IP_TYPE_DEV);
        FddGlobalConfigManager.getInstance(screen).setCurrentIpInfo(gray.getFddIpAddressByEnvironmentType(GraySpUtil.IP_TYPE_DEV));
        RequestModel.clearHeadMap(); // the services were built for the last address
        return server;
    }
}
