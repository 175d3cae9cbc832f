package com.quavanor.house.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.quavanor.house.tools.HouseToolsStandIn;
import com.quavanor.house.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static com.quavanor.app.P2Screens.waitFor;

/** The house tools' home screen opens for the logged-in agent and shows the push quota kept by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HouseMasterMainActivityTest {

    @Test
    public void showsTheAgentsPushQuota() throws Exception {
        HouseToolsStandIn tools = new HouseToolsStandIn();
        HouseToolsStandIn.endpoints.agents.get(tools.agentId).delivered = 3;
        HouseMasterMainActivity activity = Robolectric.buildActivity(HouseMasterMainActivity.class).setup().get();
        TextView left = activity.findViewById(R.id.hm_tv_today_surplus);
        waitFor(() -> "17".contentEquals(left.getText()));
        assertEquals("17", left.getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.hm_tv_push_over)).getText().toString());
    }
}
