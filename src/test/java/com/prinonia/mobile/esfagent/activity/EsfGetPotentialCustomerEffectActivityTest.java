package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.widget.EsfGetPotentialView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 7天获客效果 shows the houses on sale against their standard, and what is missing to reach it. */
@RunWith(RobolectricTestRunner.class)
public class EsfGetPotentialCustomerEffectActivityTest {

    @Test
    public void showsHousesOnSaleAndTheGapToTheStandard() throws Exception {
        EsfStandIn standIn = new EsfStandIn();
        EsfStandIn.appStart();
        int before = EsfStandIn.endpoints.onSaleCount();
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

    /** The first of the three items: houses on sale. */
    private static View firstItem(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof EsfGetPotentialView) {
                return root.getChildAt(i);
            }
        }
        throw new AssertionError("no item");
    }
}
