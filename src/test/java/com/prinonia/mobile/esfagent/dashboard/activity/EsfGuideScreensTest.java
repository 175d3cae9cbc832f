package com.prinonia.mobile.esfagent.dashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The guide (带看) pages of the dashboard: today's trips, the done ones, the agents' ranking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp") // tall enough to lay out every row
public class EsfGuideScreensTest {
    private static final long HOUR = 3600 * 1000L;

    /** Today at the given hour, local time. */
    private static long today(int hour) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, hour);
        c.set(java.util.Calendar.MINUTE, 0);
        return c.getTimeInMillis();
    }

    private EsfStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new EsfStandIn();
        EsfStandIn.appStart();
    }

    @Test
    public void theScheduleRouteShowsTodaysTrips() throws Exception {
        EsfStandIn.rentAndCellEndpoints.addGuide(EsfStandIn.agent(), "吴先生", "翠苑小区 3室", today(10), 1);
        EsfStandIn.rentAndCellEndpoints.addGuide(EsfStandIn.agent(), "郑女士", "远山小区 2室", today(10) + 3 * 24 * HOUR, 1); // a later day: not today
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_guide_schedule"));
        assertEquals(EsfTakeATripActivity.class.getName(), intent.getComponent().getClassName());
        EsfTakeATripActivity page = Robolectric.buildActivity(EsfTakeATripActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "吴先生"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "带看行程"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "吴先生"));
        assertFalse(EsfScreens.showsPart(page, "郑女士"));
    }

    @Test
    public void aGuideBookedInTheInputPageShowsInTheSchedule() throws Exception {
        long houseId = standIn.publishHouse("桂花苑", 260);
        com.alibaba.fastjson.JSONObject customer = EsfStandIn.endpoints.addCustomer("孙先生", "13900000031", 1);
        com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity input = Robolectric.buildActivity(
                com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity.class,
                com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity.getIntent(customer.getLongValue("apCustId"), "孙先生", "13900000031")).setup().get();
        com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo house = new com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo();
        house.setHouseId(houseId);
        java.util.ArrayList<com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo> chosen = new java.util.ArrayList<>(java.util.Collections.singletonList(house));
        // the house picker's answer (EsfChooseHouseActivity: code 10010, "houselist"), then the time picker's (BusinessUtils.TimeBack)
        input.toAddHouse(null);
        org.robolectric.Shadows.shadowOf(input).receiveResult(org.robolectric.Shadows.shadowOf(input).getNextStartedActivity(), 10010, new Intent().putExtra("houselist", chosen));
        input.timeSelected(today(10));
        // the button the page shows inside its padding frame (the frame passes its listener to it)
        input.findViewById(com.prinonia.mobile.esfagent.R.id.esf_widget_red_padding_btn).performClick();
        EsfStandIn.await(() -> "提交成功！".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        EsfTakeATripActivity page = Robolectric.buildActivity(EsfTakeATripActivity.class,
                EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_guide_schedule"))).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "孙先生"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "孙先生"));
    }

    @Test
    public void theTimePickerClosesWhenTheInputPageIsRecreated() {
        com.alibaba.fastjson.JSONObject customer = EsfStandIn.endpoints.addCustomer("钱先生", "13900000032", 1);
        org.robolectric.android.controller.ActivityController<com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity> c = Robolectric.buildActivity(
                com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity.class,
                com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity.getIntent(customer.getLongValue("apCustId"), "钱先生", "13900000032")).setup();
        c.get().toAddTime(null); // 选择带看时间
        c.get().getSupportFragmentManager().executePendingTransactions();
        c.recreate(); // as on rotation: the picker is rebuilt without its builder
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("selectedTakeLookTime"));
    }

    @Test
    public void theScheduleCountsUseTheDinFontAndAnEmptyDayShowsItsPicture() throws Exception {
        EsfTakeATripActivity page = Robolectric.buildActivity(EsfTakeATripActivity.class,
                EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_guide_schedule"))).setup().get();
        EsfStandIn.await(() -> { // today's list and the counts loaded (an answer goes to the tab chosen when it comes, the counts rebind the chooser)
            EsfScreens.settle();
            android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.view.ViewGroup former = (android.view.ViewGroup) page.findViewById(com.prinonia.mobile.esfagent.R.id.ll_former);
            return loading != null && !loading.isShowing() && ((android.widget.TextView) former.getChildAt(0)).length() > 0;
        });
        android.view.ViewGroup former = (android.view.ViewGroup) page.findViewById(com.prinonia.mobile.esfagent.R.id.ll_former);
        android.graphics.Typeface count = ((android.widget.TextView) former.getChildAt(0)).getTypeface(); // the earlier days' count
        assertTrue(count != null && !count.equals(android.graphics.Typeface.DEFAULT));
        android.view.View emptyDay = null; // a day the counts give no trips (the stand-in keeps the trips other tests booked)
        for (int id : new int[] {com.prinonia.mobile.esfagent.R.id.ll_tomorrow, com.prinonia.mobile.esfagent.R.id.ll_future,
                com.prinonia.mobile.esfagent.R.id.ll_yesterday, com.prinonia.mobile.esfagent.R.id.ll_former}) { // today is chosen already
            android.view.ViewGroup day = (android.view.ViewGroup) page.findViewById(id); // a day holds its count, then its name
            if (emptyDay == null && "0".contentEquals(((android.widget.TextView) day.getChildAt(0)).getText())) {
                emptyDay = day;
            }
        }
        assertTrue(EsfScreens.texts(page).toString(), emptyDay != null);
        emptyDay.performClick();
        EsfStandIn.await(() -> EsfScreens.shows(page, "暂无带看行程"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "暂无带看行程"));
        android.view.View empty = EsfScreens.first(page, com.prinonia.mobile.esfagent.dashboard.widget.EsfTakeATripEmptyLayout.class);
        assertTrue(EsfScreens.first(empty, android.widget.ImageView.class).getDrawable() != null);
    }

    @Test
    public void theSuccessPageListsOnlyDoneTrips() throws Exception {
        EsfStandIn.rentAndCellEndpoints.addGuide(EsfStandIn.agent(), "冯先生", "南湖小区 1室", today(9) - 24 * HOUR, 2);
        EsfStandIn.rentAndCellEndpoints.addGuide(EsfStandIn.agent(), "陈女士", "北苑小区 2室", today(9) - 24 * HOUR, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfTakeATripSuccessActivity.class);
        EsfTakeATripSuccessActivity page = Robolectric.buildActivity(EsfTakeATripSuccessActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "冯先生"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "冯先生"));
        assertFalse(EsfScreens.showsPart(page, "陈女士"));
    }

    @Test
    public void theRankingShowsTheAgentsByDoneGuides() throws Exception {
        EsfStandIn.rentAndCellEndpoints.setAgentGuides("刘经纪", 3, 9);
        EsfStandIn.rentAndCellEndpoints.setAgentGuides("黄经纪", 5, 7);
        EsfGuideRankingActivity page = Robolectric.buildActivity(EsfGuideRankingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EsfGuideRankingActivity.class)).setup().get();
        EsfStandIn.await(() -> EsfScreens.shows(page, "黄经纪"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "带看榜单"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "黄经纪"));
    }

    @Test
    public void aRankingThatFailsAfterThePageIsLeftIsDropped() throws Exception {
        java.net.ServerSocket holding = new java.net.ServerSocket(0); // takes the page's calls and answers none
        java.util.List<java.net.Socket> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
        new Thread(() -> {
            try {
                while (true) calls.add(holding.accept());
            } catch (java.io.IOException closed) {
            }
        }).start();
        com.prinonia.mobile.esfagent.net.env.FddIpInfo ip = new com.prinonia.mobile.esfagent.net.env.FddIpInfo();
        ip.jsonIp = "http://127.0.0.1";
        ip.jsonPort = holding.getLocalPort();
        com.prinonia.mobile.esfagent.net.env.IpAddress.getInstance().setIpInfo(ip);
        org.robolectric.android.controller.ActivityController<EsfGuideRankingActivity> page = Robolectric.buildActivity(EsfGuideRankingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EsfGuideRankingActivity.class)).setup();
        EsfStandIn.await(() -> calls.size() == 2); // the week's and the month's ranking asked
        page.pause().stop().destroy(); // the user leaves before they fail
        holding.close();
        for (java.net.Socket call : calls) {
            call.close();
        }
        com.quavanor.app.ShellScreens.awaitCalls();
        assertEquals(2, calls.size());
        assertNull(org.robolectric.shadows.ShadowToast.getLatestToast());
    }
}
