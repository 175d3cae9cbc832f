package com.prinonia.agent.xf.ui.house;

import android.app.Activity;

import com.prinonia.agent.xf.XfStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * A flat of the project detail. Its answer type holds a Bitmap, which Gson reflects into: the test
 * JVM needs --add-opens java.base/java.lang.ref=ALL-UNNAMED.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HouseTypeDetailsActivityTest {

    @Test
    public void opensForTheFlat() throws Exception {
        StandInServer server = XfStandIn.startAsAgent("agent32", "13900000032");
        try {
            Activity caller = XfStandIn.caller();
            HouseTypeDetailsActivity.toHere(caller, 7, false, true); // a flat row of the project detail
            assertEquals("户型详情", XfStandIn.title(XfStandIn.openNext(caller, HouseTypeDetailsActivity.class)));
        } finally {
            server.stop();
        }
    }
}
