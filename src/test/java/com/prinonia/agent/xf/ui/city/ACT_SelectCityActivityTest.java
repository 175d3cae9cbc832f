package com.prinonia.agent.xf.ui.city;

import android.app.Activity;

import com.prinonia.agent.xf.XfStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The city picker of the new-house pages. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ACT_SelectCityActivityTest {

    @Test
    public void opensWithItsTitle() {
        Activity caller = XfStandIn.loggedInCaller(93L);
        ACT_SelectCityActivity.toHere(caller, 6, "home");
        assertEquals("请选择城市", XfStandIn.title(XfStandIn.openNext(caller, ACT_SelectCityActivity.class)));
    }
}
