package com.quavanor.app.fragment;

import android.app.Activity;
import android.widget.TextView;

import com.quavanor.app.activity.my.Act_myPoint;
import com.quavanor.app.data.DataRepository;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.p2.AppEndpoints;

import static com.quavanor.app.P2Screens.caller;
import static com.quavanor.app.P2Screens.next;
import static com.quavanor.app.P2Screens.signIn;
import static com.quavanor.app.P2Screens.waitFor;
import static org.junit.Assert.assertEquals;

/** My points (积分): the total from the my page in the header, the agent's coin ledger below; the rules (积分规则) list the ways to earn. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyPointFragmentTest {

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
    public void showsTheTotalAndTheLedger() throws Exception {
        signIn(server);
        DataRepository.getInstance(RuntimeEnvironment.getApplication()).requestBeatScoreTree(7, 1001L, "token-1001");
        Activity my = caller();
        Act_myPoint.start(my, 5);
        Act_myPoint screen = next(my, Act_myPoint.class);
        MyPointFragment ledger = (MyPointFragment) screen.getSupportFragmentManager().findFragmentByTag("my_point");
        waitFor(() -> ledger.getDataCount() > 0);
        assertEquals("5", ((TextView) screen.findViewById(R.id.point)).getText().toString());
        assertEquals(1, ledger.getDataCount());
        assertEquals("摇一摇", ((TextView) ledger.getView(0, null, null).findViewById(R.id.news_name)).getText().toString());
    }

    @Test
    public void rulesListOneRowPerWayToEarn() throws Exception {
        signIn(server);
        com.quavanor.app.activity.my.Act_myPointRule screen = org.robolectric.Robolectric.buildActivity(
                com.quavanor.app.activity.my.Act_myPointRule.class).setup().get();
        android.widget.LinearLayout rows = screen.findViewById(R.id.root);
        waitFor(() -> rows.getChildCount() >= 3);
        assertEquals(3, rows.getChildCount());
        assertEquals("报备客户", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("+10", ((TextView) rows.getChildAt(1).findViewById(R.id.point)).getText().toString());
    }
}
