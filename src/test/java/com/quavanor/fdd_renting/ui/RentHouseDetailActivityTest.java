package com.quavanor.fdd_renting.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quavanor.fdd_renting.R;
import com.quavanor.fdd_renting.RentStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static com.quavanor.app.ShellScreens.waitFor;

/** A rent house's detail screen opens from its id and shows the house the server stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class RentHouseDetailActivityTest {

    @Test
    public void showsTheHouseAndItsActions() throws Exception {
        new RentStandIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentHouseDetailActivity.class)
                .putExtra(RentHouseDetailActivity.Companion.getHOUSEID_PARAM(), RentStandIn.houses().get(0).getLongValue("itemId"));
        RentHouseDetailActivity activity = Robolectric.buildActivity(RentHouseDetailActivity.class, intent).setup().get();
        View actions = activity.findViewById(R.id.ll_operate);
        waitFor(() -> actions.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, actions.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.otherBuildingLayout).getVisibility()); // the supplier's other houses
    }
}
