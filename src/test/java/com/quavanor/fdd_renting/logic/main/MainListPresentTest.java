package com.quavanor.fdd_renting.logic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quavanor.common.basic.page.PageInfo;
import com.quavanor.fdd_renting.RentStandIn;
import com.quavanor.nh.ddxf.center.HouseListBaseRequest;
import com.quavanor.nh.ddxf.center.RentHouseBaseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rent house list (RentMainFragment's presenter) against the server stand-in, reached through the stored address. */
@RunWith(RobolectricTestRunner.class)
public class MainListPresentTest {
    private RentStandIn rent;
    private MainListPresent presenter;

    @Before
    public void setUp() throws Exception {
        rent = new RentStandIn();
        presenter = new MainListPresent();
        presenter.attachVM(rent.view(IMainListContract.View.class), new MainListModel());
    }

    /** As RentMainFragment sends it: the request as JSON under "body", pages from 0. */
    private Map<String, String> query(HouseListBaseRequest request, int pageNo) {
        PageInfo page = new PageInfo();
        page.setPageNo(pageNo);
        page.setPageSize(4);
        request.setPage(page);
        Map<String, String> map = new HashMap<>();
        map.put("body", new Gson().toJson(request));
        return map;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listFiltersByDistrictAndSortsByRent() throws Exception {
        HouseListBaseRequest request = new HouseListBaseRequest();
        request.setDistrictId((int) RentStandIn.firstDistrict().getLongValue("districtId"));
        request.setOrderType(2);
        presenter.getHouseList(query(request, 0), 0);
        List<RentHouseBaseInfo> houses = (List<RentHouseBaseInfo>) rent.await("getHouseList");
        assertEquals(4, houses.size());
        for (int i = 0; i < houses.size(); i++) {
            assertEquals(RentStandIn.firstDistrict().getString("districtName"), houses.get(i).getDistrict());
            assertTrue(i == 0 || Long.parseLong(houses.get(i - 1).getMinMonthlyRentCash()) <= Long.parseLong(houses.get(i).getMinMonthlyRentCash()));
        }
        presenter.getHouseList(query(request, 1), 1);
        List<RentHouseBaseInfo> next = (List<RentHouseBaseInfo>) rent.await("getHouseList");
        assertTrue(Long.parseLong(houses.get(3).getMinMonthlyRentCash()) <= Long.parseLong(next.get(0).getMinMonthlyRentCash()));
    }

    @Test
    public void noMatchOnTheFirstPageShowsEmpty() throws Exception {
        HouseListBaseRequest request = new HouseListBaseRequest();
        request.setMinMonthlyRentCash(100000L);
        presenter.getHouseList(query(request, 0), 0);
        rent.await("showEmpty");
    }
}
