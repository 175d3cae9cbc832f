package com.prinonia.mobile.esfagent.house.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
}
