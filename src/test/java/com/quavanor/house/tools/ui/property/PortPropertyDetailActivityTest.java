package com.quavanor.house.tools.ui.property;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.quavanor.house.tools.HouseToolsStandIn;
import com.quavanor.house.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static com.quavanor.app.ShellScreens.waitFor;

/** The agent's own houses of one estate (PortPropertyDetailActivity in search mode) come from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PortPropertyDetailActivityTest {

    @Test
    public void listsTheAgentsHousesOfTheEstate() throws Exception {
        HouseToolsStandIn tools = new HouseToolsStandIn();
        java.util.Map<Long, com.alibaba.fastjson.JSONObject> own = HouseToolsStandIn.endpoints.agents.get(tools.agentId).houses;
        own.clear(); // the stand-in is shared by the tests
        com.alibaba.fastjson.JSONObject estate = HouseToolsStandIn.estates().get(0), elsewhere = HouseToolsStandIn.estates().get(1);
        for (com.alibaba.fastjson.JSONObject h : HouseToolsStandIn.ownerHouses(estate.getLongValue("cellId")).subList(0, 2)) own.put(h.getLongValue("houseId"), h);
        com.alibaba.fastjson.JSONObject other = HouseToolsStandIn.ownerHouses(elsewhere.getLongValue("cellId")).get(0); // of another estate
        own.put(other.getLongValue("houseId"), other);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PortPropertyDetailActivity.toHere(from, estate.getLongValue("cellId"), estate.getString("cellName"));
        PortPropertyDetailActivity list = Robolectric.buildActivity(PortPropertyDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
