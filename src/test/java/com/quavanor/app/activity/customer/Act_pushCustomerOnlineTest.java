package com.quavanor.app.activity.customer;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.P2Screens;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.fragment.customer.CustomerPushOnlineFragment;
import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.p2.RecommendEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.P2Screens.waitFor;

/** The online customer-push screen: it lists the customers this agent pushed, from the server, and names its guide button. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Act_pushCustomerOnlineTest {

    private static RecommendEndpoints pushes;
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        pushes = new RecommendEndpoints();
        server = new StandInServer(0).start(pushes);
        server.state.addAgent(1001).token = "token-1001";
        for (String[] c : new String[][] {{"赵一", "13800000001"}, {"钱二", "13800000002"}}) {
            JSONObject request = new JSONObject();
            request.put("custName", c[0]);
            request.put("custMobile", c[1]);
            pushes.push(1001, request);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsThePushedCustomers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiUtils.customBaseUrl = server.baseUrl();
        User user = new User();
        user.serverId = 1001;
        user.token = "token-1001";
        UserManager.getInstance(app).clearCurrentUser();
        UserManager.getInstance(app).saveAndSetCurrentUser(user);

        Act_pushCustomerOnline a = Robolectric.buildActivity(Act_pushCustomerOnline.class).setup().get();
        assertEquals("攻略", ((TextView) a.findViewById(R.id.right)).getText().toString());
        CustomerPushOnlineFragment list = (CustomerPushOnlineFragment) a.getSupportFragmentManager().findFragmentById(R.id.f_customer_push_online);
        ListView rows = ((PullToRefreshEndlessListView) list.getView().findViewById(R.id.ptrListView)).getRefreshableView();
        // The page loads in the background until the server answers: wait for it, so no load is left running.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() >= 2);
        assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        P2Screens.settle();
    }
}
