package com.prinonia.mobile.esfagent.renthouse.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.quavanor.fdd_renting.RentStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rent home (租房), opened through its route by a logged-in agent (the rent module set up as the main page does). */
@RunWith(RobolectricTestRunner.class)
public class ZfHomeActivityTest {

    @Test
    public void theRouteOpensTheRentHomeWithItsTabs() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        new RentStandIn(); // the logged-in agent's rent module (FddRent), as the main page's initFddRent sets it
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/zf_home"));
        ZfHomeActivity page = Robolectric.buildActivity(ZfHomeActivity.class, intent).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "租房"));
    }
}
