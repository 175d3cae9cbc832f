package com.prinonia.agent.xf.shop.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.agent.xf.entity.pojo.IdCardEntity;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;
import com.prinonia.agent.xf.shop.entity.AgentProfileVo;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.shop.entity.MyStoreCustStatVo;
import com.prinonia.agent.xf.shop.entity.PrivateCardVo;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainEntranceVM;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.quavanor.app.manager.UserSpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.xf.XfShopEndpoints;
import standin.xf.XfStoreEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's shop screens, each opened as the shop page opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShopScreensTest {

    private StandInServer server;
    private final XfShopEndpoints shop = new XfShopEndpoints();
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        server = XfStandIn.startAsAgent("agent91", "13900000091", shop, new XfStoreEndpoints());
        caller = XfStandIn.caller();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String barTitle(Activity a) {
        return ((TextView) a.findViewById(R.id.title_tv)).getText().toString();
    }

    private void visit(long districtId, long cellId, String cellName) throws Exception {
        JSONObject v = new JSONObject();
        v.put("cityId", 121);
        v.put("districtId", districtId);
        v.put("districtName", "浦东");
        v.put("cellId", cellId);
        v.put("cellName", cellName);
        v.put("agentId", 7);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/stand-in/xf/visits").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(v.toJSONString().getBytes("UTF-8"));
        c.getInputStream().close();
    }

    /** The second-hand share dialog's WeChat share (EsfShareHouseDialog): the agent's share is told to the server. */
    @Test
    public void aSecondHandShareToWeChatIsCounted() throws Exception {
        long agentId = server.state.byName("agent91").agentId;
        UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setAgentId(agentId); // as the login keeps it
        NewHouseAPIImpl.shareHouseNotify();
        XfStandIn.await(() -> Integer.valueOf(1).equals(shop.shares.get(agentId + "/2")));
    }

    @Test
    public void estateRankingOfADistrictByItsPath() throws Exception {
        visit(3, 31, "联洋花园");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/xf/page/nh_cell_rank").withLong("districtId", 3).withString("districtName", "浦东").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NieghourhoodSortActivity.class.getName(), intent.getComponent().getClassName());
        NieghourhoodSortActivity activity = Robolectric.buildActivity(NieghourhoodSortActivity.class, intent).setup().get();
        View list = activity.findViewById(R.id.refresh_layout);
        XfStandIn.await(() -> list.getVisibility() == View.VISIBLE && activity.findViewById(R.id.empty_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.getVisibility());

        Intent other = new Intent(app, NieghourhoodSortActivity.class).putExtra("districtId", 4L).putExtra("districtName", "静安");
        NieghourhoodSortActivity none = Robolectric.buildActivity(NieghourhoodSortActivity.class, other).setup().get();
        View empty = none.findViewById(R.id.empty_view);
        XfStandIn.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void secondHandHousesOpen() {
        MySecondHandHouseActivity.launch(caller);
        assertEquals("我的二手房源", barTitle(XfStandIn.openNext(caller, MySecondHandHouseActivity.class)));
    }

    /** A list that could not load (offline: its retry view shows) is still there when the phone is turned. */
    @Test
    public void aHouseListThatCouldNotLoadSurvivesTurningThePhone() throws Exception {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MySecondHandHouseActivity.launch(caller);
        ActivityController<MySecondHandHouseActivity> screen = Robolectric.buildActivity(MySecondHandHouseActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        XfStandIn.await(() -> screen.get().getSupportFragmentManager().findFragmentById(R.id.fl_loading) != null);
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentById(R.id.fl_loading));
        screen.recreate();
        assertEquals("我的二手房源", barTitle(screen.get()));
    }

    @Test
    public void profileOpens() {
        ShopProfileActivity.toHere(caller);
        assertEquals("完善资料", XfStandIn.title(XfStandIn.openNext(caller, ShopProfileActivity.class)));
    }

    /** 专精小区: the villages the agent picks are the ones its picker starts with when opened again. */
    @Test
    public void expertVillagesPickedAreKept() throws Exception {
        ShopProfileActivity.toHere(caller);
        ShopProfileActivity profile = XfStandIn.openNext(caller, ShopProfileActivity.class);
        XfStandIn.awaitCalls();
        VillageInfoEntity cell = new VillageInfoEntity();
        cell.villageId = 31;
        cell.villageName = "联洋花园";
        profile.findViewById(R.id.ll_info_expert_village).performClick();
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("villageInfoEntityList", new ArrayList<>(Arrays.asList(cell))));
        profile.findViewById(R.id.ll_info_expert_village).performClick();
        List<?> preselected = (List<?>) shadowOf(profile).getNextStartedActivity().getSerializableExtra("villageInfoEntityList");
        assertEquals("联洋花园", ((VillageInfoEntity) preselected.get(0)).villageName);
    }

    /** 完善资料's view model (ShopProfileVM) saves the tags and service time it was given with the profile. */
    @Test
    public void profileModelSavesItsTagsAndServiceTime() throws Exception {
        standin.State.Agent me = server.state.byName("agent91");
        me.token = XfStandIn.logIn(me.agentId, 121L).token; // the token the shop's calls send
        AgentProfileVo profile = new AgentProfileVo();
        profile.setAgentName("冯九一");
        profile.setVillageList(new ArrayList<>());
        profile.setXfVillageList(new ArrayList<>());
        com.prinonia.agent.xf.shop.viewmodel.ShopProfileVM model = new com.prinonia.agent.xf.shop.viewmodel.ShopProfileVM();
        model.setAgentProfileVo(profile);
        model.setTagList("近地铁,学区房");
        model.setServiceDate("2015-06-01");
        model.submitUserProfileInfo();
        XfStandIn.await(() -> me.profile.containsKey("tagList"));
        assertEquals("近地铁,学区房", me.profile.getString("tagList"));
        assertEquals("2015-06-01", me.profile.getString("careerTime"));
    }

    @Test
    public void qrCodeShowsTheAgentsCard() {
        MyStoreAgentVo agent = new MyStoreAgentVo();
        AgentProfileVo profile = new AgentProfileVo();
        profile.setAgentName("冯九一");
        agent.setAgentProfile(profile);
        PrivateCardVo card = new PrivateCardVo();
        card.isOpen = 0; // no private card opened
        agent.setPrivateCardResp(card);
        ShopQRCodeActivity.launch(caller, "https://m.example/shop/91", agent);
        assertFalse(XfStandIn.openNext(caller, ShopQRCodeActivity.class).isFinishing());
    }

    @Test
    public void thumbsUpOpen() {
        ShopThumbUpActivity.launch(caller);
        assertEquals("我收到的赞", barTitle(XfStandIn.openNext(caller, ShopThumbUpActivity.class)));
    }

    /** 我收到的赞: a next page that cannot load (offline) ends its loading, so the list can ask for it again. */
    @Test
    public void aPageOfLikesThatCouldNotLoadEndsItsLoading() throws Exception {
        standin.State.Agent me = server.state.byName("agent91");
        me.token = XfStandIn.logIn(me.agentId, 121L).token; // the token the shop's calls send
        for (int i = 0; i < 20; i++) {
            me.zans.add(new JSONObject().fluentPut("infoStreamId", i + 1).fluentPut("opName", "同事" + i)
                    .fluentPut("summary", "浦东新房").fluentPut("updateTime", "2026-12-01 10:00"));
        }
        ShopThumbUpActivity.launch(caller);
        ShopThumbUpActivity likes = XfStandIn.openNext(caller, ShopThumbUpActivity.class);
        XfStandIn.await(() -> likes.pageNo == 1);
        assertEquals(1, likes.pageNo); // the first page came
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FddRefreshLayout list = likes.findViewById(R.id.refresh_layout);
        assertTrue(list.autoLoadmore());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(list.isLoading());
        assertEquals(1, likes.pageNo);
    }

    /** The shop page's tiles take customer statistics of the 30 days alone, or none, and still show the rest. */
    @Test
    public void shopTilesTakeShortCustomerStatistics() {
        MyStoreCustStatVo days30 = new MyStoreCustStatVo();
        days30.setVisitCount(4);
        days30.setCallCount(2);
        days30.setFocusCount(1);
        MyStoreAgentVo detail = new MyStoreAgentVo();
        detail.setMyStoreCustStatDTOs(new ArrayList<>(Arrays.asList(days30)));
        detail.setInfoStreamTotal(5);
        ShopMainEntranceVM tiles = new ShopMainEntranceVM(caller);
        tiles.setData(detail);
        assertEquals(4, tiles.visitorNum.get());
        assertEquals(1, tiles.fanNum.get());
        assertEquals("我的广播 5", tiles.broadcastTag.get());

        detail.setMyStoreCustStatDTOs(new ArrayList<MyStoreCustStatVo>());
        detail.setInfoStreamTotal(6);
        tiles.setData(detail);
        assertEquals("我的广播 6", tiles.broadcastTag.get());
    }

    @Test
    public void trueNameOpensWithTheName() {
        ShopTrueNameActivity.launch(caller, new IdCardEntity(), "冯九一");
        assertEquals("真实姓名", barTitle(XfStandIn.openNext(caller, ShopTrueNameActivity.class)));
    }
}
