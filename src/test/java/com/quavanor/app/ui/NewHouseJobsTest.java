package com.quavanor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.agent.kdd.ui.OpenKddTabAct;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.ui.house.ACT_PosterSelectBuilding;
import com.prinonia.agent.xf.ui.house.Act_PropertyHousePagerDetail;
import com.prinonia.agent.xf.ui.house.NewHouseGuideCustomerActivity;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.house.ProjectsSearchActivity;
import com.prinonia.agent.xf.ui.house.adapter.NewHouseGuideCustomerAdapter;
import com.prinonia.agent.xf.ui.house.fragment.NewHouseListFragment;
import com.prinonia.agent.xf.ui.house.poster.MakePosterActivity;
import com.prinonia.agent.xf.ui.house.poster.PosetrShareActivity;
import com.prinonia.agent.xf.ui.house.poster.PosterEditActivity;
import com.prinonia.agent.xf.ui.house.poster.PosterPreviewActivity;
import com.prinonia.agent.xf.ui.house.poster.PropertyStrengthEditActivity;
import com.prinonia.agent.xf.ui.im.PropertyDialyActivity;
import com.prinonia.agent.xf.ui.map.HousePropertyDetailMapActivity;
import com.prinonia.agent.xf.ui.store.NewStoreActivity;
import com.prinonia.agent.xf.ui.widget.lv.PullToRefreshEndlessListView;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.ui.my.MyInfoAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The new-house projects from the start, as the start command's agent (上海) sees them: 新房 with its entries and the
 * catalogue's projects, a project's detail, following it, a poster of it, and the agent's comments (楼盘点评).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class NewHouseJobsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StartSupport.startServer();
    }

    @After
    public void stopServer() throws InterruptedException {
        com.prinonia.agent.xf.XfStandIn.drainLoads(); // 全部楼盘's list waits in the background for its answer, which comes on the main looper
        server.stop();
        ShellScreens.settle();
        ShadowChoreographer.setPaused(false);
    }

    /** The catalogue's projects of the start command's city, by id. */
    private List<JSONObject> projects() {
        return ShellScreens.projects(server);
    }

    /** A new agent of the start command's kind, logged in; its home tab's 新房, laid out once its first loads came. */
    private static NewHouseGuideCustomerActivity newHouse(String name) throws Exception {
        return newHouse(name, false);
    }

    /** The same; with framesWithTheClock, the screens' frames come only with the clock once the agent is logged in. */
    private static NewHouseGuideCustomerActivity newHouse(String name, boolean framesWithTheClock) throws Exception {
        FragmentActivity main = StartSupport.newAgent(name);
        ShadowChoreographer.setPaused(framesWithTheClock);
        Fragment home = StartSupport.openTab(main, "首页");
        View entry = StartSupport.entry(home.getView(), "新房");
        NewHouseGuideCustomerActivity page = StartSupport.opens(NewHouseGuideCustomerActivity.class, entry::performClick);
        NewHouseGuideCustomerAdapter rows = (NewHouseGuideCustomerAdapter) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter();
        ShellScreens.waitFor(() -> rows.getList() != null && !rows.getList().isEmpty());
        StartSupport.layOut(page);
        return page;
    }

    /** 全部楼盘's list, loaded. */
    private static NewHouseListFragment allProjects(NewHouseGuideCustomerActivity page) throws Exception {
        NewHouseListActivity list = StartSupport.opens(NewHouseListActivity.class, page.findViewById(R.id.ll_all_projects)::performClick);
        NewHouseListFragment projects = StartSupport.fragment(list.getSupportFragmentManager(), NewHouseListFragment.class, f -> true);
        ShellScreens.waitFor(() -> projects.listAdapter != null && projects.getCount() > 0); // no adapter before its first page
        return projects;
    }

    /** The detail of the page's project row at the position, once it came. */
    private static NewPropertyDetailActivity detail(NewHouseGuideCustomerActivity page, int position, String name) throws Exception {
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        NewPropertyDetailActivity detail = StartSupport.opens(NewPropertyDetailActivity.class,
                () -> rows.findViewHolderForAdapterPosition(position + 1).itemView.performClick()); // after the header
        ShellScreens.waitFor(() -> name.equals(ShellScreens.text(detail, R.id.tvTitle)) && detail.findViewById(R.id.tv_poster).hasOnClickListeners());
        StartSupport.layOut(detail);
        return detail;
    }

    /** The tap's toast, once shown. */
    private static String toast(View tap) throws InterruptedException {
        ShadowToast.reset();
        tap.performClick();
        ShellScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static int careIcon(Activity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.title_search)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void newHouseShowsItsEntriesAndAllProjectsListsTheCatalogues() throws Exception {
        NewHouseGuideCustomerActivity page = newHouse("agent38a");
        for (String entry : new String[] {"全部楼盘", "跨城导客", "全国楼盘", "报备客户", "带看", "旅居地产", "我的佣金", "全网驻守"}) {
            View shown = StartSupport.entry(page.getWindow().getDecorView(), entry);
            assertTrue(entry, shown.getHeight() > 0);
        }
        List<String> shown = new ArrayList<>();
        ((NewHouseGuideCustomerAdapter) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter()).getList()
                .forEach(p -> shown.add(p.getProjectName()));
        List<String> expected = new ArrayList<>();
        projects().forEach(p -> expected.add(p.getString("projectName")));
        assertEquals(expected, shown);
        assertEquals(View.GONE, page.findViewById(R.id.ll_hot_topic).getVisibility()); // nobody posted about a house yet

        NewHouseListFragment all = allProjects(page);
        assertEquals(expected.size(), all.getCount());
        StartSupport.layOut(all.getActivity());
        String listed = StartSupport.describe(all.getActivity());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i), all.getItem(i).getProjectName());
            assertEquals(projects().get(i).getString("price"), all.getItem(i).getPrice());
            assertTrue(listed, listed.contains(expected.get(i)));
        }
        assertFalse(listed, listed.contains("no size:"));
    }

    /** 跨城导客 lists the other cities' projects (the catalogue's 杭州's); 全网驻守's list of a city (杭州) loads the agent's holds (none) with no toast. */
    @Test
    public void crossCityListsHangzhousProjectsAndAllHoldToastsNothing() throws Exception {
        NewHouseGuideCustomerActivity page = newHouse("agent38f");
        List<String> hangzhou = new ArrayList<>();
        server.state.catalogue("projects", 179).forEach(p -> hangzhou.add(p.getString("projectName")));
        Activity cross = StartSupport.tapInto(page, "跨城导客");
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(cross);
            return hangzhou.stream().allMatch(StartSupport.describe(cross)::contains);
        });
        assertTrue(StartSupport.describe(cross), !hangzhou.isEmpty() && hangzhou.stream().allMatch(StartSupport.describe(cross)::contains));

        Activity cities = StartSupport.tapInto(page, "全网驻守");
        NewHouseListActivity held = StartSupport.opens(NewHouseListActivity.class, StartSupport.entry(cities.getWindow().getDecorView(), "杭州")::performClick);
        NewHouseListFragment list = StartSupport.fragment(held.getSupportFragmentManager(), NewHouseListFragment.class, f -> true);
        ShellScreens.waitFor(() -> list.listAdapter != null && list.getCount() > 0);
        com.prinonia.agent.xf.XfStandIn.awaitCalls();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPostAboutAHouseHeadsTheNewHousePage() throws Exception {
        JSONObject project = projects().get(1);
        ShellScreens.post(server, "/xf/community/posts", "{\"projectId\":" + project.getIntValue("projectId") + ",\"content\":\"周日开放看房\",\"userId\":2001,\"userName\":\"王五\"}");
        // the headlines scroll without end, one animation after another; unpaused, Robolectric runs their frames
        // without end on every idle, so frames come only with the clock here, after the login (until stopServer)
        NewHouseGuideCustomerActivity page = newHouse("agent38b", true);
        ShellScreens.waitFor(() -> page.findViewById(R.id.ll_hot_topic).getVisibility() == View.VISIBLE);
        String shown = StartSupport.describe(page);
        assertTrue(shown, shown.contains("周日开放看房"));
    }

    @Test
    public void aProjectsDetailOpensItsInformationPage() throws Exception {
        JSONObject project = projects().get(0);
        NewPropertyDetailActivity detail = detail(newHouse("agent48a"), 0, project.getString("projectName"));
        Act_PropertyHousePagerDetail info = StartSupport.opens(Act_PropertyHousePagerDetail.class, detail.findViewById(R.id.ll_property_info)::performClick);
        StartSupport.layOut(info);
        String shown = StartSupport.describe(info);
        assertTrue(shown, shown.contains("楼盘信息") && shown.contains("开盘时间")); // its fragment's page below the title
    }

    @Test
    public void aProjectsDetailShowsItAndItsFollowTogglesItsStateAndTheList() throws Exception {
        JSONObject project = projects().get(0);
        String name = project.getString("projectName");
        NewHouseGuideCustomerActivity page = newHouse("agent38c");
        NewPropertyDetailActivity detail = detail(page, 0, name);
        assertEquals(project.getString("price") + "元/㎡   [在售]", ShellScreens.text(detail, R.id.tv_price_status));
        assertEquals(project.getString("address"), ShellScreens.text(detail, R.id.tv_property_location));
        assertEquals(project.getJSONArray("commissions").size() + "个方案", ShellScreens.text(detail, R.id.tv_commision_count));
        ViewGroup commission = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.ll_commission_detail)).getChildAt(0);
        assertEquals("住宅:  ", ((TextView) commission.findViewById(R.id.tv_commission_item_name)).getText().toString());
        assertEquals("佣金 20000元 后佣 20000元", ((TextView) commission.findViewById(R.id.tv_commission_item_detail)).getText().toString());
        detail.findViewById(R.id.tv_phone).performClick(); // 电话: the call dialog names the project's manager; 确定 dials the manager
        shadowOf(Looper.getMainLooper()).idle();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("项目经理" + project.getString("projectManagerName") + project.getString("projectManagerPhone"),
                ((TextView) call.findViewById(R.id.tv_agent_service_name)).getText().toString().replace("\n", ""));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        call.findViewById(R.id.tv_sure).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + project.getString("projectManagerPhone"), dial.getDataString());
        assertEquals(R.drawable.icon_guanzhu_bai, careIcon(detail));

        assertEquals("关注成功", toast(detail.findViewById(R.id.title_search)));
        assertEquals(R.drawable.icon_yiguanzhu, careIcon(detail));
        NewHouseListFragment followed = allProjects(page);
        ShellScreens.waitFor(() -> followed.getItem(0).getIsFollow()); // the list shows its cached first page until the new one comes
        HouseListView listed = followed.getItem(0);
        assertEquals(name, listed.getProjectName());
        assertTrue(listed.getIsFollow());

        NewPropertyDetailActivity again = detail(page, 0, name); // the server keeps it
        assertEquals(R.drawable.icon_yiguanzhu, careIcon(again));
        assertEquals("取消关注成功", toast(again.findViewById(R.id.title_search)));
        NewHouseListFragment unfollowed = allProjects(page);
        ShellScreens.waitFor(() -> !unfollowed.getItem(0).getIsFollow());
        assertFalse(unfollowed.getItem(0).getIsFollow());
        assertFalse(unfollowed.getItem(1).getIsFollow());
    }

    @Test
    public void aPosterOfAChosenTemplateIsPreviewedAndShared() throws Exception {
        JSONObject project = projects().get(0);
        NewHouseGuideCustomerActivity page = newHouse("agent38d");
        NewPropertyDetailActivity detail = detail(page, 0, project.getString("projectName"));
        // 分享: the share dialog, whose 复制链接 copies the project's page and 楼盘海报 makes a poster, as 海报 does
        detail.findViewById(R.id.add_customer).performClick();
        ShellScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("已复制到剪切板", toast(share.findViewById(R.id.tv_share_copy)));
        String link = ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(link, link.startsWith(server.baseUrl() + "/h5/house/" + project.getIntValue("projectId") + "?agentId="));
        detail.findViewById(R.id.add_customer).performClick();
        ShellScreens.waitFor(() -> ShadowDialog.getLatestDialog() != share && ShadowDialog.getLatestDialog().isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(MakePosterActivity.class, StartSupport.opens(MakePosterActivity.class, again.findViewById(R.id.ll_to_make_poster)::performClick).getClass());

        MakePosterActivity make = StartSupport.opens(MakePosterActivity.class, detail.findViewById(R.id.tv_poster)::performClick);
        StartSupport.layOut(make);
        String shown = StartSupport.describe(make);
        assertTrue(shown, shown.contains(project.getString("projectName")) && !shown.contains("no size: #tv_"));
        make.findViewById(R.id.tv_change_template).performClick(); // 换模板: the templates, the third chosen, kept
        StartSupport.layOut(make);
        RecyclerView templates = make.findViewById(R.id.rv_select_poster);
        assertEquals(10, templates.getAdapter().getItemCount());
        templates.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView).performClick();
        make.findViewById(R.id.iv_done).performClick();
        assertEquals(2, make.getTemplateIndex());

        PosterPreviewActivity preview = StartSupport.opens(PosterPreviewActivity.class, make.findViewById(R.id.llRight)::performClick);
        assertEquals(2, preview.getIntent().getIntExtra("templateIndex", 0));
        assertEquals(project.getIntValue("projectId"), ((RecordProjectDtoEntity) preview.getIntent().getSerializableExtra("recordProjectDtoEntity")).projectId);
        StartSupport.layOut(preview);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PosetrShareActivity saved = StartSupport.opens(PosetrShareActivity.class, preview.findViewById(R.id.llRight)::performClick);
        assertTrue(new File(saved.getIntent().getStringExtra("posterPath")).length() > 0);
        assertEquals("保存/分享", ShellScreens.text(saved, R.id.tvTitle));
    }

    /** A project with no opening time whose smallest flat has 89.05 m²: its poster's facts show no date and 89.05-320平. */
    @Test
    public void aPostersFactsShowAnAreasDecimalsAndNoOpeningTime() throws Exception {
        JSONObject project = projects().get(0);
        project.remove("openingTime");
        project.getJSONArray("flats").getJSONObject(0).put("flatArea", 89.05);
        NewPropertyDetailActivity detail = detail(newHouse("agent38h"), 0, project.getString("projectName"));
        MakePosterActivity make = StartSupport.opens(MakePosterActivity.class, detail.findViewById(R.id.tv_poster)::performClick);
        RecordProjectDtoEntity poster = (RecordProjectDtoEntity) make.getIntent().getSerializableExtra(MakePosterActivity.EXTRA_RECORD_PROJECT);
        assertEquals("", poster.propertyInfos.get(0).content);
        assertEquals("89.05-320平", poster.propertyInfos.get(4).content);
    }

    @Test
    public void thePosterEditorsProjectIsPickedFromTheCitysProjects() throws Exception {
        List<JSONObject> projects = projects();
        String picked = "楼盘名称：" + projects.get(1).getString("projectName");
        NewHouseGuideCustomerActivity page = newHouse("agent38g");
        NewPropertyDetailActivity detail = detail(page, 0, projects.get(0).getString("projectName"));
        MakePosterActivity make = StartSupport.opens(MakePosterActivity.class, detail.findViewById(R.id.tv_poster)::performClick);
        PosterEditActivity edit = StartSupport.opens(PosterEditActivity.class, make.findViewById(R.id.tv_edit)::performClick);
        // 选择楼盘: the city's projects, shown under the title; the one tapped goes back to the editor, which shows it
        ACT_PosterSelectBuilding picker = StartSupport.opens(ACT_PosterSelectBuilding.class, edit.findViewById(R.id.btn_select_property)::performClick);
        ListView rows = ((PullToRefreshEndlessListView) picker.findViewById(R.id.ptrListView)).getRefreshableView();
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(picker);
            return StartSupport.describe(picker).contains(projects.get(1).getString("projectName"));
        });
        assertTrue(rows.isShown());
        rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 1);
        assertTrue(picker.isFinishing());
        shadowOf(edit).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShellScreens.waitFor(() -> picked.equals(ShellScreens.text(edit, R.id.tv_property_name)));
        assertEquals(picked, ShellScreens.text(edit, R.id.tv_property_name));
    }

    /** After 选择楼盘 picks a project with no selling points (徐汇云锦), 楼盘卖点 offers none of the first project's (滨江壹号院). */
    @Test
    public void aPickedProjectsSellingPointEditorOffersNoneOfTheFirstProjects() throws Exception {
        List<JSONObject> projects = projects();
        String picked = "楼盘名称：" + projects.get(1).getString("projectName");
        NewHouseGuideCustomerActivity page = newHouse("agent38i");
        NewPropertyDetailActivity detail = detail(page, 0, projects.get(0).getString("projectName"));
        MakePosterActivity make = StartSupport.opens(MakePosterActivity.class, detail.findViewById(R.id.tv_poster)::performClick);
        PosterEditActivity edit = StartSupport.opens(PosterEditActivity.class, make.findViewById(R.id.tv_edit)::performClick);
        ACT_PosterSelectBuilding picker = StartSupport.opens(ACT_PosterSelectBuilding.class, edit.findViewById(R.id.btn_select_property)::performClick);
        ListView rows = ((PullToRefreshEndlessListView) picker.findViewById(R.id.ptrListView)).getRefreshableView();
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(picker);
            return StartSupport.describe(picker).contains(projects.get(1).getString("projectName"));
        });
        rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 1);
        shadowOf(edit).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShellScreens.waitFor(() -> picked.equals(ShellScreens.text(edit, R.id.tv_property_name)));
        PropertyStrengthEditActivity points = StartSupport.opens(PropertyStrengthEditActivity.class, edit.findViewById(R.id.rl_property_strength)::performClick);
        assertEquals(0, ((ViewGroup) points.findViewById(R.id.ll_property_strength)).getChildCount());
    }

    @Test
    public void theAgentsCommentsAreNoneYetAndPublishingMeetsTheKddGate() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent38e");
        View avatar = StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "#toolbar_customer_logo");
        MyInfoAct my = StartSupport.opens(MyInfoAct.class, avatar::performClick);
        StartSupport.layOut(my);
        View entry = StartSupport.entry(my.getWindow().getDecorView(), "楼盘点评");
        PropertyDialyActivity comments = StartSupport.opens(PropertyDialyActivity.class, entry::performClick);
        ShellScreens.waitFor(() -> comments.findViewById(R.id.noData).getVisibility() == View.VISIBLE
                || comments.findViewById(R.id.loadFailed).getVisibility() == View.VISIBLE);
        assertEquals("我的楼盘点评", ShellScreens.text(comments, R.id.tvTitle));
        assertEquals(View.VISIBLE, comments.findViewById(R.id.noData).getVisibility());
        assertEquals(View.GONE, comments.findViewById(R.id.loadFailed).getVisibility());

        comments.findViewById(R.id.right).performClick(); // 新发布: 客多多 is not open
        // the gate, not the home's rob card, which may show a platform buyer meanwhile
        Dialog[] gate = {null};
        ShellScreens.waitFor(() -> (gate[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && says(d, "您需要购买新房客多多服务才能发布楼盘点评"))
                .findFirst().orElse(null)) != null);
        assertNotNull(gate[0]);
        View buy = StartSupport.entry(gate[0].getWindow().getDecorView(), "去购买");
        assertEquals(1, StartSupport.opens(OpenKddTabAct.class, buy::performClick).getIntent().getIntExtra("type", 0));
    }

    /**
     * A project's detail binds each section, 在售户型 (its flats), 楼盘卖点 (its selling points and its manager's review) and
     * 销售支持 (its rows) among them, to the list's end; 位置 opens the map at the project's place and 楼盘信息 gets the
     * project's facts. A project with no selling points or support (徐汇云锦) shows their empty states under those tabs.
     */
    @Test
    public void aProjectsDetailShowsItsSectionsToItsEndAndOpensItsMapAndFacts() throws Exception {
        JSONObject project = projects().get(0);
        NewHouseGuideCustomerActivity page = newHouse("agent57a");
        NewPropertyDetailActivity detail = detail(page, 0, project.getString("projectName"));
        RecyclerView sections = detail.findViewById(R.id.recycler_layout);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) { // each section scrolled into view, to the list's end
            sections.scrollToPosition(i);
            StartSupport.layOut(detail);
            StartSupport.describe(sections, "", shown);
        }
        assertTrue(shown.toString(), shown.indexOf("3室2厅2卫") >= 0 && shown.indexOf("周建国\n滨江壹号院项目经理\n“" + project.getString("corePoint") + "”") >= 0);
        for (String section : new String[] {"salePoint", "saleSupport"}) {
            for (Object row : project.getJSONArray(section)) {
                String item = ((JSONObject) row).getString("content") + "\n" + ((JSONObject) row).getString("title");
                assertTrue(shown.toString(), shown.indexOf(item) >= 0);
            }
        }
        NewPropertyDetailActivity none = detail(page, 1, projects().get(1).getString("projectName"));
        none.findViewById(R.id.tv_property_point).performClick();
        StartSupport.layOut(none);
        assertTrue(StartSupport.describe(none), StartSupport.describe(none).contains("暂无楼盘卖点"));
        none.findViewById(R.id.tv_sell_skill).performClick();
        StartSupport.layOut(none);
        assertTrue(StartSupport.describe(none), StartSupport.describe(none).contains("暂无支持"));

        HousePropertyDetailMapActivity map = StartSupport.opens(HousePropertyDetailMapActivity.class, detail.findViewById(R.id.ll_property_location)::performClick);
        assertEquals(project.getString("lat"), map.getIntent().getStringExtra(HousePropertyDetailMapActivity.EXTRA_HOUSE_LAT));
        Act_PropertyHousePagerDetail facts = StartSupport.opens(Act_PropertyHousePagerDetail.class, detail.findViewById(R.id.ll_property_info)::performClick);
        assertEquals(project.getString("developer"), facts.getHouseDetailResponse().getDeveloper());
    }

    /** 加入店铺 adds the project to the agent's shop: its dialog tells so, and its 进入店铺 opens the shop, which lists it. */
    @Test
    public void aProjectsDetailAddsItToTheShop() throws Exception {
        String name = projects().get(0).getString("projectName");
        NewPropertyDetailActivity detail = detail(newHouse("agent74b"), 0, name);
        detail.findViewById(R.id.tv_my_shop).performClick();
        TextView[] enter = {null};
        ShellScreens.waitFor(() -> (enter[0] = StartSupport.lastDialogWord(detail, "进入店铺")) != null);
        assertNotNull(StartSupport.lastDialogWord(detail, "已成功添加到店铺"));
        NewStoreActivity shop = StartSupport.opens(NewStoreActivity.class, enter[0]::performClick);
        RecyclerView houses = shop.findViewById(R.id.recycler_view);
        ShellScreens.waitFor(() -> houses.getAdapter() != null && houses.getAdapter().getItemCount() == 2); // the agent's card, then the house
        StartSupport.layOut(shop);
        assertTrue(StartSupport.describe(shop), StartSupport.describe(shop).contains(name));
    }

    /** The filter tab's item of the word (户型's saved with 保存): the list shows the expected projects. */
    private static void filter(NewHouseListFragment all, int tab, String word, String... expected) throws Exception {
        all.getView().findViewById(tab).performClick();
        StartSupport.settle(java.time.Duration.ofSeconds(1)); // the popup shows after the list's scroll
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.ListView items = popup.findViewById(R.id.lv_pw_parent);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (word.contentEquals(StartSupport.allTexts(items.getAdapter().getView(i, null, items)).get(0).getText())) {
                shadowOf(items).performItemClick(i);
            }
        }
        if (tab == R.id.ll_pw_room_type) {
            popup.findViewById(R.id.btn_save).performClick();
        }
        List<String> shown = new ArrayList<>();
        ShellScreens.waitFor(() -> {
            shown.clear();
            for (int i = 0; i < all.getCount(); i++) {
                shown.add(all.getItem(i).getProjectName());
            }
            return shown.equals(java.util.Arrays.asList(expected));
        });
        assertEquals(word, java.util.Arrays.asList(expected), shown);
    }

    /** 全部楼盘's filters each narrow the list by the catalogue's projects: their district, flats' total price, rooms and property type. */
    @Test
    public void allProjectsFiltersNarrowTheListByTheCataloguesValues() throws Exception {
        NewHouseListFragment all = allProjects(newHouse("agent57b"));
        filter(all, R.id.ll_pw_region_0, "浦东新区", "滨江壹号院");
        filter(all, R.id.ll_pw_region_0, "不限", "滨江壹号院", "徐汇云锦", "静安璟园");
        filter(all, R.id.ll_pw_amount, "300-500万", "静安璟园");
        filter(all, R.id.ll_pw_amount, "不限", "滨江壹号院", "徐汇云锦", "静安璟园");
        filter(all, R.id.ll_pw_room_type, "三室", "滨江壹号院", "徐汇云锦");
        filter(all, R.id.ll_pw_room_type, "不限", "滨江壹号院", "徐汇云锦", "静安璟园");
        filter(all, R.id.ll_pw_filter, "别墅", "滨江壹号院");
    }

    /** 全部楼盘's search lists the houses the agent last reported customers to; a word no house has shows its no-match view. */
    @Test
    public void theProjectSearchShowsTheRecentReportsAndItsNoMatchView() throws Exception {
        NewHouseGuideCustomerActivity page = newHouse("agent57d");
        JSONObject project = projects().get(1);
        long agent = com.quavanor.app.manager.UserManager.getInstance(RuntimeEnvironment.getApplication()).findCurrentUser().serverId;
        ShellScreens.send(server, "PUT", "/agents/" + agent + "/custs/13957000002/record", "{\"recordProjectList\":[{\"projectId\":"
                + project.getIntValue("projectId") + "}],\"agentCustInfoDto\":{\"custName\":\"吴六\"}}"); // as a report sends it
        NewHouseListFragment all = allProjects(page);
        ProjectsSearchActivity search = StartSupport.opens(ProjectsSearchActivity.class, all.getView().findViewById(R.id.iv_search_icon)::performClick);
        RecyclerView recent = search.findViewById(R.id.rv_recent_record_list);
        ShellScreens.waitFor(() -> recent.getAdapter().getItemCount() > 0);
        StartSupport.layOut(search);
        assertEquals(1, recent.getAdapter().getItemCount());
        assertTrue(StartSupport.describe(search).contains(project.getString("projectName")));

        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("无此楼盘");
        ShellScreens.waitFor(() -> search.findViewById(R.id.tv_no_building).getVisibility() == View.VISIBLE);
        assertEquals("暂无楼盘信息", ShellScreens.text(search, R.id.tv_no_building));
    }

    private static boolean says(Dialog dialog, String words) {
        StringBuilder said = new StringBuilder();
        StartSupport.describe(dialog.getWindow().getDecorView(), "", said);
        return said.toString().contains(words);
    }
}
