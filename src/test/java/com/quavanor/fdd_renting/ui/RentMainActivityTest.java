package com.quavanor.fdd_renting.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.quavanor.fdd_renting.R;
import com.quavanor.fdd_renting.RentStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static com.quavanor.app.P2Screens.waitFor;

/** The rent module's first screen opens for a logged-in agent and lists the houses of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RentMainActivityTest {

    @Test
    public void opensAndListsTheRentHouses() throws Exception {
        new RentStandIn();
        RentMainActivity activity = Robolectric.buildActivity(RentMainActivity.class).setup().get();
        waitFor(() -> {
            RecyclerView rows = activity.findViewById(R.id.rv_list);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 5;
        });
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertTrue(list.getAdapter().getItemCount() >= 5); // the header, the houses of the first page and the footer
    }
}
