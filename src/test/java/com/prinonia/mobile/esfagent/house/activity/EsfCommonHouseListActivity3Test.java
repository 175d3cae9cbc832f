package com.prinonia.mobile.esfagent.house.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.house.helper.RecommonHouseHelper;
import com.prinonia.mobile.esfagent.im.EsfImMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The company's house list, opened through its route: the houses on sale, with an on/off sale switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EsfCommonHouseListActivity3Test {

    @Test
    public void theRouteOpensTheCompanyListOnSale() throws Exception {
        new EsfStandIn().publishHouse("桂语苑", 275);
        EsfStandIn.appStart();
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_common_house_list"));
        EsfCommonHouseListActivity3 page = Robolectric.buildActivity(EsfCommonHouseListActivity3.class, intent).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "在售"));
        assertTrue(EsfScreens.shows(page, "不在售"));
        EsfStandIn.await(() -> EsfScreens.shows(page, "桂语苑1号楼101室"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "桂语苑1号楼101室")); // the published house (1栋, 101), on sale
        assertTrue(EsfScreens.shows(page, "275.0万"));
    }

    @Test
    public void aRecommendationTheServerRefusesIsShownAsAToast() throws Exception {
        new EsfStandIn();
        HouseDetailVo house = new HouseDetailVo();
        house.setHouseId(987654L); // no such house on the server
        house.setCellName("桂语苑");
        EsfImMember buyer = new EsfImMember();
        buyer.setId(7);
        RecommonHouseHelper.recommendHouse(Robolectric.buildActivity(Activity.class).setup().get(), house, "张三", buyer, null);
        EsfScreens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        EsfStandIn.await(() -> "no house 987654".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("no house 987654", ShadowToast.getTextOfLatestToast());
    }
}
