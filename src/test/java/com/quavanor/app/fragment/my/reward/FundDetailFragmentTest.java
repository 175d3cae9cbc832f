package com.quavanor.app.fragment.my.reward;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.app.activity.my.bonus.Act_fundDetail;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.shell.AppEndpoints;

import static com.quavanor.app.ShellScreens.caller;
import static com.quavanor.app.ShellScreens.next;
import static com.quavanor.app.ShellScreens.post;
import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Fund detail (资金详情), opened from a fund journal row: shows the payout of that order and its log. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FundDetailFragmentTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0).start(new AppEndpoints());
        server.state.addAgent(1001).token = "token-1001";
        post(server, "/xf/agent/fund?agentId=1001", "{\"balance\":1200,\"customerName\":\"王五\",\"houseName\":\"阳光花园\"}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsThePayoutOfTheOrder() throws Exception {
        signIn(server);
        Activity journal = caller();
        Act_fundDetail.start(journal, 1L);
        Act_fundDetail screen = next(journal, Act_fundDetail.class);
        View content = screen.findViewById(R.id.sv_content);
        waitFor(() -> content.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.tv_reward_customer)).getText().toString().contains("王五"));
        assertTrue(((TextView) screen.findViewById(R.id.tv_reward_house)).getText().toString().contains("阳光花园"));
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.ll_fund_detail_record_content)).getChildCount());
    }
}
