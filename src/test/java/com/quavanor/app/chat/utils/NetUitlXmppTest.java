package com.quavanor.app.chat.utils;

import com.quavanor.app.chat.XmppServer;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.util.StringUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The chat's connection to a real XMPP server (prosody on this machine): connect, log in as the agent, refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NetUitlXmppTest {
    private static XmppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new XmppServer().account("1001", "token-1001").start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void agentConnectsAndLogsInWithItsToken() throws Exception {
        XMPPConnection connection = NetUitl.connect(XmppServer.DOMAIN, server.port);
        try {
            assertTrue(connection.isConnected());
            connection.login("1001", "token-1001", null);
            assertEquals("1001@localhost", StringUtils.parseBareAddress(connection.getUser()));
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void aWrongTokenIsRefused() throws Exception {
        XMPPConnection connection = NetUitl.connect(XmppServer.DOMAIN, server.port);
        try {
            connection.login("1001", "stale-token", null);
            fail("logged in with a wrong token");
        } catch (XMPPException expected) {
            assertFalse(connection.isAuthenticated());
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void noServerOnThePortFailsToConnect() throws Exception {
        try {
            NetUitl.connect(XmppServer.DOMAIN, 1);
            fail("connected to a closed port");
        } catch (XMPPException expected) {
        }
    }
}
