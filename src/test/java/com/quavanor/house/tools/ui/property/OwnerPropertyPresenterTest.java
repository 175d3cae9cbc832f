package com.quavanor.house.tools.ui.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavanor.house.tools.HouseToolsStandIn;
import com.quavanor.house.tools.bean.PortPropertyDetailEntity;
import com.quavanor.house.tools.bean.PropertyDetailEntity;
import com.quavanor.house.tools.bean.request.AddToPortPropertyRequest;
import com.quavanor.house.tools.bean.request.OwnerPropertyRequest;
import com.quavanor.house.tools.bean.request.PortPropertyRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Owners' houses searched and taken into the agent's own houses (OwnerPropertyDetailActivity / PortPropertyDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class OwnerPropertyPresenterTest {
    private HouseToolsStandIn tools;
    private OwnerPropertyPresenter presenter;

    @Before
    public void setUp() throws Exception {
        tools = new HouseToolsStandIn();
        presenter = new OwnerPropertyPresenter();
        presenter.attachVM(tools.view(OwnerPropertyDetailContract.View.class), new OwnerPropertyModel());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchPagesThroughTheMatchesAndAddedHousesBecomeTheAgents() throws Exception {
        com.alibaba.fastjson.JSONObject estate = HouseToolsStandIn.estates().get(0);
        int houses = HouseToolsStandIn.ownerHouses(estate.getLongValue("cellId")).size(); // more than a page of 2
        OwnerPropertyRequest search = new OwnerPropertyRequest();
        search.keyWord = estate.getString("cellName");
        search.pageSize = 2;
        presenter.getOwnerProperty(search);
        List<PropertyDetailEntity> found = (List<PropertyDetailEntity>) tools.await("loadSuccess")[0];
        assertEquals(2, found.size());
        assertEquals("共2条", tools.await("showCountToast")[0]);
        search.pageNo = 1;
        presenter.getOwnerProperty(search);
        List<PropertyDetailEntity> rest = (List<PropertyDetailEntity>) tools.await("loadSuccess")[0];
        assertEquals(houses - 2, rest.size()); // the estate's other houses
        for (PropertyDetailEntity house : rest) assertTrue(house.cellName.contains(search.keyWord));

        AddToPortPropertyRequest add = new AddToPortPropertyRequest();
        add.houseIds = Arrays.asList(found.get(0).houseId);
        presenter.addToPortProperty(add);
        tools.await("loadSuccess");
        presenter.getPortProperty(new PortPropertyRequest());
        List<PortPropertyDetailEntity> own = (List<PortPropertyDetailEntity>) tools.await("loadSuccess")[0];
        assertEquals(found.get(0).houseId, own.get(0).houseId);

        presenter.deletePortProperty(add);
        tools.await("loadSuccess");
        presenter.deletePortProperty(add); // already gone
        assertEquals("房源" + found.get(0).houseId + "不在个人房源中", tools.await("loadFailed")[1]);
    }

    @Test
    public void aLostLoginIsReportedAndBroadcastAsTheAppsExit() throws Exception {
        com.prinonia.net.api.CommonResponse<List<PropertyDetailEntity>> lost = new com.prinonia.net.api.CommonResponse<>();
        lost.setCode(10012);
        lost.setMsg("token失效");
        presenter.attachVM(tools.view(OwnerPropertyDetailContract.View.class), new OwnerPropertyModel() {
            @Override
            public io.reactivex.Flowable<com.prinonia.net.api.CommonResponse<List<PropertyDetailEntity>>> getOwnerProperty(java.util.HashMap<String, String> params) {
                return io.reactivex.Flowable.just(lost);
            }
        });
        presenter.getOwnerProperty(new OwnerPropertyRequest());
        assertEquals("token失效", tools.await("loadFailed")[1]);
        assertTrue(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "app_exit".equals(i.getAction())));
    }
}
