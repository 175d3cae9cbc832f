package com.quavanor.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.activity.EsfCommonHouseListActivity2;
import com.prinonia.mobile.esfagent.activity.EsfChooseImCustomerActivity;
import com.prinonia.mobile.esfagent.activity.EsfEditAgentCommentActivity;
import com.prinonia.mobile.esfagent.activity.EsfFinalHouseDetailActivity;
import com.prinonia.mobile.esfagent.activity.EsfHouseListTabActivity;
import com.prinonia.mobile.esfagent.activity.EsfHousePriceChangeHistoryActivity;
import com.prinonia.mobile.esfagent.activity.EsfHouseTakeLookRecordActivity;
import com.prinonia.mobile.esfagent.activity.EsfModifyOwnerInfoActivity;
import com.prinonia.mobile.esfagent.activity.EsfOnwerDescriptionEditActivity;
import com.prinonia.mobile.esfagent.activity.EsfRadarHouseDetailActivity;
import com.prinonia.mobile.esfagent.house.activity.EsfCommonHouseListActivity3;
import com.prinonia.mobile.esfagent.activity.EsfPublishHouseSuccessV2;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFirstStepFragmentBinding;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFourthStepFragmentBinding;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseSecondStepFragmentBinding;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseThirdStepFragmentBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.entity.TakeLookVoNew;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseActivity;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseIntroductionActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseBuildingActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseCellActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseRoomActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfSearchHouseActivity;
import com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfSimpleCellItemVm;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.EsfSelectBar;
import com.quavanor.app.ShellScreens;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Second-hand houses published from the start as the start command's agent (上海): 二手房 tab → 新增房源 → 下一步, the
 * estate, building and room picked from the catalogue's, the form's four steps typed, 发布; the houses in 我的房源 (home
 * icon 二手房) and in the 二手房 tab's count, a house's detail and its actions; a required field left empty; the same room again;
 * the tab's 公司房源 and its counters' lists, narrowed by their select bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class SecondHandPublishJobsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StartSupport.startServer();
    }

    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        ShellScreens.settle();
    }

    /** The screen the tap starts (its intent, as the system is asked to open it); null when a toast or a dialog shows instead. */
    private static Intent started(StartSupport.Again tap) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowToast.reset();
        ShadowDialog.reset();
        tap.run();
        Intent[] started = {null};
        ShellScreens.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() instanceof CommonDialog);
        return started[0];
    }

    /** Taps the word shown under root: the view that takes the tap (it, or the nearest around it that does). */
    private static void tap(View root, String word) {
        View v = EsfScreens.withText(root, word);
        assertNotNull(word, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the word in the sheet (EsfMenuSheetDialog) the screen shows under the tag. */
    private static void choose(FragmentActivity screen, String tag, String word) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, sheet);
        tap(sheet.getDialog().getWindow().getDecorView(), word);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The step the form shows (the fragment in its container): its binding. */
    private static <B extends ViewDataBinding> B step(PublishHouseActivity form) {
        shadowOf(Looper.getMainLooper()).idle();
        StartSupport.layOut(form);
        return DataBindingUtil.findBinding(form.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView());
    }

    /** Taps a step's button (the red button inside its frame). */
    private static void next(View button) {
        button.findViewById(R.id.esf_widget_red_padding_btn).performClick();
    }

    /** The 二手房 tab's 新增房源 and the introduction's 下一步: the publish form (its controller, to hand it what the pickers pick). */
    private static ActivityController<PublishHouseActivity> form(FragmentActivity main) throws Exception {
        Fragment esf = StartSupport.openTab(main, "二手房");
        PublishHouseIntroductionActivity intro = StartSupport.opens(PublishHouseIntroductionActivity.class,
                () -> esf.getView().findViewById(R.id.tv_add_house).performClick());
        Intent form = started(() -> intro.findViewById(R.id.btn_next).performClick());
        assertEquals(PublishHouseActivity.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(PublishHouseActivity.class, form).setup();
    }

    /**
     * The form's 小区 row: the estate of that name in the estate list, its first building (and that building's first
     * unit, where it has units), the floor's first room; what the room's tap starts after the duplicate check.
     */
    private static Intent pickRoom(PublishHouseActivity form, String estate, int floor) throws Exception {
        EsfChooseCellActivity cells = StartSupport.opens(EsfChooseCellActivity.class,
                () -> EsfScreens.first(form.getWindow().getDecorView(), com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView.class).performClick());
        java.lang.reflect.Field rows = EsfChooseCellActivity.class.getDeclaredField("cellListAdapter"); // the list's rows
        rows.setAccessible(true);
        @SuppressWarnings("unchecked")
        DataBindingSubAdapter<EsfSimpleCellItemVm> listed = (DataBindingSubAdapter<EsfSimpleCellItemVm>) rows.get(cells);
        ShellScreens.waitFor(() -> listed.getData() != null && !listed.getData().isEmpty());
        EsfSimpleCellItemVm pick = listed.getData().stream().filter(c -> c.getEntity().getCellName().equals(estate)).findFirst().get();
        EsfChooseBuildingActivity buildings = StartSupport.opens(EsfChooseBuildingActivity.class, () -> pick.onItemClick(null));
        StartSupport.picks(buildings, R.id.rv_first_menu);
        EsfChooseRoomActivity rooms;
        if (buildings.findViewById(R.id.rv_second_menu).getVisibility() == View.VISIBLE) { // the building's units
            StartSupport.row(buildings.findViewById(R.id.rv_first_menu), 0).performClick();
            StartSupport.picks(buildings, R.id.rv_second_menu);
            rooms = StartSupport.opens(EsfChooseRoomActivity.class, () -> StartSupport.row(buildings.findViewById(R.id.rv_second_menu), 0).performClick());
        } else {
            rooms = StartSupport.opens(EsfChooseRoomActivity.class, () -> StartSupport.row(buildings.findViewById(R.id.rv_first_menu), 0).performClick());
        }
        StartSupport.picks(rooms, R.id.rv_first_menu);
        StartSupport.row(rooms.findViewById(R.id.rv_first_menu), floor - 1).performClick();
        StartSupport.picks(rooms, R.id.rv_second_menu);
        return started(() -> {
            StartSupport.row(rooms.findViewById(R.id.rv_second_menu), 0).performClick();
            System.gc(); // a collection while the duplicate check is out: the form must still get the room
        });
    }

    /** The form's second step, from the first's 下一步: the layout (室, 厅, 卫), area, price, orientation 南, 满五年 typed. */
    private static FragmentPublishHouseSecondStepFragmentBinding baseInfo(PublishHouseActivity form, String[] layout, String area, String price) {
        FragmentPublishHouseFirstStepFragmentBinding first = step(form);
        first.btnNext.performClick();
        FragmentPublishHouseSecondStepFragmentBinding second = step(form);
        tap(second.baseInfo.getRoot(), "户型");
        choose(form, "house_type_shi", layout[0]);
        choose(form, "house_type_ting", layout[1]);
        choose(form, "house_type_wei", layout[2]);
        second.baseInfo.areaEditText.setText(area);
        second.baseInfo.priceEditText.setText(price);
        tap(second.baseInfo.getRoot(), "朝向");
        choose(form, "choose_customer_level_menu", "南");
        tap(second.houseCertification.getRoot(), "满五年");
        return second;
    }

    /** Publishes a house of the estate (the floor's first room) through the form's steps, no pictures; the screen 发布 starts. */
    static Intent publish(FragmentActivity main, String estate, int floor, String[] layout, String area, String price,
                                  String owner, String phone) throws Exception {
        ActivityController<PublishHouseActivity> formScreen = form(main);
        PublishHouseActivity form = formScreen.get();
        Intent picked = pickRoom(form, estate, floor);
        assertNotNull("the room's tap opened nothing: " + ShadowToast.getTextOfLatestToast(), picked);
        formScreen.newIntent(picked); // the form again (CLEAR_TOP | SINGLE_TOP), with the room picked

        next(baseInfo(form, layout, area, price).publishButton);
        FragmentPublishHouseThirdStepFragmentBinding third = step(form);
        next(third.publishButton); // the pictures may wait
        FragmentPublishHouseFourthStepFragmentBinding fourth = step(form);
        fourth.ownerContact.ownerName.getEditText().setText(owner);
        fourth.ownerContact.ownerPhone.getEditText().setText(phone);
        return started(() -> next(fourth.publishButton));
    }

    /** The texts a screen shows, one a line. */
    private static String shown(Activity screen) {
        StartSupport.layOut(screen);
        return String.join("\n", EsfScreens.texts(screen));
    }

    @Test
    public void twoHousesPublishedShowInMyHousesAndOnTheTabAndOneOpensItsDetail() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent31a");
        Intent first = publish(main, "锦绣华庭", 3, new String[] {"2室", "1厅", "1卫"}, "89.5", "520", "王先生", "13912345678");
        assertEquals(EsfPublishHouseSuccessV2.class.getName(), first.getComponent().getClassName());
        Intent second = publish(main, "枫林雅苑", 5, new String[] {"3室", "2厅", "2卫"}, "120", "860", "李女士", "13800001111");
        assertEquals(EsfPublishHouseSuccessV2.class.getName(), second.getComponent().getClassName());

        View icon = StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "二手房");
        EsfHouseListTabActivity mine = StartSupport.opens(EsfHouseListTabActivity.class, icon::performClick);
        ShellScreens.waitFor(() -> EsfScreens.shows(mine, "我的房源(2套)"));
        String listed = shown(mine).replace('\u00a0', ' ');
        assertTrue(listed, listed.contains("我的房源(2套)"));
        // the newest first: estate, building, unit and room; layout, area and floor; price
        int newer = listed.indexOf("枫林雅苑3号楼501室"), older = listed.indexOf("锦绣华庭1号楼1单元301室");
        assertTrue(listed, newer >= 0 && older > newer);
        assertTrue(listed, listed.contains("3室2厅2卫120㎡  5/11层") && listed.contains("860.0万"));
        assertTrue(listed, listed.contains("2室1厅1卫89㎡  3/6层") && listed.contains("520.0万"));

        Fragment tab = StartSupport.openTab(main, "二手房"); // 全部房源: the agent's houses on sale
        TextView all = (TextView) ((ViewGroup) tab.getView().findViewById(R.id.ll_my_company_all_house)).getChildAt(0);
        ShellScreens.waitFor(() -> "2".contentEquals(all.getText()));
        assertEquals("2", all.getText().toString());

        EsfScreens.clickRow(mine, "锦绣华庭1号楼1单元301室");
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(EsfFinalHouseDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = StartSupport.show(opened);
        ShellScreens.waitFor(() -> EsfScreens.shows(detail, "锦绣华庭 1号楼1单元301"));
        String house = shown(detail);
        for (String value : new String[] {"520万", "2室1厅1卫", "89.5㎡", "3/6层", "南", "满五年", "验真"}) { // 验真: a paying company's house on sale
            assertTrue(value + " in " + house, EsfScreens.shows(detail, value));
        }
        EsfScreens.first(detail, RecyclerView.class).scrollBy(0, 1500); // down to 业主信息
        String owner = shown(detail);
        assertTrue(owner, owner.contains("王先生") && owner.contains("13912345678"));
    }

    /** 二手房's 搜索房源 → the estate → its house: the radar's page shows the house's agents (the one who published it). */
    @Test
    public void theRadarPageOfASearchedHouseShowsItsAgents() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent59g");
        publish(main, "锦绣华庭", 3, new String[] {"2室", "1厅", "1卫"}, "89.5", "520", "王先生", "13912345678");
        View tab = StartSupport.openTab(main, "二手房").getView();
        EsfSearchHouseActivity search = StartSupport.opens(EsfSearchHouseActivity.class, () -> tab.findViewById(R.id.tv_search).performClick());
        ((android.widget.EditText) search.findViewById(R.id.et_search_input)).setText("锦绣");
        ShellScreens.waitFor(() -> EsfScreens.showsPart(search, "锦绣华庭"));
        EsfCommonHouseListActivity3 houses = StartSupport.opens(EsfCommonHouseListActivity3.class, () -> EsfScreens.clickRow(search, "锦绣华庭"));
        ShellScreens.waitFor(() -> shown(houses).contains("520"));
        EsfRadarHouseDetailActivity radar = StartSupport.opens(EsfRadarHouseDetailActivity.class, () -> EsfScreens.clickRow(houses, "520"));
        ShellScreens.waitFor(() -> shown(radar).contains("房源点评"));
        EsfScreens.first(radar, RecyclerView.class).scrollBy(0, 1500); // down to the agents
        assertTrue(shown(radar), EsfScreens.shows(radar, "agent59g 浦东门店") && EsfScreens.shows(radar, "520.0万"));
    }

    @Test
    public void anAreaLeftEmptyShowsTheFormsMessageAndKeepsTheStep() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent31b");
        ActivityController<PublishHouseActivity> formScreen = form(main);
        PublishHouseActivity form = formScreen.get();
        formScreen.newIntent(pickRoom(form, "静安御景园", 2));
        FragmentPublishHouseSecondStepFragmentBinding second = baseInfo(form, new String[] {"1室", "1厅", "1卫"}, "56", "410");
        next(second.publishButton);
        FragmentPublishHouseThirdStepFragmentBinding third = step(form);
        assertNotNull(third);

        form.onBackPressed(); // the third step goes back to the second, which shows what was typed
        FragmentPublishHouseSecondStepFragmentBinding again = step(form);
        assertEquals("410.0", again.baseInfo.priceEditText.getText().toString());
        again.baseInfo.areaEditText.setText("");
        ShadowToast.reset();
        next(again.publishButton);
        assertEquals("请填写面积", ShadowToast.getTextOfLatestToast());
        assertTrue(step(form) instanceof FragmentPublishHouseSecondStepFragmentBinding);
    }

    @Test
    public void theSameRoomAgainIsTheCompanysHouseAlready() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent31c");
        publish(main, "碧云新苑", 4, new String[] {"2室", "2厅", "1卫"}, "76", "450", "赵先生", "13700002222");

        PublishHouseActivity form = form(main).get();
        assertNull(pickRoom(form, "碧云新苑", 4)); // the same room: no form, a dialog
        Dialog repeat = ShadowDialog.getLatestDialog();
        assertTrue(repeat.isShowing());
        assertNotNull(EsfScreens.withText(repeat.getWindow().getDecorView(), "您公司已存在相同房源，无需发布"));
    }

    /** Asserts that the list screen comes to show (as its rows' names) the houses and no other; none: its empty view. */
    private static void listed(Activity list, String... houses) throws InterruptedException {
        java.util.function.BooleanSupplier shows = () -> {
            String shown = shown(list);
            return java.util.Arrays.stream(NAMES).allMatch(h -> shown.contains(h) == java.util.Arrays.asList(houses).contains(h))
                    && (houses.length > 0 || EsfScreens.shows(list, "暂无相关房源~"));
        };
        ShellScreens.waitFor(shows);
        assertTrue(shown(list), shows.getAsBoolean());
    }

    private static final String[] NAMES = {"锦绣华庭1号楼1单元301室", "枫林雅苑3号楼501室"};

    /** Picks the words in turn in the drop-down of the list's select bar entry titled title. */
    private static void filter(Activity list, String title, String... words) throws Exception {
        tap(list.findViewById(R.id.esf_house_list_select_bar), title);
        for (String word : words) {
            View shown = dropDown(list);
            if (shown != null) {
                pick(shown, word);
            }
        }
    }

    /** What the drop-down of the list's select bar that shows holds; null when none shows. */
    private static View dropDown(Activity list) throws Exception {
        java.lang.reflect.Field popups = EsfSelectBar.class.getDeclaredField("mPopupWindows");
        popups.setAccessible(true);
        android.util.SparseArray<?> all = (android.util.SparseArray<?>) popups.get(list.findViewById(R.id.esf_house_list_select_bar));
        for (int i = 0; i < all.size(); i++) {
            if (((android.widget.PopupWindow) all.valueAt(i)).isShowing()) {
                return ((android.widget.PopupWindow) all.valueAt(i)).getContentView();
            }
        }
        return null;
    }

    /** Taps the row showing the word in the lists under root. */
    private static boolean pick(View root, String word) {
        if (root instanceof RecyclerView && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((RecyclerView) root).getAdapter().getItemCount(); i++) {
                View row = StartSupport.row((RecyclerView) root, i);
                if (EsfScreens.withText(row, word) != null) {
                    tap(row, word);
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (pick(((ViewGroup) root).getChildAt(i), word)) return true;
        }
        return false;
    }

    @Test
    public void theCompanysHousesAndTheCountersListsShowWhatTheyCountNarrowedByTheSelectBar() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent49a");
        publish(main, "锦绣华庭", 3, new String[] {"2室", "1厅", "1卫"}, "89", "280", "王先生", "13912345678");
        publish(main, "枫林雅苑", 5, new String[] {"3室", "2厅", "2卫"}, "120", "650", "李女士", "13800001111");
        Fragment tab = StartSupport.openTab(main, "二手房");
        EsfCommonHouseListActivity2 company = StartSupport.opens(EsfCommonHouseListActivity2.class,
                () -> tab.getView().findViewById(R.id.tv_company_house).performClick());
        listed(company, NAMES);
        filter(company, "区域", "浦东新区", "陆家嘴");
        listed(company, NAMES[0]);
        filter(company, "陆家嘴", "浦东新区", "不限");
        listed(company, NAMES); // a filter picked while the list still loads asks nothing (RefreshLayout.refresh)
        filter(company, "区域", "徐汇区");
        View sections = EsfScreens.withText(dropDown(company), "田林"); // the district's own 不限 (the districts' list has one too): all of it
        while (!(sections instanceof RecyclerView)) {
            sections = (View) sections.getParent();
        }
        pick(sections, "不限");
        listed(company, NAMES[1]);
        filter(company, "徐汇区", "不限");
        listed(company, NAMES);
        filter(company, "售价", "200-300万");
        listed(company, NAMES[0]);
        filter(company, "200-300万", "不限");
        listed(company, NAMES);
        filter(company, "户型", "三室");
        listed(company, NAMES[1]);

        EsfScreens.clickRow(company, NAMES[1]);
        Intent detail = shadowOf(company).getNextStartedActivity();
        assertEquals(EsfFinalHouseDetailActivity.class.getName(), detail.getComponent().getClassName());

        // 全部房源 (2) and 验真拒绝 (0): the list of each shows what it counts
        EsfCommonHouseListActivity2 all = StartSupport.opens(EsfCommonHouseListActivity2.class,
                () -> tab.getView().findViewById(R.id.ll_my_company_all_house).performClick());
        listed(all, NAMES);
        EsfCommonHouseListActivity2 refused = StartSupport.opens(EsfCommonHouseListActivity2.class,
                () -> tab.getView().findViewById(R.id.ll_my_company_varify_refuse_house).performClick());
        listed(refused);
    }

    /** 我的房源 (the home's 二手房 icon) once it lists the house of the title. */
    private static EsfHouseListTabActivity myHouses(FragmentActivity main, String title) throws Exception {
        View icon = StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "二手房");
        EsfHouseListTabActivity mine = StartSupport.opens(EsfHouseListTabActivity.class, icon::performClick);
        ShellScreens.waitFor(() -> shown(mine).contains(title));
        return mine;
    }

    /** The house's detail from its row in 我的房源, once loaded. */
    private static Activity detail(FragmentActivity main, String title) throws Exception {
        EsfHouseListTabActivity mine = myHouses(main, title);
        EsfScreens.clickRow(mine, title);
        Activity detail = StartSupport.show(shadowOf(mine).getNextStartedActivity());
        ShellScreens.waitFor(() -> shown(detail).contains("房源卖点"));
        return detail;
    }

    /** The detail's 修改价格 with the price typed and 确认. */
    private static void changePrice(Activity detail, String price) {
        ShadowDialog.reset();
        tap(detail.getWindow().getDecorView(), "修改价格");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_house_price)).setText(price);
        ShadowToast.reset();
        tap(dialog.getWindow().getDecorView(), "确认");
    }

    /** The texts the detail shows, its list scrolled down by the pixels. */
    private static String down(Activity detail, int by) {
        EsfScreens.first(detail, RecyclerView.class).scrollBy(0, by);
        return shown(detail);
    }

    /**
     * 静安御景园's A座 1单元 room published at 760万, its detail from 我的房源: the building and unit named once; 修改价格
     * emptied is the dialog's 请输入价格; 738.5 shows on the detail, in 操作记录 and in 我的房源.
     */
    @Test
    public void aPriceChangedOnTheDetailShowsThereInItsLogAndInMyHouses() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent50a");
        publish(main, "静安御景园", 12, new String[] {"3室", "2厅", "2卫"}, "120", "760", "周先生", "13900005050");
        Activity detail = detail(main, "静安御景园A号楼1单元1201室");
        assertTrue(shown(detail), EsfScreens.shows(detail, "静安御景园 A号楼1单元1201"));
        changePrice(detail, "");
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        changePrice(detail, "738.5");
        ShellScreens.waitFor(() -> shown(detail).contains("738.5万"));
        assertTrue(shown(detail), EsfScreens.shows(detail, "738.5万"));
        String log = down(detail, 3000);
        assertTrue(log, log.contains("操作记录(1)") && log.contains("售价由760.0万调整为738.5万"));
        String listed = shown(myHouses(main, "静安御景园A号楼1单元1201室"));
        assertTrue(listed, listed.contains("738.5万"));
    }

    /** The house's 房源卖点 编辑 and 业主信息 编辑 (its purchase price) saved show on its detail opened again. */
    @Test
    public void aSellingPointAndTheOwnerEditedShowOnTheDetailAgain() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent50b");
        publish(main, "锦绣华庭", 2, new String[] {"2室", "1厅", "1卫"}, "80", "450", "钱女士", "13900005151");
        Activity detail = detail(main, "锦绣华庭1号楼1单元201室");
        View sellPoint = (View) EsfScreens.withText(detail.getWindow().getDecorView(), "房源卖点").getParent();
        EsfOnwerDescriptionEditActivity point = StartSupport.opens(EsfOnwerDescriptionEditActivity.class, () -> tap(sellPoint, "编辑"));
        ((TextView) point.findViewById(R.id.et_describe)).setText("南北通透，近地铁");
        point.findViewById(R.id.bt_finish).performClick();
        ShellScreens.waitFor(point::isFinishing);

        down(detail, 1500);
        View owner = (View) EsfScreens.withText(detail.getWindow().getDecorView(), "业主信息").getParent();
        EsfModifyOwnerInfoActivity edit = StartSupport.opens(EsfModifyOwnerInfoActivity.class, () -> tap(owner, "编辑"));
        ((TextView) edit.findViewById(R.id.et_price)).setText("300");
        tap(edit.getWindow().getDecorView(), "保存");
        ShellScreens.waitFor(edit::isFinishing);

        Activity again = detail(main, "锦绣华庭1号楼1单元201室");
        assertTrue(shown(again), EsfScreens.shows(again, "南北通透，近地铁"));
        String owned = down(again, 1500);
        assertTrue(owned, owned.contains("300万") && owned.contains("钱女士"));
    }

    /** 更多 → 房子不卖了 (a reason, 确认): the detail's bottom offers 房子仍在卖, which (确认) puts it back to 发送给客户. */
    @Test
    public void offTheMarketTheDetailOffersStillSellingAndBack() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent50c");
        publish(main, "碧云新苑", 3, new String[] {"1室", "1厅", "1卫"}, "50", "300", "孙先生", "13900005252");
        EsfFinalHouseDetailActivity detail = (EsfFinalHouseDetailActivity) detail(main, "碧云新苑8号楼301室");
        assertTrue(shown(detail), EsfScreens.shows(detail, "发送给客户"));
        detail.findViewById(R.id.ll_right).performClick();
        tap(detail.getMenuPopwin().getContentView(), "房子不卖了");
        shadowOf(Looper.getMainLooper()).idle();
        View reasons = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("radioGroupDialog")).getDialog().getWindow().getDecorView();
        EsfScreens.withText(reasons, "业主暂时不卖了").performClick();
        EsfScreens.withText(reasons, "确认").performClick();
        ShellScreens.waitFor(() -> shown(detail).contains("房子仍在卖"));
        assertTrue(shown(detail), EsfScreens.shows(detail, "房子仍在卖") && !EsfScreens.shows(detail, "发送给客户"));

        ShadowDialog.reset();
        tap(detail.getWindow().getDecorView(), "房子仍在卖");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        ShellScreens.waitFor(() -> shown(detail).contains("发送给客户"));
        assertTrue(shown(detail), EsfScreens.shows(detail, "发送给客户") && !EsfScreens.shows(detail, "房子仍在卖"));
    }

    /**
     * Four trips booked to a house (the app's own calls: a customer added, 带看录入's booking) and four prices changed on
     * its detail: 带看记录(4) and 操作记录(4), each with its 全部, which opens the whole log.
     */
    @Test
    public void fourTripsAndFourPriceChangesShowOnTheDetailAndItsAllOpensTheirLogs() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent59a");
        publish(main, "枫林雅苑", 4, new String[] {"2室", "1厅", "1卫"}, "90", "600", "郑先生", "13900005353");
        EsfFinalHouseDetailActivity detail = (EsfFinalHouseDetailActivity) detail(main, "枫林雅苑3号楼401室");
        EsfNewCustomerInfoVo buyer = new EsfNewCustomerInfoVo();
        buyer.setName("冯女士");
        buyer.setMobile("13900005454");
        List<EsfNewCustomerInfoVo> answers = new java.util.concurrent.CopyOnWriteArrayList<>(); // the customer, then the trips' (their guideId)
        EsfNetworkResponseListener<EsfNewCustomerInfoVo> answered = new EsfNetworkResponseListener<EsfNewCustomerInfoVo>() {
            protected void onSucceeded(EsfNewCustomerInfoVo data, int code, String msg) { answers.add(data); }
            protected void onFailed(int code, String msg) { }
            protected void onFinished() { }
        };
        RetrofitApiManager.addCustomerInfo(buyer, answered);
        ShellScreens.waitFor(() -> !answers.isEmpty());
        for (int day = 1; day <= 4; day++) {
            TakeLookVoNew trip = new TakeLookVoNew();
            trip.setApCustId(answers.get(0).getApCustId());
            trip.setGuideTime(System.currentTimeMillis() + day * 86_400_000L);
            trip.setHouseIdList(new java.util.ArrayList<>(java.util.Collections.singletonList(detail.getHouseId())));
            RetrofitApiManager.postApTakeLook(main, trip, answered);
        }
        ShellScreens.waitFor(() -> answers.size() == 5);
        for (String price : new String[] {"590", "580", "570", "560"}) {
            changePrice(detail, price);
            ShellScreens.waitFor(() -> shown(detail).contains(price + "万"));
        }

        String logs = down(detail, 3000);
        assertTrue(logs, logs.contains("带看记录(4)"));
        View trips = (View) EsfScreens.withText(detail.getWindow().getDecorView(), "带看记录(4)").getParent();
        EsfHouseTakeLookRecordActivity tripLog = StartSupport.opens(EsfHouseTakeLookRecordActivity.class, () -> tap(trips, "全部"));
        ShellScreens.waitFor(() -> shown(tripLog).contains("带看记录(4)"));
        assertEquals(4, ((RecyclerView) tripLog.findViewById(R.id.rv)).getAdapter().getItemCount());
        logs = down(detail, 3000);
        assertTrue(logs, logs.contains("操作记录(4)") && logs.contains("售价由570.0万调整为560.0万"));
        View prices = (View) EsfScreens.withText(detail.getWindow().getDecorView(), "操作记录(4)").getParent();
        EsfHousePriceChangeHistoryActivity priceLog = StartSupport.opens(EsfHousePriceChangeHistoryActivity.class, () -> tap(prices, "全部"));
        ShellScreens.waitFor(() -> shown(priceLog).contains("售价由600.0万调整为590.0万"));
        assertTrue(shown(priceLog), shown(priceLog).contains("售价由570.0万调整为560.0万"));
    }

    /**
     * A house's detail: 写评价 saved shows under 房源点评; the title menu's 推送 adds the house to the 推房库 (again: it is
     * there); 发送给客户, the house on the platform while on sale, opens the customer picker; 致电业主 dials the relay number.
     */
    @Test
    public void aHousesDetailCommentsPushesSharesAndCallsTheOwner() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent56a");
        publish(main, "锦绣华庭", 3, new String[] {"2室", "1厅", "1卫"}, "89.5", "520", "王先生", "13912345678");
        EsfHouseListTabActivity mine = StartSupport.opens(EsfHouseListTabActivity.class,
                StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "二手房")::performClick);
        ShellScreens.waitFor(() -> EsfScreens.shows(mine, "我的房源(1套)"));
        EsfScreens.clickRow(mine, "锦绣华庭1号楼1单元301室");
        EsfFinalHouseDetailActivity detail = (EsfFinalHouseDetailActivity) StartSupport.show(shadowOf(mine).getNextStartedActivity());
        ShellScreens.waitFor(() -> EsfScreens.shows(detail, "锦绣华庭 1号楼1单元301"));
        View page = detail.getWindow().getDecorView();
        EsfScreens.first(detail, RecyclerView.class).scrollBy(0, 1200); // down to 房源点评

        EsfEditAgentCommentActivity edit = StartSupport.opens(EsfEditAgentCommentActivity.class, () -> tap(page, "写评价"));
        String comment = "小区环境安静，房屋南北通透，采光很好，业主诚心出售，随时可以看房。";
        EsfScreens.first(edit, EditText.class).setText(comment);
        tap(edit.getWindow().getDecorView(), "完成");
        ShellScreens.waitFor(() -> EsfScreens.showsPart(detail, "房源点评(1)"));
        assertTrue(EsfScreens.shows(detail, comment));

        StartSupport.entry(page, "更多").performClick();
        View menu = detail.getMenuPopwin().getContentView();
        assertNotNull(EsfScreens.withText(menu, "上传委托书"));
        assertNotNull(EsfScreens.withText(menu, "举报"));
        for (String answer : new String[] {"添加成功", "该房源已被用户在房管家添加"}) {
            ShadowToast.reset();
            tap(menu, "推送");
            ShellScreens.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
        }

        Intent picker = started(() -> {
            tap(page, "发送给客户");
            ShellScreens.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("house_source") != null);
            ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("house_source")).getDialog().findViewById(R.id.ll_choose_customer).performClick();
        });
        assertEquals(EsfChooseImCustomerActivity.class.getName(), picker.getComponent().getClassName());

        tap(page, "致电业主");
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment call = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("EsfCallPhoneDialog");
        Intent dial = started(() -> call.getDialog().findViewById(R.id.fl_axb_phone).performClick());
        assertNotNull(ShadowToast.getTextOfLatestToast(), dial);
        assertTrue(dial.getData().toString(), dial.getData().toString().matches("tel:170\\d{8}"));
    }
}
