package com.quavanor.app.chat.mutiuserchat;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.chat.ChatScreens;
import com.quavanor.app.chat.XmppServer;
import com.quavanor.app.chat.photo.SendImageMessageTask;
import com.quavanor.app.chat.utils.Constants;
import com.quavanor.app.chat.vo.ImMessage;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** The circle chat, opened from an agent's circle list, with the agent logged in to the XMPP server (prosody). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppContext.class)
public class MutiChatTest {
    private static XmppServer server;
    private final boolean[] connected = new boolean[1];

    @BeforeClass
    public static void startServer() throws Exception {
        server = new XmppServer().account("1001", "token-1001").start();
        System.setProperty("im.server", server.address());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("im.server");
        server.stop();
    }

    @After
    public void logout() {
        ImSingleton.getInstance().logout();
        ImSingleton.release();
        Constants.setConnection(null);
    }

    private void logIn() throws InterruptedException {
        ChatScreens.logIn(1001, null);
        ImSingleton.getInstance().addNotifyListener(new ImNotifyListener() {
            public void onMessageReceived(ImMessage message) { }
            public void onMessageStatusChanged(ImMessage message) { }
            public void onConnected() { connected[0] = true; }
            public void onDisconnected() { }
            public void onConnectionError() { }
        });
        ImSingleton.getInstance().login();
        waitFor(() -> connected[0]);
    }

    private static Intent circle(int type) {
        return new Intent().putExtra("groupId", "g7").putExtra("title", "浦东圈 (2)").putExtra("titleName", "浦东圈")
                .putExtra("accessible", true).putExtra("type", type).putExtra("projectId", 0L);
    }

    @Test
    public void aCityCircleOpensItsChatWhenConnected() throws Exception {
        logIn();
        assertTrue(connected[0]);
        ACT_MutiChat chat = Robolectric.buildActivity(ACT_MutiChat.class, circle(3)).setup().get();
        ChatScreens.waitFor(() -> "浦东圈".contentEquals(((TextView) chat.findViewById(R.id.tvTitle)).getText()));
        assertEquals("浦东圈", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aClubCircleShowsItsInfoOnTheFirstVisit() throws Exception {
        logIn();
        ACT_MutiChat chat = Robolectric.buildActivity(ACT_MutiChat.class, circle(1).putExtra("groupId", "club9")).setup().get();
        Intent info = shadowOf(chat).getNextStartedActivity();
        assertEquals(Act_CircleInfo.class.getName(), info.getComponent().getClassName());
        assertEquals("club9", info.getStringExtra("groupId"));
    }

    @Test
    public void aClubMessageWhileItsInfoShowsOnTheFirstVisitIsTakenWithoutACrash() throws Exception {
        logIn();
        ACT_MutiChat chat = Robolectric.buildActivity(ACT_MutiChat.class, circle(1).putExtra("groupId", "club9")).setup().get();
        ImMessage message = new ImMessage();
        message.chatId = "club9";
        chat.onMessageReceived(message);
    }

    @Test
    public void aPhotoSentToTheCircleIsListedInItsChat() throws Exception {
        logIn();
        ACT_MutiChat chat = Robolectric.buildActivity(ACT_MutiChat.class, circle(3)).setup().get();
        String photo = File.createTempFile("photo", ".jpg").getPath();
        new SendImageMessageTask(chat).execute(photo); // as the chat sends a picked or taken photo
        waitFor(() -> lists(chat, photo));
        assertTrue(lists(chat, photo));
    }

    /** Whether the chat lists a message of that content. */
    private static boolean lists(ACT_MutiChat chat, String content) {
        ListAdapter list = ((ListView) chat.findViewById(R.id.lv_chat)).getAdapter();
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (list.getItem(i) instanceof ImMessage && content.equals(((ImMessage) list.getItem(i)).content)) {
                return true;
            }
        }
        return false;
    }
}
