package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import android.support.v4.app.DialogFragment;

import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.activity.EsfCustomerListActivity;
import com.prinonia.mobile.esfagent.viewmodel.EsfItemCustomerVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm;
import com.quavanor.app.activity.IntentionCustomerCardActivity;
import com.quavanor.app.activity.IntentionCustomerNoCardActivity;
import com.quavanor.app.bean.SelectProjectEntity;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.fddmvp.activity.customer.NewHouseCustomerActivity;
import com.quavanor.app.fddmvp.bean.CustomerEntity;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.fragment.CustomerReportRecordDetailFragment;
import com.quavanor.app.fragment.CustomerReportRecordForPageListFragment;
import com.quavanor.app.fragment.customer.CustomerReportSelectBuildingFragment;
import com.quavanor.app.lv.PullToRefreshEndlessListView;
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

import java.util.ArrayList;
import java.util.Collections;


import standin.StandInServer;
import standin.shell.AppEndpoints;
import standin.shell.PropertyEndpoints;

import static com.quavanor.app.ShellScreens.open;
import static com.quavanor.app.ShellScreens.settle;
import static com.quavanor.app.ShellScreens.shown;
import static com.quavanor.app.ShellScreens.text;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer screens, each opened as its caller opens it: what it shows and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CustomerScreensTest {

    private static StandInServer server;
    private static final AppEndpoints endpoints = new AppEndpoints();

    @BeforeClass
    public static void startServer() throws Exception {
        PropertyEndpoints houses = new PropertyEndpoints();
        server = new StandInServer(0).start(endpoints, houses);
        server.state.addAgent(1003).token = "token-1003";
        send("PUT", "/agents/1003/custs/13700000007", "{\"custName\":\"周七\",\"custGender\":0}");
        send("POST", "/agents/1003/custs/13700000007/record", "{\"recordProjectList\":[{\"projectId\":1211}]}"); // reported to 1211 (a catalogue project)
    }

    private static void send(String method, String path, String json) throws Exception {
        com.quavanor.app.ShellScreens.send(server, method, path, json);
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
        user.serverId = 1003;
        user.token = "token-1003";
        UserManager.getInstance(app).clearCurrentUser();
        UserManager.getInstance(app).saveAndSetCurrentUser(user);
    }

    @org.junit.After
    public void settleLoads() throws InterruptedException {
        settle();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static CustomerInfoEntity customer() {
        CustomerInfoEntity c = new CustomerInfoEntity("周七", "13700000007");
        c.custGender = 0;
        return c;
    }

    @Test
    public void addCustomerSavesItAtTheServer() throws Exception {
        ACT_AddCustomerNew screen = open(ACT_AddCustomerNew.class, ACT_AddCustomerNew::launch);
        assertEquals("添加客户", text(screen, R.id.tvTitle));
        ((EditText) screen.findViewById(R.id.et_CustomerName)).setText("吴八");
        ((EditText) screen.findViewById(R.id.et_CustomerPhone)).setText("13700000008");
        screen.findViewById(R.id.btnSave).performClick();
        waitFor(screen::isFinishing);
        assertEquals("添加客户成功", ShadowToast.getTextOfLatestToast());
    }

    /** 编辑客户 saved without opening the level dialog keeps the customer's level. */
    @Test
    public void editedCustomerKeepsItsLevel() throws Exception {
        send("POST", "/agents/1003/custs/13700000007", "{\"custLevel\":\"A\"}");
        ACT_AddCustomerNew screen = Robolectric.buildActivity(ACT_AddCustomerNew.class, intent(ACT_AddCustomerNew.class)
                .putExtra("isEditCustomer", true).putExtra("phone", "13700000007")).setup().get();
        waitFor(() -> !screen.findViewById(R.id.et_CustomerPhone).isEnabled()); // the saved form came
        screen.findViewById(R.id.btnSave).performClick();
        waitFor(screen::isFinishing);
        assertEquals("A", server.state.agent(1003).customers.get("13700000007").getString("custLevel"));
    }

    @Test
    public void editCustomerLoadsItsSavedForm() throws Exception {
        ACT_EditCustomerNew screen = Robolectric.buildActivity(ACT_EditCustomerNew.class,
                intent(ACT_EditCustomerNew.class).putExtra("phone", "13700000007")).setup().get();
        assertEquals("编辑客户", text(screen, R.id.tvTitle));
        waitFor(() -> text(screen, R.id.et_CustomerName).length() > 0);
        assertEquals("周七", text(screen, R.id.et_CustomerName));

        screen.findViewById(R.id.rl_customerinfo).performClick();
        Intent info = shadowOf(screen).getNextStartedActivity();
        ACT_EditCustomerInfo infoScreen = Robolectric.buildActivity(ACT_EditCustomerInfo.class, info).setup().get();
        assertEquals("客户信息", text(infoScreen, R.id.tvTitle));

        screen.findViewById(R.id.rl_select_building).performClick();
        Intent projects = shadowOf(screen).getNextStartedActivity();
        assertTrue(projects.getBooleanExtra("editCustomer", false));
        Robolectric.buildActivity(ACT_RCSelectProject.class, projects).setup();
        assertTrue(ACT_RCSelectProject.isEditCustomer());
    }

    @Test
    public void recommendedPropertyScreen() {
        ACT_CustomerRecommendedProperty screen = Robolectric.buildActivity(ACT_CustomerRecommendedProperty.class, intent(ACT_CustomerRecommendedProperty.class)).setup().get();
        assertEquals("推荐楼盘", text(screen, R.id.tvTitle));
    }

    @Test
    public void buyIntentionOfTheCustomer() {
        ACT_CustomerReportBuyHouseIntention screen = open(ACT_CustomerReportBuyHouseIntention.class,
                a -> ACT_CustomerReportBuyHouseIntention.start(a, customer(), 546));
        assertEquals("购房意向", text(screen, R.id.tvTitle));
    }

    @Test
    public void reportRecordDetailHostsTheCustomerDetail() {
        ACT_CustomerReportRecordDetail screen = open(ACT_CustomerReportRecordDetail.class,
                a -> ACT_CustomerReportRecordDetail.start(a, customer(), null));
        assertEquals("报备详情", text(screen, R.id.tvTitle));
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.customer_detail_fragment) instanceof CustomerReportRecordDetailFragment);
    }

    /** The full new-house customer list (全部客户) shows the customer the app added; its row opens the details, which load it. */
    @Test
    public void aNewHouseCustomersRowOpensItsDetails() throws Exception {
        NewHouseCustomerActivity list = open(NewHouseCustomerActivity.class, NewHouseCustomerActivity::start);
        ListView rows = (ListView) ((PullToRefreshEndlessListView) list.findViewById(R.id.ptrListView)).getRefreshableView();
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        int row = 0;
        while (!(rows.getAdapter().getItem(row) instanceof CustomerEntity)) {
            row++; // past the list's headers
        }
        assertEquals("周七", ((CustomerEntity) rows.getAdapter().getItem(row)).truename);
        assertTrue(EsfScreens.shows(list, "周七")); // her row shows, and no "暂无客户" over it
        assertFalse(EsfScreens.showsPart(list, "暂无客户"));
        ((EditText) list.findViewById(R.id.et_search)).setText("无此客户"); // no match: its empty view over the rows it keeps
        waitFor(() -> EsfScreens.shows(list, "暂无匹配客户"));
        View none = list.findViewById(R.id.noData);
        assertTrue(none.getParent() == list.findViewById(R.id.ptrListView).getParent() && none.getHeight() == ((View) none.getParent()).getHeight());
        rows.getAdapter().getView(row, null, rows).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("13700000007", detail.getStringExtra("phone"));
        ACT_CustomerDetail screen = Robolectric.buildActivity(ACT_CustomerDetail.class, detail).setup().get();
        waitFor(() -> "周七女士".equals(text(screen, R.id.customer_name))); // her name and title (custGender 0)
    }

    /** 报备记录 shows its "message" fragment: the four status tabs and the first tab's list. */
    @Test
    public void reportRecordsOpenOnTheAskedTab() {
        ACT_CustomerReportRecordForPageList screen = open(ACT_CustomerReportRecordForPageList.class,
                a -> ACT_CustomerReportRecordForPageList.start(a, 0));
        assertEquals(0, screen.currentItem);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("message") instanceof CustomerReportRecordForPageListFragment);
        for (String tab : new String[] {"已报备", "已带看", "已成交", "无效客户"}) {
            assertTrue(tab, EsfScreens.shows(screen, tab));
        }
        assertTrue(screen.findViewById(R.id.ptrListView).isShown());
    }

    /** The report's project picker lists the projects in the layout's "message" fragment, and again after a city is chosen. */
    @Test
    public void selectBuildingForAReport() throws Exception {
        com.quavanor.app.manager.UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setCityId(121); // the agent's city, as the main screen keeps it
        ACT_CustomerReportSelectBuilding screen = Robolectric.buildActivity(ACT_CustomerReportSelectBuilding.class,
                intent(ACT_CustomerReportSelectBuilding.class).putExtra("isbaobei", true).putExtra("isCustSupportHideRecord", 0)).setup().get();
        assertTrue(screen.isBaobei);
        CustomerReportSelectBuildingFragment projects = (CustomerReportSelectBuildingFragment)
                screen.getSupportFragmentManager().findFragmentByTag("message");
        waitFor(() -> shown(projects) > 0);
        assertEquals("滨江壹号院", projects.getItem(0).projectName);

        ((android.view.ViewGroup) screen.findViewById(R.id.llRight)).getChildAt(0).performClick(); // the city
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("cityId", 121L).putExtra("cityName", "上海"));
        assertEquals("上海", text(screen, R.id.tv_current_area));
        waitFor(() -> shown(projects) > 0);
        assertEquals("滨江壹号院", projects.getItem(0).projectName);
    }

    @Test
    public void writtenFollowUpIsListed() throws Exception {
        Intent write = intent(ACT_CustomerReportWriteFollow.class).putExtra("phone", "13700000007").putExtra("name", "周七").putExtra("sex", 0);
        ACT_CustomerReportWriteFollow follow = Robolectric.buildActivity(ACT_CustomerReportWriteFollow.class, write).setup().get();
        assertEquals("写跟进", text(follow, R.id.tvTitle));
        ((EditText) follow.findViewById(R.id.tv_edit_remark_information)).setText("周末来看房");
        follow.findViewById(R.id.btnSave).performClick();
        waitFor(follow::isFinishing);
        assertEquals("添加跟进成功", ShadowToast.getTextOfLatestToast());

        Act_followRecord screen = open(Act_followRecord.class, a -> Act_followRecord.start(a, "13700000007", "周七", 0, 0));
        assertEquals("跟进记录", text(screen, R.id.tvTitle));
        android.view.View empty = screen.findViewById(R.id.ll_follow_empty);
        settle();
        assertEquals(android.view.View.GONE, empty.getVisibility());
    }

    @Test
    public void reportCustomerFormOpensTheBuildingPicker() {
        ACT_ReportCustomerNew screen = open(ACT_ReportCustomerNew.class, a -> ACT_ReportCustomerNew.startWithHouse(a, null));
        assertTrue(screen.findViewById(R.id.ctd_tagsView) != null);
    }

    /**
     * The customer tab's 报备 with a project picked, then 从私客列表导入: the private customers open for a pick,
     * and the picked one comes back to this form with the project.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aPrivateCustomerImportedIntoTheReportKeepsTheProject() throws Exception {
        ACT_ReportCustomerNew form = open(ACT_ReportCustomerNew.class, a -> ACT_ReportCustomerNew.startWithHouse(a, null));
        form.findViewById(R.id.rl_select_building).performClick();
        SelectProjectEntity project = new SelectProjectEntity();
        project.projectId = 1211;
        project.projectName = "滨江壹号院";
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("selectProjectEntities", new ArrayList<>(Collections.singletonList(project))));

        new EsfStandIn();
        EsfStandIn.appStart();
        EsfStandIn.endpoints.addCustomer(EsfStandIn.agent(), "赵女士", "13900000009", 3);
        form.findViewById(R.id.tv_import_phone_num).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment imports = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("importPhoneDialog");
        imports.getDialog().findViewById(R.id.tv_delete_customer).performClick();
        Intent toList = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EsfCustomerListActivity list = Robolectric.buildActivity(EsfCustomerListActivity.class, toList).setup().get();
        java.lang.reflect.Field rows = EsfCustomerListActivity.class.getDeclaredField("refreshListVm"); // the list's rows
        rows.setAccessible(true);
        EsfNormalRefreshListVm<EsfItemCustomerVm> shown = (EsfNormalRefreshListVm<EsfItemCustomerVm>) rows.get(list);
        waitFor(() -> shown.getData() != null && !shown.getData().isEmpty());
        shown.getData().get(0).onItemClick(null, shown.getData().get(0).getCustomerDetailVo()); // 赵女士, newest first

        ACT_ReportCustomerNew back = com.quavanor.app.ShellScreens.next(list, ACT_ReportCustomerNew.class);
        assertEquals("赵女士", ((EditText) back.findViewById(R.id.et_CustomerName)).getText().toString());
        assertEquals("滨江壹号院", text(back, R.id.tv_name));
    }

    /** 提醒: a title without a right-hand action, and the title's back closes it. */
    @Test
    public void noticeTitleHasNoRightItemAndBackCloses() {
        Act_customerNotice screen = open(Act_customerNotice.class, Act_customerNotice::start);
        assertEquals("提醒", text(screen, R.id.tvTitle));
        assertEquals(android.view.View.GONE, screen.findViewById(android.support.design.R.id.right).getVisibility());
        screen.findViewById(android.support.design.R.id.left).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reportAndGuideList() {
        Act_CustomerReportAndGuide screen = open(Act_CustomerReportAndGuide.class, Act_CustomerReportAndGuide::launch);
        assertEquals("报备带看", text(screen, R.id.tvTitle));
    }

    @Test
    public void toBeReportedRecommendsProperties() throws Exception {
        Act_CustomerToBeReportRecommendProperty screen = open(Act_CustomerToBeReportRecommendProperty.class,
                a -> Act_CustomerToBeReportRecommendProperty.start(a, 0, "13700000007", 0, 0, 0));
        assertEquals("推荐楼盘", text(screen, R.id.tvTitle));
        waitFor(() -> screen.findViewById(R.id.tv_intent_tip) != null); // the customer came, with how much of its intent is filled
        assertTrue(text(screen, R.id.tv_intent_tip).startsWith("意向完成0%"));
    }

    @Test
    public void intentionCustomerCards() throws Exception {
        Act_IntentionCustomerAnimator screen = open(Act_IntentionCustomerAnimator.class, a -> Act_IntentionCustomerAnimator.start(a, 1211));
        waitFor(screen::isFinishing); // the project's intent customers came: their cards open
        Intent cards = shadowOf(screen).getNextStartedActivity();
        assertEquals(IntentionCustomerCardActivity.class.getName(), cards.getComponent().getClassName());
        IntentionCustomerCardActivity shown = Robolectric.buildActivity(IntentionCustomerCardActivity.class, cards).setup().get();
        assertEquals(1, ((android.view.ViewGroup) shown.findViewById(R.id.layoutview)).getChildCount()); // 周七, reported to 1211 (a catalogue project)
    }

    /** A project without intent customers: the animation ends on the no-card screen. */
    @Test
    public void intentionCustomersNoneOpenTheNoCardScreen() throws Exception {
        Act_IntentionCustomerAnimator screen = open(Act_IntentionCustomerAnimator.class, a -> Act_IntentionCustomerAnimator.start(a, 1212));
        waitFor(screen::isFinishing);
        assertEquals(IntentionCustomerNoCardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportResultNamesTheCustomer() {
        Act_ReportResult screen = open(Act_ReportResult.class, a -> Act_ReportResult.start(a, customer(), customer()));
        assertEquals("周七", text(screen, R.id.tv_customer_name));
    }

    @Test
    public void confirmGuideAndOrder() throws Exception {
        Act_confirmOrder early = open(Act_confirmOrder.class, a -> Act_confirmOrder.start(a, "周七", "13700000007", "滨江壹号院", 1211, 2));
        early.findViewById(R.id.tv_confirm_chengjiao).performClick();
        waitFor(() -> "该客户尚未带看".equals(ShadowToast.getTextOfLatestToast())); // no deal before the guide
        assertEquals("该客户尚未带看", ShadowToast.getTextOfLatestToast());
        assertFalse(early.isFinishing());

        Act_confirmGuide guide = open(Act_confirmGuide.class, a -> Act_confirmGuide.start(a, "13700000007", 1211, 1));
        assertEquals("确认带看", text(guide, R.id.tvTitle));
        guide.findViewById(R.id.tv_box1).performClick(); // the code the customer got, on the screen's keyboard
        int[] keys = {R.id.iv_keyboard_zero, R.id.iv_keyboard_one, R.id.iv_keyboard_two, R.id.iv_keyboard_three, R.id.iv_keyboard_four,
                R.id.iv_keyboard_five, R.id.iv_keyboard_six, R.id.iv_keyboard_seven, R.id.iv_keyboard_eight, R.id.iv_keyboard_nine};
        for (char digit : endpoints.guideCode(1003, "13700000007", "1211").toCharArray()) {
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(keys[digit - '0']).performClick();
        }
        guide.findViewById(R.id.tv_confirm_daikan).performClick();
        waitFor(() -> guide.findViewById(R.id.ll_confirm_daikan_result).getVisibility() == android.view.View.VISIBLE);
        assertEquals("确认带看提交成功", ShadowToast.getTextOfLatestToast());

        Act_confirmOrder order = open(Act_confirmOrder.class, a -> Act_confirmOrder.start(a, "周七", "13700000007", "滨江壹号院", 1211, 2));
        order.findViewById(R.id.tv_confirm_chengjiao).performClick();
        waitFor(order::isFinishing);
        assertEquals("确认成交成功", ShadowToast.getTextOfLatestToast());
    }

    /** Delete on the guide code's keyboard takes the last digit typed, also one typed before. */
    @Test
    public void guideCodeDeleteTakesTheLastDigit() {
        Act_confirmGuide guide = open(Act_confirmGuide.class, a -> Act_confirmGuide.start(a, "13700000007", 1211, 1));
        guide.findViewById(R.id.tv_box1).performClick();
        for (int key : new int[] {R.id.iv_keyboard_one, R.id.iv_keyboard_two, R.id.iv_keyboard_one, R.id.iv_keyboard_del}) {
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(key).performClick();
        }
        assertEquals("12", text(guide, R.id.tv_box1) + text(guide, R.id.tv_box2) + text(guide, R.id.tv_box3));
    }

    /**
     * 客户电话本: its rows (a long press offers the row's menu, placed at the row's content), the letter pinned over
     * the rows once the list scrolls, and 添加, which opens the add form.
     */
    @Test
    public void customerManageOpensTheAddForm() throws Exception {
        send("PUT", "/agents/1003/custs/13700000009", "{\"custName\":\"安九\",\"custGender\":1}"); // a second letter
        Act_customerManage screen = open(Act_customerManage.class, Act_customerManage::start);
        assertEquals("客户电话本", text(screen, R.id.tvTitle));
        ListView rows = screen.findViewById(R.id.lv_pinned_header);
        waitFor(() -> rows.getChildCount() > 1 && rows.getChildAt(1).findViewById(R.id.ll_customer_content) != null); // under the list's header
        rows.getChildAt(1).performLongClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // scrolled to the first customer, the list pins its letter over the rows (the list's scroll listener hands it the row)
        ((com.quavanor.app.ui.widget.LettersIndexLv.PinnedHeaderListView) rows).configureHeaderView(1);

        screen.findViewById(R.id.llRight).performClick();
        assertEquals(ACT_AddCustomerNew.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticesAndRecentFollowUps() {
        assertEquals("提醒", text(open(Act_customerNotice.class, Act_customerNotice::start), R.id.tvTitle));
        assertEquals("最近跟进", text(open(Act_customerRecently.class, Act_customerRecently::start), R.id.tvTitle));
    }
}
