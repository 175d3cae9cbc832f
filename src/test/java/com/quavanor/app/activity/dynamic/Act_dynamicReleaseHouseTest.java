package com.quavanor.app.activity.dynamic;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.quavanor.api.protocol.HouseResponse;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.p2.PropertyEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The post's house picker: lists the server's houses; the tapped one goes back to the post as "mHouse". */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Act_dynamicReleaseHouseTest {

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

    @Test
    public void tappedHouseGoesBackToThePost() throws Exception {
        ApiUtils.customBaseUrl = server.baseUrl();
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        Act_dynamicReleaseHouse.launch(post, 5);
        Act_dynamicReleaseHouse picker = Robolectric.buildActivity(Act_dynamicReleaseHouse.class,
                shadowOf(post).getNextStartedActivity()).setup().get();
        ListView list = ((com.quavanor.app.lv.PullToRefreshEndlessListView) picker.findViewById(R.id.ptrListView)).getRefreshableView();
        for (int i = 0; i < 200 && picker.houseAdapter.getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(2, picker.houseAdapter.getCount());
        assertEquals("湖畔雅苑", picker.houseAdapter.getHouse(0).getName());

        list.performItemClick(null, list.getHeaderViewsCount() + 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(12L, ((HouseResponse.HouseResult.House) shadowOf(picker).getResultIntent().getSerializableExtra("mHouse")).getId());
    }
}
