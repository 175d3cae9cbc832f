package com.prinonia.mobile.esfagent.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.prinonia.mobile.esfagent.activity.EsfPotentialCustomerActivity;
import com.prinonia.mobile.esfagent.sdk.PushHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push the app receives in the background posts a notification; tapping it reaches these receivers. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EsfPushReceiversTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
    }

    /** The push handler posts the notification; its tap is sent as the system would. */
    private Intent tap(String pushJson) throws Exception {
        assertTrue(PushHandler.esfPushHandler(app, pushJson, "新消息", 0));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.List<Notification> posted = shadowOf(nm).getAllNotifications();
        Notification n = posted.get(posted.size() - 1);
        assertEquals("新消息", shadowOf(n).getContentText().toString());
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aPushForAScreenOpensItThroughTheDefaultReceiver() throws Exception {
        Intent started = tap("{\"pushId\":7,\"action\":\"fdd-agent://esf/esf_potential_customer\",\"param\":\"\"}");
        assertEquals(EsfPotentialCustomerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aRoutedPushOpensTheMainScreenWithItsLinkThroughTheRouterReceiver() throws Exception {
        Intent started = tap("{\"pushId\":8,\"action\":\"fdd-agent://esf/esf_on_sale_house_list\",\"param\":\"\"}");
        assertEquals("com.quavanor.app.MainActivity", started.getAction());
        assertEquals("esf_on_sale_house_list", started.getStringExtra("url"));
        assertEquals(8, started.getIntExtra("pushId", 0));
        ResolveInfo main = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(com.quavanor.app.ui.MainActivity.class.getName(), main.activityInfo.name);
    }
}
