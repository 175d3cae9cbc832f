package com.quavanor.app.chat.mutiuserchat;

import android.os.Looper;

import com.quavanor.app.AppContext;
import com.quavanor.app.chat.XmppServer;
import com.quavanor.app.chat.utils.Constants;
import com.quavanor.app.chat.vo.ImMessage;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;

import org.jivesoftware.smack.util.StringUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** The chat's IM login against a real XMPP server (prosody on this machine): the agent's id and session token. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppContext.class)
public class ImSingletonXmppTest {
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

    /** An earlier test's chat may have left its connection (to its own server), singleton and user behind. */
    @Before
    public void noEarlierSession() {
        ImSingleton.release();
        Constants.setConnection(null);
        UserManager.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser(); // its user, cached
    }

    @After
    public void logout() {
        ImSingleton.getInstance().logout();
        noEarlierSession();
    }

    private void loginAs(long agentId, String token) throws InterruptedException {
        User user = new User();
        user.username = "agent" + agentId;
        user.serverId = agentId;
        user.token = token;
        UserManager.getInstance(RuntimeEnvironment.getApplication()).saveAndSetCurrentUser(user);
        ImSingleton.getInstance().addNotifyListener(new ImNotifyListener() {
            public void onMessageReceived(ImMessage message) { }
            public void onMessageStatusChanged(ImMessage message) { }
            public void onConnected() { connected[0] = true; }
            public void onDisconnected() { }
            public void onConnectionError() { }
        });
        ImSingleton.getInstance().login();
        com.quavanor.app.ShellScreens.settle(); // the login task has ended, let in or refused
        waitFor(() -> connected[0] || Constants.connection == null || !Constants.connection.isAuthenticated());
    }

    @Test
    public void agentLogsInWithItsSessionToken() throws Exception {
        loginAs(1001, "token-1001");
        assertTrue(connected[0]);
        assertEquals("1001@localhost", StringUtils.parseBareAddress(Constants.connection.getUser()));
    }

    @Test
    public void aWrongTokenIsRefused() throws Exception {
        loginAs(1001, "stale-token");
        assertFalse(connected[0]);
        assertFalse(Constants.connection.isAuthenticated());
    }

    @Test
    public void aLoginAfterARefusedTokenLogsInWithTheNewToken() throws Exception {
        loginAs(1001, "stale-token"); // refused; its connection stays open
        loginAs(1001, "token-1001");
        assertTrue(connected[0]);
        assertTrue(Constants.connection.isAuthenticated());
    }
}
