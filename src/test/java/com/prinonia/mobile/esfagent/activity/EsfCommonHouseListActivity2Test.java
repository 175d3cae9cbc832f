package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The main cells' house list: it counts the houses found, and the price filter narrows them. */
@RunWith(RobolectricTestRunner.class)
public class EsfCommonHouseListActivity2Test {

    @Test
    public void thePriceFilterKeepsOnlyHousesInTheRange() throws Exception {
        EsfStandIn standIn = new EsfStandIn();
        EsfStandIn.appStart();
        long house = standIn.publishHouse("滨江翡翠湾", 268);
        standIn.publishHouse("滨江翡翠湾", 420);
        // the agent works the houses' estate (主营小区, its profile's villageList), which the list (type 10) lists
        long cellId = EsfStandIn.agent().houses.get(house).getLongValue("cellId");
        EsfStandIn.agent().profile.put("villageList", Arrays.asList(new com.alibaba.fastjson.JSONObject().fluentPut("villageId", cellId)));
        EsfHouseListSearchVo search = new EsfHouseListSearchVo();
        search.setKeyWord("滨江翡翠湾");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfCommonHouseListActivity2.class)
                .putExtra("type", 10).putExtra("searchVo", search);
        EsfCommonHouseListActivity2 page = Robolectric.buildActivity(EsfCommonHouseListActivity2.class, intent).setup().get();
        EsfStandIn.await(() -> "为您找到2套房源".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("为您找到2套房源", ShadowToast.getTextOfLatestToast());

        page.onSelectListener(new ArrayList<>(Arrays.asList("house_price.300-500")), 0);
        EsfStandIn.await(() -> "为您找到1套房源".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("为您找到1套房源", ShadowToast.getTextOfLatestToast());
        EsfStandIn.agent().profile.remove("villageList");
    }
}
