package com.quavanor.app.fragment;

import android.content.Intent;
import android.widget.FrameLayout;

import com.prinonia.agent.xf.ui.my.MyCommsionAct;
import com.quavanor.app.activity.my.Act_messageRecord;
import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.app.manager.UserManager;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.shell.AppEndpoints;

import static com.quavanor.app.ShellScreens.post;
import static com.quavanor.app.ShellScreens.settle;
import static com.quavanor.app.ShellScreens.shown;
import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.text;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message list of 消息列表: a text message opens in full, any other opens the page its action names and is read. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MessageFragmentTest {

    @Test
    public void listsMessagesAndOpensThem() throws Exception {
        StandInServer server = new StandInServer(0).start(new AppEndpoints());
        try {
            UserManager.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser();
            signIn(server);
            post(server, "/xf/messages", "{\"mTitle\":\"佣金到账\",\"mContent\":\"您有一笔佣金\",\"action\":\"my_commission\"}");
            post(server, "/xf/messages", "{\"mTitle\":\"系统通知\",\"mContent\":\"周末休息\",\"action\":\"message\"}");
            Act_messageRecord screen = Robolectric.buildActivity(Act_messageRecord.class).setup().get();
            MessageFragment list = (MessageFragment) screen.getSupportFragmentManager().findFragmentByTag("message");
            waitFor(() -> shown(list) == 2);
            assertEquals("系统通知", list.getItem(0).mTitle);

            list.getView(0, null, new FrameLayout(screen)).performClick();
            Intent details = shadowOf(screen).getNextStartedActivity();
            MessageDetailsActivity detail = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
            assertEquals("周末休息", text(detail, R.id.item_message_content));

            list.getView(1, null, new FrameLayout(screen)).performClick();
            assertEquals(MyCommsionAct.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(list.getItem(1).isRead);
        } finally {
            server.stop();
        }
    }

    /** A pull asks for the first page again from the top: the list keeps its messages and shows a new one first. */
    @Test
    public void aPullShowsTheNewestMessagesAgain() throws Exception {
        StandInServer server = new StandInServer(0).start(new AppEndpoints());
        try {
            UserManager.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser();
            signIn(server);
            post(server, "/xf/messages", "{\"mTitle\":\"系统通知\",\"mContent\":\"周末休息\",\"action\":\"message\"}");
            Act_messageRecord screen = Robolectric.buildActivity(Act_messageRecord.class).setup().get();
            MessageFragment list = (MessageFragment) screen.getSupportFragmentManager().findFragmentByTag("message");
            waitFor(() -> shown(list) == 1);

            post(server, "/xf/messages", "{\"mTitle\":\"佣金到账\",\"mContent\":\"您有一笔佣金\",\"action\":\"my_commission\"}");
            ((PullToRefreshEndlessListView) list.getView().findViewById(R.id.ptrListView)).setRefreshing(true);
            waitFor(() -> shown(list) == 2);
            settle();
            assertEquals(2, shown(list));
            assertEquals("佣金到账", list.getItem(0).mTitle);
        } finally {
            server.stop();
        }
    }
}
