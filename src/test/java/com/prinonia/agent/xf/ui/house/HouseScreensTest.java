package com.prinonia.agent.xf.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.pojo.house.SuperCustomerEntity;
import com.prinonia.agent.xf.ui.house.adapter.NewHouseGuideCustomerAdapter;
import com.prinonia.agent.xf.ui.house.adapter.SuperCustomerAdapter;
import com.prinonia.mobile.esfagent.EsfScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-house project screens, each opened with the extras its caller's toHere puts. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HouseScreensTest {

    private StandInServer server;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        server = XfStandIn.startAsAgent("agent31", "13900000031", new standin.shell.PropertyEndpoints()); // the catalogue's projects
        caller = XfStandIn.caller();
    }

    @After
    public void tearDown() throws InterruptedException {
        XfStandIn.drainLoads(); // its list page waits for the answer on a background thread
        XfStandIn.awaitCalls(); // a screen's call still out would fail on the stopped server, its toast in the next test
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
    public void newHouseHomeShowsItsEntriesAndOpensTheProjectList() throws Exception {
        NewHouseGuideCustomerActivity.toHere(caller);
        NewHouseGuideCustomerActivity activity = XfStandIn.openNext(caller, NewHouseGuideCustomerActivity.class);
        assertEquals("新房", XfStandIn.title(activity));
        // the list's first row, its header with the entries, is bound once the banner request is answered
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        NewHouseGuideCustomerAdapter adapter = (NewHouseGuideCustomerAdapter) list.getAdapter();
        XfStandIn.await(() -> adapter.getHeaderList() != null && !adapter.getHeaderList().isEmpty());
        RecyclerView.ViewHolder header = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(header, 0); // as the list does when it lays the row out
        View row = header.itemView;
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        String[][] entries = {{"ll_all_projects", "全部楼盘"}, {"ll_nearby_projects", "跨城导客"}, {"ll_national_property", "全国楼盘"},
                {"ll_report_customer", "报备客户"}, {"ll_guide", "带看"}, {"ll_travel_house", "旅居地产"}, {"ll_my_commission", "我的佣金"}, {"ll_all_hold", "全网驻守"}};
        for (String[] entry : entries) {
            ViewGroup view = row.findViewById(activity.getResources().getIdentifier(entry[0], "id", activity.getPackageName()));
            assertEquals(entry[1], ((TextView) view.getChildAt(0)).getText().toString());
            assertTrue(entry[0], view.getHeight() > 0 && view.hasOnClickListeners());
        }
        row.findViewById(R.id.ll_all_projects).performClick();
        assertEquals(NewHouseListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the page's other first loads end before the stand-in stops (a failed one would toast into the next test)
        XfStandIn.awaitCalls();
    }

    /** The new-house header's broadcast strip (VerticalScrollLayout) takes an answer with no broadcasts after one with some: it shows none. */
    @Test
    public void broadcastStripTakesAnAnswerWithNone() {
        com.prinonia.agent.xf.ui.widget.VerticalScrollLayout strip = new com.prinonia.agent.xf.ui.widget.VerticalScrollLayout(caller);
        List<com.prinonia.agent.xf.entity.pojo.house.dynamic.VerticalScrollEntity> one = new ArrayList<>();
        one.add(new com.prinonia.agent.xf.entity.pojo.house.dynamic.VerticalScrollEntity(1, "带看奖励，佣金翻倍", "东江花园"));
        strip.setEntities(one);
        strip.startAnimator();
        strip.setEntities(new ArrayList<>());
        strip.startAnimator();
        assertEquals(0, strip.getChildCount());
    }

    /** The project list (全部楼盘) shows the city's projects in its rows. */
    @Test
    public void projectListShowsTheCitysProjects() throws Exception {
        NewHouseListActivity.toLocalProperty(caller); // 全部楼盘
        NewHouseListActivity activity = XfStandIn.openNext(caller, NewHouseListActivity.class);
        String first = server.state.catalogue("projects", standin.State.CITY_ID).get(0).getString("projectName");
        XfStandIn.await(() -> EsfScreens.shows(activity, first));
        assertTrue(EsfScreens.shows(activity, first));
    }

    /** From the 客多多 page, the rows show each project's stations: agents holding it, customers and views of 7 days. */
    @Test
    public void projectListFromTheKddPage() throws Exception {
        NewHouseListActivity.toHereFromKDD(caller, true);
        NewHouseListActivity activity = XfStandIn.openNext(caller, NewHouseListActivity.class);
        assertFalse(activity.isFinishing());
        XfStandIn.await(() -> EsfScreens.showsPart(activity, "驻守人数"));
        assertTrue(EsfScreens.showsPart(activity, "7天获客"));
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

    /** 超级导客推荐's rows, of the full and of the ignored list: a null or empty list after a row leaves the list view showing no row. */
    @Test
    public void superCustomerRowsClearedAfterARowShowNone() {
        SuperCustomerRecommendListActivity.toHere(caller, 1, 12);
        SuperCustomerRecommendListActivity activity = XfStandIn.openNext(caller, SuperCustomerRecommendListActivity.class);
        for (int type : new int[] {SuperCustomerAdapter.FULL_LIST, SuperCustomerAdapter.IGNORE_LIST}) {
            for (List<SuperCustomerEntity> none : Arrays.asList(null, new ArrayList<SuperCustomerEntity>())) {
                SuperCustomerAdapter rows = new SuperCustomerAdapter(activity);
                rows.setType(type);
                ListView shown = new ListView(activity);
                shown.setAdapter(rows);
                rows.setList(Arrays.asList(new SuperCustomerEntity()));
                rows.setList(none);
                assertEquals("type " + type, 0, shown.getCount());
            }
        }
    }

    @Test
    public void posterProjectChoiceOpens() {
        ACT_PosterSelectBuilding.toHere(caller, 1, 5);
        ACT_PosterSelectBuilding activity = XfStandIn.openNext(caller, ACT_PosterSelectBuilding.class);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void projectSearchShowsTheEmptyHistory() throws Exception {
        // The empty view's layout listener sets new layout params on every layout (a device lays out
        // again each frame); unpaused, Robolectric runs those frames without end, so frames are driven here.
        // The waits drive them too: a layout asked for holds the main looper's messages (the search's answer) until a frame.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        com.quavanor.app.ShellScreens.Step frame = () -> shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        try {
            NewSearchHouseActivity.toHere(caller); // the new-house tab's search box
            NewSearchHouseActivity activity = XfStandIn.openNext(caller, NewSearchHouseActivity.class);
            frame.run();
            assertEquals("请输入楼盘名称", ((TextView) activity.findViewById(R.id.et_search_input)).getHint().toString());
            TextView none = activity.findViewById(R.id.noData_text);
            assertEquals("还没有搜索历史哦~", none.getText().toString());
            ((TextView) activity.findViewById(R.id.et_search_input)).setText("无此楼盘");
            com.quavanor.app.ShellScreens.waitFor(() -> "暂无匹配房源，换个关键字试试吧".contentEquals(none.getText()), frame);
            assertTrue(none.isShown());
            ((TextView) activity.findViewById(R.id.et_search_input)).setText("滨江"); // a catalogue project's: its row, the no-match text gone
            android.support.v7.widget.RecyclerView rows = activity.findViewById(R.id.rcy_search);
            com.quavanor.app.ShellScreens.waitFor(() -> rows.isShown() && rows.getAdapter().getItemCount() > 0, frame);
            assertTrue(rows.isShown());
            assertFalse(none.isShown());
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }
}
