package com.prinonia.agent.xf.ui.kdd;

import android.app.Activity;

import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.mobile.esfagent.EsfScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The new-house "客多多" stations page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NewHouseKDDActivityTest {

    /**
     * The page opens; once the agent's stations come (used of total, as /agents/{id}/lead/statis answers them: the stand-in
     * serves no 客多多 statistics, so the test hands the page that answer), its list's header shows them and the idle ones.
     */
    @Test
    public void opensAndItsHeaderShowsTheStations() throws Exception {
        standin.StandInServer server = XfStandIn.startAsAgent("agent96", "13900000096");
        try {
            Activity caller = XfStandIn.caller();
            NewHouseKDDActivity.toHere(caller);
            NewHouseKDDActivity activity = XfStandIn.openNext(caller, NewHouseKDDActivity.class);
            assertFalse(activity.isFinishing());
            XfStandIn.awaitCalls(); // its statistics: the stand-in answers none
            com.prinonia.agent.xf.ui.kdd.fragment.NewHouseKDDFragment page = (com.prinonia.agent.xf.ui.kdd.fragment.NewHouseKDDFragment)
                    activity.getSupportFragmentManager().findFragmentById(com.prinonia.agent.xf.R.id.fragment_new_house_kdd);
            com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity stations = new com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity();
            stations.leadPortUsed = 1;
            stations.leadPortTotal = 3;
            page.agentHoldPropertyReslut(new java.util.ArrayList<>()); // it holds no project yet
            page.agentHoldStaticReslut(stations);
            assertTrue(EsfScreens.shows(activity, "1/3"));
            assertTrue(EsfScreens.shows(activity, "您闲置了2个驻守位，等于每天浪费2个客户"));
        } finally {
            server.stop();
        }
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
