package com.quavanor.app.fragment;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.lv.PullToRefreshEndlessListView;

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
import standin.shell.AppEndpoints;

import static com.quavanor.app.ShellScreens.caller;
import static com.quavanor.app.ShellScreens.next;
import static com.quavanor.app.ShellScreens.settle;
import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    /** 16 coins: the first page holds 15, scrolling to the end adds the last one, then the empty page after it ends the paging; a pull shows the newest first page. */
    @Test
    public void ledgerPagesOnScrollAndRefreshesOnPull() throws Exception {
        StandInServer server = new StandInServer(0).start(new AppEndpoints());
        try {
            pagesAndRefreshes(server);
        } finally {
            server.stop();
        }
    }

    private void pagesAndRefreshes(StandInServer server) throws Exception {
        signIn(server);
        DataRepository repository = DataRepository.getInstance(RuntimeEnvironment.getApplication());
        for (int project = 101; project <= 116; project++) {
            repository.requestBeatScoreTree(project, 1001L, "token-1001");
        }
        Activity my = caller();
        Act_myPoint.start(my, 16);
        Act_myPoint screen = next(my, Act_myPoint.class);
        MyPointFragment ledger = (MyPointFragment) screen.getSupportFragmentManager().findFragmentByTag("my_point");
        waitFor(() -> ledger.getDataCount() == 15);
        PullToRefreshEndlessListView list = screen.findViewById(R.id.ptrListView);
        scrollToEnd(list);
        waitFor(() -> ledger.getDataCount() == 16);
        assertEquals(16, ledger.getDataCount());
        scrollToEnd(list); // the ledger asks once more, and its empty answer ends the paging
        waitFor(list::isLoadedAll);
        assertTrue(list.isLoadedAll());
        assertEquals(16, ledger.getDataCount());

        repository.requestBeatScoreTree(117, 1001L, "token-1001");
        list.setRefreshing(true);
        waitFor(() -> ledger.getDataCount() == 15);
        settle();
        assertEquals(15, ledger.getDataCount());
        assertEquals(17, ledger.getDataItem(0).left);
    }

    /** The list is scrolled so that its last row shows, and comes to rest. */
    static void scrollToEnd(PullToRefreshEndlessListView list) {
        ListView rows = list.getRefreshableView();
        int count = rows.getAdapter().getCount();
        list.onScroll(rows, Math.max(0, count - 5), 5, count);
        list.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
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
