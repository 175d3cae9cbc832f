package com.quavanor.app.chat.mutiuserchat;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.PostNewsActivity;
import com.quavanor.app.chat.ChatScreens;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.StandInServer;
import standin.chat.CircleEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The chat-circle screens, opened as the circle list and the chat open them, against the circle stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CircleScreensTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        standin.State.clear();
        server = new StandInServer(0).start(new CircleEndpoints()); // the catalogue's circles: the club 1210001 of 王金牌 (901) and 李银牌 (902)
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        ChatScreens.logIn(901, server);
    }

    @After
    public void drain() throws InterruptedException {
        ChatScreens.drain();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        ChatScreens.settle(Duration.ofSeconds(3));
        return a;
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void announcementDetailShowsTheAnnouncement() throws Exception {
        Intent i = new Intent().putExtra("groupId", "1210001").putExtra("announceId", 1201);
        ACT_AnnounceDetail a = open(ACT_AnnounceDetail.class, i);
        ChatScreens.waitFor(() -> a.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals("公告详情", title(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.content).getVisibility());
    }

    @Test
    public void circleInfoShowsTheCircleAndItsMembers() throws Exception {
        Intent i = new Intent().putExtra("groupId", "1210001").putExtra("title", "浦东圈").putExtra("accessible", true)
                .putExtra("read", true).putExtra("circleType", 3);
        Act_CircleInfo a = open(Act_CircleInfo.class, i);
        TextView intro = (TextView) a.findViewById(R.id.tv_jieshao);
        ChatScreens.waitFor(() -> intro.getText().length() > 0);
        assertEquals("浦东圈", title(a));
        assertEquals("上海金牌、银牌经纪人的俱乐部", ((TextView) a.findViewById(R.id.tv_jieshao)).getText().toString());
        assertEquals("周末带看活动", ((TextView) a.findViewById(R.id.tv_gonggao)).getText().toString());
    }

    @Test
    public void announcementListListsTheCirclesAnnouncements() throws Exception {
        ACT_AnnounceList a = open(ACT_AnnounceList.class, new Intent().putExtra("groupId", "1210001").putExtra("circleType", 3));
        assertEquals("圈子公告", title(a));
        CircleAnnounceFragment list = (CircleAnnounceFragment) a.getSupportFragmentManager().findFragmentByTag("announce");
        ChatScreens.waitFor(() -> list.adapter != null && list.getItemCount() > 0);
        assertEquals(1, list.getItemCount());
        assertEquals("周末带看活动", list.getItem(0).subject);
    }

    @Test
    public void memberListListsTheCirclesMembers() throws Exception {
        Intent i = new Intent().putExtra("groupId", "1210001").putExtra("title", "浦东圈").putExtra("circleType", 3);
        ACT_ChatCircleMember a = open(ACT_ChatCircleMember.class, i);
        assertEquals("圈子成员", title(a));
        ChatCircleMemberFragment list = (ChatCircleMemberFragment) a.getSupportFragmentManager().findFragmentByTag("member");
        ChatScreens.waitFor(() -> list.adapter != null && list.getItemCount() > 1);
        assertEquals(2, list.getItemCount());
        assertEquals("李银牌", list.getItem(1).name);
    }

    @Test
    public void agentDetailOpensForTheAgent() throws Exception {
        Act_AgentDetailInfo a = open(Act_AgentDetailInfo.class, new Intent().putExtra("agentId", 902));
        assertEquals("详细资料", title(a));
        AgentDetailInfoFragment info = (AgentDetailInfoFragment) a.getSupportFragmentManager().findFragmentByTag("agent");
        ChatScreens.waitFor(() -> info.adapter != null && info.getItemCount() > 0);
        assertEquals("上海金银牌俱乐部", info.getItem(0).name);
    }

    @Test
    public void buildingChoiceOffersTheCityChooser() throws Exception {
        ACT_ChatCircleSelectBuilding a = open(ACT_ChatCircleSelectBuilding.class, new Intent());
        assertEquals("选择楼盘", title(a));
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("message"));
    }

    @Test
    public void postsDynamicOpensThePostNewsFromItsBadge() throws Exception {
        ACT_PostsDynamic a = open(ACT_PostsDynamic.class, new Intent());
        assertEquals("楼盘动态", title(a));
        View badge = ((android.view.ViewGroup) a.findViewById(R.id.llRight)).getChildAt(0);
        badge.performClick();
        assertEquals(PostNewsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatCircleScreenOpens() throws Exception {
        FragmentActivity a = open(ChatCircleActivity.class, new Intent());
        assertNotNull(a.findViewById(R.id.tvTitle));
    }
}
