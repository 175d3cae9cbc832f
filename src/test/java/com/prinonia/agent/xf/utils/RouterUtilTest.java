package com.prinonia.agent.xf.utils;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.house.tools.ui.HouseMasterMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped link "fdd-agent://esf/esf_tuifang" opens the house tools' home, from a screen or from the app. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RouterUtilTest {

    @Test
    public void thePushHouseLinkOpensTheHouseTools() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtil.filterRouter("fdd-agent://esf/esf_tuifang?from=banner", screen);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HouseMasterMainActivity.class.getName(), next.getComponent().getClassName());

        RouterUtil.filterRouter("fdd-agent://esf/esf_tuifang", RuntimeEnvironment.getApplication());
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HouseMasterMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
