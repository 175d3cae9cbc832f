package com.quavanor.house.tools.ui.channel;

import static org.junit.Assert.assertEquals;

import com.quavanor.house.tools.HouseToolsStandIn;
import com.quavanor.house.tools.bean.request.PostPortPropertyRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.rent.RentEndpoints;

/** Pushing personal houses to the bound channel accounts (ChannelPushActivity's presenter) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPushTest {
    private HouseToolsStandIn tools;
    private ChannelPresenter presenter;
    /** An owner house among the agent's own, and one that is not. */
    private long own, other;

    @Before
    public void setUp() throws Exception {
        tools = new HouseToolsStandIn();
        own = HouseToolsStandIn.ownerHouses().get(0).getLongValue("houseId");
        other = HouseToolsStandIn.ownerHouses().get(1).getLongValue("houseId");
        HouseToolsStandIn.endpoints.agents.get(tools.agentId).houses.clear(); // the stand-in is shared by the tests
        HouseToolsStandIn.endpoints.agents.get(tools.agentId).houses.put(own, HouseToolsStandIn.endpoints.networkHouses.get(own));
        presenter = new ChannelPresenter();
        presenter.attachVM(tools.view(ChannelContract.View.class), new ChannelModel());
        presenter.agentId = tools.agentId;
    }

    @Test
    public void boundAccountPushesAPersonalHouseAndUsesOneOfTheQuota() throws Exception {
        presenter.accountInfo.setChannelId(2);
        presenter.accountInfo.setAccountName("agent01");
        presenter.accountInfo.setAccountPwd("secret1");
        presenter.addOrUpdateAccount();
        assertEquals(0, tools.await("loginResult")[0]);
        RentEndpoints.Agent agent = HouseToolsStandIn.endpoints.agents.get(tools.agentId);
        long accountId = agent.accounts.keySet().iterator().next();

        PostPortPropertyRequest push = new PostPortPropertyRequest();
        push.houseIds = Arrays.asList(own);
        push.accountIds = Arrays.asList(accountId);
        presenter.postPortProperty(push);
        assertEquals(ChannelPresenter.REQUEST_POST_TO_PORT, (int) (Integer) tools.await("loadSuccess")[1]);
        assertEquals(1, agent.delivered);

        push.houseIds = Arrays.asList(other); // not among the agent's own houses
        presenter.postPortProperty(push);
        assertEquals("房源" + other + "不在个人房源中", tools.await("loadFailed")[1]);
    }
}
