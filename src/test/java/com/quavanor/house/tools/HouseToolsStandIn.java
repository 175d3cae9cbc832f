package com.quavanor.house.tools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.rent.RentEndpoints;
import static com.quavanor.app.ShellScreens.waitFor;

/** For the house-tools tests: the server stand-in set as the app's address, a logged-in agent, and views that record their calls. */
public class HouseToolsStandIn {
    public static RentEndpoints endpoints;
    private static StandInServer server;
    public final long agentId;
    private final List<Object[]> calls = new ArrayList<>();

    public HouseToolsStandIn() throws Exception {
        if (server == null) {
            endpoints = new RentEndpoints();
            server = new StandInServer(0).start(endpoints);
        }
        FddIpVo ip = new FddIpVo();
        ip.ipType = 2; // plain http to jsonIp:jsonPort
        ip.jsonIp = "127.0.0.1";
        ip.jsonPort = server.getPort();
        FddGlobalConfigManager.getInstance(MyXfContext.get()).setCurrentIpInfo(ip);
        GraySpUtil.getInstance(MyXfContext.get()).setFddIpAddressByEnvironmentType(ip, 1); // read instead in demo builds (PushHouseTool.isDebugDemo)
        User agent = new User();
        agent.username = "agent01";
        agent.serverId = 10001L;
        agent.token = "token";
        agent.cityId = (long) standin.State.CITY_ID; // the city of the catalogue's estates and owner houses
        UserManager.getInstance(MyXfContext.get()).clearCurrentUser(); // saving does not replace the user another test left cached
        UserManager.getInstance(MyXfContext.get()).saveAndSetCurrentUser(agent);
        com.quavanor.app.manager.UserSpManager.getInstance(MyXfContext.get()).setCityId(standin.State.CITY_ID);
        agentId = MyXfContext.get().getUserId_2();
        endpoints.addAgent(agentId);
    }

    /** The market's owner houses (the catalogue's), by id. */
    public static List<com.alibaba.fastjson.JSONObject> ownerHouses() {
        return new ArrayList<>(endpoints.networkHouses.values());
    }

    /** The owner houses of the estate (cell). */
    public static List<com.alibaba.fastjson.JSONObject> ownerHouses(long cellId) {
        List<com.alibaba.fastjson.JSONObject> found = new ArrayList<>();
        for (com.alibaba.fastjson.JSONObject h : ownerHouses()) {
            if (h.getLongValue("cellId") == cellId) found.add(h);
        }
        return found;
    }

    /** The catalogue's estates of the agent's city. */
    public static List<com.alibaba.fastjson.JSONObject> estates() {
        return server.state.catalogue("estates", standin.State.CITY_ID);
    }

    /** A view of the given contract that records each call's name and arguments. */
    public <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
            calls.add(new Object[] {method.getName(), args});
            return method.getReturnType() == boolean.class ? false : null;
        }));
    }

    /** Runs the main looper until the view got a call of that name; its arguments. */
    public Object[] await(String name) throws InterruptedException {
        waitFor(() -> calls.stream().anyMatch(call -> call[0].equals(name)));
        for (Object[] call : calls) {
            if (call[0].equals(name)) {
                calls.remove(call);
                return (Object[]) call[1];
            }
        }
        throw new AssertionError(name + " not called");
    }
}
