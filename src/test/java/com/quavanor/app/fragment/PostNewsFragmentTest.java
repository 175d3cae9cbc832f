package com.quavanor.app.fragment;

import android.support.v4.app.FragmentActivity;

import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

import static com.quavanor.app.ShellScreens.communityServer;
import static com.quavanor.app.ShellScreens.post;
import static com.quavanor.app.ShellScreens.settle;
import static com.quavanor.app.ShellScreens.shown;
import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;

/** The community's news (动态): the posts from the server, fetched again on a pull. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PostNewsFragmentTest {

    @Test
    public void showsThePostsAndRefreshesOnPull() throws Exception {
        StandInServer server = communityServer();
        try {
            signIn(server);
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            PostNewsFragment news = new PostNewsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
            waitFor(() -> shown(news) == 2);
            assertEquals(2, shown(news));

            post(server, "/xf/community/posts", "{\"projectId\":7,\"content\":\"新开盘\",\"userId\":2001,\"userName\":\"王五\"}");
            ((PullToRefreshEndlessListView) news.getView().findViewById(R.id.ptrListView)).setRefreshing(true);
            waitFor(() -> shown(news) == 3);
            settle();
            assertEquals(3, shown(news));
        } finally {
            server.stop();
        }
    }
}
