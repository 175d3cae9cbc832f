package com.quavanor.app.activity.my;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quavanor.app.ShellScreens;
import com.quavanor.app.fragment.CityReportFragment;
import com.quavanor.app.fragment.PerformanceRankScrollFragment;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.StandInServer;
import standin.shell.AppEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rankings (排行榜): four pages, the one asked for shown; the city's reports rank the agents, most first. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Act_rankTest {

    @Test
    public void cityReportsRankTheAgents() throws Exception {
        AppEndpoints endpoints = new AppEndpoints();
        StandInServer server = new StandInServer(0).start(endpoints);
        try {
            ShellScreens.signIn(server);
            endpoints.addAgent(1001).trueName = "钱经纪";
            endpoints.addAgent(1002).trueName = "孙经纪";
            ShellScreens.send(server, "PUT", "/agents/1002/custs/13700000009", "{\"custName\":\"孙九\"}");
            ShellScreens.post(server, "/agents/1002/custs/13700000009/record", "{\"recordProjectList\":[{\"projectId\":305},{\"projectId\":306}]}");
            ShellScreens.send(server, "PUT", "/agents/1001/custs/13700000008", "{\"custName\":\"周八\"}");
            ShellScreens.post(server, "/agents/1001/custs/13700000008/record", "{\"recordProjectList\":[{\"projectId\":305}]}");

            Activity me = ShellScreens.caller();
            Act_rank.startWithIndex(me, 1);
            Act_rank rank = Robolectric.buildActivity(Act_rank.class, shadowOf(me).getNextStartedActivity()).setup().get();
            assertEquals("排行榜", ((TextView) rank.findViewById(R.id.tvTitle)).getText().toString());
            PerformanceRankScrollFragment pages = (PerformanceRankScrollFragment) rank.getSupportFragmentManager()
                    .findFragmentByTag("PerformanceRankScrollFragment");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, ((ViewPager) pages.getView().findViewById(R.id.vPager)).getCurrentItem());

            CityReportFragment reports = null;
            for (Fragment page : pages.getChildFragmentManager().getFragments()) {
                reports = page instanceof CityReportFragment ? (CityReportFragment) page : reports;
            }
            CityReportFragment cityReports = reports;
            ShellScreens.waitFor(() -> ShellScreens.shown(cityReports) == 2);
            assertEquals("孙经纪", cityReports.getItem(0).getString("agentName"));
            assertEquals(2, cityReports.getItem(0).getIntValue("count"));
            ShellScreens.settle();
        } finally {
            server.stop();
        }
    }
}
