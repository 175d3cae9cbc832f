package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.quavanor.app.P2Screens;
import com.quavanor.app.activity.my.Act_changeName;
import com.quavanor.app.activity.my.Act_changePhone;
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
import standin.p4.PasswordCodeEndpoints;
import standin.p5.EsfIndexEndpoints;

import static org.junit.Assert.assertNotNull;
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
        org.robolectric.shadows.ShadowToast.reset(); // the login's wait ends at a toast: none of an earlier screen
        StartSupport.logIn(login, name, password);
        android.content.Intent next = StartSupport.waitForNextScreen(login);
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), next);
        return StartSupport.show(next);
    }

    @Test
    public void aNameSavedInTheNameScreenIsTheNameTheNextLoginShows() throws Exception {
        StartSupport.addAgentWithStore("agent21", "secret21");
        Activity main = logIn("agent21", "secret21");
        Act_changeName names = Robolectric.buildActivity(Act_changeName.class, new Intent(main, Act_changeName.class)).setup().get();
        ((EditText) names.findViewById(R.id.activity_change_new_name)).setText("王小明");
        names.findViewById(R.id.activity_change_company_commit).performClick();
        P2Screens.waitFor(() -> "修改成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // the app started anew: the login takes the name the server answers, and the home tab's header shows it
        StartSupport.pointAppAt(server);
        Activity again = logIn("agent21", "secret21");
        StartSupport.openTab(again, "首页");
        String home = StartSupport.describe(again);
        assertTrue(home, home.contains("王小明"));
    }

    @Test
    public void aPhoneBoundInThePhoneScreenIsOneTheNextLoginTakes() throws Exception {
        StartSupport.addAgentWithStore("agent22", "secret22");
        Activity main = logIn("agent22", "secret22");
        Act_changePhone phones = Robolectric.buildActivity(Act_changePhone.class, new Intent(main, Act_changePhone.class)).setup().get();
        ((EditText) phones.findViewById(R.id.activity_change_phone_num)).setText("13911112222");
        ((EditText) phones.findViewById(R.id.activity_change_phone_num_replace)).setText("13911112222");
        phones.findViewById(R.id.activity_change_phone_getcode).performClick();
        P2Screens.waitFor(() -> PasswordCodeEndpoints.issuedCode("13911112222", 2) != null); // the text the phone gets
        P2Screens.waitFor(() -> !phones.findViewById(R.id.activity_change_phone_getcode).isEnabled()); // the code sent: its count-down
        ((EditText) phones.findViewById(R.id.activity_change_phone_code)).setText(PasswordCodeEndpoints.issuedCode("13911112222", 2));
        phones.findViewById(R.id.activity_change_phone_commit).performClick();
        P2Screens.waitFor(() -> "修改成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        StartSupport.pointAppAt(server);
        Activity again = logIn("13911112222", "secret22");
        assertTrue(StartSupport.describe(again), again instanceof com.quavanor.app.ui.MainActivity);
    }
}
