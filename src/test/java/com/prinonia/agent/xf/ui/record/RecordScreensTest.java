package com.prinonia.agent.xf.ui.record;

import android.app.Activity;
import android.content.Intent;

import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.ui.record.fragment.CustomerReportRecordForPageListFragment;
import com.prinonia.mobile.esfagent.EsfScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        server = XfStandIn.startAsAgent("agent61", "13900000061");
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
