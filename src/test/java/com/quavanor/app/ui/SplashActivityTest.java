package com.quavanor.app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandInServer;
import standin.base.StartEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

    /**
     * A link into the app that names a web page (jump_action ToWebView) opens it in the app's web view when the page
     * is on the app's server; a page of another site it does not open (nor hand it the agent's key).
     */
    @Test
    public void aLinkToAWebPageOpensItOnTheAppsServerOnly() throws Exception {
        StandInServer server = new StandInServer(0).start(new StartEndpoints());
        try {
            StartSupport.pointAppAt(server);
            StartEndpoints.addAgent("agent9", null, "secret9", "agent9");
            Activity login = StartSupport.launch();
            StartSupport.logIn(login, "agent9", "secret9");
            StartSupport.waitForNextScreen(login);

            String own = webPageOpenedBy(server.baseUrl() + "/h5/rent/rules");
            assertTrue(own, own != null && own.startsWith(server.baseUrl() + "/h5/rent/rules"));
            assertNull(webPageOpenedBy("http://news.example/today.html"));
        } finally {
            server.stop();
        }
    }

    /** Going from one screen to the next logs no close of the app; leaving the last screen does. */
    @Test
    public void onlyLeavingTheLastScreenLogsTheAppsClose() {
        org.robolectric.android.controller.ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        org.robolectric.android.controller.ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.pause().stop();
        java.util.List<java.util.Map<String, String>> events = com.quavanor.analysis.FddAnalysis.getEvents();
        assertEquals("JJR_V10_5_Event_Open_App", events.get(events.size() - 1).get("event"));
        second.pause().stop();
        events = com.quavanor.analysis.FddAnalysis.getEvents();
        assertEquals("JJR_V10_4_Event_Close_App", events.get(events.size() - 1).get("event"));
    }

    /** Starts the app from a link naming the url; returns the address of the web page it opened, or null. */
    private static String webPageOpenedBy(String url) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("agent://start?jump_action=ToWebView&url=" + Uri.encode(url)))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        StartSupport.settle(Duration.ofSeconds(7));
        String opened = null;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (JsBridgeWebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                opened = next.getStringExtra(JsBridgeWebViewActivity.EXTRA_URL);
            }
        }
        return opened;
    }
}
