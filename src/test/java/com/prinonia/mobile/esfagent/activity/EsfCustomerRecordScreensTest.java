package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.CustomerFollowRecordVo;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfUserProfileAdapter2;
import com.prinonia.mobile.esfagent.mvp.EsfCustomerProfileUnconnectedPresenter;
import com.prinonia.mobile.esfagent.mvp.IEsfCustomerProfileUnconnectedView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.prinonia.mobile.esfagent.entity.TakeLookVoNew;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;

/** A customer's record pages, opened from the customer's profile with the customer's ids. */
@RunWith(RobolectricTestRunner.class)
public class EsfCustomerRecordScreensTest {
    private long custId;

    @Before
    public void setUp() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        custId = EsfStandIn.endpoints.addCustomer("钱先生", "13900000021", 1).getLongValue("apCustId");
    }

    @Test
    public void aFollowAddedOnTheFormShowsInTheCustomersFollowList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfAddCustomerFollowActivity.class).putExtra("apCustomerId", custId);
        EsfAddCustomerFollowActivity form = Robolectric.buildActivity(EsfAddCustomerFollowActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_describe)).setText("客户想看学区房");
        form.findViewById(R.id.bt_finish).performClick();
        EsfStandIn.await(form::isFinishing);
        assertTrue(form.isFinishing());

        EsfCustomerFollowRecordActivity.startActivity(form, custId); // as the profile's "all follows" does
        Intent next = Shadows.shadowOf(form).getNextStartedActivity();
        EsfCustomerFollowRecordActivity list = Robolectric.buildActivity(EsfCustomerFollowRecordActivity.class, next).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        EsfStandIn.await(() -> !EsfStandIn.rows(rv).isEmpty());
        List<CustomerFollowRecordVo> rows = EsfStandIn.rows(rv);
        assertEquals("客户想看学区房", rows.get(0).getContent());
    }

    @Test
    public void aFollowListThatFailsToLoadOffersItsRetry() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfCustomerFollowRecordActivity.class).putExtra("mApCustomerId", custId + 1000); // no such customer
        org.robolectric.shadows.ShadowToast.reset();
        EsfCustomerFollowRecordActivity list = Robolectric.buildActivity(EsfCustomerFollowRecordActivity.class, intent).setup().get();
        EsfStandIn.await(() -> org.robolectric.shadows.ShadowToast.showedToast("加载数据失败"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment loading = list.getSupportFragmentManager().findFragmentByTag("loadingHelper");
        assertFalse(loading.isHidden());
        assertEquals(android.view.View.VISIBLE, loading.getView().findViewById(R.id.loadfailView).getVisibility());
    }

    @Test
    public void aContactWithNameAndMobileIsAddedToTheCustomer() throws Exception {
        EsfAddCustomerContractActivity page = Robolectric.buildActivity(EsfAddCustomerContractActivity.class,
                EsfAddCustomerContractActivity.createIntent(Robolectric.buildActivity(android.app.Activity.class).get(), custId)).setup().get();
        RecyclerView rv = page.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((EditText) rv.getChildAt(0).findViewById(R.id.et_name)).setText("钱太太");
        assertFalse(page.findViewById(R.id.tv_save).isEnabled());
        ((EditText) rv.getChildAt(0).findViewById(R.id.et_cellNum)).setText("13900000022");
        assertTrue(page.findViewById(R.id.tv_save).isEnabled());
        page.findViewById(R.id.tv_save).performClick();
        EsfStandIn.await(page::isFinishing);
        assertEquals("13900000022", EsfStandIn.customerEndpoints.contacts(custId).getJSONObject(0).getString("mobile"));
    }

    @Test
    public void theGuidesBookedForTheCustomerAreListed() throws Exception {
        long houseId = new EsfStandIn().publishHouse("云栖小镇", 350);
        TakeLookVoNew guide = new TakeLookVoNew();
        guide.setApCustId(custId);
        guide.setGuideTime(System.currentTimeMillis() + 86400000L);
        guide.setHouseIdList(new ArrayList<>(Collections.singletonList(houseId)));
        final boolean[] booked = new boolean[1];
        RetrofitApiManager.postApTakeLook(RuntimeEnvironment.getApplication(), guide, new EsfNetworkResponseListener() {
            protected void onSucceeded(Object result, int code, String message) { booked[0] = true; }
            protected void onFailed(int code, String message) { }
            protected void onFinished() { }
        });
        EsfStandIn.await(() -> booked[0]);

        android.app.Activity profile = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        EsfGuideAndReportListActivity.startActivity(profile, custId, 0, "13900000021", false);
        EsfGuideAndReportListActivity page = Robolectric.buildActivity(EsfGuideAndReportListActivity.class,
                Shadows.shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView rv = page.findViewById(R.id.esf_guide_and_report_rv);
        EsfStandIn.await(() -> rv.getAdapter() != null);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void theHistoryListsWhatThePlatformCustomerLookedAt() throws Exception {
        long fddCustId = EsfStandIn.state().catalogue(standin.esf.EsfEndpoints.BUYERS, standin.State.CITY_ID).get(0).getLongValue("fddCustId"); // a platform buyer
        EsfStandIn.customerEndpoints.addFootprint(fddCustId, 1, "浏览了房源");
        EsfStandIn.customerEndpoints.addFootprint(fddCustId, 2, "浏览了小区");
        android.app.Activity profile = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        EsfCustomerHistoryEventListActivity.startActivity(profile, fddCustId);
        EsfCustomerHistoryEventListActivity page = Robolectric.buildActivity(EsfCustomerHistoryEventListActivity.class,
                Shadows.shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView rv = page.findViewById(R.id.esf_customer_history_event_rv);
        EsfStandIn.await(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void aLookedAtHouseShowsInTheUnconnectedProfilesHistory() throws Exception {
        long fddCustId = EsfStandIn.state().catalogue(standin.esf.EsfEndpoints.BUYERS, standin.State.CITY_ID).get(1).getLongValue("fddCustId"); // another platform buyer
        EsfStandIn.customerEndpoints.addFootprint(fddCustId, 1, "浏览了房源");
        android.app.Activity profile = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(profile);
        rv.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(profile));
        EsfUserProfileAdapter2 adapter = new EsfUserProfileAdapter2(null);
        rv.setAdapter(adapter);
        new EsfCustomerProfileUnconnectedPresenter(profile, fddCustId, null, new IEsfCustomerProfileUnconnectedView() {
            public void loadDataSuccess(List data) { adapter.updateData(data); }
            public void loadDataFail(String errorMsg) { }
            public void showToast(String msg) { }
        }).requestHistoryEvent();
        EsfStandIn.await(() -> adapter.getItemCount() > 1); // the history's title, then its events, newest first
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        TextView event = rv.getChildAt(1).findViewById(R.id.esf_user_profile_timeline_appointment_title);
        assertTrue(event.getText().toString(), event.getText().toString().endsWith(" 浏览了房源"));
    }

    @Test
    public void theCustomersOwnMobileIsNotAddedAsAnotherContact() throws Exception {
        EsfAddCustomerContractActivity page = Robolectric.buildActivity(EsfAddCustomerContractActivity.class,
                EsfAddCustomerContractActivity.createIntent(Robolectric.buildActivity(android.app.Activity.class).get(), custId)).setup().get();
        RecyclerView rv = page.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((EditText) rv.getChildAt(0).findViewById(R.id.et_name)).setText("钱先生");
        ((EditText) rv.getChildAt(0).findViewById(R.id.et_cellNum)).setText("13900000021");
        page.findViewById(R.id.tv_save).performClick();
        EsfStandIn.await(() -> "联系方式已存在".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals("联系方式已存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertTrue(EsfStandIn.customerEndpoints.contacts(custId).isEmpty());
    }

    /** A connected customer's lock that ran out with no trip shows the server's remark, not a trip's success. */
    @Test
    public void anExpiredLockWithNoTripIsNotShownAsATripsSuccess() {
        android.app.Activity profile = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.view.View card = android.view.LayoutInflater.from(profile).inflate(R.layout.esf_customer_profile_connect_base_info_holder_layout, null);
        com.prinonia.agent.xf.entity.pojo.EsfUserProfileHeadVo head = new com.prinonia.agent.xf.entity.pojo.EsfUserProfileHeadVo();
        head.setConnectFlag(true);
        head.setLockMode(1); // locked, no trips, no time left
        head.setLastActionRemark("锁定已到期");
        new com.prinonia.mobile.esfagent.holder.EsfCustomerProfileConnectBaseInfoHolder(card, null).bindData(head);
        assertEquals("锁定已到期", ((TextView) card.findViewById(R.id.esf_customer_profile_connect_base_info_giveup_reason)).getText().toString());
    }
}
