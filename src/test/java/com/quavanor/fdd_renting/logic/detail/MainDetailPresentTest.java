package com.quavanor.fdd_renting.logic.detail;

import static org.junit.Assert.assertEquals;

import com.quavanor.fdd_renting.RentStandIn;
import com.quavanor.nh.ddxf.center.RentHouseDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rent house detail (RentHouseDetailActivity's presenter) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainDetailPresentTest {
    private RentStandIn rent;
    private MainDetailPresent presenter;

    @Before
    public void setUp() throws Exception {
        rent = new RentStandIn();
        presenter = new MainDetailPresent();
        presenter.attachVM(rent.view(IMainDetailContract.View.class), new MainDetailModel());
    }

    @Test
    public void detailCarriesPaymentsAndTheSupplierOtherHouses() throws Exception {
        com.alibaba.fastjson.JSONObject house = RentStandIn.houses().get(0);
        presenter.getHouseDetail(house.getLongValue("itemId"));
        RentHouseDetail detail = (RentHouseDetail) rent.await("getHouseDetail");
        assertEquals(house.getLongValue("itemId"), detail.getItemId());
        assertEquals(3, detail.getPayMethods().size());
        assertEquals(detail.getHousingEstateName(), detail.getOtherHouses().getHousingEstateName());
        long same = RentStandIn.houses().stream().filter(h -> h.getLongValue("supplierId") == house.getLongValue("supplierId")).count();
        assertEquals(Math.min(5, same), detail.getOtherHouses().getHouseList().size()); // the supplier's houses, five at most
    }

    @Test
    public void anUnknownHouseFails() throws Exception {
        presenter.getHouseDetail(999);
        assertEquals("404", rent.await("failShow"));
    }
}
