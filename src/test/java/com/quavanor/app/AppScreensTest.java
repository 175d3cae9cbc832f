package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.fragment.PostAtFragment;
import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;
import com.quavanor.app.vo.UserBaseVo;
import com.quavanor.app.ui.MainActivity;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import standin.StandInServer;
import standin.p2.AppEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens of the app shell's top package, each opened as its caller opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppScreensTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0).start(new AppEndpoints());
        for (String post : new String[]{"{\"projectId\":7,\"content\":\"周日开放看房\",\"userId\":2001,\"userName\":\"王五\"}",
                "{\"projectId\":7,\"content\":\"新品加推\",\"userId\":2002,\"userName\":\"赵六\"}"}) {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/xf/community/posts").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(post.getBytes("UTF-8"));
            }
            assertEquals(200, c.getResponseCode());
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The report's city picker lists the server's cities; the tapped one goes back as the result. */
    @Test
    public void cityPickerReturnsTheTappedCity() throws Exception {
        ApiUtils.customBaseUrl = server.baseUrl();
        MainActivity.setCityList(null);
        Activity report = caller();
        ACT_SelectCityActivity.startWithTag(report, 3, "frombaobei");
        ACT_SelectCityActivity picker = Robolectric.buildActivity(ACT_SelectCityActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        ListView cities = picker.findViewById(R.id.country_lvcountry);
        for (int i = 0; i < 200 && cities.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // one header row (the located city), then the cities by pinyin: 北京, 成都, 广州, 杭州, 上海
        assertEquals(6, cities.getAdapter().getCount());
        cities.performItemClick(null, 4, 4);
        assertTrue(picker.isFinishing());
        assertEquals(179L, shadowOf(picker).getResultIntent().getLongExtra("cityId", 0));
        assertEquals("杭州", shadowOf(picker).getResultIntent().getStringExtra("cityName"));
    }

    /** From a house page registration opens at its second step; back leaves it. */
    @Test
    public void registerFromAHouseOpensAtTheSecondStep() {
        Activity house = caller();
        RegisterActivity.start(house, 1);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(house).getNextStartedActivity()).setup().get();
        assertEquals(1, ((ViewFlipper) register.findViewById(R.id.vfContainer)).getDisplayedChild());
        register.onBackPressed();
        assertTrue(register.isFinishing());
    }

    /** The in-app registration starts at the first step and asks for a phone number before sending a code. */
    @Test
    public void insideRegisterWantsAPhoneForTheCode() {
        Activity list = caller();
        RegisterInsideActivity.startForResult(list, 10002);
        RegisterInsideActivity register = Robolectric.buildActivity(RegisterInsideActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(0, ((ViewFlipper) register.findViewById(R.id.vfContainer)).getDisplayedChild());
        register.findViewById(R.id.btn_register_get_auth_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请填写手机号码"));
    }

    /** "提醒谁看" of a new post: the community's people; a tapped one is picked and "完成" hands the pick back. */
    @Test
    public void atPickerHandsBackThePickedPeople() throws Exception {
        ApiUtils.customBaseUrl = server.baseUrl();
        User agent = new User();
        agent.serverId = 1001;
        agent.token = "token-1001";
        UserManager.getInstance(RuntimeEnvironment.getApplication()).saveAndSetCurrentUser(agent);
        Activity post = caller();
        PostAtActivity.startForResult(post, new ArrayList<UserBaseVo>(), 7, 21);
        PostAtActivity picker = Robolectric.buildActivity(PostAtActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
        PostAtFragment people = (PostAtFragment) picker.getSupportFragmentManager().findFragmentByTag("post_at");
        for (int i = 0; i < 200 && people.getDataCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(2, people.getDataCount());
        ListView list = ((PullToRefreshEndlessListView) picker.findViewById(R.id.ptrListView)).getRefreshableView();
        list.performItemClick(null, 1, 1);
        assertEquals("完成(1/10)", ((TextView) picker.findViewById(R.id.right)).getText().toString());
        picker.findViewById(R.id.right).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(1, ((ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra("datas")).size());
    }
}
