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

/** Owners' houses of one estate (OwnerSearchPropertyListActivity, opened from the estate search) come from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OwnerSearchPropertyListActivityTest {

    @Test
    public void listsTheEstatesOwnerHouses() throws Exception {
        new HouseToolsStandIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OwnerSearchPropertyListActivity.toHere(from, 701L, "花园1期");
        OwnerSearchPropertyListActivity list = Robolectric.buildActivity(OwnerSearchPropertyListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 8);
        assertEquals(8, rows.getAdapter().getItemCount()); // the 40 houses lie in 5 estates
    }
}
