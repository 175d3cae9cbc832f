package com.quavanor.app.activity.customer;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.ShellScreens;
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
import standin.shell.RecommendEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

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

    /** The agent signed in, the push screen opened, its list of the agent's pushes loaded (at least that many). */
    private static CustomerPushOnlineFragment open(long agentId, int pushed) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiUtils.customBaseUrl = server.baseUrl();
        User user = new User();
        user.serverId = agentId;
        user.token = "token-" + agentId;
        UserManager.getInstance(app).clearCurrentUser();
        UserManager.getInstance(app).saveAndSetCurrentUser(user);

        Act_pushCustomerOnline a = Robolectric.buildActivity(Act_pushCustomerOnline.class).setup().get();
        assertEquals("攻略", ((TextView) a.findViewById(R.id.right)).getText().toString());
        CustomerPushOnlineFragment list = (CustomerPushOnlineFragment) a.getSupportFragmentManager().findFragmentById(R.id.f_customer_push_online);
        ListView rows = ((PullToRefreshEndlessListView) list.getView().findViewById(R.id.ptrListView)).getRefreshableView();
        // The page loads in the background until the server answers: wait for it, so no load is left running.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() >= pushed);
        assertEquals(pushed, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        return list;
    }

    @Test
    public void listsThePushedCustomers() throws Exception {
        open(1001, 2);
        ShellScreens.settle();
    }

    @Test
    public void withNoPushLeftTodayANewPushTellsTheQuotaIsUsedUp() throws Exception {
        server.state.addAgent(1004).token = "token-1004";
        for (int i = 0; i < RecommendEndpoints.DAILY_PUSHES; i++) {
            pushes.push(1004, new JSONObject().fluentPut("custName", "客户" + i).fluentPut("custMobile", "1370000000" + i));
        }
        com.quavanor.app.manager.UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setStoreId(2101); // bound to a store
        CustomerPushOnlineFragment list = open(1004, RecommendEndpoints.DAILY_PUSHES);
        java.lang.reflect.Field push = CustomerPushOnlineFragment.class.getDeclaredField("addNewCustomerLayout"); // 立即推客
        push.setAccessible(true);
        org.robolectric.shadows.ShadowDialog.reset();
        ((android.view.View) push.get(list)).performClick();
        android.app.Dialog used = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(used != null && com.prinonia.mobile.esfagent.EsfScreens.withText(used.getWindow().getDecorView(), "推荐次数已用完") != null);
        ShellScreens.settle();
    }
}
