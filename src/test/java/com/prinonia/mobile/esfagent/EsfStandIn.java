package com.prinonia.mobile.esfagent;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.mobile.esfagent.net.env.FddIpInfo;
import com.prinonia.mobile.esfagent.net.env.IpAddress;

import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.esf.EsfEndpoints;

/** For the second-hand part's tests: the server stand-in set as the part's address. */
public class EsfStandIn {
    public static EsfEndpoints endpoints;
    public static standin.esf.EsfCustomerEndpoints customerEndpoints;
    public static standin.esf.EsfRentAndCellEndpoints rentAndCellEndpoints = new standin.esf.EsfRentAndCellEndpoints();
    private static StandInServer server;

    public EsfStandIn() throws Exception {
        com.quavanor.app.ShellScreens.newProcess();
        if (server == null) {
            endpoints = new EsfEndpoints();
            customerEndpoints = new standin.esf.EsfCustomerEndpoints(endpoints);
            server = new StandInServer(0).start(endpoints, rentAndCellEndpoints, customerEndpoints);
            // the agent the pages act as: the token the app sends while none is stored (SharedPref's default)
            server.state.addAgent("esf", "13800000000", "secret", "周经纪").token = "5566";
        }
        FddIpInfo ip = new FddIpInfo();
        ip.jsonIp = "http://127.0.0.1";
        ip.jsonPort = server.getPort();
        ip.imageUpload = "http://127.0.0.1"; // the uploads' host, joined to its port (NetConfig, the video model's base URL)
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

    /** The agent the pages act as, as the stand-in keeps it. */
    public static standin.State.Agent agent() {
        return server.state.byToken("5566");
    }

    /** The stand-in's state, whose catalogue holds the city's districts and estates. */
    public static standin.State state() {
        return server.state;
    }

    /** Publishes a house on the stand-in as the publish form would; its id. */
    public long publishHouse(String cellName, double price) {
        JSONObject form = new JSONObject();
        form.put("cellName", cellName);
        form.put("buildingNo", "1栋");
        form.put("roomNo", "101");
        form.put("price", price);
        form.put("area", 89.5);
        form.put("shi", 2);
        return endpoints.addHouse(agent(), form).getLongValue("houseId");
    }

    /** The back office books the buyer to see the agent's house (/stand-in/esf/appointments) at the time (ms); the appointment's id. */
    public static long book(long houseId, String buyer, long time) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/stand-in/esf/appointments").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().fluentPut("agentId", agent().agentId).fluentPut("houseId", houseId).fluentPut("custName", buyer)
                    .fluentPut("appointTime", time).toJSONString().getBytes("UTF-8"));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return JSONObject.parseObject(new String(in.readAllBytes(), "UTF-8")).getLongValue("data");
        }
    }

    /** The rows a paged list (RefreshRecyclerAdapter2) has loaded; none yet: empty. */
    @SuppressWarnings("unchecked")
    public static <T> java.util.List<T> rows(android.support.v7.widget.RecyclerView list) {
        java.util.List<T> data = ((com.prinonia.mobile.esfagent.base.RefreshLayout.RefreshRecyclerAdapter2<T>) list.getAdapter()).getData();
        return data == null ? new java.util.ArrayList<>() : data;
    }

    /** The first text view under the view whose text starts with the prefix, or null. */
    public static android.widget.TextView text(android.view.View v, String prefix) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith(prefix)) return (android.widget.TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.TextView t = text(((android.view.ViewGroup) v).getChildAt(i), prefix);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        com.quavanor.app.ShellScreens.waitFor(done);
    }
}
