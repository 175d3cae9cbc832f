package com.prinonia.agent.xf.ui.kdd;

import android.app.Activity;

import com.prinonia.agent.xf.XfStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;

/** The new-house "客多多" stations page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NewHouseKDDActivityTest {

    @Test
    public void opens() {
        Activity caller = XfStandIn.loggedInCaller(96L);
        NewHouseKDDActivity.toHere(caller);
        assertFalse(XfStandIn.openNext(caller, NewHouseKDDActivity.class).isFinishing());
    }
}
