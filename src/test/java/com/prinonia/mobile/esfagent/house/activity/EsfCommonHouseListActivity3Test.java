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

/** The company's house list, opened through its route: on sale and off sale switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EsfCommonHouseListActivity3Test {

    @Test
    public void theRouteOpensTheCompanyListOnSale() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_common_house_list"));
        EsfCommonHouseListActivity3 page = Robolectric.buildActivity(EsfCommonHouseListActivity3.class, intent).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "在售"));
        assertTrue(EsfScreens.shows(page, "不在售"));
    }
}
