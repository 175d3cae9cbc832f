package com.quavanor.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.activity.EsfAddCustomerContractActivity;
import com.prinonia.mobile.esfagent.activity.EsfAddCustomerFollowActivity;
import com.prinonia.mobile.esfagent.activity.EsfChooseHouseActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerFollowRecordActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerInfoAreaIntentionActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerInfoEditActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerInfoMainIntentionActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.activity.EsfCustomerTabActivity;
import com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.WheelDialog;
import com.quavanor.app.ShellScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The agent's own second-hand customers (私客), from the start: entered on the home's "+" → 新增客户, listed by the
 * home's 客户 (the second-hand customer tab), opened on their detail, followed up there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class OwnCustomersTest {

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

    /**
     * Two customers entered on the form (name, phone, level, demand type; on 核心意向 the budget, area, layout and
     * district) show with those values as rows of the home's 客户; the second's 查看详情 and the first's row open the
     * customer's detail with them; a follow-up written there (写跟进) shows in its follow records under the agent's name and
     * as the row's 最新动态. An empty name is refused with 请输入姓名.
     */
    @Test
    public void customersEnteredFromTheStartShowInTheAgentsOwnListAndOpen() throws Exception {
        List<JSONObject> districts = server.state.catalogue("districts", standin.State.CITY_ID);
        String pudong = districts.get(0).getString("districtName"), xuhui = districts.get(1).getString("districtName");
        String lujiazui = districts.get(0).getJSONArray("sections").getJSONObject(0).getString("sectionName");
        String tianlin = districts.get(1).getJSONArray("sections").getJSONObject(1).getString("sectionName");
        StartSupport.addAgentWithStore("agent33", "pw-agent33");
        FragmentActivity main = (FragmentActivity) StartSupport.logIn("agent33", "pw-agent33");
        Fragment home = StartSupport.openTab(main, "首页");
        EsfCustomerInfoEditActivity form = StartSupport.opens(EsfCustomerInfoEditActivity.class, () -> {
            home.getView().findViewById(com.prinonia.agent.xf.R.id.img_add_view).performClick(); // its "+", then 新增客户
            ShadowDialog.getLatestDialog().findViewById(com.prinonia.agent.xf.R.id.tv_customer_add).performClick();
        });
        tap(form, "保存");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        fill(form, "冯先生", "13900000331", "A级(重要)", "二手房", "500", "90", 2, 1, 1); // 2室, the first district's first section
        Dialog first = save(form, null);
        EsfCustomerInfoEditActivity again = StartSupport.opens(EsfCustomerInfoEditActivity.class, () -> tap(first.getWindow().getDecorView(), "继续添加"));
        fill(again, "陈女士", "13900000332", "B级(一般)", "新房", "300", "60", 3, 2, 2); // 3室, the second district's second section
        Dialog second = save(again, first);
        EsfCustomerProfileActivityV2 added = StartSupport.opens(EsfCustomerProfileActivityV2.class, () -> tap(second.getWindow().getDecorView(), "查看详情"));
        String detail = shown(added, 3); // its base info, the contacts' title and the customer's own number
        assertTrue(detail, detail.contains("\n  陈女士\n  B级\n  新房\n  " + tianlin + "/" + xuhui + " 3室 0.0万 - 300.0万 0.0平 - 60.0平\n"));
        assertTrue(detail, detail.contains("\n  联系方式\n  陈女士\n  13900000332\n"));

        Untreated untreated = new Untreated();
        org.greenrobot.eventbus.EventBus.getDefault().register(untreated);
        EsfCustomerTabActivity mine = StartSupport.opens(EsfCustomerTabActivity.class, () -> tap(StartSupport.openTab(main, "首页").getView(), "客户"));
        ShellScreens.waitFor(() -> StartSupport.describe(mine).contains("冯先生") && untreated.customers != null);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(untreated);
        assertEquals(Integer.valueOf(2), untreated.customers); // the tab's count: the two, not followed yet
        StartSupport.layOut(mine);
        String list = StartSupport.describe(mine);
        assertTrue(list, list.contains("(2)\n")); // 我的私客 (我的客户 in a store of the platform) and its count
        assertTrue(list, list.contains("\n  陈女士\n  B级\n  新房\n  核心意向\n  " + tianlin + "  " + xuhui + "  三室  60㎡  300万\n")); // newest first
        assertTrue(list, list.contains("\n  冯先生\n  A级\n  二手房\n  核心意向\n  " + lujiazui + "  " + pudong + "  二室  90㎡  500万\n"));
        assertTrue(list, !list.contains("no size"));

        EsfCustomerProfileActivityV2 profile = StartSupport.opens(EsfCustomerProfileActivityV2.class, () -> tap(mine, "冯先生"));
        detail = shown(profile, 3);
        assertTrue(detail, detail.contains("\n  冯先生\n  A级\n  二手房\n  " + lujiazui + "/" + pudong + " 2室 0.0万 - 500.0万 0.0平 - 90.0平\n"));
        assertTrue(detail, detail.contains("\n  联系方式\n  冯先生\n  13900000331\n"));
        EsfAddCustomerFollowActivity follow = StartSupport.opens(EsfAddCustomerFollowActivity.class, () -> tap(profile, "写跟进"));
        ((EditText) follow.findViewById(R.id.et_describe)).setText("客户想看学区房");
        tap(follow, "完成");
        ShellScreens.waitFor(follow::isFinishing);
        detail = shown(profile, 5); // the detail reloads: 跟进记录 and its latest record
        assertTrue(detail, detail.contains("\n  跟进记录\n  全部\n"));
        assertTrue(detail, detail.contains("\n  客户想看学区房\n"));
        assertTrue(detail, !detail.contains("no size"));
        EsfCustomerFollowRecordActivity follows = StartSupport.opens(EsfCustomerFollowRecordActivity.class, () -> tap(profile, "全部"));
        ShellScreens.waitFor(() -> StartSupport.describe(follows).contains("客户想看学区房"));
        assertTrue(StartSupport.describe(follows), StartSupport.describe(follows).contains(" 经纪人 agent33\n  客户想看学区房\n")); // its title: the time, the agent
        EsfCustomerTabActivity followed = StartSupport.opens(EsfCustomerTabActivity.class, () -> tap(StartSupport.openTab(main, "首页").getView(), "客户"));
        ShellScreens.waitFor(() -> StartSupport.describe(followed).contains("冯先生"));
        assertTrue(StartSupport.describe(followed), StartSupport.describe(followed).contains("\n  最新动态\n  agent33 跟进：客户想看学区房\n"));
    }

    /** The agent's customer entered by the app's own call (the form's name and mobile), opened from the home's 客户. */
    private static EsfCustomerProfileActivityV2 customer(FragmentActivity main, String name, String mobile) throws Exception {
        EsfNewCustomerInfoVo form = new EsfNewCustomerInfoVo();
        form.setName(name);
        form.setMobile(mobile);
        boolean[] added = {false};
        RetrofitApiManager.addCustomerInfo(form, new EsfNetworkResponseListener<EsfNewCustomerInfoVo>() {
            protected void onSucceeded(EsfNewCustomerInfoVo data, int code, String msg) { added[0] = true; }
            protected void onFailed(int code, String msg) { }
            protected void onFinished() { }
        });
        ShellScreens.waitFor(() -> added[0]);
        EsfCustomerTabActivity mine = StartSupport.opens(EsfCustomerTabActivity.class, () -> tap(StartSupport.openTab(main, "首页").getView(), "客户"));
        ShellScreens.waitFor(() -> StartSupport.describe(mine).contains(name));
        return StartSupport.opens(EsfCustomerProfileActivityV2.class, () -> tap(mine, name));
    }

    /** A contact added on a customer's detail (联系方式's add icon, 保存) shows there; a long press on it, 确定, deletes it. */
    @Test
    public void aContactAddedToACustomerIsDeletedFromItsDetail() throws Exception {
        EsfCustomerProfileActivityV2 profile = customer(StartSupport.newAgent("agent58c"), "褚先生", "13900005801");
        shown(profile, 3);
        EsfAddCustomerContractActivity add = StartSupport.opens(EsfAddCustomerContractActivity.class,
                () -> profile.findViewById(R.id.esf_customer_profile_title_action_iv).performClick());
        StartSupport.layOut(add);
        ((EditText) add.findViewById(R.id.et_name)).setText("褚太太");
        ((EditText) add.findViewById(R.id.et_cellNum)).setText("13900005802");
        tap(add, "保存");
        ShellScreens.waitFor(add::isFinishing);
        ShellScreens.waitFor(() -> listed(profile).contains("褚太太"));
        View contact = EsfScreens.withText(profile.getWindow().getDecorView(), "褚太太");
        while (contact.getId() != R.id.esf_customer_profile_contract_ll) {
            contact = (View) contact.getParent();
        }
        ShadowDialog.reset();
        contact.performLongClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ShellScreens.waitFor(() -> "删除操作成功".equals(ShadowToast.getTextOfLatestToast()));
        ShellScreens.waitFor(() -> !listed(profile).contains("褚太太"));
        assertTrue(shown(profile, 3), shown(profile, 3).contains("\n  联系方式\n  褚先生\n  13900005801\n"));
    }

    /** A customer's detail → 带看 → 带看录入: a house of the agent's and a time picked, 确认录入; the detail lists the trip. */
    @Test
    public void aTripBookedFromACustomersDetailIsListedThere() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent58t");
        SecondHandPublishJobsTest.publish(main, "锦绣华庭", 4, new String[] {"2室", "1厅", "1卫"}, "90", "600", "吴先生", "13900005803");
        EsfCustomerProfileActivityV2 profile = customer(main, "蒋女士", "13900005804");
        shown(profile, 3);
        EsfTakeLookHouseInputActivity input = StartSupport.opens(EsfTakeLookHouseInputActivity.class, () -> tap(profile, "带看"));
        StartSupport.layOut(input);
        tap(input, "选择带看时间");
        DialogFragment time = (DialogFragment) input.getSupportFragmentManager().findFragmentByTag("selectedTakeLookTime");
        tap(time.getDialog().getWindow().getDecorView(), "完成");
        EsfChooseHouseActivity houses = StartSupport.opens(EsfChooseHouseActivity.class, () -> tap(input, "添加带看房源"));
        ShellScreens.waitFor(() -> StartSupport.describe(houses).contains("锦绣华庭"));
        StartSupport.layOut(houses);
        houses.findViewById(R.id.cb).performClick();
        tap(houses, "确定(1)");
        shadowOf(input).receiveResult(new Intent(input, EsfChooseHouseActivity.class), shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
        tap(input, "确认录入");
        ShellScreens.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        ShellScreens.waitFor(() -> listed(profile).contains("锦绣华庭"));
        String detail = shown(profile, 5);
        assertTrue(detail, detail.contains("锦绣华庭"));
    }

    /** A customer's detail → 打电话 → 安全拨打: the relay number the stand-in gives the customer is dialled. */
    @Test
    public void aSecureCallFromACustomersDetailDialsTheRelayNumber() throws Exception {
        EsfCustomerProfileActivityV2 profile = customer(StartSupport.newAgent("agent63a"), "韩先生", "13900006301");
        shown(profile, 3);
        tap(profile, "打电话");
        DialogFragment call = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("EsfCallPhoneDialog");
        ShadowToast.reset();
        call.getDialog().findViewById(R.id.fl_axb_phone).performClick();
        Intent dial = StartSupport.waitForNextScreen(profile);
        assertTrue(ShadowToast.getTextOfLatestToast(), dial != null && dial.getData().toString().matches("tel:170\\d{8}"));
    }

    /** A customer's detail with a follow record, closed (back): its follow row no longer takes the event bus's record-audio events. */
    @Test
    public void aClosedCustomersDetailLeavesNoFollowRowOnTheEventBus() throws Exception {
        EsfCustomerProfileActivityV2 profile = customer(StartSupport.newAgent("agent102b"), "卫先生", "13900010201");
        shown(profile, 3);
        EsfAddCustomerFollowActivity follow = StartSupport.opens(EsfAddCustomerFollowActivity.class, () -> tap(profile, "写跟进"));
        ((EditText) follow.findViewById(R.id.et_describe)).setText("客户周末看房");
        tap(follow, "完成");
        ShellScreens.waitFor(follow::isFinishing);
        ShellScreens.waitFor(() -> listed(profile).contains("客户周末看房"));
        RecyclerView list = profile.findViewById(R.id.esf_activity_customer_profile_rv);
        Object row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.databinding.ViewDataBinding binding = android.databinding.DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof com.prinonia.mobile.esfagent.databinding.EsfCustomerProfileFollowItemLayoutBinding) {
                row = ((com.prinonia.mobile.esfagent.databinding.EsfCustomerProfileFollowItemLayoutBinding) binding).getCustomerFollowRecordVM();
            }
        }
        assertTrue(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(row));
        profile.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(profile);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStop(profile);
        assertTrue(!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(row));
    }

    /** The count of the agent's untreated customers that the customer list posts (UntreatedCountEvent), once posted. */
    public static class Untreated {
        volatile Integer customers;

        @org.greenrobot.eventbus.Subscribe
        public void counted(com.prinonia.mobile.esfagent.event.UntreatedCountEvent event) {
            customers = event.getType() == com.prinonia.mobile.esfagent.event.UntreatedCountEvent.TYPE_CUSTOMER ? Integer.valueOf(event.getCount()) : customers;
        }
    }

    /** Fills the form as a user does: its fields, a level from its sheet, a demand type, and the 核心意向 page with its 意向区域. */
    private static void fill(EsfCustomerInfoEditActivity form, String name, String phone, String level, String type,
                             String maxPrice, String maxArea, int rooms, int district, int section) throws Exception {
        ViewGroup fields = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText(name); // the form's fields in their order: the name, then the phone
        ((EditText) fields.getChildAt(2)).setText(phone);
        tap(form, "客户等级");
        DialogFragment levels = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("choose_customer_level_menu");
        tap(levels.getDialog().getWindow().getDecorView(), level);
        tap(form, type);
        EsfCustomerInfoMainIntentionActivity intention = StartSupport.opens(EsfCustomerInfoMainIntentionActivity.class, () -> tap(form, "核心意向"));
        ViewGroup intents = (ViewGroup) ((ViewGroup) intention.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) intents.getChildAt(1)).setText(maxPrice); // the highest budget, after the lowest
        ((EditText) intents.getChildAt(5)).setText(maxArea); // the largest area, after the smallest
        tap(intention, "添加户型");
        WheelDialog wheel = (WheelDialog) intention.getSupportFragmentManager().findFragmentByTag("house_type");
        wheel.mOne.setCurrentItem(rooms);
        tap(wheel.getDialog().getWindow().getDecorView(), "完成");
        EsfCustomerInfoAreaIntentionActivity areas = StartSupport.opens(EsfCustomerInfoAreaIntentionActivity.class, () -> tap(intention, "意向区域"));
        ListView left = areas.findViewById(R.id.area_list);
        ShellScreens.waitFor(() -> left.getAdapter().getCount() > 1);
        shadowOf(left).performItemClick(district);
        shadowOf((ListView) areas.findViewById(R.id.block_list)).performItemClick(section);
        tap(areas, "确定");
        shadowOf(intention).receiveResult(areas.getIntent(), shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        tap(intention, "保存");
        shadowOf(form).receiveResult(intention.getIntent(), shadowOf(intention).getResultCode(), shadowOf(intention).getResultIntent());
    }

    /** Saves the form; the dialog that tells the customer entered (录入客户成功), after the one shown before. */
    private static Dialog save(EsfCustomerInfoEditActivity form, Dialog before) throws InterruptedException {
        tap(form, "保存");
        ShellScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** The detail's texts once its list holds at least rows rows, all laid out (the base info row is tall). */
    private static String shown(EsfCustomerProfileActivityV2 profile, int rows) throws InterruptedException {
        RecyclerView list = profile.findViewById(R.id.esf_activity_customer_profile_rv);
        ShellScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        return listed(profile);
    }

    /** The detail's texts, its list scrolled to its last row and laid out. */
    private static String listed(EsfCustomerProfileActivityV2 profile) {
        RecyclerView list = profile.findViewById(R.id.esf_activity_customer_profile_rv);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartSupport.layOut(profile);
        StartSupport.layOut(profile);
        return StartSupport.describe(profile);
    }

    /** Taps the entry (a view that takes a tap) that shows the label, under the page. */
    private static void tap(View page, String label) {
        Map<View, String> entries = StartSupport.entries(page);
        entries.entrySet().stream().filter(e -> e.getValue().equals(label)).map(Map.Entry::getKey).findFirst()
                .orElseThrow(() -> new AssertionError(label + " not in " + entries.values())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity screen, String label) {
        StartSupport.layOut(screen);
        tap(screen.getWindow().getDecorView(), label);
    }
}
