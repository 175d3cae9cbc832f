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
import com.prinonia.mobile.esfagent.activity.EsfChooseImCustomerActivity;
import com.prinonia.mobile.esfagent.activity.EsfEditAgentCommentActivity;
import com.prinonia.mobile.esfagent.activity.EsfFinalHouseDetailActivity;
import com.prinonia.mobile.esfagent.activity.EsfHouseListTabActivity;
import com.prinonia.mobile.esfagent.activity.EsfPublishHouseSuccessV2;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFirstStepFragmentBinding;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFourthStepFragmentBinding;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseSecondStepFragmentBinding;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseThirdStepFragmentBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseActivity;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseIntroductionActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseBuildingActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseCellActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseRoomActivity;
import com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfSimpleCellItemVm;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.quavanor.app.P2Screens;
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
 * icon 二手房) and in the 二手房 tab's count, a house's detail and its actions; a required field left empty; the same room again.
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
        P2Screens.settle();
    }

    /** The screen the tap starts (its intent, as the system is asked to open it); null when a toast or a dialog shows instead. */
    private static Intent started(StartSupport.Again tap) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowToast.reset();
        ShadowDialog.reset();
        tap.run();
        Intent[] started = {null};
        P2Screens.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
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
        P2Screens.waitFor(() -> listed.getData() != null && !listed.getData().isEmpty());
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
    private static Intent publish(FragmentActivity main, String estate, int floor, String[] layout, String area, String price,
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
        P2Screens.waitFor(() -> EsfScreens.shows(mine, "我的房源(2套)"));
        String listed = shown(mine).replace('\u00a0', ' ');
        assertTrue(listed, listed.contains("我的房源(2套)"));
        // the newest first: estate, building, unit and room; layout, area and floor; price
        int newer = listed.indexOf("枫林雅苑3号楼501室"), older = listed.indexOf("锦绣华庭1号楼1单元301室");
        assertTrue(listed, newer >= 0 && older > newer);
        assertTrue(listed, listed.contains("3室2厅2卫120㎡  5/11层") && listed.contains("860.0万"));
        assertTrue(listed, listed.contains("2室1厅1卫89㎡  3/6层") && listed.contains("520.0万"));

        Fragment tab = StartSupport.openTab(main, "二手房"); // 全部房源: the agent's houses on sale
        TextView all = (TextView) ((ViewGroup) tab.getView().findViewById(R.id.ll_my_company_all_house)).getChildAt(0);
        P2Screens.waitFor(() -> "2".contentEquals(all.getText()));
        assertEquals("2", all.getText().toString());

        EsfScreens.clickRow(mine, "锦绣华庭1号楼1单元301室");
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(EsfFinalHouseDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = StartSupport.show(opened);
        P2Screens.waitFor(() -> EsfScreens.shows(detail, "锦绣华庭 1号楼1单元301"));
        String house = shown(detail);
        for (String value : new String[] {"520万", "2室1厅1卫", "89.5㎡", "3/6层", "南", "满五年"}) {
            assertTrue(value + " in " + house, EsfScreens.shows(detail, value));
        }
        EsfScreens.first(detail, RecyclerView.class).scrollBy(0, 1500); // down to 业主信息
        String owner = shown(detail);
        assertTrue(owner, owner.contains("王先生") && owner.contains("13912345678"));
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
        P2Screens.waitFor(() -> EsfScreens.shows(mine, "我的房源(1套)"));
        EsfScreens.clickRow(mine, "锦绣华庭1号楼1单元301室");
        EsfFinalHouseDetailActivity detail = (EsfFinalHouseDetailActivity) StartSupport.show(shadowOf(mine).getNextStartedActivity());
        P2Screens.waitFor(() -> EsfScreens.shows(detail, "锦绣华庭 1号楼1单元301"));
        View page = detail.getWindow().getDecorView();
        EsfScreens.first(detail, RecyclerView.class).scrollBy(0, 1200); // down to 房源点评

        EsfEditAgentCommentActivity edit = StartSupport.opens(EsfEditAgentCommentActivity.class, () -> tap(page, "写评价"));
        String comment = "小区环境安静，房屋南北通透，采光很好，业主诚心出售，随时可以看房。";
        EsfScreens.first(edit, EditText.class).setText(comment);
        tap(edit.getWindow().getDecorView(), "完成");
        P2Screens.waitFor(() -> EsfScreens.showsPart(detail, "房源点评(1)"));
        assertTrue(EsfScreens.shows(detail, comment));

        StartSupport.entry(page, "更多").performClick();
        View menu = detail.getMenuPopwin().getContentView();
        assertNotNull(EsfScreens.withText(menu, "上传委托书"));
        assertNotNull(EsfScreens.withText(menu, "举报"));
        for (String answer : new String[] {"添加成功", "该房源已被用户在房管家添加"}) {
            ShadowToast.reset();
            tap(menu, "推送");
            P2Screens.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
        }

        Intent picker = started(() -> {
            tap(page, "发送给客户");
            P2Screens.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("house_source") != null);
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
