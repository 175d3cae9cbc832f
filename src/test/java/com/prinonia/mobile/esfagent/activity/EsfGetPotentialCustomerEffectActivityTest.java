package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.agent.xf.ui.my.UserInfoActivity;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.house.activity.EsfCommonHouseListActivity3;
import com.prinonia.mobile.esfagent.widget.EsfGetPotentialView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** 7天获客效果 shows the houses on sale against their standard, and what is missing to reach it. */
@RunWith(RobolectricTestRunner.class)
public class EsfGetPotentialCustomerEffectActivityTest {

    @Test
    public void showsHousesOnSaleAndTheGapToTheStandard() throws Exception {
        EsfStandIn standIn = new EsfStandIn();
        EsfStandIn.appStart();
        int before = EsfStandIn.endpoints.onSaleCount(EsfStandIn.agent());
        standIn.publishHouse("西溪诚园", 420);

        final EsfGetPotentialCustomerEffectActivity page =
                Robolectric.buildActivity(EsfGetPotentialCustomerEffectActivity.class).setup().get();
        final View onSale = firstItem((ViewGroup) page.getContentView());
        EsfStandIn.await(() -> ((TextView) onSale.findViewById(R.id.num)).getText().length() > 0);

        int count = before + 1;
        assertEquals(String.valueOf(count), ((TextView) onSale.findViewById(R.id.num)).getText().toString());
        if (count < 5) {
            assertEquals("还差 " + (5 - count) + " 套在售房源", ((TextView) onSale.findViewById(R.id.tips)).getText().toString());
            assertFalse(onSale.findViewById(R.id.flag).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void rowsOpenTheAgentsHousesAndTheProfileEditor() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        EsfGetPotentialCustomerEffectActivity page =
                Robolectric.buildActivity(EsfGetPotentialCustomerEffectActivity.class).setup().get();
        final View onSale = firstItem((ViewGroup) page.getContentView());
        EsfStandIn.await(() -> ((TextView) onSale.findViewById(R.id.num)).getText().length() > 0);
        com.prinonia.agent.xf.XfStandIn.routeFromThisApp(); // the rows navigate without a context
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        onSale.performClick();
        Intent houses = app.getNextStartedActivity();
        assertEquals(EsfCommonHouseListActivity3.class.getName(), houses.getComponent().getClassName());
        assertEquals(50, houses.getIntExtra("houseType", 0)); // 我的全部维护房源
        item((ViewGroup) page.getContentView(), 2).performClick();
        assertEquals(UserInfoActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    /** The first of the three items: houses on sale. */
    private static View firstItem(ViewGroup root) {
        return item(root, 0);
    }

    /** The n-th of the items: houses on sale, with pictures, profile completeness. */
    private static View item(ViewGroup root, int n) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof EsfGetPotentialView && n-- == 0) {
                return root.getChildAt(i);
            }
        }
        throw new AssertionError("no item");
    }
}
