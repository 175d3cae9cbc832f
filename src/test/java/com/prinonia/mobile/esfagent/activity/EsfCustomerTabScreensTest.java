package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The customer tab (route /esf/page/esf_customer_tab) with its search. */
@RunWith(RobolectricTestRunner.class)
public class EsfCustomerTabScreensTest {

    @Before
    public void setUp() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
    }

    @Test
    public void theTabCountsTheAgentsCustomersAndOpensSearchAndTheForm() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/esf/page/esf_customer_tab").navigation(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        EsfCustomerTabActivity tab = Robolectric.buildActivity(EsfCustomerTabActivity.class, intent).setup().get();
        View root = tab.getWindow().getDecorView();
        EsfStandIn.await(() -> EsfStandIn.text(root, "我的私客(") != null);
        assertNotNull(EsfStandIn.text(root, "我的私客("));

        tab.findViewById(R.id.esf_common_titlebar_right_iv2).performClick();
        Intent search = shadowOf(tab).getNextStartedActivity();
        assertEquals(EsfCustomerSearchActivity.class.getName(), search.getComponent().getClassName());
        tab.findViewById(R.id.esf_common_titlebar_right_iv1).performClick();
        assertEquals(EsfCustomerInfoEditActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchingByNameFindsTheCustomerAndOpensTheProfile() throws Exception {
        long id = EsfStandIn.endpoints.addCustomer(EsfStandIn.agent(), "欧阳先生", "13900000051", 3).getLongValue("apCustId");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EsfCustomerSearchActivity page = Robolectric.buildActivity(EsfCustomerSearchActivity.class,
                EsfCustomerSearchActivity.toCustomerSearch(caller, true, 0, false, true)).setup().get();
        ((EditText) page.findViewById(R.id.et_search)).setText("欧阳");
        RecyclerView rv = page.findViewById(R.id.rv);
        EsfStandIn.await(() -> !EsfStandIn.rows(rv).isEmpty());
        List<EsfCustomerProfileVo> rows = EsfStandIn.rows(rv);
        assertEquals(1, rows.size());
        assertEquals(id, rows.get(0).getCustomerDetailVo().getApCustId().longValue());

        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(EsfCustomerProfileActivityV2.class.getName(), next.getComponent().getClassName());
    }
}
