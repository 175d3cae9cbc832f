package com.quavanor.app.activity.house;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.quavanor.app.ShellScreens;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.StandInServer;
import standin.shell.AppEndpoints;

import static com.quavanor.app.ShellScreens.caller;
import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shaking the tree for points (摇积分) of a house, once a day: the points won, reported back to the house on leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Act_shakePointTest {

    private static Act_shakePoint open(Activity house) {
        Act_shakePoint.start(house, 7, 5);
        return Robolectric.buildActivity(Act_shakePoint.class,
                shadowOf(house).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void shakeTheTreeForPoints() throws Exception {
        StandInServer server = new StandInServer(0).start(new AppEndpoints());
        try {
            signIn(server);
            Act_shakePoint shake = open(caller());
            shake.findViewById(R.id.iv_tree).performClick();
            waitFor(() -> shake.getBeatScoreTree() != null);
            assertEquals(1, shake.getBeatScoreTree().awardScore);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            shake.findViewById(android.support.design.R.id.left).performClick(); // the title's back
            assertTrue(shake.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(shake).getResultCode());

            // The tree of a house is shaken once a day: a second shake wins nothing, and leaving reports no result.
            Act_shakePoint again = open(caller());
            again.findViewById(R.id.iv_tree).performClick();
            ShellScreens.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the tree stops shaking
            assertNull(again.getBeatScoreTree());
            again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        } finally {
            server.stop();
        }
    }
}
