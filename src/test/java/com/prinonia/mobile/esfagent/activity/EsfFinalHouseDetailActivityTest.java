package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The house detail page loads the house from the server and offers the sale action that fits its state. */
@RunWith(RobolectricTestRunner.class)
public class EsfFinalHouseDetailActivityTest {

    @Test
    public void aHouseOnSaleOffersTakingItOffSale() throws Exception {
        EsfStandIn standIn = new EsfStandIn();
        EsfStandIn.appStart();
        long houseId = standIn.publishHouse("翠苑一区", 268);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfFinalHouseDetailActivity.class)
                .putExtra("houseId", houseId);
        final EsfFinalHouseDetailActivity page = Robolectric.buildActivity(EsfFinalHouseDetailActivity.class, intent).setup().get();
        EsfStandIn.await(() -> page.getHouseDetailVo().getHouseId() == houseId);

        assertEquals("翠苑一区 1栋101", page.getHouseDetailVo().getHouseName());
        TextView saleAction = (TextView) page.getMenuPopwin().getContentView().findViewById(R.id.tv_1);
        assertEquals("房子不卖了", saleAction.getText().toString());
    }

    /** The guide over the page at its first load still closes by a tap on its foot once the page is recreated (turned). */
    @Test
    public void theGuideStillClosesByItsTapAfterThePageIsRecreated() throws Exception {
        long houseId = new EsfStandIn().publishHouse("翠苑四区", 300);
        EsfStandIn.appStart();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfFinalHouseDetailActivity.class).putExtra("houseId", houseId);
        org.robolectric.android.controller.ActivityController<EsfFinalHouseDetailActivity> controller = Robolectric.buildActivity(EsfFinalHouseDetailActivity.class, intent).setup();
        EsfStandIn.await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("guide") != null);
        EsfFinalHouseDetailActivity turned = controller.recreate().get();
        android.support.v4.app.DialogFragment guide = (android.support.v4.app.DialogFragment) turned.getSupportFragmentManager().getFragments().get(0); // the one kept over the turn, under the reload's own
        EsfScreens.settle();
        android.view.ViewGroup shown = (android.view.ViewGroup) guide.getView();
        assertEquals(2, shown.getChildCount()); // its image and the strip at its foot
        shown.getChildAt(1).performClick();
        EsfScreens.settle();
        assertEquals(null, guide.getDialog());
    }

    /** Once the page is closed, its follow records (here the one that taking the house off sale writes) are off the event bus. */
    @Test
    public void aClosedPageLeavesNoFollowRecordOnTheEventBus() throws Exception {
        long houseId = new EsfStandIn().publishHouse("翠苑五区", 280);
        EsfStandIn.appStart();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfFinalHouseDetailActivity.class).putExtra("houseId", houseId);
        org.robolectric.android.controller.ActivityController<EsfFinalHouseDetailActivity> controller = Robolectric.buildActivity(EsfFinalHouseDetailActivity.class, intent).setup();
        EsfFinalHouseDetailActivity page = controller.get();
        EsfStandIn.await(() -> page.getHouseDetailVo().getHouseId() == houseId);
        page.getMenuPopwin().getContentView().findViewById(R.id.tv_1).performClick(); // 房子不卖了
        pickReason(page, "联系不到业主");
        EsfStandIn.await(() -> !page.getHouseFollowRecordList().getRecords().isEmpty());
        Object record = page.getHouseFollowRecordList().getRecords().get(0);
        page.finish();
        controller.pause().stop().destroy();
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(record));
    }

    /** The detail page of the house, once loaded. */
    private static EsfFinalHouseDetailActivity open(long houseId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfFinalHouseDetailActivity.class).putExtra("houseId", houseId);
        final EsfFinalHouseDetailActivity page = Robolectric.buildActivity(EsfFinalHouseDetailActivity.class, intent).setup().get();
        EsfStandIn.await(() -> page.getHouseDetailVo().getHouseId() == houseId);
        return page;
    }

    /** Picks the reason in the page's reason dialog and confirms it. */
    private static void pickReason(EsfFinalHouseDetailActivity page, String reason) {
        EsfScreens.settle();
        android.view.View dialog = ((android.support.v4.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("radioGroupDialog")).getDialog().getWindow().getDecorView();
        EsfScreens.withText(dialog, reason).performClick();
        EsfScreens.withText(dialog, "确认").performClick();
    }

    @Test
    public void takingTheHouseOffSaleSendsTheChosenReasonsCode() throws Exception {
        long houseId = new EsfStandIn().publishHouse("翠苑二区", 275);
        EsfStandIn.appStart();
        EsfFinalHouseDetailActivity page = open(houseId);
        page.getMenuPopwin().getContentView().findViewById(R.id.tv_1).performClick(); // 房子不卖了
        pickReason(page, "联系不到业主");
        com.alibaba.fastjson.JSONObject house = EsfStandIn.endpoints.house(houseId);
        EsfStandIn.await(() -> house.getIntValue("apSaleStatus") == standin.esf.EsfEndpoints.OFF_SALE);
        assertEquals(6, house.getJSONArray("onOffLog").getJSONObject(0).getIntValue("reason")); // the fourth reason's code
    }

    @Test
    public void reportingTheHouseSendsItsPlatformIdAndTheReasonsCode() throws Exception {
        long houseId = new EsfStandIn().publishHouse("翠苑三区", 290);
        EsfStandIn.appStart();
        EsfStandIn.endpoints.house(houseId).put("cpHouseId", houseId + 900000); // the house on the platform
        EsfFinalHouseDetailActivity page = open(houseId);
        int before = EsfStandIn.endpoints.reports().size();
        page.getMenuPopwin().getContentView().findViewById(R.id.tv_3).performClick(); // 举报
        pickReason(page, "此房源已经卖掉了");
        EsfStandIn.await(() -> EsfStandIn.endpoints.reports().size() > before);
        com.alibaba.fastjson.JSONObject report = EsfStandIn.endpoints.reports().get(before);
        assertEquals(houseId + 900000, report.getLongValue("cpEstateId"));
        assertEquals(1, report.getIntValue("type"));
        assertEquals(1, report.getIntValue("reason")); // the third reason's code
    }
}
