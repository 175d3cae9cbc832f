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
import static com.quavanor.app.P2Screens.waitFor;

/** The agent's own houses of one estate (PortPropertyDetailActivity in search mode) come from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PortPropertyDetailActivityTest {

    @Test
    public void listsTheAgentsHousesOfTheEstate() throws Exception {
        HouseToolsStandIn tools = new HouseToolsStandIn();
        java.util.Map<Long, com.alibaba.fastjson.JSONObject> own = HouseToolsStandIn.endpoints.agents.get(tools.agentId).houses;
        own.clear(); // the stand-in is shared by the tests
        for (long id : new long[] {9001, 9006, 9002}) own.put(id, HouseToolsStandIn.endpoints.networkHouses.get(id)); // 9001 and 9006 lie in estate 701
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PortPropertyDetailActivity.toHere(from, 701L, "花园1期");
        PortPropertyDetailActivity list = Robolectric.buildActivity(PortPropertyDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
