package com.prinonia.mobile.esfagent.newagent.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The task reminders, opened from the home page's notification bar. */
@RunWith(RobolectricTestRunner.class)
public class XjjTaskNotificationActivityTest {

    @Test
    public void opensWithItsTitle() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        XjjTaskNotificationActivity page = Robolectric.buildActivity(XjjTaskNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XjjTaskNotificationActivity.class)).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "任务提醒"));
    }
}
