package com.prinonia.agent.xf.gray;

import android.app.Activity;

import com.prinonia.agent.xf.XfStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The hidden environment page (a long press on the settings logo). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ATC_SetAppIpAddressTest {

    @Test
    public void opensWithItsTitle() {
        Activity caller = XfStandIn.caller();
        caller.startActivity(new android.content.Intent(caller, ATC_SetAppIpAddress.class));
        assertEquals("环境设置", XfStandIn.title(XfStandIn.openNext(caller, ATC_SetAppIpAddress.class)));
    }
}
