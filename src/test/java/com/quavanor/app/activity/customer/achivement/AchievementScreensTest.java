package com.quavanor.app.activity.customer.achivement;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quavanor.app.activity.ScreenTestSupport;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.fragment.customer.AchievementRankGuideFragmentWithCore;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.p2.AppEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The statistics page (数据统计) opens the guide ranking (带看榜) on its guide tab. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AchievementScreensTest {

    @Test
    public void statisticsOpenTheGuideRanking() throws Exception {
        StandInServer server = new StandInServer(0).start(new AppEndpoints());
        ApiUtils.customBaseUrl = server.baseUrl();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Act_Achievement.start(caller);
        Act_Achievement stats = Robolectric.buildActivity(Act_Achievement.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("数据统计", ((TextView) stats.findViewById(R.id.tvTitle)).getText().toString());

        stats.findViewById(R.id.ll_daikan).performClick();
        Intent rank = shadowOf(stats).getNextStartedActivity();
        assertEquals(Act_AchievementRankList.class.getName(), rank.getComponent().getClassName());
        Act_AchievementRankList list = Robolectric.buildActivity(Act_AchievementRankList.class, rank).setup().get();
        assertTrue(list.findViewById(R.id.tv_daikan).isSelected());
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.ll_main_content) instanceof AchievementRankGuideFragmentWithCore);
        ScreenTestSupport.settle();
        server.stop();
    }
}
