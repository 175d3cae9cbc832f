package com.quavanor.app.activity.customer.achivement;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quavanor.app.ShellScreens;
import com.quavanor.app.fragment.customer.AchievementRankFragment;
import com.quavanor.app.fragment.customer.AchievementRankGuideFragmentWithCore;
import android.support.v4.app.Fragment;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.shell.AppEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The statistics page (数据统计) opens the guide ranking (带看榜) on its guide tab: this month's guides of the agents. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AchievementScreensTest {

    @Test
    public void statisticsOpenTheGuideRanking() throws Exception {
        AppEndpoints endpoints = new AppEndpoints();
        StandInServer server = new StandInServer(0).start(endpoints);
        com.quavanor.app.manager.UserManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).clearCurrentUser();
        ShellScreens.signIn(server);
        endpoints.addAgent(1001).trueName = "钱经纪";
        ShellScreens.send(server, "PUT", "/agents/1001/custs/13700000009", "{\"custName\":\"孙九\"}");
        ShellScreens.post(server, "/agents/1001/custs/13700000009/record", "{\"recordProjectList\":[{\"projectId\":305}]}");
        ShellScreens.post(server, "/agents/1001/custs/13700000009/305/guide",
                "{\"confirmCode\":\"" + endpoints.guideCode(1001, "13700000009", "305") + "\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Act_Achievement.start(caller);
        Act_Achievement stats = Robolectric.buildActivity(Act_Achievement.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("数据统计", ((TextView) stats.findViewById(R.id.tvTitle)).getText().toString());
        TextView guidesThisMonth = stats.findViewById(R.id.tv_guide_num);
        ShellScreens.waitFor(() -> "1".equals(guidesThisMonth.getText().toString()));
        assertEquals("1", guidesThisMonth.getText().toString());

        stats.findViewById(R.id.ll_daikan).performClick();
        Intent rank = shadowOf(stats).getNextStartedActivity();
        assertEquals(Act_AchievementRankList.class.getName(), rank.getComponent().getClassName());
        Act_AchievementRankList list = Robolectric.buildActivity(Act_AchievementRankList.class, rank).setup().get();
        assertTrue(list.findViewById(R.id.tv_daikan).isSelected());
        Fragment guides = list.getSupportFragmentManager().findFragmentById(R.id.ll_main_content);
        assertTrue(guides instanceof AchievementRankGuideFragmentWithCore);
        AchievementRankFragment month = (AchievementRankFragment) guides.getChildFragmentManager().getFragments().get(0);
        ShellScreens.waitFor(() -> ShellScreens.shown(month) > 0);
        assertEquals("钱经纪", month.getItem(0).agentName);
        assertEquals(1, month.getItem(0).guideNum);
        ShellScreens.settle();
        server.stop();
    }
}
