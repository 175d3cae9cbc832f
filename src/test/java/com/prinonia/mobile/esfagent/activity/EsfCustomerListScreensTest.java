package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The platform's customers of the agent, and the buyers' appointments. */
@RunWith(RobolectricTestRunner.class)
public class EsfCustomerListScreensTest {
    private EsfStandIn standIn;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        standIn = new EsfStandIn();
        EsfStandIn.appStart();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theCallableTabShowsOnlyCustomersThatCanBeCalled() throws Exception {
        JSONObject callable = EsfStandIn.endpoints.addCustomer("卫先生", "13900000061", 5);
        callable.put("connectFlag", true);
        EsfStandIn.endpoints.addCustomer("蒋女士", "13900000062", 5).put("connectFlag", false);
        EsfFddCustomerActivity.launchToCallable(caller); // the customer page's "可联系" entry
        EsfFddCustomerActivity page = Robolectric.buildActivity(EsfFddCustomerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        EsfStandIn.await(() -> page.refreshListVm.getData() != null && !page.refreshListVm.getData().isEmpty());
        assertEquals(1, page.refreshListVm.getData().size());
        assertEquals("卫先生", page.refreshListVm.getData().get(0).getName());
    }

    /** The back office books the buyer to see the house tomorrow; the agent has answered it with the status (0: not yet). */
    private static long book(long house, String buyer, int status) throws Exception {
        long id = EsfStandIn.book(house, buyer, System.currentTimeMillis() + 86400 * 1000L);
        EsfStandIn.customerEndpoints.appointment(id).getJSONObject("appointBaseInfo").put("status", status);
        return id;
    }

    @Test
    public void aLinkedFilterListsTheWaitingAppointmentsWithTheirCounts() throws Exception {
        long house = standIn.publishHouse("西溪诚园", 420);
        book(house, "沈先生", 1);
        book(house, "韩女士", 1);
        book(house, "杨先生", 2);
        Intent link = new Intent(caller, EsfCustomerAppointmentListActivity.class)
                .putExtra(EsfCustomerAppointmentListActivity.TITLE, "待接待买家")
                .putExtra(EsfCustomerAppointmentListActivity.FILTER, "status.1");
        EsfCustomerAppointmentListActivity page = Robolectric.buildActivity(EsfCustomerAppointmentListActivity.class, link).setup().get();
        TextView stats = page.findViewById(R.id.esf_appoint_list_statistics);
        EsfStandIn.await(() -> stats.getText().length() > 0);
        assertEquals("共1个小区，1套房源，2位客户", stats.getText().toString());
        assertEquals("待接待买家", ((TextView) page.findViewById(R.id.tv_center_title)).getText().toString());
    }

    /** The appointment list (filtered by status) as the customer page opens it, once it shows the buyer; the buyer's row. */
    private android.view.View appointmentRow(EsfCustomerAppointmentListActivity[] page, int status, String buyer) throws Exception {
        Intent link = new Intent(caller, EsfCustomerAppointmentListActivity.class).putExtra(EsfCustomerAppointmentListActivity.FILTER, "status." + status);
        page[0] = Robolectric.buildActivity(EsfCustomerAppointmentListActivity.class, link).setup().get();
        android.view.ViewGroup list = ((com.prinonia.mobile.esfagent.base.RefreshLayout) page[0].findViewById(R.id.refresh_layout)).getContentView();
        android.view.View[] row = new android.view.View[1];
        EsfStandIn.await(() -> {
            com.prinonia.mobile.esfagent.EsfScreens.settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (EsfStandIn.text(list.getChildAt(i), buyer) != null) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void aClearedAppointmentListHandsBackNoRows() throws Exception {
        Intent link = new Intent(caller, EsfCustomerAppointmentListActivity.class).putExtra(EsfCustomerAppointmentListActivity.FILTER, "status.1");
        EsfCustomerAppointmentListActivity page = Robolectric.buildActivity(EsfCustomerAppointmentListActivity.class, link).setup().get();
        android.widget.ListAdapter shown = ((com.prinonia.mobile.esfagent.base.RefreshLayout) page.findViewById(R.id.refresh_layout)).getContentListView().getAdapter();
        com.prinonia.mobile.esfagent.base.RefreshLayout.RefreshAdapter<?> adapter = (com.prinonia.mobile.esfagent.base.RefreshLayout.RefreshAdapter<?>)
                (shown instanceof android.widget.HeaderViewListAdapter ? ((android.widget.HeaderViewListAdapter) shown).getWrappedAdapter() : shown);
        adapter.clearDataNotChangeState();
        assertTrue(adapter.getData().isEmpty());
    }

    @Test
    public void refusingAnAppointmentAsksTheReasonAndSendsIt() throws Exception {
        long appointId = book(standIn.publishHouse("滨江花园", 350), "秦先生", 0); // waiting for the agent
        EsfCustomerAppointmentListActivity[] page = new EsfCustomerAppointmentListActivity[1];
        com.prinonia.mobile.esfagent.EsfScreens.withText(appointmentRow(page, 0, "秦先生"), "业主拒绝").performClick();
        com.prinonia.mobile.esfagent.EsfScreens.settle();
        android.view.View dialog = ((android.support.v4.app.DialogFragment) page[0].getSupportFragmentManager().findFragmentByTag("refuse")).getDialog().getWindow().getDecorView();
        com.prinonia.mobile.esfagent.EsfScreens.withText(dialog, "其他").performClick();
        com.prinonia.mobile.esfagent.EsfScreens.settle();
        ((android.widget.EditText) com.prinonia.mobile.esfagent.EsfScreens.first(dialog, android.widget.EditText.class)).setText("买家临时出差");
        com.prinonia.mobile.esfagent.EsfScreens.withText(dialog, "确认拒绝").performClick();
        JSONObject base = EsfStandIn.customerEndpoints.appointment(appointId).getJSONObject("appointBaseInfo");
        EsfStandIn.await(() -> base.getIntValue("status") == 2);
        assertEquals(3, base.getIntValue("reason")); // the third reason
        assertEquals("买家临时出差", base.getString("remark"));
        EsfStandIn.await(() -> page[0].getSupportFragmentManager().findFragmentByTag("refuse") == null); // the dialog closes before the test ends
    }

    @Test
    public void theRelayCallOpensTheCallPageWithTheNumber() throws Exception {
        book(standIn.publishHouse("湖畔居", 280), "钟女士", 0);
        EsfCustomerAppointmentListActivity[] page = new EsfCustomerAppointmentListActivity[1];
        appointmentRow(page, 0, "钟女士").findViewById(R.id.esf_customer_appoint_list_item_call).performClick();
        EsfStandIn.await(() -> shadowOf(page[0]).peekNextStartedActivity() != null);
        Intent call = shadowOf(page[0]).getNextStartedActivity();
        assertEquals(EsfCallActivity.class.getName(), call.getComponent().getClassName());
        assertTrue(call.getStringExtra("cellNum").matches("170\\d{8}"));
    }

    @Test
    public void aLeadWatchReportSendsTheLastLocation() throws Exception {
        long appointId = book(standIn.publishHouse("翠湖天地", 330), "柳先生", 1); // agreed
        EsfStandIn.customerEndpoints.appointment(appointId).getJSONObject("appointBaseInfo").put("appointmentTimeStart", System.currentTimeMillis()); // today
        com.prinonia.mobile.esfagent.utils.sp.LocationSp location = com.prinonia.mobile.esfagent.utils.sp.LocationSp.getInstance();
        location.setString("latitude_second", "30.2741"); // as the last location fix saved it
        location.setString("longitude_second", "120.1551");
        try {
            EsfCustomerAppointmentListActivity[] page = new EsfCustomerAppointmentListActivity[1];
            com.prinonia.mobile.esfagent.EsfScreens.withText(appointmentRow(page, 1, "柳先生"), "带看成功").performClick();
            EsfStandIn.await(() -> EsfStandIn.customerEndpoints.appointment(appointId).containsKey("leadReport"));
            JSONObject report = EsfStandIn.customerEndpoints.appointment(appointId).getJSONObject("leadReport");
            assertEquals(1, report.getIntValue("status"));
            assertEquals(30.2741, report.getDoubleValue("reportLat"), 1e-9);
            assertEquals(120.1551, report.getDoubleValue("reportLng"), 1e-9);
        } finally {
            location.setString("latitude_second", "");
            location.setString("longitude_second", "");
        }
    }

    @Test
    public void aFollowIsAddedToTheAppointment() throws Exception {
        long appointId = book(standIn.publishHouse("金地自在城", 300), "朱先生", 2); // refused
        Intent intent = new Intent(caller, EsfAddFollowRecordActivity.class).putExtra("appointId", appointId);
        EsfAddFollowRecordActivity page = Robolectric.buildActivity(EsfAddFollowRecordActivity.class, intent).setup().get();
        ((android.widget.EditText) page.findViewById(R.id.et_content)).setText("买家周末再看");
        assertEquals("6/100", ((TextView) page.findViewById(R.id.tv_tip)).getText().toString());
        page.findViewById(R.id.tv_commit).performClick();
        EsfStandIn.await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("买家周末再看", EsfStandIn.customerEndpoints.appointmentFollows(appointId).getJSONObject(0).getString("followContent"));
    }
}
