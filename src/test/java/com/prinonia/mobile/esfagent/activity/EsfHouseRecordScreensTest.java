package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.house.HouseFollowRecordVo;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import com.prinonia.mobile.esfagent.entity.EsfAgentChangeRecordVo;

import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.house.EsfHousePriceChangeHistoryVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseOnsaleHistoryVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import org.robolectric.shadows.ShadowToast;

/** A house's record pages, opened from the house detail with its houseId. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp") // tall enough to lay out the rows
public class EsfHouseRecordScreensTest {
    private EsfStandIn standIn;
    private long houseId;

    @Before
    public void setUp() throws Exception {
        standIn = new EsfStandIn();
        EsfStandIn.appStart();
        houseId = standIn.publishHouse("紫金花园", 310);
    }

    private Intent open(Class<?> page) {
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtra("houseId", houseId);
    }

    @Test
    public void aFollowAddedOnTheFormShowsInTheFollowList() throws Exception {
        EsfAddHouseFollowActivity form = Robolectric.buildActivity(EsfAddHouseFollowActivity.class, open(EsfAddHouseFollowActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.et_describe)).setText("业主同意降价");
        assertEquals("6/100", ((TextView) form.findViewById(R.id.tv_words_left)).getText().toString());
        form.findViewById(R.id.bt_finish).performClick();
        EsfStandIn.await(form::isFinishing);
        assertTrue(form.isFinishing());

        EsfHouseFollowRecordActivity list = Robolectric.buildActivity(EsfHouseFollowRecordActivity.class, open(EsfHouseFollowRecordActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        EsfStandIn.await(() -> !EsfStandIn.rows(rv).isEmpty());
        List<HouseFollowRecordVo> rows = EsfStandIn.rows(rv);
        assertEquals(1, rows.size());
        assertEquals("业主同意降价", rows.get(0).getContent());
        String date = new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(rows.get(0).getCreateTime()));
        EsfStandIn.await(() -> com.prinonia.mobile.esfagent.EsfScreens.showsPart(list, date));
        assertTrue(com.prinonia.mobile.esfagent.EsfScreens.texts(list).toString(), com.prinonia.mobile.esfagent.EsfScreens.showsPart(list, date)); // the title reads "<date> <operator>"
    }

    @Test
    public void aNewPriceSavedOnTheEditFormShowsInThePriceLog() throws Exception {
        Intent intent = open(EsfHouseInfoEditActivityV2.class).putExtra("isEdit", true);
        EsfHouseInfoEditActivityV2 form = Robolectric.buildActivity(EsfHouseInfoEditActivityV2.class, intent).setup().get();
        EsfStandIn.await(() -> form.vo.getArea() != null && form.vo.getArea() > 0);
        assertEquals(310, form.vo.getPrice(), 0.01);
        form.vo.setDirection(3); // picked in the direction and certificate dialogs
        form.vo.setPropertyYears(2);
        ((EditText) form.findViewById(R.id.et_price)).setText("295");
        form.findViewById(R.id.ll_right).performClick();
        EsfStandIn.await(form::isFinishing);
        assertEquals("房源信息修改成功！", ShadowToast.getTextOfLatestToast());

        EsfHousePriceChangeHistoryActivity log = Robolectric.buildActivity(EsfHousePriceChangeHistoryActivity.class, open(EsfHousePriceChangeHistoryActivity.class)).setup().get();
        RecyclerView rv = log.findViewById(R.id.rv);
        EsfStandIn.await(() -> !EsfStandIn.rows(rv).isEmpty());
        List<EsfHousePriceChangeHistoryVo> rows = EsfStandIn.rows(rv);
        assertEquals(1, rows.size());
        assertEquals(310, rows.get(0).getOldPrice(), 0.01);
        assertEquals(295, rows.get(0).getNewPrice(), 0.01);
    }

    @Test
    public void aRejectedPriceKeepsThePriceTyped() throws Exception {
        Intent intent = open(EsfHouseInfoEditActivityV2.class).putExtra("isEdit", true);
        EsfHouseInfoEditActivityV2 form = Robolectric.buildActivity(EsfHouseInfoEditActivityV2.class, intent).setup().get();
        EsfStandIn.await(() -> form.vo.getArea() != null && form.vo.getArea() > 0);
        EditText price = form.findViewById(R.id.et_price);
        price.setText("295");
        ((EditText) form.findViewById(R.id.et_area)).setText("88");
        price.setText("2955555"); // a seventh digit is refused
        assertEquals("295", price.getText().toString());
    }

    @Test
    public void takingTheHouseOffSaleShowsInTheOnOffLog() throws Exception {
        final boolean[] done = new boolean[1];
        RestfulNetworkManager.getInstance().getMyHouseOfflineWithReason(new UIDataListener<Boolean>() {
            public void onPreExecute() { }
            public void onResponse(Boolean ok, String code, String msg) { done[0] = ok; }
            public boolean onFail(Boolean v, String code, String msg) { return false; }
            public boolean onError(VolleyError error) { return false; }
            public void onFinished(boolean success) { }
        }, houseId, 1, "业主自售");
        EsfStandIn.await(() -> done[0]);

        EsfHouseOnsaleHistoryActivity log = Robolectric.buildActivity(EsfHouseOnsaleHistoryActivity.class, open(EsfHouseOnsaleHistoryActivity.class)).setup().get();
        RecyclerView rv = log.findViewById(R.id.rv);
        EsfStandIn.await(() -> !EsfStandIn.rows(rv).isEmpty());
        List<EsfHouseOnsaleHistoryVo> rows = EsfStandIn.rows(rv);
        assertEquals("房源下架", rows.get(0).getOnOfflineDes());
    }

    @Test
    public void theBenefitAgentChangesAreListed() throws Exception {
        EsfStandIn.customerEndpoints.changeBenefitAgent(houseId, "刘经纪", "原获客人离职");
        EsfAgentChangeRecordActivity page = Robolectric.buildActivity(EsfAgentChangeRecordActivity.class,
                EsfAgentChangeRecordActivity.createIntent(RuntimeEnvironment.getApplication(), houseId)).setup().get();
        RecyclerView rv = ((RefreshLayout) page.findViewById(R.id.refresh_layout)).getContentView();
        EsfStandIn.await(() -> !EsfStandIn.rows(rv).isEmpty());
        EsfAgentChangeRecordVo row = EsfStandIn.<EsfAgentChangeRecordVo>rows(rv).get(0);
        assertEquals("刘经纪", row.getAgentName());
        assertEquals("原获客人离职", row.getReason());
        assertEquals("获客人变更记录", ((TextView) page.findViewById(R.id.tv_center_title)).getText().toString());
    }

    @Test
    public void anEmptyFollowIsNotSent() {
        EsfAddHouseFollowActivity form = Robolectric.buildActivity(EsfAddHouseFollowActivity.class, open(EsfAddHouseFollowActivity.class)).setup().get();
        form.findViewById(R.id.bt_finish).performClick();
        assertEquals("请添加跟进内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void theEditFormTurnedWhileItsDirectionSheetShowsStandsAgain() throws Exception {
        Intent intent = open(EsfHouseInfoEditActivityV2.class).putExtra("isEdit", true);
        org.robolectric.android.controller.ActivityController<EsfHouseInfoEditActivityV2> screen = Robolectric.buildActivity(EsfHouseInfoEditActivityV2.class, intent).setup();
        android.view.View heading = com.prinonia.mobile.esfagent.EsfScreens.withText(screen.get().getWindow().getDecorView(), "朝向");
        while (!heading.hasOnClickListeners()) {
            heading = (android.view.View) heading.getParent();
        }
        heading.performClick();
        com.prinonia.mobile.esfagent.EsfScreens.settle();
        EsfHouseInfoEditActivityV2 turned = screen.recreate().get(); // rotated: the system makes the sheet anew
        com.prinonia.mobile.esfagent.EsfScreens.settle();
        assertTrue(turned.getSupportFragmentManager().findFragmentByTag("choose_customer_level_menu") == null);
    }
}
