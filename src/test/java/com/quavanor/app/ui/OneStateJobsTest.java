package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.quavanor.app.P2Screens;
import com.quavanor.app.activity.my.Act_changeName;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.p1.HomeEndpoints;
import standin.p1.StartEndpoints;
import standin.p5.EsfIndexEndpoints;

import static org.junit.Assert.assertTrue;

/**
 * An agent made at the stand-in, logged in as the start command does: what one screen saves, another shows
 * (the stand-in's one state).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class OneStateJobsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        StartEndpoints.clear();
        HomeEndpoints.clear();
        EsfIndexEndpoints.clear();
        server = new StandInServer(0).start(StandInServer.allParts());
        StartSupport.pointAppAt(server);
    }

    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        P2Screens.settle();
    }

    /** The app's start and login form, as the start command goes through them; the main screen. */
    private static Activity logIn(String name, String password) throws Exception {
        Activity login = StartSupport.launch();
        StartSupport.logIn(login, name, password);
        return StartSupport.show(StartSupport.waitForNextScreen(login));
    }

    @Test
    public void aNameSavedInTheNameScreenIsTheNameTheNextLoginShows() throws Exception {
        StartSupport.addAgentWithStore("agent21", "secret21");
        Activity main = logIn("agent21", "secret21");
        Act_changeName names = Robolectric.buildActivity(Act_changeName.class, new Intent(main, Act_changeName.class)).setup().get();
        ((EditText) names.findViewById(R.id.activity_change_new_name)).setText("王小明");
        names.findViewById(R.id.activity_change_company_commit).performClick();
        P2Screens.waitFor(names::isFinishing);

        // the app started anew: the login takes the name the server answers, and the home tab's header shows it
        StartSupport.pointAppAt(server);
        Activity again = logIn("agent21", "secret21");
        StartSupport.openTab(again, "首页");
        String home = StartSupport.describe(again);
        assertTrue(home, home.contains("王小明"));
    }
}
