package com.prinonia.agent.xf.ui.record;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecylerViewAdapter;
import com.prinonia.agent.xf.ui.record.fragment.CustomerReportRecordForPageListFragment;
import com.prinonia.agent.xf.ui.record.fragment.CustomerSearchFragment;
import com.prinonia.mobile.esfagent.EsfScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report-record screens: the record list, one record, its follow-ups and writing one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RecordScreensTest {

    private StandInServer server;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        server = XfStandIn.startAsAgent("agent61", "13900000061", new standin.shell.AppEndpoints()); // the agent's reports
        caller = XfStandIn.caller();
    }

    @After
    public void tearDown() throws InterruptedException {
        XfStandIn.drainLoads(); // its list page waits for the answer on a background thread
        server.stop();
    }

    /** 报备记录 shows its "message" fragment: the status tabs and the list. */
    @Test
    public void recordListOpensOnTheChosenTab() {
        ACT_CustomerReportRecordForPageList.toHere(caller, 1);
        ACT_CustomerReportRecordForPageList records = XfStandIn.openNext(caller, ACT_CustomerReportRecordForPageList.class);
        assertEquals("报备记录", XfStandIn.title(records));
        assertTrue(records.getSupportFragmentManager().findFragmentByTag("message") instanceof CustomerReportRecordForPageListFragment);
        assertTrue(EsfScreens.shows(records, "已报备"));
    }

    /** 首页 → 新房 → 带看 (the list on its 已报备 tab) → 搜索客户: a reported customer's name finds its record, a name of nobody none. */
    @Test
    public void searchFindsAReportedCustomerByName() throws Exception {
        long agent = server.state.byName("agent61").agentId;
        for (String[] c : new String[][] {{"吴一", "13861000001"}, {"郑二", "13861000002"}}) {
            com.quavanor.app.ShellScreens.send(server, "POST", "/agents/" + agent + "/custs/" + c[1] + "/record",
                    "{\"agentCustInfoDto\":{\"custName\":\"" + c[0] + "\"},\"recordProjectList\":[{\"projectId\":1211}]}");
        }
        ACT_CustomerReportRecordForPageList.toHere(caller, 0);
        ACT_CustomerReportRecordForPageList records = XfStandIn.openNext(caller, ACT_CustomerReportRecordForPageList.class);
        XfStandIn.click(records.findViewById(R.id.et_search));
        searchFinds(records, "吴一", "郑二");
    }

    /**
     * The search opened over the record list, once its first load lists both reported customers: the one's name lists
     * its record alone, a name of nobody lists none and shows the no-result view.
     */
    public static void searchFinds(android.support.v4.app.FragmentActivity records, String reported, String other) throws InterruptedException {
        CustomerSearchFragment search = (CustomerSearchFragment) records.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomerSearchFragment).findFirst().orElse(null);
        assertTrue(search != null && search.isResumed());
        XfStandIn.await(() -> names(search).containsAll(Arrays.asList(reported, other)));
        shown();
        search.searchWidget.getClearEditText().setText(reported);
        XfStandIn.await(() -> names(search).equals(Collections.singletonList(reported)));
        assertEquals(Collections.singletonList(reported), names(search));
        shown();
        search.searchWidget.getClearEditText().setText("无此人");
        XfStandIn.await(() -> names(search).isEmpty());
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.noRearchResult).getVisibility());
    }

    /**
     * Lets the list draw the answer (its redraw waits 10 ms of the screens' clock) before the next text, as a user sees
     * it: typed before, the redraw's layout asks for a next page, and the new text's first page is added to the old rows.
     */
    private static void shown() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The customers the search lists. */
    private static List<String> names(CustomerSearchFragment search) {
        List<String> names = new ArrayList<>();
        RecyclerView list = search.getView().findViewById(R.id.recycler_view);
        if (list.getAdapter() != null && ((BaseRecylerViewAdapter<CustomerInfoEntity>) list.getAdapter()).getList() != null) {
            ((BaseRecylerViewAdapter<CustomerInfoEntity>) list.getAdapter()).getList().forEach(r -> names.add(r.custName));
        }
        return names;
    }

    @Test
    public void recordDetailOpensForTheCustomer() {
        CustomerInfoEntity customer = new CustomerInfoEntity();
        customer.custName = "吴先生";
        customer.custMobile = "13800000001";
        ACT_CustomerReportRecordDetail.toHere(caller, customer, "");
        assertFalse(XfStandIn.openNext(caller, ACT_CustomerReportRecordDetail.class).isFinishing());
    }

    @Test
    public void followRecordsOpenTheWritePageWithTheCustomer() {
        Act_followRecord.toHere(caller, "13800000001", "吴先生", 1, 0, "A");
        Act_followRecord records = XfStandIn.openNext(caller, Act_followRecord.class);
        assertEquals("跟进记录", XfStandIn.title(records));
    }

    @Test
    public void writeFollowOpensForTheCustomer() {
        caller.startActivity(new Intent(caller, ACT_CustomerReportWriteFollow.class).putExtra("phone", "13800000001")
                .putExtra("name", "吴先生").putExtra("sex", 1).putExtra("level", "A")); // as the follow-up list does
        assertEquals("写跟进", XfStandIn.title(XfStandIn.openNext(caller, ACT_CustomerReportWriteFollow.class)));
    }
}
