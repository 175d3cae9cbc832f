package com.prinonia.agent.xf.ui.map;

import android.app.Activity;

import com.prinonia.agent.xf.XfStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The project's map, opened from the project detail's address row. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HousePropertyDetailMapActivityTest {

    @Test
    public void showsTheProjectsName() {
        Activity caller = XfStandIn.loggedInCaller(95L);
        HousePropertyDetailMapActivity.toHere(caller, 12, "31.22", "121.54", "滨江壹号", "浦东大道1号");
        assertEquals("滨江壹号", XfStandIn.title(XfStandIn.openNext(caller, HousePropertyDetailMapActivity.class)));
    }
}
