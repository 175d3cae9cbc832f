package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.bean.AgentRecommendDetailDto;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.shell.RecommendEndpoints;

import static com.quavanor.app.ShellScreens.open;
import static com.quavanor.app.ShellScreens.settle;
import static com.quavanor.app.ShellScreens.text;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushing a customer online: the push form, its result and a pushed customer's detail, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PushCustomerScreensTest {

    private static RecommendEndpoints pushes;
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        pushes = new RecommendEndpoints();
        server = new StandInServer(0).start(pushes);
        server.state.addAgent(1002).token = "token-1002";
        JSONObject request = new JSONObject();
        request.put("custName", "孙三");
        request.put("custMobile", "13900000003");
        request.put("custGender", 1);
        pushes.push(1002, request);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        ApiUtils.customBaseUrl = server.baseUrl();
        User user = new User();
        user.serverId = 1002;
        user.token = "token-1002";
        UserManager.getInstance(app).clearCurrentUser();
        UserManager.getInstance(app).saveAndSetCurrentUser(user);
    }

    @org.junit.After
    public void settleLoads() throws InterruptedException {
        settle();
    }

    @Test
    public void detailShowsThePushedCustomer() throws Exception {
        Act_pushCustomerDetail screen = open(Act_pushCustomerDetail.class, a -> Act_pushCustomerDetail.launch(a, "139****0003"));
        waitFor(() -> text(screen, R.id.customer_name).length() > 0);
        assertEquals("孙三先生", text(screen, R.id.customer_name));
    }

    @Test
    public void resultShowsWhoWasPushed() {
        AgentRecommendDetailDto dto = new AgentRecommendDetailDto();
        dto.setCustName("孙三");
        dto.setCustMobile("139****0003");
        dto.setCustGender(1);
        Act_pushCustomerResult screen = open(Act_pushCustomerResult.class, a -> Act_pushCustomerResult.start(a, dto));
        assertEquals("客户：孙三先生   139****0003", text(screen, R.id.tv_customer_info));
    }

    @Test
    public void pushFormShowsTodaysQuotaAndOpensMoreInfo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_OnlineRecommendCustomer.class)
                .putExtra("recommendCustTotal", 4);
        ACT_OnlineRecommendCustomer form = Robolectric.buildActivity(ACT_OnlineRecommendCustomer.class, intent).setup().get();
        assertEquals("今日可推4个", text(form, R.id.tv_recommend_total));
        form.findViewById(R.id.rl_more_info).performClick();
        Intent more = shadowOf(form).getNextStartedActivity();
        assertEquals(ACT_RecommendCustomerMore.class.getName(), more.getComponent().getClassName());
        ACT_RecommendCustomerMore screen = Robolectric.buildActivity(ACT_RecommendCustomerMore.class, more).setup().get();
        assertTrue(screen.findViewById(R.id.rootview_area) != null);
    }

    @Test
    public void aNumberPushedAlreadyTellsWhyItCannotBePushed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_OnlineRecommendCustomer.class)
                .putExtra("recommendCustTotal", 4);
        ACT_OnlineRecommendCustomer form = Robolectric.buildActivity(ACT_OnlineRecommendCustomer.class, intent).setup().get();
        EditText phone = form.findViewById(R.id.et_CustomerPhone);
        phone.setText("13900000003");
        ShadowToast.reset();
        phone.getOnFocusChangeListener().onFocusChange(phone, false); // leaving the field asks whether the number may be pushed
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该客户已推荐过", ShadowToast.getTextOfLatestToast());
    }
}
