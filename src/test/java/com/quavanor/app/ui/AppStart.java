package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.p1.StartEndpoints;

/**
 * The start command (README): starts the server stand-in, runs the manifest's Application and launcher
 * activity under Robolectric and prints the screen reached and what it shows. With
 * -Dlogin=NAME:PASSWORD it makes that agent at the stand-in, logs in and prints the screen after.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(Integer.getInteger("standin.port", 0)).start(StandInServer.allParts());
        try {
            System.out.println("server stand-in on " + server.baseUrl());
            StartSupport.pointAppAt(server);
            Activity screen = StartSupport.launch();
            System.out.print(StartSupport.describe(screen));
            String login = System.getProperty("login");
            if (login != null && login.contains(":")) {
                String name = login.substring(0, login.indexOf(':'));
                String password = login.substring(login.indexOf(':') + 1);
                StartEndpoints.addAgent(name, null, password, name);
                StartSupport.logIn(screen, name, password);
                Intent next = StartSupport.waitForNextScreen(screen);
                if (next == null) {
                    System.out.println("login answered: " + ShadowToast.getTextOfLatestToast());
                } else {
                    System.out.print(StartSupport.describe(StartSupport.show(next)));
                }
            }
        } finally {
            server.stop();
        }
    }
}
