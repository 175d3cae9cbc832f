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
import static com.quavanor.app.ShellScreens.waitFor;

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

    @Test
    public void renewalOpensTheWebPageWithItsOwnTitle() throws Exception {
        new HouseToolsStandIn();
        HouseMasterMainActivity activity = Robolectric.buildActivity(HouseMasterMainActivity.class).setup().get();
        TextView left = activity.findViewById(R.id.hm_tv_today_surplus);
        waitFor(() -> left.getText().length() > 0); // the member info has come
        com.prinonia.agent.xf.XfStandIn.routeFromThisApp(); // the link opens by path, without a context
        activity.findViewById(R.id.hm_tv_member_renewal).performClick();
        android.content.Intent web = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.prinonia.agent.xf.ui.JsBridgeWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(true, web.getBooleanExtra(com.prinonia.agent.xf.ui.JsBridgeWebViewActivity.EXTRA_USE_WEB_TITLE, false));
    }
}
