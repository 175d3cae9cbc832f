package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the sign-in, the main screen, each tab, and each
 * screen or dialog that a tab's entries open (ScreenCheck names what it looks for).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ScreenCheck.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreensTest {

    @After
    public void lookNoMore() {
        StartSupport.look = (name, window) -> { };
    }

    @Test
    public void eachControlWithinThreeTouchesOfTheStartShowsAndTakesATouch() throws Exception {
        List<String> faults = new ArrayList<>();
        StartSupport.look = (name, window) -> {
            if (!name.startsWith("dialog")) {
                ScreenCheck.layOut(window); // at the phone's size (a screen that a tap opened is in no window)
            }
            faults.addAll(ScreenCheck.faults(name, window));
        };
        StandInServer server = StartSupport.startServer();
        try {
            Activity login = StartSupport.launch();
            faults.addAll(ScreenCheck.faults("start", login.getWindow().getDecorView()));
            StartSupport.addAgentWithStore("phone", "pw-phone");
            StartSupport.logIn(login, "phone", "pw-phone");
            Intent next = StartSupport.waitForNextScreen(login);
            assertNotNull(next);
            Activity main = StartSupport.show(next);
            for (String tab : StartSupport.TABS) {
                StartSupport.openTab(main, tab);
                View window = main.getWindow().getDecorView();
                ScreenCheck.layOut(window);
                faults.addAll(ScreenCheck.faults("tab " + tab, window));
                StartSupport.walkTab(main, tab, new java.io.PrintStream(new java.io.ByteArrayOutputStream()));
            }
            StartSupport.walkMyPage(main, new java.io.PrintStream(new java.io.ByteArrayOutputStream()));
        } finally {
            server.stop();
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }
}
