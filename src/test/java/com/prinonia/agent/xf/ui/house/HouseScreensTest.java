package com.prinonia.agent.xf.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The new-house project screens, each opened with the extras its caller's toHere puts. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HouseScreensTest {

    private StandInServer server;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        server = XfStandIn.startAsAgent("agent31", "13900000031");
        caller = XfStandIn.caller();
    }

    @After
    public void tearDown() throws InterruptedException {
        XfStandIn.drainLoads(); // its list page waits for the answer on a background thread
        server.stop();
    }

    @Test
    public void projectInfoPageShowsTheProject() {
        HouseDetailResponse project = new HouseDetailResponse();
        project.setHouseName("滨江壹号");
        Act_PropertyHousePagerDetail.toHere(caller, project); // from the project detail's info row
        Act_PropertyHousePagerDetail activity = XfStandIn.openNext(caller, Act_PropertyHousePagerDetail.class);
        assertEquals("楼盘信息", XfStandIn.title(activity));
    }

    @Test
    public void projectDynamicsOpensForTheProject() {
        DiscussDynamicActivity.toHere(caller, 12, "滨江壹号", 1);
        DiscussDynamicActivity activity = XfStandIn.openNext(caller, DiscussDynamicActivity.class);
        assertEquals("楼盘动态", XfStandIn.title(activity));
    }

    @Test
    public void newHouseHomeOpens() {
        NewHouseGuideCustomerActivity.toHere(caller);
        NewHouseGuideCustomerActivity activity = XfStandIn.openNext(caller, NewHouseGuideCustomerActivity.class);
        assertEquals("新房", XfStandIn.title(activity));
    }

    @Test
    public void projectListFromTheKddPage() {
        NewHouseListActivity.toHereFromKDD(caller, true);
        NewHouseListActivity activity = XfStandIn.openNext(caller, NewHouseListActivity.class);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void projectDetailOpensForTheProject() {
        NewPropertyDetailActivity.toHere(caller, 12);
        NewPropertyDetailActivity activity = XfStandIn.openNext(caller, NewPropertyDetailActivity.class);
        assertEquals(12, activity.getIntent().getIntExtra("projectId", 0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void postPicturesOpenAtTheTappedOne() {
        PostPicBrowserActivity.toHere(caller, Arrays.asList("http://img.example/1.jpg", "http://img.example/2.jpg"), 1);
        PostPicBrowserActivity activity = XfStandIn.openNext(caller, PostPicBrowserActivity.class);
        assertEquals(1, activity.getIndex());
    }

    @Test
    public void projectSearchFromTheKddList() {
        ProjectsSearchActivity.toHereFromKDD(caller);
        ProjectsSearchActivity activity = XfStandIn.openNext(caller, ProjectsSearchActivity.class);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void superCustomerListsByType() {
        SuperCustomerRecommendListActivity.toHere(caller, 1, 12);
        SuperCustomerRecommendListActivity activity = XfStandIn.openNext(caller, SuperCustomerRecommendListActivity.class);
        assertEquals("超级导客推荐", XfStandIn.title(activity));
    }

    @Test
    public void posterProjectChoiceOpens() {
        ACT_PosterSelectBuilding.toHere(caller, 1, 5);
        ACT_PosterSelectBuilding activity = XfStandIn.openNext(caller, ACT_PosterSelectBuilding.class);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void projectSearchShowsTheEmptyHistory() {
        // The empty view's layout listener sets new layout params on every layout (a device lays out
        // again each frame); unpaused, Robolectric runs those frames without end, so frames are driven here.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        try {
            NewSearchHouseActivity.toHere(caller); // the new-house tab's search box
            NewSearchHouseActivity activity = XfStandIn.openNext(caller, NewSearchHouseActivity.class);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            assertEquals("请输入楼盘名称", ((TextView) activity.findViewById(R.id.et_search_input)).getHint().toString());
            assertEquals("还没有搜索历史哦~", ((TextView) activity.findViewById(R.id.noData_text)).getText().toString());
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }
}
