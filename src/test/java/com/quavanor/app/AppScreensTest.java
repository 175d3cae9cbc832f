package com.quavanor.app;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quavanor.app.fragment.PostAtFragment;
import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.MainActivity;
import com.quavanor.app.vo.UserBaseVo;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.StandInServer;

import static com.quavanor.app.ShellScreens.caller;
import static com.quavanor.app.ShellScreens.next;
import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.waitFor;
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
        server = ShellScreens.communityServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The report's city picker lists the server's cities; the tapped one goes back as the result. */
    @Test
    public void cityPickerReturnsTheTappedCity() throws Exception {
        signIn(server);
        MainActivity.setCityList(null);
        Activity report = caller();
        ACT_SelectCityActivity.startWithTag(report, 3, "frombaobei");
        ACT_SelectCityActivity picker = next(report, ACT_SelectCityActivity.class);
        ListView cities = picker.findViewById(R.id.country_lvcountry);
        waitFor(() -> cities.getAdapter() != null);
        // one header row (the located city), then the cities by pinyin: 北京, 成都, 广州, 杭州, 上海
        assertEquals(6, cities.getAdapter().getCount());
        cities.performItemClick(null, 4, 4);
        assertTrue(picker.isFinishing());
        assertEquals(179L, shadowOf(picker).getResultIntent().getLongExtra("cityId", 0));
        assertEquals("杭州", shadowOf(picker).getResultIntent().getStringExtra("cityName"));
    }

    /** A caller without the report's tag taps the located city (the header row): it goes back as the result too. */
    @Test
    public void cityPickerReturnsTheLocatedCity() throws Exception {
        signIn(server);
        MainActivity.setCityList(null);
        LocateSpManager.getInstance(RuntimeEnvironment.getApplication()).setCityName("杭州");
        Activity trend = caller();
        ACT_SelectCityActivity.startForResult(trend, 25);
        ACT_SelectCityActivity picker = next(trend, ACT_SelectCityActivity.class);
        ListView cities = picker.findViewById(R.id.country_lvcountry);
        waitFor(() -> cities.getAdapter() != null);
        cities.getAdapter().getView(0, null, cities).performClick(); // the header row: 杭州
        assertTrue(picker.isFinishing());
        assertEquals(179L, shadowOf(picker).getResultIntent().getLongExtra("cityId", 0));
        assertEquals("杭州", shadowOf(picker).getResultIntent().getStringExtra("cityName"));
    }

    /** From a house page registration opens at its second step; back leaves it. */
    @Test
    public void registerFromAHouseOpensAtTheSecondStep() {
        Activity house = caller();
        RegisterActivity.start(house, 1);
        RegisterActivity register = next(house, RegisterActivity.class);
        assertEquals(1, ((ViewFlipper) register.findViewById(R.id.vfContainer)).getDisplayedChild());
        register.onBackPressed();
        assertTrue(register.isFinishing());
    }

    /** The in-app registration starts at the first step and asks for a phone number before sending a code. */
    @Test
    public void insideRegisterWantsAPhoneForTheCode() {
        Activity list = caller();
        RegisterInsideActivity.startForResult(list, 10002);
        RegisterInsideActivity register = next(list, RegisterInsideActivity.class);
        assertEquals(0, ((ViewFlipper) register.findViewById(R.id.vfContainer)).getDisplayedChild());
        register.findViewById(R.id.btn_register_get_auth_code).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请填写手机号码"));
    }

    /** "提醒谁看" of a new post: the community's people; a tapped one is picked and "完成" hands the pick back. */
    @Test
    public void atPickerHandsBackThePickedPeople() throws Exception {
        signIn(server);
        Activity post = caller();
        PostAtActivity.startForResult(post, new ArrayList<UserBaseVo>(), 7, 21);
        PostAtActivity picker = next(post, PostAtActivity.class);
        PostAtFragment people = (PostAtFragment) picker.getSupportFragmentManager().findFragmentByTag("post_at");
        waitFor(() -> people.getDataCount() >= 2);
        assertEquals(2, people.getDataCount());
        ListView list = ((PullToRefreshEndlessListView) picker.findViewById(R.id.ptrListView)).getRefreshableView();
        list.performItemClick(null, 1, 1);
        assertEquals("完成(1/10)", ((TextView) picker.findViewById(R.id.right)).getText().toString());
        picker.findViewById(R.id.right).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(1, ((ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra("datas")).size());
    }

    /** "提醒谁看" lists the community's people of the agent's city (上海), one who posted there among them. */
    @Test
    public void atPickerListsThePeopleOfTheAgentsCity() throws Exception {
        StandInServer own = ShellScreens.communityServer();
        try {
            ShellScreens.post(own, "/xf/community/posts", "{\"projectId\":7,\"content\":\"样板间开放\",\"userId\":2003,\"userName\":\"孙七\",\"cityId\":121}");
            signIn(own);
            UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setCityId(121); // the agent's city, as the main screen keeps it
            Activity post = caller();
            PostAtActivity.startForResult(post, new ArrayList<UserBaseVo>(), 7, 21);
            PostAtFragment people = (PostAtFragment) next(post, PostAtActivity.class).getSupportFragmentManager().findFragmentByTag("post_at");
            waitFor(() -> people.getDataCount() >= 3);
            assertEquals(3, people.getDataCount());
        } finally {
            own.stop();
        }
    }
}
