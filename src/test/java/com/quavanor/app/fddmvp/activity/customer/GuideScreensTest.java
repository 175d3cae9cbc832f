package com.quavanor.app.fddmvp.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quavanor.app.chat.ChatScreens;
import com.quavanor.app.fddmvp.bean.GuideIdentifyEntity;
import com.quavanor.app.fddmvp.fragment.customer.UploadGuideIdentifyResultActivity;
import com.quavanor.app.fddmvp.request.GuideIdentifyRequest;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.StandInServer;
import standin.chat.GuideEndpoints;

import static org.junit.Assert.assertEquals;

/** The guide (viewing) forms of a new-house customer, opened from the customer's record. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GuideScreensTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        GuideEndpoints.clear();
        GuideEndpoints.addGuide(3001, 501, "绿地海湾", "赵女士", "13600001111", "2026-12-14 10:00");
        GuideEndpoints.addGuide(3001, 502, "万科城", "钱先生", "13600002222", "2026-12-13 15:00");
        GuideEndpoints.confirm(502, "YJ20261213001", "2026-12-13 16:30", "案场 孙经理");
        server = new StandInServer(0).start(new GuideEndpoints());
        server.state.addAgent(3001);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        ChatScreens.logIn(3001, server);
    }

    @After
    public void drain() throws InterruptedException {
        ChatScreens.drain();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void applicationFormShowsTheGuide() throws Exception {
        GuideApplicationFormActivity a = Robolectric.buildActivity(GuideApplicationFormActivity.class,
                new Intent().putExtra(GuideApplicationFormActivity.EXTRA_GUIDE_ID, 501L)).setup().get();
        ChatScreens.waitFor(() -> text(a, R.id.tv_floor_name).length() > 0);
        assertEquals("绿地海湾", text(a, R.id.tv_floor_name));
    }

    @Test
    public void confirmationFormShowsTheDevelopersConfirmation() throws Exception {
        GuideConfirmFormActivity a = Robolectric.buildActivity(GuideConfirmFormActivity.class,
                new Intent().putExtra(GuideConfirmFormActivity.EXTRA_GUIDE_ID, 502L)).setup().get();
        ChatScreens.waitFor(() -> text(a, R.id.tv_project_name).length() > 0);
        assertEquals("确认带看单", text(a, R.id.tvTitle));
        assertEquals("万科城", text(a, R.id.tv_project_name));
    }

    @Test
    public void uploadingProofOpensForTheCustomer() {
        GuideIdentifyRequest request = new GuideIdentifyRequest();
        request.agentId = 3001;
        request.projectId = 77;
        request.projectName = "绿地海湾";
        request.custName = "赵女士";
        request.custMobile = "13600001111";
        UploadGuideIdentificationActivity a = Robolectric.buildActivity(UploadGuideIdentificationActivity.class,
                new Intent().putExtra(UploadGuideIdentificationActivity.EXTRA_GUIDE_REQUEST, request)
                        .putExtra(UploadGuideIdentificationActivity.EXTRA_GUIDE_ID, 501L)).setup().get();
        assertEquals("上传凭证确认带看", text(a, R.id.tvTitle));
    }

    @Test
    public void uploadingProofSendsThePrefilledGuideTime() throws Exception {
        GuideEndpoints.addGuide(3001, 503, "绿地海湾", "孙女士", "13600003333", "2026-12-15 09:00");
        GuideIdentifyRequest request = new GuideIdentifyRequest();
        request.agentId = 3001;
        request.guideTime = "2026-12-15 10:00:00";
        request.certUrlList = new ArrayList<>(java.util.Collections.singletonList("http://127.0.0.1:1/proof.jpg"));
        UploadGuideIdentificationActivity a = Robolectric.buildActivity(UploadGuideIdentificationActivity.class,
                new Intent().putExtra(UploadGuideIdentificationActivity.EXTRA_GUIDE_REQUEST, request)
                        .putExtra(UploadGuideIdentificationActivity.EXTRA_GUIDE_ID, 503L)).setup().get();
        a.findViewById(R.id.btnSave).performClick();
        ChatScreens.waitFor(() -> a.isFinishing() || org.robolectric.shadows.ShadowToast.showedToast("请选择带看时间"));
        assertEquals(false, org.robolectric.shadows.ShadowToast.showedToast("请选择带看时间"));
        GuideApplicationFormActivity form = Robolectric.buildActivity(GuideApplicationFormActivity.class,
                new Intent().putExtra(GuideApplicationFormActivity.EXTRA_GUIDE_ID, 503L)).setup().get();
        ChatScreens.waitFor(() -> text(form, R.id.tv_actual_guide_time).length() > 0); // the form's layout holds the view before the form comes
        assertEquals("2026-12-15 10:00:00", text(form, R.id.tv_actual_guide_time));
    }

    @Test
    public void uploadResultShowsWhatWasSent() {
        GuideIdentifyEntity result = new GuideIdentifyEntity();
        result.custName = "赵女士";
        result.custMobile = "13600001111";
        result.projectName = "绿地海湾";
        result.certUrlList = new ArrayList<>();
        UploadGuideIdentifyResultActivity a = Robolectric.buildActivity(UploadGuideIdentifyResultActivity.class,
                new Intent().putExtra(UploadGuideIdentifyResultActivity.EXTRA_GUIDE_RESULT, result)
                        .putExtra(UploadGuideIdentifyResultActivity.EXTRA_IDENTIFY_PICTURES, new ArrayList<>())).setup().get();
        assertEquals("上传凭证带看", text(a, R.id.tvTitle));
        assertEquals("赵女士 13600001111", text(a.findViewById(R.id.ll_guide_customer), R.id.tv_content));
    }
}
