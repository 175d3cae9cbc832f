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

/** Owners' houses of one estate (OwnerSearchPropertyListActivity, opened from the estate search) come from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OwnerSearchPropertyListActivityTest {

    @Test
    public void listsTheEstatesOwnerHouses() throws Exception {
        new HouseToolsStandIn();
        com.alibaba.fastjson.JSONObject estate = HouseToolsStandIn.estates().get(0);
        int houses = HouseToolsStandIn.ownerHouses(estate.getLongValue("cellId")).size();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OwnerSearchPropertyListActivity.toHere(from, estate.getLongValue("cellId"), estate.getString("cellName"));
        OwnerSearchPropertyListActivity list = Robolectric.buildActivity(OwnerSearchPropertyListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= houses);
        assertEquals(houses, rows.getAdapter().getItemCount()); // the estate's owner houses, of the city's
    }
}
