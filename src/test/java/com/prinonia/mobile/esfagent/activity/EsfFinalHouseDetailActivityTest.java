package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The house detail page loads the house from the server and offers the sale action that fits its state. */
@RunWith(RobolectricTestRunner.class)
public class EsfFinalHouseDetailActivityTest {

    @Test
    public void aHouseOnSaleOffersTakingItOffSale() throws Exception {
        EsfStandIn standIn = new EsfStandIn();
        EsfStandIn.appStart();
        long houseId = standIn.publishHouse("翠苑一区", 268);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfFinalHouseDetailActivity.class)
                .putExtra("houseId", houseId);
        final EsfFinalHouseDetailActivity page = Robolectric.buildActivity(EsfFinalHouseDetailActivity.class, intent).setup().get();
        EsfStandIn.await(() -> page.getHouseDetailVo().getHouseId() == houseId);

        assertEquals("翠苑一区 1栋101", page.getHouseDetailVo().getHouseName());
        TextView saleAction = (TextView) page.getMenuPopwin().getContentView().findViewById(R.id.tv_1);
        assertEquals("房子不卖了", saleAction.getText().toString());
    }
}
