package com.quavanor.app.ui;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.p1.StartEndpoints;

import static org.junit.Assert.assertEquals;

/** The start: with nobody logged in, the launcher leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withNoUserTheStartShowsLogin() throws Exception {
        StandInServer server = new StandInServer(0).start(new StartEndpoints());
        try {
            StartSupport.pointAppAt(server);
            Activity screen = StartSupport.launch();
            assertEquals(LoginActivity.class, screen.getClass());
        } finally {
            server.stop();
        }
    }
}
