package com.quavanor.app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandInServer;
import standin.base.StartEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start: with nobody logged in, the launcher leads to the login screen; with an agent logged in, to the main tabs. */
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

    @Test
    public void withAUserLoggedInTheNextStartShowsTheMainTabs() throws Exception {
        StandInServer server = new StandInServer(0).start(new StartEndpoints());
        try {
            StartSupport.pointAppAt(server);
            StartEndpoints.addAgent("agent8", null, "secret8", "agent8");
            Activity login = StartSupport.launch();
            StartSupport.logIn(login, "agent8", "secret8");
            assertEquals(MainActivity.class.getName(), StartSupport.waitForNextScreen(login).getComponent().getClassName());

            Application app = RuntimeEnvironment.getApplication();
            Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
            StartSupport.settle(Duration.ofSeconds(7));
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
