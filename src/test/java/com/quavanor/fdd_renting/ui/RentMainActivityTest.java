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

/** The rent module's first screen opens for a logged-in agent and lists the houses of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RentMainActivityTest {

    @Test
    public void opensAndListsTheRentHouses() throws Exception {
        new RentStandIn();
        RentMainActivity activity = Robolectric.buildActivity(RentMainActivity.class).setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 250 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 5); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            list = activity.findViewById(R.id.rv_list);
        }
        assertTrue(list.getAdapter().getItemCount() >= 5); // the header, the houses of the first page and the footer
    }
}
