package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.base.StartEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Login against the stand-in: an agent made there reaches the main tabs; wrong or empty input is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;
    private Activity login;
    private long agentId;

    @Before
    public void startAtLogin() throws Exception {
        StartEndpoints.clear();
        agentId = StartEndpoints.addAgent("agent7", "13900000007", "secret7", "王七");
        server = new StandInServer(0).start(new StartEndpoints());
        StartSupport.pointAppAt(server);
        login = StartSupport.launch();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anAgentOfTheServerLogsInAndSeesTheMainTabs() throws Exception {
        StartSupport.logIn(login, "agent7", "secret7");
        Intent next = StartSupport.waitForNextScreen(login);
        assertNotNull("no screen after login; toast: " + ShadowToast.getTextOfLatestToast(), next);
        Activity main = StartSupport.show(next);
        assertEquals(MainActivity.class, main.getClass());
        // the session key the login keeps is what the screens read as the token (the house list's isLoggedIn)
        com.quavanor.app.manager.UserSpManager sp = com.quavanor.app.manager.UserSpManager.getInstance(main);
        assertTrue(sp.isLoggedIn());
        assertEquals(StartEndpoints.agent(agentId).token, sp.getToken());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        StartSupport.logIn(login, "agent7", "wrong");
        assertNull(StartSupport.waitForNextScreen(login));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAsking() throws Exception {
        StartSupport.logIn(login, "", "secret7");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        StartSupport.logIn(login, "agent7", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
