package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfChooseHouseActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerAppointmentListActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerSearchActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerTabActivity;
import com.prinonia.mobile.esfagent.activity.EsfPotentialCustomerActivity;
import com.prinonia.mobile.esfagent.activity.EsfRobCustomerCardActivity;
import com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity;
import com.prinonia.mobile.esfagent.dashboard.activity.EsfTakeATripActivity;
import com.prinonia.mobile.esfagent.house.activity.EsfCommonHouseListActivity3;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseActivity;
import com.prinonia.mobile.esfagent.widget.EsfTimeWheelDialog;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.ui.chat.MessageTabFragment;
import com.quavanor.app.ui.my.MyInfoAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.esf.EsfEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The platform's buyers (the catalogue's platformBuyers of the start's city), from the start: offered on the home's rob
 * card and 平台来客, robbed into the agent's own customers; a take-look trip (带看行程's "+") booked for one of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class PlatformBuyersJobsTest {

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

    /** The platform's buyers of the start's city, the rob list's order (the newest first: the catalogue's last). */
    private List<JSONObject> robList() {
        List<JSONObject> buyers = new ArrayList<>(server.state.catalogue(EsfEndpoints.BUYERS, standin.State.CITY_ID));
        java.util.Collections.reverse(buyers);
        return buyers;
    }

    /**
     * 平台来客 lists the city's platform buyers; the home's rob card offers the first of the rob list, and its 抢 takes it
     * (the day's free rob) into the chat. The next login's card offers the second, whose rob costs points: with none the
     * rob is refused (积分余额不足) and the buyer stays offered; after an answer on 问答 earned them, it is taken. Both
     * show in the agent's own customers (home 客户); the next login's card and the rob list offer only the third.
     */
    @Test
    public void twoBuyersRobbedFromTheHomesCardBecomeTheAgentsOwnAndAreOfferedNoMore() throws Exception {
        List<JSONObject> buyers = robList();
        FragmentActivity main = StartSupport.newAgent("agent39a");

        EsfPotentialCustomerActivity potential = platformBuyers(main);
        ShellScreens.waitFor(() -> EsfScreens.showsPart(potential, buyers.get(0).getString("name")));
        for (JSONObject buyer : buyers) {
            assertTrue(EsfScreens.texts(potential).toString(), EsfScreens.showsPart(potential, buyer.getString("name")));
        }

        assertEquals("cust_" + buyers.get(0).getLongValue("fddCustId"), rob(main, buyers.get(0)).getStringExtra("extra_conversation_id"));

        FragmentActivity again = loginAgain("agent39a", "pw-agent39a");
        View card = robCard(again, buyers.get(1));
        tap(card.findViewById(R.id.tv_qiang)); // no free rob left: its price in points
        tap(EsfScreens.withText(scoreDialog(again), "抢客"));
        ShellScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && EsfScreens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "积分余额不足") != null);
        ShadowDialog.getLatestDialog().dismiss();

        answerAQuestion(again);
        Intent chat = StartSupport.starts(EsfCommonChatActivity.class, () -> {
            tap(card.findViewById(R.id.tv_qiang));
            tap(EsfScreens.withText(scoreDialog(again), "抢客"));
        });
        assertEquals("cust_" + buyers.get(1).getLongValue("fddCustId"), chat.getStringExtra("extra_conversation_id"));

        EsfCustomerTabActivity mine = StartSupport.opens(EsfCustomerTabActivity.class, () -> StartSupport.entry(StartSupport.openTab(again, "首页").getView(), "客户").performClick());
        ShellScreens.waitFor(() -> StartSupport.describe(mine).contains(buyers.get(1).getString("name")));
        String own = StartSupport.describe(mine);
        assertTrue(own, own.contains("(2)\n") && own.contains("\n  " + buyers.get(0).getString("name") + "\n"));
        assertFalse(own, own.contains(buyers.get(2).getString("name")));

        FragmentActivity last = loginAgain("agent39a", "pw-agent39a");
        robCard(last, buyers.get(2));
        EsfRobCustomerCardActivity cards = StartSupport.opens(EsfRobCustomerCardActivity.class,
                () -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/esf/page/esf_rob_customer_list").navigation(last));
        ShellScreens.waitFor(() -> EsfScreens.showsPart(cards, buyers.get(2).getString("name")));
        for (JSONObject robbed : buyers.subList(0, 2)) {
            assertFalse(EsfScreens.texts(cards).toString(), EsfScreens.showsPart(cards, robbed.getString("name")));
        }
    }

    /** The home's rob card counts the rob's time down (…后失效) and shows 已失效 once that time is out. */
    @Test
    public void theRobCardCountsItsTimeDownToItsEnd() throws Exception {
        View card = robCard(StartSupport.newAgent("agent51b"), robList().get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> shown = new ArrayList<>();
        StartSupport.allTexts(card).forEach(t -> shown.add(t.getText().toString()));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("后失效")) && !shown.contains("已失效"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10)); // the rob's time (EsfEndpoints.addRobCustomer)
        assertTrue(StartSupport.allTexts(card).stream().anyMatch(t -> "已失效".contentEquals(t.getText())));
    }

    /** A robbed buyer's detail (home 客户 → its row) opens with the layout it wants: its 室, 厅 and 卫. */
    @Test
    public void aRobbedBuyersDetailShowsTheLayoutItWants() throws Exception {
        JSONObject buyer = robList().get(0);
        FragmentActivity main = StartSupport.newAgent("agent59d");
        rob(main, buyer);
        EsfCustomerTabActivity mine = StartSupport.opens(EsfCustomerTabActivity.class, () -> StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "客户").performClick());
        ShellScreens.waitFor(() -> StartSupport.describe(mine).contains(buyer.getString("name")));
        Activity detail = StartSupport.tapInto(mine, buyer.getString("name"));
        JSONObject type = buyer.getJSONArray("houseTypes").getJSONObject(0);
        String wanted = type.getIntValue("shi") + "室" + type.getIntValue("ting") + "厅" + type.getIntValue("wei") + "卫";
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(detail);
            return StartSupport.describe(detail).contains(wanted);
        });
        assertTrue(StartSupport.describe(detail), StartSupport.describe(detail).contains(wanted));
    }

    /**
     * 带看行程's "+" → 带看录入: a robbed buyer chosen (选择客户), a house the agent published (添加带看房源); 确认录入 without a
     * time says 请选择带看时间; with tomorrow's time (选择带看时间) it is booked, and 带看行程 shows it on tomorrow's tab with the
     * house's price, rooms and area.
     */
    @Test
    public void aTripBookedForACustomerAHouseAndATimeShowsOnItsDay() throws Exception {
        JSONObject buyer = robList().get(0);
        FragmentActivity main = StartSupport.newAgent("agent39b");
        rob(main, buyer);
        EsfAddHouseVo house = publish(main);

        EsfTakeATripActivity trips = StartSupport.opens(EsfTakeATripActivity.class, () -> StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "带看行程").performClick());
        EsfTakeLookHouseInputActivity input = StartSupport.opens(EsfTakeLookHouseInputActivity.class,
                () -> trips.findViewById(R.id.esf_common_titlebar_right_iv1).performClick());
        EsfCustomerSearchActivity customers = StartSupport.opens(EsfCustomerSearchActivity.class, () -> tap(input, "选择客户"));
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(customers);
            return StartSupport.describe(customers).contains(buyer.getString("name"));
        });
        tap(customers, buyer.getString("name"));
        shadowOf(input).receiveResult(customers.getIntent(), shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        EsfChooseHouseActivity houses = StartSupport.opens(EsfChooseHouseActivity.class, () -> tap(input, "添加带看房源"));
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(houses);
            return houses.findViewById(R.id.cb) != null;
        });
        tap(houses.findViewById(R.id.cb));
        tap(houses.findViewById(R.id.finish).findViewById(R.id.esf_widget_red_padding_btn));
        shadowOf(input).receiveResult(houses.getIntent(), shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
        StartSupport.layOut(input); // the list shows the returned house
        String shown = StartSupport.describe(input);
        assertTrue(shown, shown.contains("\n  " + buyer.getString("name") + "\n  " + buyer.getString("mobile") + "\n"));
        assertTrue(shown, shown.contains(house.getCellName()));

        View book = input.findViewById(R.id.esf_widget_red_padding_btn); // 确认录入
        assertFalse(book.isEnabled()); // a customer and a house, no time: 确认录入 waits for one
        ShadowToast.reset();
        tap(book); // its own check, should the click come through
        assertEquals("请选择带看时间", ShadowToast.getTextOfLatestToast());

        tap(input, "选择带看时间");
        EsfTimeWheelDialog times = (EsfTimeWheelDialog) input.getSupportFragmentManager().findFragmentByTag("selectedTakeLookTime");
        times.getWheelView(1).setCurrentItem(3); // the days from two days ago: tomorrow
        times.getWheelView(2).setCurrentItem(7); // the hours from 03时: 10时
        tap(times.getDialog().getWindow().getDecorView().findViewById(R.id.tv_done));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + " 10:00";
        assertTrue(StartSupport.describe(input), StartSupport.describe(input).contains("\n  " + time + "\n"));
        assertTrue(book.isEnabled());
        tap(book);
        ShellScreens.waitFor(input::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

        EsfTakeATripActivity booked = StartSupport.opens(EsfTakeATripActivity.class, () -> StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "带看行程").performClick());
        android.view.ViewGroup tomorrowsTrips = booked.findViewById(R.id.ll_tomorrow); // its count, then its name
        ShellScreens.waitFor(() -> "1".contentEquals(((TextView) tomorrowsTrips.getChildAt(0)).getText()));
        assertFalse(EsfScreens.texts(booked).toString(), EsfScreens.showsPart(booked, buyer.getString("name"))); // today's trips
        tap(tomorrowsTrips);
        ShellScreens.waitFor(() -> EsfScreens.showsPart(booked, buyer.getString("name")));
        assertEquals(EsfScreens.texts(booked).toString(), 1, EsfScreens.texts(booked).stream().filter(t -> t.contains(house.getCellName())).count()); // its house once: the second-hand group alone shown
        for (String published : new String[] {"￥680万", "2室1厅", "78.0㎡"}) {
            assertTrue(EsfScreens.texts(booked).toString(), EsfScreens.showsPart(booked, published));
        }
    }

    /** 平台来客 → a buyer: the chat with the buyer opens, and a text the agent sends there reaches the buyer. */
    @Test
    public void aPlatformBuyersChatOpensAndTheAgentsTextReachesTheBuyer() throws Exception {
        JSONObject buyer = robList().get(0);
        com.prinonia.mobile.esfagent.im.EsfImUtil.logoutIm(null); // no IM login of an earlier test's agent
        FragmentActivity main = StartSupport.newAgent("agent55c");
        EsfPotentialCustomerActivity potential = platformBuyers(main);
        ShellScreens.waitFor(() -> EsfScreens.showsPart(potential, buyer.getString("name")));
        Intent opened = StartSupport.starts(EsfCommonChatActivity.class, () -> tap(potential, buyer.getString("name")));
        Activity chat = StartSupport.show(opened);
        ShellScreens.waitFor(() -> chat.findViewById(R.id.et_chat_content) != null); // the conversation came: its chat shows
        ((android.widget.EditText) chat.findViewById(R.id.et_chat_content)).setText("您好，想看哪套？");
        tap(chat.findViewById(R.id.tv_chat_send_content));
        List<String> received = new ArrayList<>();
        com.avos.avoscloud.im.v2.AVIMClient.getInstance("cust_" + buyer.getLongValue("fddCustId")).getConversation(opened.getStringExtra("extra_conversation_id"))
                .queryMessages(100, new com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback() {
                    @Override
                    public void done(List<com.avos.avoscloud.im.v2.AVIMMessage> messages, com.avos.avoscloud.im.v2.AVIMException e) {
                        messages.forEach(m -> received.add(m.getContent()));
                    }
                });
        assertTrue(received.toString(), received.size() == 1 && received.get(0).contains("您好，想看哪套？"));
    }

    /** A platform buyer's chat → its buyer panel (需求): the buyer's profile, with the buyer's name and what it was recommended for. */
    @Test
    public void aPlatformBuyersChatsBuyerPanelOpensTheBuyersProfile() throws Exception {
        JSONObject buyer = robList().get(0);
        com.prinonia.mobile.esfagent.im.EsfImUtil.logoutIm(null);
        EsfPotentialCustomerActivity potential = platformBuyers(StartSupport.newAgent("agent63b"));
        ShellScreens.waitFor(() -> EsfScreens.showsPart(potential, buyer.getString("name")));
        Activity chat = StartSupport.opens(EsfCommonChatActivity.class, () -> tap(potential, buyer.getString("name")));
        ShellScreens.waitFor(() -> chat.findViewById(R.id.rl_need) != null && chat.findViewById(R.id.rl_need).isShown());
        Activity profile = StartSupport.opens(com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.class, () -> tap(chat.findViewById(R.id.rl_need)));
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(profile);
            return EsfScreens.showsPart(profile, buyer.getString("name"));
        });
        assertTrue(EsfScreens.texts(profile).toString(), EsfScreens.showsPart(profile, buyer.getString("recommendReason")));
    }

    /** Home → 平台来客, once the home shows it (its icons come with the stand-in's answer): the platform's buyers. */
    private static EsfPotentialCustomerActivity platformBuyers(FragmentActivity main) throws Exception {
        View home = StartSupport.openTab(main, "首页").getView();
        ShellScreens.waitFor(() -> StartSupport.entries(home).containsValue("平台来客"));
        return StartSupport.opens(EsfPotentialCustomerActivity.class, () -> StartSupport.entry(home, "平台来客").performClick());
    }

    /** Robs the buyer that the home's rob card offers with its 抢 (the day's free rob); the chat that opens. */
    private static Intent rob(FragmentActivity main, JSONObject buyer) throws Exception {
        View card = robCard(main, buyer);
        return StartSupport.starts(EsfCommonChatActivity.class, () -> tap(card.findViewById(R.id.tv_qiang)));
    }

    /** The rob card the home shows at a login, once it came; it offers the buyer. */
    private static View robCard(FragmentActivity main, JSONObject buyer) throws InterruptedException {
        ShellScreens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return main.getSupportFragmentManager().findFragmentByTag("rob_customer_dialog") != null;
        });
        View card = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("rob_customer_dialog")).getDialog().getWindow().getDecorView();
        assertTrue(EsfScreens.withText(card, buyer.getString("name")) != null);
        return card;
    }

    /** The rob's price in points (the score dialog over the card), once it shows. */
    private static View scoreDialog(FragmentActivity main) throws InterruptedException {
        ShellScreens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("EsfRobCustomerDialog");
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("EsfRobCustomerDialog")).getDialog().getWindow().getDecorView();
    }

    /** The app started anew and the agent logged in again (a new login shows the rob card anew). */
    private FragmentActivity loginAgain(String name, String password) throws Exception {
        StartSupport.pointAppAt(server);
        return (FragmentActivity) StartSupport.logIn(name, password);
    }

    /** My page → 问答: a buyer's question of the agent's city answered, which earns the agent points. */
    private void answerAQuestion(Activity main) throws Exception {
        Activity my = Robolectric.buildActivity(MyInfoAct.class, new Intent(main, MyInfoAct.class)).setup().get();
        ShellScreens.waitFor(() -> StartSupport.describe(my).contains("问答"));
        StartSupport.answerAQuestion(my, server);
    }

    /** Taps the entry of the screen whose texts hold the label. */
    private static void tap(Activity screen, String label) {
        StartSupport.layOut(screen);
        Map<View, String> entries = StartSupport.entries(screen.getWindow().getDecorView());
        entries.entrySet().stream().filter(e -> e.getValue().contains(label)).map(Map.Entry::getKey).findFirst()
                .orElseThrow(() -> new AssertionError(label + " not in " + entries.values())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A house of the catalogue's first estate, published with the publish form's own call. */
    private EsfAddHouseVo publish(FragmentActivity main) {
        EsfAddHouseVo house = new EsfAddHouseVo();
        JSONObject estate = server.state.catalogue("estates", standin.State.CITY_ID).get(0);
        house.setCellId(estate.getLongValue("cellId"));
        house.setCellName(estate.getString("cellName"));
        house.setBuildingNo("1号楼");
        house.setRoomNo("302");
        house.setShi(2);
        house.setTing(1);
        house.setArea(78.0);
        house.setPrice(680.0);
        Robolectric.buildActivity(PublishHouseActivity.class, new Intent(main, PublishHouseActivity.class)
                .putExtra(PublishHouseActivity.EXTRA_ADD_HOUSE_VO, house)).setup().get().publishHouse();
        return house;
    }

    /**
     * A buyer books the agent's published house at the back office (/stand-in/esf/appointments): 首页 → 预约客户 lists 沈先生
     * waiting (预约中，待跟进), and its 业主同意 agrees; 消息 → 沈先生's chat shows the 预约详情 tab with the booking agreed, where
     * 带看成功 (the booking is today's) receives the buyer. 韩女士 books the same house for tomorrow: 预约客户 shows the house on
     * both rows, and each row's house opens that house's detail.
     */
    @Test
    public void aBuyersBookingReachesTheAgentsAppointmentsAndChat() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent65a");
        EsfAddHouseVo house = publish(main);
        standin.State.Agent agent = server.state.byName("agent65a");
        ShellScreens.waitFor(() -> !agent.houses.isEmpty());
        long houseId = agent.houses.keySet().iterator().next();
        ShellScreens.post(server, "/stand-in/esf/appointments", new JSONObject().fluentPut("agentId", agent.agentId).fluentPut("custName", "沈先生")
                .fluentPut("houseId", houseId).fluentPut("appointTime", System.currentTimeMillis()).toJSONString());

        View home = StartSupport.openTab(main, "首页").getView();
        ShellScreens.waitFor(() -> StartSupport.entries(home).containsValue("预约客户"));
        EsfCustomerAppointmentListActivity list = StartSupport.opens(EsfCustomerAppointmentListActivity.class,
                () -> StartSupport.entry(home, "预约客户").performClick());
        ShellScreens.waitFor(() -> EsfScreens.shows(list, "沈先生"));
        assertTrue(EsfScreens.texts(list).toString(), EsfScreens.shows(list, "预约中，待跟进"));
        tap(list, "业主同意");
        ShellScreens.waitFor(() -> EsfScreens.shows(list, "预约同意") && EsfScreens.shows(list, "带看成功"));

        MessageTabFragment messages = (MessageTabFragment) StartSupport.openTab(main, "消息");
        ShellScreens.waitFor(() -> messages.getmAdapter().getList() != null && !messages.getmAdapter().getList().isEmpty());
        StartSupport.layOut(main);
        EsfCommonChatActivity chat = StartSupport.opens(EsfCommonChatActivity.class, () -> tap(StartSupport.entries(messages.getView())
                .entrySet().stream().filter(e -> e.getValue().contains("沈先生")).findFirst().get().getKey()));
        android.support.design.widget.TabLayout tabs = EsfScreens.first(chat, android.support.design.widget.TabLayout.class);
        ShellScreens.waitFor(() -> EsfScreens.shows(chat, "预约详情"));
        tabs.getTabAt(1).select();
        TextView status = chat.findViewById(R.id.esf_tv_appoint_status), lead = chat.findViewById(R.id.esf_tv_lead_status);
        ShellScreens.waitFor(() -> "预约同意".contentEquals(status.getText()));
        assertEquals("暂无", lead.getText().toString());
        tap(chat, "带看成功");
        ShellScreens.waitFor(() -> "带看成功".contentEquals(lead.getText()));

        ShellScreens.post(server, "/stand-in/esf/appointments", new JSONObject().fluentPut("agentId", agent.agentId).fluentPut("custName", "韩女士")
                .fluentPut("houseId", houseId).fluentPut("appointTime", System.currentTimeMillis() + 24 * 3600 * 1000L).toJSONString());
        EsfCustomerAppointmentListActivity both = StartSupport.opens(EsfCustomerAppointmentListActivity.class,
                () -> StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "预约客户").performClick());
        ShellScreens.waitFor(() -> EsfScreens.shows(both, "韩女士") && EsfScreens.shows(both, "沈先生"));
        StartSupport.layOut(both);
        android.widget.ListView rows = EsfScreens.first(both, android.widget.ListView.class);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView name = row.findViewById(R.id.esf_customer_appoint_list_item_name);
            if (name == null) continue;
            List<String> shown = new ArrayList<>();
            StartSupport.allTexts(row).forEach(t -> shown.add(t.getText().toString()));
            assertTrue(name.getText() + ": " + shown, shown.contains(house.getCellName()) && shown.contains("78.0㎡"));
            Intent detail = StartSupport.starts(com.prinonia.mobile.esfagent.activity.EsfFinalHouseDetailActivity.class,
                    () -> tap(row.findViewById(R.id.esf_customer_appoint_list_item_house)));
            assertEquals(houseId, detail.getLongExtra("houseId", 0));
            seen.add(name.getText().toString());
        }
        assertEquals(java.util.Arrays.asList("韩女士", "沈先生"), seen);
    }

    /** 消息 → a buyer's chat: its tools offer 配盘, whose list offers the agent's house on sale; picked and 确认, it goes to the buyer. */
    @Test
    public void aBuyersChatOffersPeiPanAndSendsAHouseToTheBuyer() throws Exception {
        StartSupport.addConversation(StartSupport.addAgentWithStore("agent56b", "pw-agent56b"), "conv-56", "王先生", "还在卖吗");
        FragmentActivity main = (FragmentActivity) StartSupport.logIn("agent56b", "pw-agent56b");
        String house = publish(main).getCellName() + "1号楼302室";
        MessageTabFragment messages = (MessageTabFragment) StartSupport.openTab(main, "消息");
        ShellScreens.waitFor(() -> messages.getmAdapter().getList() != null && !messages.getmAdapter().getList().isEmpty());
        StartSupport.layOut(main);
        EsfCommonChatActivity chat = StartSupport.opens(EsfCommonChatActivity.class, () -> tap(StartSupport.entries(messages.getView())
                .entrySet().stream().filter(e -> e.getValue().contains("王先生")).findFirst().get().getKey()));
        tap(chat.findViewById(R.id.iv_chat_tools));
        StartSupport.settle(java.time.Duration.ofSeconds(1)); // the tools slide in
        TextView peiPan = EsfScreens.withText(chat.getWindow().getDecorView(), "配盘");
        assertNotNull(StartSupport.describe(chat), peiPan);
        EsfCommonHouseListActivity3 list = StartSupport.opens(EsfCommonHouseListActivity3.class, () -> tap((View) peiPan.getParent()));
        ShellScreens.waitFor(() -> EsfScreens.showsPart(list, house));
        tap(list, house);
        tap(EsfScreens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        ShellScreens.waitFor(list::isFinishing);
        assertTrue(list.isFinishing());
    }
}
