package com.quavanor.app.fragment;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.quavanor.app.activity.my.Act_myPoint;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.p2.AppEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My points (积分): the total from the my page in the header, the agent's coin ledger below. */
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
        ApiUtils.customBaseUrl = server.baseUrl();
        User agent = new User();
        agent.serverId = 1002;
        agent.token = "token-1002";
        UserManager.getInstance(RuntimeEnvironment.getApplication()).saveAndSetCurrentUser(agent);
        DataRepository.getInstance(RuntimeEnvironment.getApplication()).requestBeatScoreTree(7, 1002L, "token-1002");

        Activity my = Robolectric.buildActivity(Activity.class).setup().get();
        Act_myPoint.start(my, 5);
        Act_myPoint screen = Robolectric.buildActivity(Act_myPoint.class, shadowOf(my).getNextStartedActivity()).setup().get();
        MyPointFragment ledger = (MyPointFragment) screen.getSupportFragmentManager().findFragmentByTag("my_point");
        for (int i = 0; i < 200 && ledger.getDataCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("5", ((TextView) screen.findViewById(R.id.point)).getText().toString());
        assertEquals(1, ledger.getDataCount());
        assertEquals("摇一摇", ((TextView) ledger.getView(0, null, null).findViewById(R.id.news_name)).getText().toString());
    }
}
