package com.quavanor.app.activity;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.api.protocol.HouseResponse;
import com.quavanor.app.AppContext;
import com.quavanor.app.activity.dynamic.Act_dynamicReleaseHouse;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.activity.house.ACT_PosterSelectBuilding;
import com.quavanor.app.fragment.base.NewHouseListFragment;
import com.quavanor.app.fragment.house.PosterSelectBuildingFragment;
import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.shell.AppEndpoints;

import static com.quavanor.app.ShellScreens.caller;
import static com.quavanor.app.ShellScreens.next;
import static com.quavanor.app.ShellScreens.shown;
import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that list the server's houses, each opened as its caller opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HouseListScreensTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = com.quavanor.app.ShellScreens.houseServer(new AppEndpoints());
    }

    /** The catalogue's houses of the city, by id. */
    private static java.util.List<com.alibaba.fastjson.JSONObject> houses() {
        return com.quavanor.app.ShellScreens.projects(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The new-house list (from the home page's house guide), with its city's districts to filter by; back closes it. */
    @Test
    public void newHouseList() throws Exception {
        signIn(server);
        UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setCityId(121);
        AppContext.instance.setCityAreaList(null);
        Activity home = caller();
        NewHouseListActivity.start(home);
        NewHouseListActivity screen = next(home, NewHouseListActivity.class);
        NewHouseListFragment list = (NewHouseListFragment) screen.getSupportFragmentManager().findFragmentByTag("newHouse");
        waitFor(() -> shown(list) >= houses().size());
        assertEquals(houses().size(), shown(list));
        assertEquals(houses().get(0).getString("projectName"), list.getItem(0).projectName);
        waitFor(() -> AppContext.instance.getCityAreaList() != null);
        assertEquals("全城", AppContext.instance.getCityAreaList().get(0).name);
        assertEquals(server.state.catalogue("districts", 121).get(0).getString("districtName"), AppContext.instance.getCityAreaList().get(1).name);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** The poster's house picker (from the poster list). */
    @Test
    public void posterHousePicker() throws Exception {
        signIn(server);
        UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setCityId(121); // the agent's city, as the main screen keeps it
        Activity posters = caller();
        ACT_PosterSelectBuilding.start(posters, 2, 0);
        ACT_PosterSelectBuilding picker = next(posters, ACT_PosterSelectBuilding.class);
        assertEquals("选择要制作海报的楼盘", ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        PosterSelectBuildingFragment list = (PosterSelectBuildingFragment) picker.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        waitFor(() -> shown(list) >= houses().size());
        assertEquals(houses().size(), shown(list));
        assertEquals(houses().get(0).getString("projectName"), list.getItem(0).projectName);
    }

    /** The new post's house picker: the tapped house goes back to the post as "mHouse". */
    @Test
    public void postHousePicker() throws Exception {
        signIn(server);
        Activity post = caller();
        Act_dynamicReleaseHouse.launch(post, 5);
        Act_dynamicReleaseHouse picker = next(post, Act_dynamicReleaseHouse.class);
        ListView list = ((PullToRefreshEndlessListView) picker.findViewById(R.id.ptrListView)).getRefreshableView();
        int headers = list.getHeaderViewsCount();
        waitFor(() -> list.getAdapter().getCount() - headers - list.getFooterViewsCount() >= houses().size());
        assertEquals(houses().size(), list.getAdapter().getCount() - headers - list.getFooterViewsCount());
        assertEquals(houses().get(0).getString("projectName"), ((HouseResponse.HouseResult.House) list.getAdapter().getItem(headers)).getName());

        list.performItemClick(null, headers + 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(houses().get(1).getLongValue("projectId"), ((HouseResponse.HouseResult.House) shadowOf(picker).getResultIntent().getSerializableExtra("mHouse")).getId());
    }
}
