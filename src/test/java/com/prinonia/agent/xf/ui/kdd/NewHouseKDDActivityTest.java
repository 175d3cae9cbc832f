package com.prinonia.agent.xf.ui.kdd;

import android.app.Activity;

import com.prinonia.agent.xf.XfStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The new-house "客多多" stations page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NewHouseKDDActivityTest {

    @Test
    public void opens() {
        Activity caller = XfStandIn.loggedInCaller(96L);
        NewHouseKDDActivity.toHere(caller);
        assertFalse(XfStandIn.openNext(caller, NewHouseKDDActivity.class).isFinishing());
    }

    /** A station whose watch ended days ago shows as expired: remainDays answers -1 for any past day, as the rows read it. */
    @Test
    public void aStationThatEndedDaysAgoShowsExpired() {
        Activity caller = XfStandIn.loggedInCaller(96L);
        com.prinonia.agent.xf.ui.kdd.adapter.NewHouseKDDAdapter adapter = new com.prinonia.agent.xf.ui.kdd.adapter.NewHouseKDDAdapter(caller);
        com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity held = new com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity();
        held.watchEndTime = String.valueOf(System.currentTimeMillis() - 10L * 24 * 3600 * 1000);
        adapter.setList(new java.util.ArrayList<>(java.util.Collections.singletonList(held)));
        android.support.v7.widget.RecyclerView.ViewHolder row = adapter.onCreateBaseItemViewHolder(
                new android.widget.FrameLayout(caller), adapter.getItemLayoutId(0));
        adapter.onBindBasicViewHolder(row, 0);
        assertEquals("驻守已过期", ((android.widget.TextView) row.itemView.findViewById(com.prinonia.agent.xf.R.id.tv_hold_day_num)).getText().toString());
    }
}
