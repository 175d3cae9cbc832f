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
import standin.p6.RentEndpoints;
import static com.quavanor.app.P2Screens.waitFor;

/** For the rent tests: the server stand-in, the rent module opened for a logged-in agent, and views that record their calls. */
public class RentStandIn {
    /** One server for all tests: RentingConstant keeps the first test's context, whose stored address must stay valid. */
    public static RentEndpoints endpoints;
    private static StandInServer server;
    public final List<Object[]> calls = new ArrayList<>();

    public RentStandIn() throws Exception {
        if (server == null) {
            endpoints = new RentEndpoints();
            server = new StandInServer(0).start(endpoints);
            putHousesOnTheList();
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FddRent.getInstance().builder.setToken("token").setUserId(10001).setCityId(standin.State.CITY_ID).setActivity(activity).create();
        UserSpManager.getInstance(activity).setIP(server.baseUrl());
    }

    /**
     * The rental platform's houses, put on the list by the back office (POST /stand-in/rent/houses): 24 houses
     * (items 100 to 123) of 3 suppliers, in the first two sections of the city's first two districts (the
     * catalogue's), one in five about to be let; the rent rises by 150 an item.
     */
    private static void putHousesOnTheList() throws Exception {
        List<com.alibaba.fastjson.JSONObject> districts = server.state.catalogue("districts", standin.State.CITY_ID);
        String[] faces = {"", "朝东", "朝南", "朝西", "朝北"};
        for (int i = 0; i < 24; i++) {
            int bedrooms = 1 + (i / 3) % 4, face = 1 + i % 4;
            long supplier = 1 + i % 3, rent = 1200 + 150L * i, commission = 300 + 40L * (i % 7);
            com.alibaba.fastjson.JSONObject district = districts.get(i % 2);
            com.alibaba.fastjson.JSONObject section = district.getJSONArray("sections").getJSONObject((i / 2) % 2);
            com.alibaba.fastjson.JSONObject h = new com.alibaba.fastjson.JSONObject(true);
            h.put("itemId", 100L + i);
            h.put("houseId", 10L + i / 2);
            h.put("supplierId", supplier);
            h.put("housingEstateName", "公寓" + supplier + "号");
            h.put("title", "公寓" + supplier + "号 " + bedrooms + "室" + (i % 2 + 1) + "厅");
            h.put("city", district.getString("cityName"));
            h.put("districtId", district.getLongValue("districtId"));
            h.put("district", district.getString("districtName"));
            h.put("sectionId", section.getLongValue("sectionId"));
            h.put("section", section.getString("sectionName"));
            h.put("address", district.getString("districtName") + section.getString("sectionName") + "路" + (i + 1) + "号");
            h.put("area", String.valueOf(30 + 12 * bedrooms + i % 5));
            h.put("floorDesc", (i % 20 + 1) + "/28层");
            h.put("faceId", face);
            h.put("face", faces[face]);
            h.put("bedrooms", bedrooms);
            h.put("livingRooms", i % 2 + 1);
            h.put("bathrooms", 1);
            h.put("rentMode", i % 3 == 0 ? 2 : 1);
            h.put("roomType", i % 3 == 0 ? "合租" : "整租");
            h.put("statusId", i % 5 == 0 ? 3 : 1);
            h.put("houseStatus", i % 5 == 0 ? "即将招租" : "正在招租");
            h.put("rent", rent);
            h.put("minMonthlyRentCash", String.valueOf(rent));
            h.put("commission", commission);
            h.put("minCommission", String.valueOf(commission));
            h.put("maxCommission", String.valueOf(commission + 200));
            h.put("commissionDesc", "佣金" + commission + "-" + (commission + 200) + "元");
            h.put("thumbnail", server.baseUrl() + "/img/rent" + i + ".jpg");
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/stand-in/rent/houses").openConnection();
            http.setDoOutput(true);
            http.getOutputStream().write(h.toJSONString().getBytes("UTF-8"));
            if (http.getResponseCode() != 200) throw new AssertionError("the back office refused a house");
            http.getInputStream().close();
        }
    }

    /** The city's first district, where the even items lie. */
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
