package com.quavanor.app.fragment;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.activity.my.Act_myPointRule;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.p2.AppEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Point rules (积分规则): one row per way of earning coins, after the header row. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PointRuleFragmentTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0).start(new AppEndpoints());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheRulesOfTheServer() throws Exception {
        ApiUtils.customBaseUrl = server.baseUrl();
        Act_myPointRule screen = Robolectric.buildActivity(Act_myPointRule.class).setup().get();
        LinearLayout rows = screen.findViewById(R.id.root);
        for (int i = 0; i < 200 && rows.getChildCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(3, rows.getChildCount());
        assertEquals("报备客户", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("+10", ((TextView) rows.getChildAt(1).findViewById(R.id.point)).getText().toString());
    }
}
