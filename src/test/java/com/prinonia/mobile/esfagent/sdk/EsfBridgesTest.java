package com.prinonia.mobile.esfagent.sdk;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.api.IEsfHouseAPI;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.prinonia.agent.xf.ui.house.NewSearchHouseActivity;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.activity.EsfCallActivity;
import com.prinonia.mobile.esfagent.activity.EsfCommonHouseListActivity;
import com.prinonia.mobile.esfagent.entity.EsfHouseListPageType;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.activity.EsfPotentialCustomerActivity;
import com.prinonia.mobile.esfagent.activity.EsfAddHouseFollowActivity;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.utils.EsfRouterJumper;
import com.quavanor.rent.entities.RentCustomerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bridges between the shell and the second-hand module, called as their screens call them. */
@RunWith(RobolectricTestRunner.class)
public class EsfBridgesTest {

    private Activity caller;

    @Before
    public void start() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        com.prinonia.agent.xf.XfStandIn.routeFromThisApp();
        caller = ShellScreens.caller();
    }

    private Intent next() throws InterruptedException {
        ShellScreens.waitFor(() -> shadowOf(caller).peekNextStartedActivity() != null);
        return shadowOf(caller).getNextStartedActivity();
    }

    /** The screen started next from the application (ARouter's navigation ends on its own thread). */
    private static Intent nextOfApp() throws InterruptedException {
        ShellScreens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static IEsfHouseAPI esf() {
        return EsfHouseImpi.getInstance().getIEsfHouseAPI();
    }

    /** The platform id of the catalogue's platform buyer of the agent's city at that place. */
    private static long buyer(int i) {
        return EsfStandIn.state().catalogue(standin.esf.EsfEndpoints.BUYERS, standin.State.CITY_ID).get(i).getLongValue("fddCustId");
    }

    /** The report record's call button: the call screen dials the platform customer's relay number. */
    @Test
    public void callingAReportedPlatformCustomerDialsItsRelayNumber() throws Exception {
        JSONObject c = EsfStandIn.endpoints.addRobCustomer(buyer(1), "b21");
        esf().toNewAxb(caller, c.getLongValue("apCustId"), c.getLongValue("fddCustId"), "138****0021", "孙先生", true);
        Intent call = next();
        assertEquals(EsfCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(c.getString("relayPhone"), call.getStringExtra("cellNum"));
    }

    /** The report record's message button and the report page's jump: the chat of the customer and its profile. */
    @Test
    public void chatAndProfileOpenForTheCustomersIds() throws Exception {
        JSONObject c = EsfStandIn.endpoints.addRobCustomer(buyer(0), "b22");
        long fddId = c.getLongValue("fddCustId"), apId = c.getLongValue("apCustId");
        esf().gotoChatPage(caller, fddId);
        assertEquals("cust_" + fddId, next().getStringExtra("extra_conversation_id"));
        esf().gotoCustomerProfile(caller, fddId, apId);
        Intent profile = next();
        assertEquals(EsfCustomerProfileActivityV2.class.getName(), profile.getComponent().getClassName());
        assertEquals(fddId, profile.getLongExtra("customerId", 0));
        assertEquals(apId, profile.getLongExtra("apCustomerId", 0));
    }

    /** The message tab's 平台派客 row and the publish success page: pages outside the route map open from the route table. */
    @Test
    public void esfPagesOutsideTheRouteMapOpenFromTheRouteTable() throws Exception {
        new EsfRouterJumper.Builder(caller).setActivity("/esf_potential_customer").build().start();
        assertEquals(EsfPotentialCustomerActivity.class.getName(), nextOfApp().getComponent().getClassName());
        EsfRouterManager.launch(caller, EsfRouterManager.buildUri("/esf_house_add_follow_record?houseId=" + 7));
        Intent follow = nextOfApp();
        assertEquals(EsfAddHouseFollowActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals(7L, follow.getLongExtra("houseId", 0));
    }

    /** A home banner's 二手房房源列表 (to_esf_house_list): the house list of all houses, with its title. */
    @Test
    public void theHouseListActionOpensTheListOfAllHouses() throws Exception {
        esf().toEsfPage(caller, "to_esf_house_list");
        Intent list = next();
        assertEquals(EsfCommonHouseListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(EsfHouseListPageType.LIST_TYPE_ALL.value(), list.getIntExtra("type", 0));
        assertEquals("全城房源", list.getStringExtra("extra_title"));
    }

    /** A system message of the house list (MessageFragment's row, action to_esf_house_list): its app page opens the list. */
    @Test
    public void aHouseListMessageOpensTheListOfAllHouses() throws Exception {
        com.quavanor.app.fragment.HybridUtils.hybridAction(caller, "to_esf_house_list", null);
        Intent page = next();
        assertEquals(EsfUriPageActivity.class.getName(), page.resolveActivity(caller.getPackageManager()).getClassName());
        Activity dispatcher = org.robolectric.Robolectric.buildActivity(EsfUriPageActivity.class, page).setup().get();
        Intent list = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(EsfCommonHouseListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(EsfHouseListPageType.LIST_TYPE_ALL.value(), list.getIntExtra("type", 0));
        assertTrue(dispatcher.isFinishing());
    }

    /** A system message's second-hand action opens its page with the message's param; other actions are left to the shell. */
    @Test
    public void aSystemMessagesSecondHandActionOpensItsPageWithItsParam() throws Exception {
        assertTrue(JumpHandler.handleJump(caller, "fdd-agent://esf/esf_ap_cust_detail", "{\"apCustId\":31}"));
        Intent page = next();
        assertEquals(EsfCustomerProfileActivityV2.class.getName(), page.getComponent().getClassName());
        assertEquals(31L, page.getLongExtra("apCustomerId", 0));
        assertFalse(JumpHandler.handleJump(caller, "https://m.agent-app.example/notice", null));
    }

    /** The esf screens' search buttons (rent home: mode 5), the tab's 立即绑定 and the chat's recommend button. */
    @Test
    public void theNewHouseScreensOpenWithWhatTheyRead() throws Exception {
        NewHouseAPIImpl.gotoHouseSearch(caller, 5);
        Intent search = next();
        assertEquals(NewSearchHouseActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(5, search.getIntExtra(NewSearchHouseActivity.NAME_SEARCH_TYPE, 0));
        NewHouseAPIImpl.gotoBindStores(caller);
        Intent bind = next();
        assertEquals(RegisterActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(RegisterActivity.FROM_ESF_PAGE, bind.getIntExtra("fromWhere", 0));
        NewHouseAPIImpl.gotoImChooseRecommendNewHouse(caller);
        assertTrue(next().getBooleanExtra(NewHouseListActivity.FROM_IM, false));
    }

    public static class Booking {
        RentCustomerEvent got;

        @Subscribe
        public void onEvent(RentCustomerEvent event) {
            got = event;
        }
    }

    /** A private customer chosen from the esf list for a rent booking reaches the booking page as its event. */
    @Test
    public void aChosenPrivateCustomerReachesTheRentBooking() {
        Booking booking = new Booking();
        EventBus.getDefault().register(booking);
        try {
            NewHouseAPIImpl.choosePrivateCustomerComplete("吴先生", "13800000023");
        } finally {
            EventBus.getDefault().unregister(booking);
        }
        assertEquals("吴先生", booking.got.customerName);
        assertEquals("13800000023", booking.got.customerPhone);
        assertTrue(booking.got.isPrivateCustomer);
    }
}
