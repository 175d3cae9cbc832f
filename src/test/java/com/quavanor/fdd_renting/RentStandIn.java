package com.quavanor.fdd_renting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.quavanor.rent.app.UserSpManager;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.rent.RentEndpoints;
import static com.quavanor.app.ShellScreens.waitFor;

/** For the rent tests: the server stand-in, the rent module opened for a logged-in agent, and views that record their calls. */
public class RentStandIn {
    /** One server for all tests (each reaches it as a new process would, ShellScreens.newProcess). */
    public static RentEndpoints endpoints;
    private static StandInServer server;
    public final List<Object[]> calls = new ArrayList<>();

    public RentStandIn() throws Exception {
        if (server == null) {
            endpoints = new RentEndpoints();
            server = new StandInServer(0).start(endpoints);
        }
        com.quavanor.app.ShellScreens.newProcess();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FddRent.getInstance().builder.setToken("token").setUserId(10001).setCityId(standin.State.CITY_ID).setActivity(activity).create();
        UserSpManager.getInstance(activity).setIP(server.baseUrl());
    }

    /** The rental platform's houses of the city (the catalogue's rentHouses), in the catalogue's order. */
    public static List<com.alibaba.fastjson.JSONObject> houses() {
        return server.state.catalogue("rentHouses", standin.State.CITY_ID);
    }

    /** The city's first district. */
    public static com.alibaba.fastjson.JSONObject firstDistrict() {
        return server.state.catalogue("districts", standin.State.CITY_ID).get(0);
    }

    /** A view of the given contract that records each call's name and first argument. */
    public <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
            calls.add(new Object[] {method.getName(), args == null ? null : args[0]});
            return method.getReturnType() == boolean.class ? false : null;
        }));
    }

    /** Runs the main looper until the view got a call of that name; its first argument. */
    public Object await(String name) throws InterruptedException {
        waitFor(() -> calls.stream().anyMatch(call -> call[0].equals(name)));
        for (Object[] call : calls) {
            if (call[0].equals(name)) {
                calls.remove(call);
                return call[1];
            }
        }
        StringBuilder seen = new StringBuilder();
        for (Object[] call : calls) seen.append(call[0]).append("(").append(call[1]).append(") ");
        throw new AssertionError(name + " not called; calls: " + seen);
    }
}
