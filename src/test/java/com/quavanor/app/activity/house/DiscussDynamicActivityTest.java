package com.quavanor.app.activity.house;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.RoleDetailsActivity;
import com.quavanor.app.fragment.DiscussDynamicNewest;
import com.quavanor.app.fragment.DiscussPostsFriendsFragment;
import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.app.ui.widget.HeaderView;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

import static com.quavanor.app.ShellScreens.caller;
import static com.quavanor.app.ShellScreens.next;
import static com.quavanor.app.ShellScreens.shown;
import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;

/** A house's dynamics (楼盘动态), its community (圈友) and a person's details, opened as the screens before them open them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DiscussDynamicActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = com.quavanor.app.ShellScreens.communityServer();
    }

    @org.junit.After
    public void endLoads() throws InterruptedException {
        // a post list load left waiting for its answer (SystemClock.sleep in a loop) spins the shared clock on for later tests
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(done::countDown); // runs once the queued loads have ended
        waitFor(() -> done.getCount() == 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The head of a person's details: one of the list's header rows. */
    private static HeaderView head(RoleDetailsActivity details) {
        ListView list = ((PullToRefreshEndlessListView) details.findViewById(R.id.ptrListView)).getRefreshableView();
        for (int i = 0; list.getAdapter() != null && i < list.getHeaderViewsCount(); i++) {
            if (list.getAdapter().getView(i, null, list) instanceof HeaderView) {
                return (HeaderView) list.getAdapter().getView(i, null, list);
            }
        }
        return null;
    }

    /** A house's dynamics (楼盘动态) list the posts about the house; "圈友" opens the community of that house. */
    @Test
    public void housesPostsAndItsFriendsButton() throws Exception {
        signIn(server);
        Activity house = caller();
        DiscussDynamicActivity.start(house, 7, "阳光花园", 0);
        DiscussDynamicActivity screen = next(house, DiscussDynamicActivity.class);
        assertEquals("楼盘动态", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        DiscussDynamicNewest posts = (DiscussDynamicNewest) screen.getSupportFragmentManager().findFragmentById(R.id.discuss_dynamic_frame);
        waitFor(() -> shown(posts) > 0);
        assertEquals(1, shown(posts));
        assertEquals("周日开放看房", posts.getItem(0).content);

        screen.findViewById(R.id.right).performClick();
        DiscussPostsFriendsActivity friends = next(screen, DiscussPostsFriendsActivity.class);
        assertEquals(7, friends.getProjectId());
    }

    /** The community (圈友) lists its people; a tapped one opens his details with his name on top. */
    @Test
    public void friendsListOpensAPersonsDetails() throws Exception {
        signIn(server);
        Activity dynamics = caller();
        DiscussPostsFriendsActivity.start(dynamics, 7);
        DiscussPostsFriendsActivity friends = next(dynamics, DiscussPostsFriendsActivity.class);
        assertEquals("圈友", ((TextView) friends.findViewById(R.id.tvTitle)).getText().toString());
        DiscussPostsFriendsFragment people = (DiscussPostsFriendsFragment) friends.getSupportFragmentManager().findFragmentByTag("friends");
        waitFor(() -> people.getDataCount() >= 2);
        assertEquals(2, people.getDataCount());

        ListView list = ((PullToRefreshEndlessListView) friends.findViewById(R.id.ptrListView)).getRefreshableView();
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, first);
        RoleDetailsActivity details = next(friends, RoleDetailsActivity.class);
        assertEquals(2002, details.getRoleUserId()); // the newest poster comes first
        waitFor(() -> head(details) != null && head(details).getNameView().getText().length() > 0);
        assertEquals("赵六", head(details).getNameView().getText().toString());
    }
}
