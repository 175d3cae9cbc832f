package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.xf.login.activity.GuideOpenShopActivity;
import com.prinonia.agent.xf.shop.activity.ShopProfileActivity;
import com.prinonia.agent.xf.shop.fragment.ShopDataStatItemFragment;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.activity.customer.Act_customerRecently;
import com.quavanor.app.activity.my.Act_commsion;
import com.quavanor.app.activity.my.Act_myCommsion;
import com.quavanor.app.activity.my.bonus.Act_fundJour;
import com.quavanor.app.fddmvp.activity.poster.HousePosterActivity;
import com.quavanor.app.ui.my.MyInfoAct;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop tab's lists, the agent's shop houses, its credit and its commissions, from the start command's agent: each
 * screen answers from the stand-in's one state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class ShopAndCreditJobsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StartSupport.startServer();
    }

    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        ShellScreens.settle();
    }

    @Test
    public void theShopsDataListsAndLikesLoadEmptyForANewAgent() throws Exception {
        StartSupport.addAgentWithStore("agent41", "secret41");
        Activity main = StartSupport.logIn("agent41", "secret41");
        StartSupport.openTab(main, "店铺");
        Activity data = StartSupport.tapInto(main, "30天访客");
        ViewPager tabs = data.findViewById(R.id.show_data_stat_VP);
        for (int tab = ShopDataStatItemFragment.TYPE_VISIT; tab <= ShopDataStatItemFragment.TYPE_INCOMING; tab++) {
            tabs.setCurrentItem(tab); // each tab loads its list once shown
            int shown = tab;
            ShellScreens.waitFor(() -> emptyShown(data, shown));
            assertTrue("tab " + tab + ": " + StartSupport.describe(data), emptyShown(data, shown));
        }
        assertNull(ShadowToast.getTextOfLatestToast());

        StartSupport.openTab(main, "店铺");
        Activity likes = StartSupport.tapInto(main, "赞");
        View none = likes.findViewById(R.id.empty_view);
        ShellScreens.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBuyerWhoVisitedTheShopIsCountedAndListed() throws Exception {
        long id = StartSupport.addAgentWithStore("agent46", "secret46");
        java.net.HttpURLConnection visit = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/stand-in/xf/shop-customers").openConnection();
        visit.setDoOutput(true);
        visit.getOutputStream().write(("{\"agentId\":" + id + ",\"custType\":1,\"custName\":\"周先生\",\"openId\":\"wx-1\","
                + "\"lastAction\":\"浏览了网店\",\"houseId\":121001}").getBytes("UTF-8"));
        assertEquals(200, visit.getResponseCode()); // a buyer's visit to the catalogue's owner house, as the back office records it
        Activity main = StartSupport.logIn("agent46", "secret46");
        StartSupport.openTab(main, "店铺");
        ShellScreens.waitFor(() -> StartSupport.describe(main).contains("  1\n  30天访客"));
        assertTrue(StartSupport.describe(main), StartSupport.describe(main).contains("  1\n  30天访客"));
        Activity data = StartSupport.tapInto(main, "30天访客");
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(data);
            return StartSupport.describe(data).contains("周先生");
        });
        assertTrue(StartSupport.describe(data), StartSupport.describe(data).contains("浏览了网店"));

        // its detail: the house it browsed
        Activity visitor = StartSupport.tapInto(data, "周先生");
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(visitor);
            return StartSupport.describe(visitor).contains("2室1厅78㎡");
        });
        assertTrue(StartSupport.describe(visitor), StartSupport.describe(visitor).contains("刚刚 浏览房源"));
        assertTrue(StartSupport.describe(visitor), StartSupport.describe(visitor).contains("680万"));
    }

    /**
     * An agent without a shop: 店铺's 开通我的微店 → the guide (the name set, the picture's page skipped) → the
     * wait-to-activate block shows, and opens 完善资料.
     */
    @Test
    public void theShopWaitingToBeActivatedOpensTheProfileToComplete() throws Exception {
        long id = StartSupport.addAgentWithStore("agent59f", "secret59f");
        standin.base.StartEndpoints.agent(id).storeId = 0;
        Activity main = StartSupport.logIn("agent59f", "secret59f");
        View shop = StartSupport.openTab(main, "店铺").getView();
        GuideOpenShopActivity guide = StartSupport.opens(GuideOpenShopActivity.class, () -> StartSupport.entry(shop, "开通我的微店").performClick());
        ((android.widget.EditText) guide.findViewById(R.id.etUsername)).setText("周明");
        StartSupport.entries(guide.findViewById(R.id.btn_commit)).keySet().iterator().next().performClick();
        ShellScreens.waitFor(() -> StartSupport.describe(guide).contains("跳过"));
        StartSupport.entry(guide.getWindow().getDecorView(), "跳过").performClick();
        View block = main.findViewById(R.id.wait_to_active);
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(main);
            return block.isShown() && block.getHeight() > 0;
        });
        StartSupport.opens(ShopProfileActivity.class, () -> StartSupport.entry(block, "完善资料").performClick());
    }

    /** Whether the data page's list of that type loaded and shows its empty view. */
    private static boolean emptyShown(Activity data, int type) {
        for (Fragment f : ((FragmentActivity) data).getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopDataStatItemFragment && ((ShopDataStatItemFragment) f).mPageType == type && f.getView() != null) {
                return f.getView().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    @Test
    public void twoProjectsAddedToTheShopAreItsNewHousesAndOneRemovedLeavesOne() throws Exception {
        StartSupport.addAgentWithStore("agent42", "secret42");
        Activity main = StartSupport.logIn("agent42", "secret42");
        StartSupport.openTab(main, "店铺");
        Activity houses = StartSupport.tapInto(main, "新房 0");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        houses.findViewById(R.id.right_iv).performClick(); // the title bar's add
        Activity add = StartSupport.show(StartSupport.waitForNextScreen(houses));
        RecyclerView offered = add.findViewById(R.id.recycler_view);
        List<com.alibaba.fastjson.JSONObject> projects = server.state.catalogue("projects", standin.State.CITY_ID);
        ShellScreens.waitFor(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == projects.size());
        StartSupport.layOut(add);
        String shown = StartSupport.describe(add);
        for (com.alibaba.fastjson.JSONObject project : projects) {
            assertTrue(shown, shown.contains(project.getString("projectName"))); // the city's projects
        }
        for (int row = 0; row < 2; row++) {
            StartSupport.layOut(add); // a pick redraws the rows
            offered.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        ShadowToast.reset();
        add.findViewById(R.id.btn_submit).performClick();
        tapInDialog((FragmentActivity) add, "确认");
        ShellScreens.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // the shop's new houses: the two, in its list and counted on the tab
        RecyclerView mine = houses.findViewById(R.id.recycler_view);
        ShellScreens.waitFor(() -> mine.getAdapter().getItemCount() == 2);
        StartSupport.layOut(houses);
        String listed = StartSupport.describe(houses);
        assertTrue(listed, listed.contains(projects.get(0).getString("projectName")) && listed.contains(projects.get(1).getString("projectName")));
        assertTrue(newHousesShown(main, "新房 2"));

        // one removed (a long press on its row): one left
        StartSupport.layOut(houses);
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_layout).performLongClick();
        tapInDialog((FragmentActivity) houses, "删除");
        ShellScreens.waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertTrue(newHousesShown(main, "新房 1"));
    }

    /** Opens the shop tab afresh (from the home tab) and waits for its new houses' count to read count. */
    private static boolean newHousesShown(Activity main, String count) throws Exception {
        StartSupport.openTab(main, "首页");
        StartSupport.openTab(main, "店铺");
        ShellScreens.waitFor(() -> StartSupport.describe(main).contains(count));
        return StartSupport.describe(main).contains(count);
    }

    /** Taps the word of the dialog the screen shows (an AlertDialogFragment), once it shows. */
    private static void tapInDialog(FragmentActivity screen, String word) throws InterruptedException {
        TextView[] found = {null};
        ShellScreens.waitFor(() -> (found[0] = StartSupport.lastDialogWord(screen, word)) != null);
        found[0].performClick();
    }

    @Test
    public void theLevelPageAndTheCreditPageShowTheAgentsOneCredit() throws Exception {
        long id = StartSupport.addAgentWithStore("agent43", "secret43");
        Activity main = StartSupport.logIn("agent43", "secret43");
        assertEquals(String.valueOf(standin.State.START_CREDIT), levelCredit(main)); // a new agent's: its opening credit
        rise(id, 35);
        String credit = String.valueOf(standin.State.START_CREDIT + 35);
        assertEquals(credit, levelCredit(main));

        Activity my = Robolectric.buildActivity(MyInfoAct.class, new Intent(main, MyInfoAct.class)).setup().get();
        ShellScreens.waitFor(() -> credit.equals(ShellScreens.text(my, R.id.esf_my_credit_value)));
        assertEquals(credit, ShellScreens.text(my, R.id.esf_my_credit_value));
        Activity score = StartSupport.tapInto(my, "信用");
        com.prinonia.agent.mobile.xf.widget.circleprogress.DialProgressNew dial = score.findViewById(R.id.dial_progress_bar2);
        ShellScreens.waitFor(() -> credit.contentEquals(String.valueOf(dial.getHint())));
        assertEquals(credit, String.valueOf(dial.getHint()));

        // 什么是信用分: the page that explains it, as the stand-in's other pages
        Activity about = StartSupport.tapInto(score, "什么是信用分");
        assertTrue(about.getIntent().getExtras().toString(), String.valueOf(about.getIntent().getExtras()).contains(server.baseUrl() + "/h5/credit"));
    }

    /** A rise of the agent's credit, as the back office records it. */
    private void rise(long agentId, int change) throws java.io.IOException {
        java.net.HttpURLConnection rise = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/stand-in/xf/credit").openConnection();
        rise.setDoOutput(true);
        rise.getOutputStream().write(("{\"agentId\":" + agentId + ",\"change\":" + change + ",\"reason\":\"带看成功\"}").getBytes("UTF-8"));
        assertEquals(200, rise.getResponseCode());
    }

    /** My page → 联系经服: the agent's city's service manager (the catalogue's), named with its number, whose 是 dials it. */
    @Test
    public void contactingTheServiceManagerDialsItsNumber() throws Exception {
        StartSupport.addAgentWithStore("agent46", "secret46");
        Activity main = StartSupport.logIn("agent46", "secret46");
        Activity my = Robolectric.buildActivity(MyInfoAct.class, new Intent(main, MyInfoAct.class)).setup().get();
        ShellScreens.waitFor(() -> StartSupport.describe(my).contains("联系经服")); // the page's rows, once loaded
        StartSupport.layOut(my);
        com.alibaba.fastjson.JSONObject manager = server.state.catalogue("serviceManagers", standin.State.CITY_ID).get(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        StartSupport.entry(my.getWindow().getDecorView(), "联系经服").performClick();
        ShellScreens.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("是否联系:  服务经理" + manager.getString("name") + manager.getString("mobile"),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] dial = {null};
        ShellScreens.waitFor(() -> (dial[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("tel:" + manager.getString("mobile"), dial[0].getDataString());
    }

    /** 首页 → 经纪人等级: the credit its head row shows, once the head and its history came. */
    private static String levelCredit(Activity main) throws Exception {
        return String.valueOf(levelHead(levelPage(main)).getCredit());
    }

    /** 首页 → 经纪人等级, once its rows came. */
    private static Activity levelPage(Activity main) throws Exception {
        StartSupport.openTab(main, "首页");
        Activity level = StartSupport.tapInto(main, "经纪人等级");
        RecyclerView rows = level.findViewById(R.id.rv);
        ShellScreens.waitFor(() -> !com.prinonia.mobile.esfagent.EsfStandIn.rows(rows).isEmpty());
        return level;
    }

    /** The level page's head row: the agent's level, credit and rank. */
    private static com.prinonia.mobile.esfagent.entity.AgentLevelVo levelHead(Activity level) {
        return (com.prinonia.mobile.esfagent.entity.AgentLevelVo) com.prinonia.mobile.esfagent.EsfStandIn.rows(level.findViewById(R.id.rv)).get(0);
    }

    /** 经纪人等级, a colleague of the city ahead in credit: the head ranks the agent second; a right's tap tells what it gives. */
    @Test
    public void theLevelPageRanksTheAgentInItsCityAndItsRightsTellWhatTheyGive() throws Exception {
        rise(StartSupport.addAgentWithStore("agent58m", "secret58m"), 35);
        rise(StartSupport.addAgentWithStore("agent58l", "secret58l"), 20);
        Activity level = levelPage(StartSupport.logIn("agent58l", "secret58l"));
        com.prinonia.mobile.esfagent.entity.AgentLevelVo head = levelHead(level);
        assertEquals("上海", head.getRankInfo().getDistrictName());
        assertEquals(2, head.getRankInfo().getRank());
        StartSupport.layOut(level);
        assertTrue(StartSupport.describe(level), !StartSupport.describe(level).contains("#head"));
        org.robolectric.shadows.ShadowDialog.reset();
        ((android.view.ViewGroup) level.findViewById(R.id.fl_content)).getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(com.prinonia.mobile.esfagent.EsfScreens.withText(dialog, "房源发布") != null
                && com.prinonia.mobile.esfagent.EsfScreens.withText(dialog, "可在平台发布二手房源") != null);
    }

    @Test
    public void theCommissionsPageBindsItsHeadAndShowsNoCommissionsForANewAgent() throws Exception {
        StartSupport.addAgentWithStore("agent44", "secret44");
        Activity main = StartSupport.logIn("agent44", "secret44");
        Activity my = Robolectric.buildActivity(MyInfoAct.class, new Intent(main, MyInfoAct.class)).setup().get();
        ShellScreens.waitFor(() -> StartSupport.describe(my).contains("新房佣金"));
        Activity commissions = StartSupport.tapInto(my, "新房佣金");
        // the list's head holds the credit line; with no commission the list (and the head in it) gives way to its empty page
        Fragment page = ((FragmentActivity) commissions).getSupportFragmentManager().findFragmentByTag("commission");
        java.lang.reflect.Field head = page.getClass().getDeclaredField("tv_cal");
        head.setAccessible(true);
        TextView line = (TextView) head.get(page);
        ShellScreens.waitFor(() -> line.getText().length() > 0);
        assertTrue(line.getText().toString(), line.getText().toString().startsWith("提前结佣信用额度可用50,000"));
        StartSupport.layOut(commissions);
        assertTrue(StartSupport.describe(commissions), StartSupport.describe(commissions).contains("暂无数据"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCommissionFundPosterAndRecentScreensShowTheirFragmentsBelowTheTitle() throws Exception {
        Activity main = StartSupport.newAgent("agent48b"); // each opened as its caller opens it
        showsBelowTitle(StartSupport.opens(Act_myCommsion.class, () -> Act_myCommsion.start(main, "app://agent.a.xf/my")), "未结佣金");
        showsBelowTitle(StartSupport.opens(Act_commsion.class, () -> Act_commsion.start(main)), "待结佣");
        showsBelowTitle(StartSupport.opens(Act_fundJour.class, () -> main.startActivity(new Intent(main, Act_fundJour.class))), "暂无数据");
        showsBelowTitle(StartSupport.opens(HousePosterActivity.class, () -> HousePosterActivity.start(main)), "制作海报");
        showsBelowTitle(StartSupport.opens(Act_customerRecently.class, () -> Act_customerRecently.start(main)), "暂无数据");
    }

    private static void showsBelowTitle(Activity screen, String word) throws InterruptedException {
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(screen);
            return StartSupport.describe(screen).contains(word);
        });
        assertTrue(StartSupport.describe(screen), StartSupport.describe(screen).contains(word));
    }

    @Test
    public void theCreditPagesEstateEntriesAskTheAgentToSetTheEstatesItWorks() throws Exception {
        StartSupport.addAgentWithStore("agent45", "secret45"); // no estates set in its profile (精耕小区)
        Activity main = StartSupport.logIn("agent45", "secret45");
        Activity my = Robolectric.buildActivity(MyInfoAct.class, new Intent(main, MyInfoAct.class)).setup().get();
        ShellScreens.waitFor(() -> String.valueOf(standin.State.START_CREDIT).equals(ShellScreens.text(my, R.id.esf_my_credit_value))); // the page's head, once loaded
        Activity score = StartSupport.tapInto(my, "信用");
        View upload = score.findViewById(R.id.credit_uploade); // 多多信用's 上传楼盘图片 (its row in the list's last section)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        upload.performClick();
        Activity houses = StartSupport.show(StartSupport.waitForNextScreen(score)); // the company's houses
        StartSupport.layOut(houses);
        ShellScreens.waitFor(() -> StartSupport.describe(houses).contains("设置主营小区精准获客"));
        assertTrue(StartSupport.describe(houses), StartSupport.describe(houses).contains("去设置"));
    }

    @Test
    public void aCommissionTheBackOfficeRecordedIsAppliedForAheadAndLeavesTheApplicableOnes() throws Exception {
        long id = StartSupport.addAgentWithStore("agent49c", "secret49c");
        ShellScreens.post(server, "/stand-in/commissions", new com.alibaba.fastjson.JSONObject().fluentPut("agentId", id).fluentPut("commissionId", "4901")
                .fluentPut("custName", "赵六").fluentPut("custMobile", "13600000006").fluentPut("projectName", "阳光花园").fluentPut("balance", 10000).toJSONString());
        Activity main = StartSupport.logIn("agent49c", "secret49c");
        Activity my = Robolectric.buildActivity(MyInfoAct.class, new Intent(main, MyInfoAct.class)).setup().get();
        ShellScreens.waitFor(() -> StartSupport.describe(my).contains("新房佣金"));
        Activity commissions = StartSupport.tapInto(my, "新房佣金");
        ShellScreens.waitFor(() -> commissions.findViewById(R.id.ll_cal) != null && commissions.findViewById(R.id.ll_cal).isShown());
        StartSupport.layOut(commissions);
        String row = StartSupport.describe(commissions).replace('\u00a0', ' '); // the commission's row: all of it still to pay
        assertTrue(row, row.contains("\n  待结算\n") && row.contains("总  佣  金:   10,000.00\n  已结佣金:   0.00\n  未结佣金:   10,000.00\n"));
        Activity advance = StartSupport.opens(com.prinonia.agent.xf.ui.my.ACT_AdvanceCommsion.class,
                () -> commissions.findViewById(R.id.ll_cal).performClick());
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(advance);
            return advance.findViewById(R.id.tv_advance_commision) != null;
        });
        Intent apply = StartSupport.starts(com.quavanor.app.activity.my.ACT_AdvanceComissionDetail.class,
                () -> advance.findViewById(R.id.tv_advance_commision).performClick());
        Activity form = StartSupport.show(apply);
        ShellScreens.waitFor(() -> StartSupport.describe(form).contains("阳光花园"));
        ShadowToast.reset();
        StartSupport.starts(com.quavanor.app.activity.my.ACT_AdvanceWithdraw.class,
                () -> form.findViewById(R.id.bt_commit).performClick());
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        View none = advance.findViewById(R.id.ll_nodata);
        assertEquals(View.GONE, none.getVisibility());
        shadowOf(advance).receiveResult(apply, Activity.RESULT_OK, null); // the list asks again: the commission is applied for
        ShellScreens.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
    }
}
