package com.prinonia.mobile.esfagent.searchhouse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.entity.HouseBuildingVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Picking a cell, its address, building and room (publishing a house), and searching houses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EsfCellPickScreensTest {
    private long cellId;
    private FragmentActivity caller;

    @Before
    public void setUp() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        cellId = EsfStandIn.rentAndCellEndpoints.addCell("梧桐苑" + System.nanoTime() % 1000, "西湖区", "文一路 100号");
        caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private CellVo cell() {
        CellVo vo = new CellVo();
        vo.setCellId(cellId);
        vo.setCellName("梧桐苑");
        return vo;
    }

    /** The page the caller started, opened. */
    private <T extends android.app.Activity> T next(Class<T> page) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void thePublishRouteListsTheCellsAndACellOpensThePublishForm() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_publish_house_new").withInt("type", 1));
        EsfChooseCellActivity page = Robolectric.buildActivity(EsfChooseCellActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "梧桐苑"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "梧桐苑"));
        EsfScreens.clickRow(page, "梧桐苑"); // one address, not locked: straight to the publish form
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theCellSearchRouteFindsTheCellByName() throws Exception {
        EsfStandIn.rentAndCellEndpoints.addCell("松竹里", "拱墅区", "湖墅路 1号");
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_search_cell").withInt("type", 1).withString("search_content", "梧桐"));
        EsfSearchCellActivity page = Robolectric.buildActivity(EsfSearchCellActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "梧桐苑"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "梧桐苑"));
        assertFalse(EsfScreens.showsPart(page, "松竹里"));
    }

    @Test
    public void theAddressPageShowsTheCellsAddresses() {
        CellVo vo = cell();
        CellVo.CellAddress address = new CellVo.CellAddress();
        address.setAddressId(1L);
        address.setAddressName("文一路 100号");
        vo.setAddressList(Collections.singletonList(address));
        EsfChooseAddressActivity.startActivityInHousePublish(caller, vo);
        EsfChooseAddressActivity page = next(EsfChooseAddressActivity.class);
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "文一路 100号"));
        assertTrue(EsfScreens.shows(page, "梧桐苑"));
    }

    @Test
    public void theBuildingPageListsTheCellsBuildingsAndABuildingOpensItsRooms() throws Exception {
        EsfStandIn.rentAndCellEndpoints.addBuilding(cellId, "3幢", 6, 2);
        EsfChooseBuildingActivity.startChooseBuildingActivity(caller, 1, cell(), null, null, false);
        EsfChooseBuildingActivity page = next(EsfChooseBuildingActivity.class);
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "3幢"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "3幢"));
        EsfScreens.clickRow(page, "3幢"); // a building without units: its rooms next
        assertEquals(EsfChooseRoomActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRoomPageListsTheBuildingsRooms() throws Exception {
        long buildingId = EsfStandIn.rentAndCellEndpoints.addBuilding(cellId, "5幢", 3, 2);
        HouseBuildingVo building = new HouseBuildingVo();
        building.setBuildingId(buildingId);
        building.setBuildingName("5幢");
        EsfChooseRoomActivity.startChooseRoomActivity(caller, 1, cell(), null, building, null);
        EsfChooseRoomActivity page = next(EsfChooseRoomActivity.class);
        EsfStandIn.await(() -> EsfScreens.shows(page, "3层"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "3层")); // the building's floors, then a floor's rooms
        assertFalse(EsfScreens.shows(page, "4层"));
    }

    @Test
    public void theHouseSearchFindsTheCellsByTheKeyword() throws Exception {
        EsfStandIn.rentAndCellEndpoints.addCell("银杏小区", "滨江区", "江南大道 8号"); // the search lists cells, a cell then its houses
        EsfSearchHouseActivity.startActivity(caller, 2, null, false, "银杏", null, null, null);
        EsfSearchHouseActivity page = next(EsfSearchHouseActivity.class);
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "银杏小区"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "银杏小区"));
    }
}
