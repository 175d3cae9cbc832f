package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void aLinkedFilterListsTheWaitingAppointmentsWithTheirCounts() throws Exception {
        long house = standIn.publishHouse("西溪诚园", 420);
        EsfStandIn.moreA.addAppointment(house, "沈先生", 1);
        EsfStandIn.moreA.addAppointment(house, "韩女士", 1);
        EsfStandIn.moreA.addAppointment(house, "杨先生", 2);
        Intent link = new Intent(caller, EsfCustomerAppointmentListActivity.class)
                .putExtra(EsfCustomerAppointmentListActivity.TITLE, "待接待买家")
                .putExtra(EsfCustomerAppointmentListActivity.FILTER, "status.1");
        EsfCustomerAppointmentListActivity page = Robolectric.buildActivity(EsfCustomerAppointmentListActivity.class, link).setup().get();
        TextView stats = page.findViewById(R.id.esf_appoint_list_statistics);
        EsfStandIn.await(() -> stats.getText().length() > 0);
        assertEquals("共1个小区，1套房源，2位客户", stats.getText().toString());
        assertEquals("待接待买家", ((TextView) page.findViewById(R.id.tv_center_title)).getText().toString());
    }

    @Test
    public void aFollowIsAddedToTheAppointment() throws Exception {
        long appointId = EsfStandIn.moreA.addAppointment(standIn.publishHouse("金地自在城", 300), "朱先生", 2); // received
        Intent intent = new Intent(caller, EsfAddFollowRecordActivity.class).putExtra("appointId", appointId);
        EsfAddFollowRecordActivity page = Robolectric.buildActivity(EsfAddFollowRecordActivity.class, intent).setup().get();
        ((android.widget.EditText) page.findViewById(R.id.et_content)).setText("买家周末再看");
        assertEquals("6/100", ((TextView) page.findViewById(R.id.tv_tip)).getText().toString());
        page.findViewById(R.id.tv_commit).performClick();
        EsfStandIn.await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("买家周末再看", EsfStandIn.moreA.appointmentFollows(appointId).getJSONObject(0).getString("followContent"));
    }
}
