package com.prinonia.mobile.esfagent;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.mobile.esfagent.net.env.FddIpInfo;
import com.prinonia.mobile.esfagent.net.env.IpAddress;

import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.p5.EsfEndpoints;

/** For the second-hand part's tests: the server stand-in set as the part's address. */
public class EsfStandIn {
    public static EsfEndpoints endpoints;
    private static StandInServer server;

    public EsfStandIn() throws Exception {
        if (server == null) {
            endpoints = new EsfEndpoints();
            server = new StandInServer(0).start(endpoints);
        }
        FddIpInfo ip = new FddIpInfo();
        ip.jsonIp = "http://127.0.0.1";
        ip.jsonPort = server.getPort();
        ip.imageUpload = "http://127.0.0.1:" + server.getPort() + "/"; // the uploads' address (the video model's base URL)
        ip.uploadImagePort = server.getPort();
        IpAddress.getInstance().setIpInfo(ip);
    }

    /**
     * What the app's start sets up for these pages: ARouter (the pages inject their extras through
     * it) and the Retrofit layer's context (its response cache). Repeated calls change nothing.
     */
    public static void appStart() {
        if (!routerReady) {
            com.alibaba.android.arouter.launcher.ARouter.init(org.robolectric.RuntimeEnvironment.getApplication());
            com.quavanor.net.fddnetwork.FddNetworkApi.init(org.robolectric.RuntimeEnvironment.getApplication());
            routerReady = true;
        }
    }

    private static boolean routerReady;

    /** Publishes a house on the stand-in as the publish form would; its id. */
    public long publishHouse(String cellName, double price) {
        JSONObject form = new JSONObject();
        form.put("cellName", cellName);
        form.put("buildingNo", "1栋");
        form.put("roomNo", "101");
        form.put("price", price);
        form.put("area", 89.5);
        form.put("shi", 2);
        return endpoints.addHouse(form).getLongValue("houseId");
    }

    /** Runs the main looper until the condition holds (at most about 5 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
