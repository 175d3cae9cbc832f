package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.sdk.JumpHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The agent's own esf pages: call options, fields, the publish check, the radar house, the rob card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EsfAgentWorkScreensTest {
    private EsfStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new EsfStandIn();
        EsfStandIn.appStart();
    }

    private static Intent intent(Class<?> page) {
        return new Intent(RuntimeEnvironment.getApplication(), page);
    }

    @Test
    public void theCallOptionsShowAndChangeTheAgentsOutgoingNumber() throws Exception {
        EsfStandIn.agent().callNumber = null; // none bound yet: calls go out from the agent's mobile
        EsfModifyAxbActivity page = Robolectric.buildActivity(EsfModifyAxbActivity.class, intent(EsfModifyAxbActivity.class)).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "138000"));
        assertTrue(EsfScreens.shows(page, "我的外呼方式"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "138000"));

        page.findViewById(R.id.cell_num).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.et_house_price)).setText("13900009999");
        EsfScreens.withText(dialog.getWindow().getDecorView(), "确认").performClick();
        EsfStandIn.await(page::isFinishing);
        assertEquals("修改成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        EsfModifyAxbActivity again = Robolectric.buildActivity(EsfModifyAxbActivity.class, intent(EsfModifyAxbActivity.class)).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(again, "13900009999"));
        assertTrue(EsfScreens.texts(again).toString(), EsfScreens.showsPart(again, "13900009999"));
    }

    @Test
    public void theFieldsPageListsTheAgentsCells() throws Exception {
        long cellId = EsfStandIn.rentAndCellEndpoints.addCell("香樟园", "余杭区", "良睦路 5号");
        EsfStandIn.rentAndCellEndpoints.addField(cellId, "香樟园", "余杭区");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHandler.toEsfMyFeild(caller, null);
        Intent next = shadowOf(caller).getNextStartedActivity();
        EsfMyFeildActivity page = Robolectric.buildActivity(EsfMyFeildActivity.class, next).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "香樟园"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "香樟园"));
    }

    @Test
    public void thePublishRouteOpensTheCheckForm() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_publish_house"));
        EsfPublishHousePreCheckActivity page = Robolectric.buildActivity(EsfPublishHousePreCheckActivity.class, intent).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "发布房源"));
        assertTrue(EsfScreens.shows(page, "下一步"));
    }

    @Test
    public void theRadarHouseLoadsAKnownHouseAndClosesOnAnUnknownOne() throws Exception {
        long houseId = standIn.publishHouse("玉兰公寓", 330);
        EsfRadarHouseDetailActivity page = Robolectric.buildActivity(EsfRadarHouseDetailActivity.class,
                intent(EsfRadarHouseDetailActivity.class).putExtra("houseId", houseId)).setup().get();
        EsfStandIn.await(() -> EsfScreens.shows(page, "补充信息 率先开盘"));
        assertTrue(EsfScreens.shows(page, "房源详情"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "补充信息 率先开盘")); // not claimable: open it first
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "玉兰公寓")); // the head: the house from the store
        assertTrue(EsfScreens.shows(page, "330.0万"));

        EsfRadarHouseDetailActivity unknown = Robolectric.buildActivity(EsfRadarHouseDetailActivity.class,
                intent(EsfRadarHouseDetailActivity.class).putExtra("houseId", 987654321L)).setup().get();
        EsfStandIn.await(unknown::isFinishing);
        assertTrue(unknown.isFinishing());
        org.greenrobot.eventbus.EventBus.getDefault().unregister(page); // as their onDestroy: else a later test's house edit reloads them
        org.greenrobot.eventbus.EventBus.getDefault().unregister(unknown);
    }

    @Test
    public void theRelatedPersonsPageOpensItsRules() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EsfHouseRelatedPersonListActivity page = Robolectric.buildActivity(EsfHouseRelatedPersonListActivity.class,
                EsfHouseRelatedPersonListActivity.createIntent(caller, 42L)).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "房源相关人"));
        page.findViewById(R.id.ll_right).performClick();
        Intent rules = shadowOf(page).getNextStartedActivity();
        assertNotNull(rules);
        assertEquals("规则", rules.getStringExtra(com.prinonia.mobile.esfagent.activity.WebViewActivity.WEBVIEW_TITLE));
    }

    @Test
    public void theRobCardRouteShowsTheWaitingCustomers() throws Exception {
        java.util.List<com.alibaba.fastjson.JSONObject> buyers = EsfStandIn.state().catalogue(standin.esf.EsfEndpoints.BUYERS, standin.State.CITY_ID);
        String waiting = buyers.get(0).getString("name"); // the platform's buyers, each put in a new batch
        EsfStandIn.endpoints.addRobCustomer(buyers.get(0).getLongValue("fddCustId"), "batch-9"); // waiting (the card list, type 8, shows the rob list): the top bar counts it
        EsfStandIn.endpoints.addRobCustomer(buyers.get(1).getLongValue("fddCustId"), "batch-8")
                .put("createTime", System.currentTimeMillis() - 3600 * 1000L); // its ten minutes ran out: missed
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_rob_customer_list"));
        EsfRobCustomerCardActivity page = Robolectric.buildActivity(EsfRobCustomerCardActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, waiting));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, waiting));
        android.widget.TextView bar = page.findViewById(R.id.tv_marquee), missed = page.findViewById(R.id.tv_miss_count);
        EsfStandIn.await(() -> EsfScreens.showsPart(page, "位客户正在等待抢客") && missed.getText().toString().contains("错过了"));
        assertTrue(bar.getText().toString(), bar.getText().toString().matches("[1-9]\\d*位客户正在等待抢客"));
        assertTrue(missed.getText().toString(), missed.getText().toString().matches("(?s)最近3天错过了[1-9]\\d*个客户.*"));
    }

    @Test
    public void theRobHistoryOpensWithItsTabs() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EsfRobCustomerHistoryListActivity.launch(caller);
        EsfRobCustomerHistoryListActivity page = Robolectric.buildActivity(EsfRobCustomerHistoryListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "抢客历史"));
    }

    @Test
    public void theRobHistoryLoadsItsSecondPageOnce() throws Exception {
        for (int i = 0; i < 21; i++) EsfStandIn.endpoints.addCustomer("历史客户" + i, "139000090" + (10 + i), 9) // a page and one more of the first tab's list
                .fluentPut("robType", 2).fluentPut("robSurplusTime", 0L); // robbed: its time is over
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EsfRobCustomerHistoryListActivity.launch(caller);
        EsfRobCustomerHistoryListActivity page = Robolectric.buildActivity(EsfRobCustomerHistoryListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        com.prinonia.mobile.esfagent.fragment.EsfRobCustomerListFragment first = (com.prinonia.mobile.esfagent.fragment.EsfRobCustomerListFragment)
                page.getSupportFragmentManager().getFragments().stream().filter(f -> f.getArguments() != null && f.getArguments().getInt("type") == 9).findFirst().get();
        android.support.v7.widget.RecyclerView list = EsfScreens.first(first.getView(), android.support.v7.widget.RecyclerView.class);
        EsfStandIn.await(() -> list.getAdapter().getItemCount() >= 20);
        first.onLoadMore(null); // the list scrolled to its end
        EsfStandIn.await(() -> list.getAdapter().getItemCount() > 20);
        assertEquals(21, list.getAdapter().getItemCount());
    }
}
