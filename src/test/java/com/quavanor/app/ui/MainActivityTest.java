package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServer;
import standin.p1.StartEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The main screen after a login: each tab of its bar shows its page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsPage() throws Exception {
        StartEndpoints.clear();
        StartEndpoints.addAgent("agent8", "13900000008", "secret8", "王八");
        StandInServer server = new StandInServer(0).start(new StartEndpoints());
        try {
            StartSupport.pointAppAt(server);
            Activity login = StartSupport.launch();
            StartSupport.logIn(login, "agent8", "secret8");
            Intent next = StartSupport.waitForNextScreen(login);
            assertNotNull(next);
            Activity main = StartSupport.show(next);
            assertEquals(MainActivity.class, main.getClass());
            for (String title : new String[]{"二手房", "店铺", "消息", "我的", "首页"}) {
                for (TextView text : StartSupport.texts(main)) {
                    if (title.contentEquals(text.getText()) && ((View) text.getParent()).hasOnClickListeners()) {
                        ((View) text.getParent()).performClick();
                        break;
                    }
                }
                StartSupport.settle(Duration.ofSeconds(1));
                Fragment page = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(title);
                assertNotNull("no page for " + title, page);
                assertTrue(title, page.isAdded() && !page.isHidden());
            }
        } finally {
            server.stop();
        }
    }
}
