package com.quavanor.app.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.xf.XfStandIn;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.manager.PushSpManager;
import com.quavanor.app.push.MyIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The push SDK hands its messages to the app's intent service (registered at start), which passes them to PushReceiver. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PushReceiverTest {
    @Test
    public void theClientIdThePushServerAssignsIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushSpManager.getInstance(app).setPushId("");
        Intent delivered = new Intent(app, MyIntentService.class).putExtra("action", 10002).putExtra("clientid", "cid-7f3a");
        Robolectric.buildService(MyIntentService.class, delivered).create().startCommand(0, 1);

        ShellScreens.waitFor(() -> "cid-7f3a".equals(PushSpManager.getInstance(app).getPushId()));
        assertEquals("cid-7f3a", PushSpManager.getInstance(app).getPushId());
    }

    @Test
    public void aMessageForTheSignedInAgentIsShownAsANotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        XfStandIn.logIn(601, 1);
        com.prinonia.agent.mobile.xf.MyXfContext.isStart = false; // no screen open: only the notification
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        String payload = "{\"pushId\":31,\"templateId\":119,\"action\":\"\",\"param\":\"\",\"aps\":{\"alert\":\"您有一条新的带看\",\"sound\":\"default\",\"badge\":1}}";
        Intent delivered = new Intent(app, MyIntentService.class).putExtra("action", 10001).putExtra("payload", payload.getBytes("UTF-8"));
        Robolectric.buildService(MyIntentService.class, delivered).create().startCommand(0, 1);

        ShellScreens.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("您有一条新的带看", shadowOf(shown).getContentText().toString());
    }

    /** The notification's tap is a NOTIFY_BAR_CLICK broadcast that opens the screen the payload names; a NO_JUMP_CLICK one opens nothing. */
    @Test
    public void tappingTheNotificationOpensItsScreenOrNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        XfStandIn.logIn(601, 1);
        com.prinonia.agent.mobile.xf.MyXfContext.isStart = false;
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String report = "{\"pushId\":32,\"templateId\":124,\"action\":\"action_report_detail\",\"param\":\"{\\\"proId\\\":5,\\\"cm\\\":\\\"13800000005\\\"}\",\"aps\":{\"alert\":\"客户有新进展\"}}";
        Intent opened = tap(app, nm, report);
        assertEquals(com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordDetail.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("project_id_xx", 0));
        assertEquals(32, opened.getIntExtra("pushId", 0));

        String notice = "{\"pushId\":33,\"templateId\":111,\"action\":\"\",\"param\":\"\",\"aps\":{\"alert\":\"系统通知\"}}";
        assertEquals(null, tap(app, nm, notice));
    }

    /** A push link (the main screen's data, a trend card) carries the push as its "pushMsg" value, as the splash reads it. */
    @Test
    public void aPushLinkOpensThePushItCarries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        XfStandIn.logIn(601, 1);
        shadowOf(app).clearNextStartedActivities();
        String report = "{\"pushId\":34,\"templateId\":124,\"action\":\"action_report_detail\",\"param\":\"{\\\"proId\\\":6,\\\"cm\\\":\\\"13800000006\\\"}\"}";
        PushMessageManager.getInstance().handlePushQuery(app, "from=push&pushMsg=" + android.net.Uri.encode(report));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordDetail.class.getName(), opened.getComponent().getClassName());
        assertEquals(6, opened.getIntExtra("project_id_xx", 0));
    }

    /** Delivers the payload as the push SDK does, then sends the notification's content intent as a tap would; the screen it started. */
    private static Intent tap(Application app, NotificationManager nm, String payload) throws Exception {
        nm.cancelAll();
        shadowOf(app).clearNextStartedActivities();
        Intent delivered = new Intent(app, MyIntentService.class).putExtra("action", 10001).putExtra("payload", payload.getBytes("UTF-8"));
        Robolectric.buildService(MyIntentService.class, delivered).create().startCommand(0, 1);
        ShellScreens.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }
}
