package com.quavanor.app.activity.house;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.fragment.house.PosterSelectBuildingFragment;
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
import standin.p2.PropertyEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The poster's house picker (from the poster list): lists the server's houses for the current city. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ACT_PosterSelectBuildingTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        PropertyEndpoints houses = new PropertyEndpoints();
        server = new StandInServer(0).start(houses);
        houses.addHouse(12, "阳光花园", "滨江路 1 号");
        houses.addHouse(7, "湖畔雅苑", "湖滨路 8 号");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static int shown(PosterSelectBuildingFragment list) {
        try {
            return list.getItemCount();
        } catch (NullPointerException noAdapterYet) {
            return 0;
        }
    }

    @Test
    public void listsTheHouses() throws Exception {
        ApiUtils.customBaseUrl = server.baseUrl();
        User agent = new User();
        agent.serverId = 1001;
        agent.token = "token-1001";
        UserManager.getInstance(RuntimeEnvironment.getApplication()).saveAndSetCurrentUser(agent);
        Activity posters = Robolectric.buildActivity(Activity.class).setup().get();
        ACT_PosterSelectBuilding.start(posters, 2, 0);
        ACT_PosterSelectBuilding picker = Robolectric.buildActivity(ACT_PosterSelectBuilding.class,
                shadowOf(posters).getNextStartedActivity()).setup().get();
        assertEquals("选择要制作海报的楼盘", ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        PosterSelectBuildingFragment list = (PosterSelectBuildingFragment) picker.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        for (int i = 0; i < 200 && shown(list) < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(2, shown(list));
        assertEquals("湖畔雅苑", list.getItem(0).projectName);
    }
}
