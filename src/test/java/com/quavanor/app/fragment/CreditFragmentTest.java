package com.quavanor.app.fragment;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.app.ui.widget.FooterView;
import com.quavanor.app.ui.widget.ScoreView;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.vo.CommentVo;
import com.quavanor.app.vo.ScoreVo;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.shell.AppEndpoints;

import static com.quavanor.app.ShellScreens.post;
import static com.quavanor.app.ShellScreens.settle;
import static com.quavanor.app.ShellScreens.shown;
import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The credit page: the agent's score from his comments, the count of each rating and the comments. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CreditFragmentTest {

    @Test
    public void showsScoreRatingsAndComments() throws Exception {
        StandInServer server = new StandInServer(0).start(new AppEndpoints());
        try {
            signIn(server);
            post(server, "/xf/agent/score?agentId=1001", "{\"level\":2,\"content\":\"很专业\",\"name\":\"张先生\"}");
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            CacheUtil.removeCache(host, CreditFragment.CACHE_KEY);
            CreditFragment credit = new CreditFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, credit).commitNow();
            waitFor(() -> shown(credit) > 0);
            assertEquals("很专业", credit.getItem(0).content);

            ListView list = ((PullToRefreshEndlessListView) credit.getView().findViewById(R.id.ptrListView)).getRefreshableView();
            ScoreView score = (ScoreView) list.getAdapter().getView(1, null, list); // after the list's refresh header
            assertEquals("信用分 65", ((TextView) score.getChildAt(3)).getText().toString());
            assertEquals("好评 1", ((FooterView) list.getAdapter().getView(2, null, list)).getGoodText().toString());
        } finally {
            server.stop();
        }
    }

    /** All comments come in one answer: the list asks for no further page, however far it is scrolled. */
    @Test
    public void commentsComeInOnePage() throws Exception {
        StandInServer server = new StandInServer(0).start(new AppEndpoints());
        try {
            signIn(server);
            for (int i = 0; i < 20; i++) {
                post(server, "/xf/agent/score?agentId=1001", "{\"level\":2,\"content\":\"评价" + i + "\",\"name\":\"张先生\"}");
            }
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            CacheUtil.removeCache(host, CreditFragment.CACHE_KEY);
            CreditFragment credit = new CreditFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, credit).commitNow();
            waitFor(() -> shown(credit) == 20);
            PullToRefreshEndlessListView list = credit.getView().findViewById(R.id.ptrListView);
            assertTrue(list.isLoadedAll());
            MyPointFragmentTest.scrollToEnd(list);
            settle();
            assertEquals(20, shown(credit));
        } finally {
            server.stop();
        }
    }

    /** A score kept from before shows at once, without asking the server again. */
    @Test
    public void showsTheCachedScore() throws Exception {
        StandInServer server = new StandInServer(0).start(new AppEndpoints());
        try {
            signIn(server);
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ScoreVo cached = new ScoreVo();
            cached.score = 80;
            CommentVo comment = new CommentVo();
            comment.content = "上次的评价";
            cached.mList.add(comment);
            CacheUtil.saveObject(host, CreditFragment.CACHE_KEY, cached);
            CreditFragment credit = new CreditFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, credit).commitNow();
            waitFor(() -> shown(credit) > 0);
            assertEquals("上次的评价", credit.getItem(0).content);
            ListView list = ((PullToRefreshEndlessListView) credit.getView().findViewById(R.id.ptrListView)).getRefreshableView();
            assertEquals("信用分 80", ((TextView) ((ScoreView) list.getAdapter().getView(1, null, list)).getChildAt(3)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
