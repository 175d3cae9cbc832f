package com.quavanor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.prinonia.agent.xf.ui.widget.lv.PullToRefreshEndlessListView;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.activity.customer.Act_ReportResult;
import com.quavanor.app.activity.house.Act_houseCustomer;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.chat.XmppServer;
import com.quavanor.app.chat.mutiuserchat.ACT_AnnounceDetail;
import com.quavanor.app.chat.mutiuserchat.ACT_AnnounceList;
import com.quavanor.app.chat.mutiuserchat.ACT_ChatCircleMember;
import com.quavanor.app.chat.mutiuserchat.ACT_ChatCircleSelectBuilding;
import com.quavanor.app.chat.mutiuserchat.ACT_MutiChat;
import com.quavanor.app.chat.mutiuserchat.Act_CircleInfo;
import com.quavanor.app.chat.mutiuserchat.ChatCircleActivity;
import com.quavanor.app.chat.mutiuserchat.ChatCircleFragment;
import com.quavanor.app.chat.mutiuserchat.ChatCircleMemberFragment;
import com.quavanor.app.chat.mutiuserchat.ChatCircleSelectBuildingFragment;
import com.quavanor.app.chat.mutiuserchat.ChatService;
import com.quavanor.app.chat.mutiuserchat.CircleAnnounceFragment;
import com.quavanor.app.chat.mutiuserchat.ImSingleton;
import com.quavanor.app.chat.photo.ImageBucketChooseActivity;
import com.quavanor.app.chat.utils.Constants;
import com.quavanor.app.chat.vo.ImMessage;
import com.quavanor.app.fragment.CustomerRecordFragment;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.map.HouseMapLocation;
import com.quavanor.app.ui.chat.MessageTabFragment;
import com.quavanor.mobile.agent.R;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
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
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;
import standin.base.StartEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's agent reaches a circle of its city (the catalogue's club 上海金银牌俱乐部) from the messages
 * tab, joins it and chats there with its member 王金牌 (agent 901), who is on an XMPP client of his own; the chat
 * server is the start's prosody, which delivers a circle's messages to its members.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class CircleChatTest {
    private static final String CLUB = "1210001";
    /** A turn of the screens' clock while the chat server's stanzas come in. */
    private static final ShellScreens.Step LOOPER = () -> StartSupport.settle(java.time.Duration.ofMillis(100));

    private final XmppServer chat;
    private StandInServer server;
    private XMPPConnection member;
    private long agentId;
    private FragmentActivity main;
    private MessageTabFragment messages;
    private RecyclerView rows;
    /** What the member's client heard. */
    private final List<Message> heard = new CopyOnWriteArrayList<>();

    public CircleChatTest() throws Exception {
        chat = new XmppServer();
    }

    @After
    public void stop() {
        ImSingleton.getInstance().logout();
        ImSingleton.release();
        Constants.setConnection(null);
        System.clearProperty("im.server");
        if (member != null) {
            member.disconnect();
        }
        chat.stop();
        server.stop();
    }

    /**
     * From the start: 消息 -> its 圈子 row -> the circles of the agent's city -> the club; the first visit shows the
     * club's info (returned, once loaded), over the club's chat (clubChat).
     */
    private Activity theClubsInfo() throws Exception {
        toTheMessagesTab();
        clubChat = Robolectric.buildActivity(ACT_MutiChat.class, theClub()).setup();
        Intent infoIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Act_CircleInfo.class.getName(), infoIntent.getComponent().getClassName());
        clubChat.pause().stop();
        Activity info = StartSupport.show(infoIntent);
        ShellScreens.waitFor(() -> info.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        StartSupport.layOut(info);
        return info;
    }

    /** The start's agent logged in, with the chat server and the member's client; the messages tab, its rows shown. */
    private void toTheMessagesTab() throws Exception {
        StartEndpoints.clear();
        server = new StandInServer(0).start(StandInServer.allParts());
        StartSupport.pointAppAt(server);
        agentId = StartSupport.addAgentWithStore("circle1", "pw-circle1");
        main = (FragmentActivity) StartSupport.logIn("circle1", "pw-circle1");
        String token = UserManager.getInstance(RuntimeEnvironment.getApplication()).findCurrentUser().token;
        chat.account(String.valueOf(agentId), token).account("901", "pw-901").circles(server.baseUrl()).start();
        System.setProperty("im.server", chat.address());
        member = new XMPPConnection(new ConnectionConfiguration("127.0.0.1", chat.port, XmppServer.DOMAIN));
        member.connect();
        member.login("901", "pw-901", "phone");
        member.addPacketListener(p -> heard.add((Message) p), new PacketTypeFilter(Message.class));

        messages = (MessageTabFragment) StartSupport.openTab(main, "消息");
        rows = messages.getView().findViewById(com.prinonia.agent.xf.R.id.recycler_view);
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(main);
            return rows.getChildCount() > 3 && rows.getChildAt(3).hasOnClickListeners();
        });
    }

    /** The club's chat under the info theClubsInfo opened. */
    private ActivityController<ACT_MutiChat> clubChat;

    /** theClubsInfo, whose 进入圈子 joins the club; back in the chat, logged in to the chat server. The chat screen. */
    private ACT_MutiChat joinTheClub() throws Exception {
        Activity info = theClubsInfo();
        ActivityController<ACT_MutiChat> screen = clubChat;
        assertTrue(StartSupport.describe(info), info.findViewById(R.id.left).getHeight() > 0 && info.findViewById(R.id.tvTitle).getHeight() > 0); // its title bar laid out
        info.findViewById(R.id.enter_chat).performClick();
        ShellScreens.waitFor(() -> info.isFinishing());
        assertTrue(server.state.agent(agentId).circles.contains(Long.valueOf(CLUB)));
        screen.restart().resume();
        ACT_MutiChat chatScreen = screen.get();

        // the screen asked the chat service to log the agent in (its ping found no connection): run it as the system would
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !ChatService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(ChatService.class, service).create().startCommand(0, 1);
        TextView title = chatScreen.findViewById(R.id.tvTitle);
        assertEquals("上海金银牌俱乐部(未连接)", title.getText().toString());
        ShellScreens.waitFor(() -> "上海金银牌俱乐部".contentEquals(title.getText()), LOOPER); // logged in: the title says connected
        assertEquals("上海金银牌俱乐部", title.getText().toString());
        return chatScreen;
    }

    /** The messages tab's 圈子 row -> the circles of the agent's city -> the club: the club's chat, as its row starts it. */
    private Intent theClub() throws Exception {
        return theCircle("上海金银牌俱乐部");
    }

    /** The messages tab's 圈子 row -> the circles of the agent's city (the club, the city's and a project's) -> the named one's chat. */
    private Intent theCircle(String name) throws Exception {
        ChatCircleActivity circles = StartSupport.opens(ChatCircleActivity.class, () -> rows.getChildAt(3).performClick());
        ChatCircleFragment list = (ChatCircleFragment) circles.getSupportFragmentManager().findFragmentByTag("circle");
        ShellScreens.waitFor(() -> list.adapter != null && list.getItemCount() == 3);
        assertEquals("上海金银牌俱乐部", list.getItem(0).name);
        StartSupport.layOut(circles);
        View row = StartSupport.entry(circles.getWindow().getDecorView(), name);
        return StartSupport.starts(ACT_MutiChat.class, row::performClick);
    }

    @Test
    public void theAgentJoinsAClubOfItsCityAndItsTextsReachTheMembers() throws Exception {
        ACT_MutiChat chatScreen = joinTheClub();
        EditText input = chatScreen.findViewById(R.id.et_chat_msg_input);
        View send = chatScreen.findViewById(R.id.btn_send);
        ShadowToast.reset();
        send.performClick();
        assertEquals("发送消息不能为空", ShadowToast.getTextOfLatestToast());
        for (String text : new String[] {"大家好", "周六一起带看"}) {
            input.setText(text);
            send.performClick();
        }
        String room = CLUB + "@" + XmppServer.ROOMS + "/" + agentId;
        ShellScreens.waitFor(() -> heard.stream().filter(m -> room.equals(m.getFrom())).count() == 2);
        assertEquals(java.util.Arrays.asList("大家好", "周六一起带看"), heard.stream().filter(m -> room.equals(m.getFrom()))
                .map(Message::getBody).collect(java.util.stream.Collectors.toList()));
        // the room sends the agent's texts back: each is listed once, now sent
        ShellScreens.waitFor(() -> listed(chatScreen).stream().allMatch(m -> m.status == ImSingleton.STATUS_SUCCESS), LOOPER);
        assertEquals(2, listed(chatScreen).size());
        assertTrue(listed(chatScreen).stream().allMatch(m -> m.status == ImSingleton.STATUS_SUCCESS));

        Message welcome = new Message(CLUB + "@" + XmppServer.ROOMS, Message.Type.groupchat);
        welcome.setBody("欢迎加入俱乐部");
        member.sendPacket(welcome);
        ShellScreens.waitFor(() -> listed(chatScreen).size() == 3, LOOPER);
        StartSupport.layOut(chatScreen);
        assertEquals(1, StartSupport.texts(chatScreen).stream().filter(t -> "欢迎加入俱乐部".contentEquals(t.getText())).count());
        for (String text : new String[] {"大家好", "周六一起带看"}) {
            assertEquals(text, 1, StartSupport.texts(chatScreen).stream().filter(t -> text.contentEquals(t.getText())).count());
        }

        // the messages tab, pulled down again: its 圈子 row shows the circles' latest message, not read yet (the header
        // rows redraw 10 ms after their answer, so the screens' clock turns while waiting)
        messages.onRefresh();
        TextView last = rows.getChildAt(3).findViewById(com.prinonia.agent.xf.R.id.tv_last_msg);
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(main);
            return "欢迎加入俱乐部".contentEquals(last.getText());
        }, LOOPER);
        assertEquals("欢迎加入俱乐部", last.getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(3).findViewById(com.prinonia.agent.xf.R.id.red_dot).getVisibility());
    }

    /** The title bar's more button: its menu's 圈子资料 opens the club's info. */
    @Test
    public void theMoreMenusCircleInfoOpensTheClubsInfo() throws Exception {
        ACT_MutiChat chatScreen = joinTheClub();
        chatScreen.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity info = StartSupport.opens(Act_CircleInfo.class, StartSupport.lastDialogWord(chatScreen, "圈子资料")::performClick);
        ShellScreens.waitFor(() -> info.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals("上海金牌、银牌经纪人的俱乐部", ShellScreens.text(info, R.id.tv_jieshao));
    }

    /**
     * The project circle's 楼盘详情: 关注 twice moves its count 0 → 1 → 0 with no toast; 报备客户 opens the report form with
     * 滨江壹号院 chosen, whose report 已报备客户 and the circle menu's 我的客户 then list (noticeId 0: any of the project's).
     */
    @Test
    public void theProjectsDetailFollowsAndReportsACustomerThatItsListsShow() throws Exception {
        ACT_MutiChat chatScreen = theProjectCircle();
        Act_property detail = theProjectsDetail(chatScreen);
        TextView care = detail.findViewById(R.id.tv_care);
        ShellScreens.waitFor(() -> "0".contentEquals(care.getText()));
        ShadowToast.reset();
        for (String count : new String[] {"1", "0"}) {
            care.performClick();
            ShellScreens.waitFor(() -> count.contentEquals(care.getText()), LOOPER);
            assertEquals(count, care.getText().toString());
        }
        assertEquals(ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount());

        ACT_ReportCustomerNew form = StartSupport.opens(ACT_ReportCustomerNew.class, detail.findViewById(R.id.tv_baobei)::performClick);
        assertTrue(StartSupport.describe(form), StartSupport.describe(form).contains("滨江壹号院"));
        ((EditText) form.findViewById(R.id.et_CustomerName)).setText("钱七");
        ((EditText) form.findViewById(R.id.et_CustomerPhone)).setText("13977000001");
        form.findViewById(R.id.ll_sex_boy).performClick();
        StartSupport.opens(Act_ReportResult.class, form.findViewById(R.id.btnSave)::performClick);

        listsTheReported(StartSupport.opens(Act_houseCustomer.class, detail.findViewById(R.id.tv_customer)::performClick));
        chatScreen.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        listsTheReported(StartSupport.opens(Act_houseCustomer.class, StartSupport.lastDialogWord(chatScreen, "我的客户")::performClick));
    }

    /** The project's customers list shows the one reported, its name and phone. */
    private static void listsTheReported(Act_houseCustomer screen) throws InterruptedException {
        CustomerRecordFragment records = (CustomerRecordFragment) screen.getSupportFragmentManager().findFragmentByTag("customer_record");
        ShellScreens.waitFor(() -> records.getDataCount() > 0);
        assertEquals(1, records.getDataCount());
        View row = records.getView(0, null, null);
        assertEquals("钱七", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("13977000001", ((TextView) row.findViewById(R.id.phone)).getText().toString());
    }

    /**
     * The project circle 滨江壹号院 (type 4), whose members are the agents of the start agent's store, opens at once;
     * its more menu's 圈子资料 and 我的客户 open their screens, 楼盘详情 the project's detail, whose address opens the map;
     * back from it, the detail's 楼盘卖点 page shows the project's features and its manager's review.
     */
    @Test
    public void theProjectCirclesMenuOpensTheProjectsDetail() throws Exception {
        ACT_MutiChat chatScreen = theProjectCircle();
        chatScreen.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartSupport.opens(Act_CircleInfo.class, StartSupport.lastDialogWord(chatScreen, "圈子资料")::performClick);
        chatScreen.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartSupport.opens(Act_houseCustomer.class, StartSupport.lastDialogWord(chatScreen, "我的客户")::performClick);
        Act_property detail = theProjectsDetail(chatScreen);
        assertEquals("滨江壹号院", detail.getHouseDetail().getHouseName());
        Intent map = StartSupport.starts(HouseMapLocation.class, detail.findViewById(R.id.tv_address)::performClick);
        assertEquals("浦东新区滨江大道 1 号", map.getStringExtra("projectaddress"));
        // back from the map, the detail (and its pages) start again, after its detail came
        Instrumentation back = InstrumentationRegistry.getInstrumentation();
        back.callActivityOnPause(detail);
        back.callActivityOnStop(detail);
        back.callActivityOnRestart(detail);
        back.callActivityOnStart(detail);
        back.callActivityOnResume(detail);
        StartSupport.layOut(detail);
        String shown = StartSupport.describe(detail);
        assertTrue(shown, shown.contains("楼盘卖点\n  景观: 一线江景\n交通: 步行五分钟到地铁站") && shown.contains("目标客户\n  客群: 改善型家庭\n预算: 1000万以上"));
        assertTrue(shown, shown.contains("周建国\n  滨江壹号院项目经理\n  “江景好、交通方便，适合改善型客户”"));
    }

    /** 楼盘详情's commission rows and 佣金's sheet show each package's amount, 奖励 the project's bonus. */
    @Test
    public void theProjectsDetailShowsItsCommissionAmountsAndBonus() throws Exception {
        Act_property detail = theProjectsDetail(theProjectCircle());
        assertEquals("20000元", ShellScreens.text(detail, R.id.tv_commision_1));
        assertEquals("35000元", ShellScreens.text(detail, R.id.tv_commision_2));
        assertEquals("共1套奖金方案", ShellScreens.text(detail, R.id.tv_reward_info));
        String commissions = sheet(detail, R.id.rl_commision);
        assertTrue(commissions, commissions.contains("住宅: 20000元\n商铺: 35000元"));
        String reward = sheet(detail, R.id.rl_reward);
        assertTrue(reward, reward.contains("5000元\nA户型\n2025-06-18 - 2027-06-30"));
    }

    /** 消息 → 圈子 → the project circle 滨江壹号院's chat. */
    private ACT_MutiChat theProjectCircle() throws Exception {
        toTheMessagesTab();
        return Robolectric.buildActivity(ACT_MutiChat.class, theCircle("滨江壹号院")).setup().get();
    }

    /** The chat's more menu's 楼盘详情: the project's detail, once loaded. */
    private static Act_property theProjectsDetail(ACT_MutiChat chatScreen) throws Exception {
        chatScreen.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Act_property detail = StartSupport.opens(Act_property.class, StartSupport.lastDialogWord(chatScreen, "楼盘详情")::performClick);
        ShellScreens.waitFor(() -> detail.getHouseDetail() != null);
        return detail;
    }

    /** The texts of the sheet the tap on the screen's view shows. */
    private static String sheet(Activity screen, int view) {
        screen.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        StartSupport.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "", shown);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return shown.toString();
    }

    /** The input row's more shows the tools panel, whose 图片 opens the album and 楼盘 the project picker. */
    @Test
    public void theToolsPanelOpensTheAlbumAndTheProjectPicker() throws Exception {
        ACT_MutiChat chatScreen = joinTheClub();
        chatScreen.findViewById(R.id.iv_chat_more).performClick();
        ShellScreens.waitFor(() -> chatScreen.findViewById(R.id.ll_btn_container).isShown(), LOOPER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE); // the user lets it read the album
        StartSupport.starts(ImageBucketChooseActivity.class, chatScreen.findViewById(R.id.btn_picture)::performClick);
        StartSupport.starts(ACT_ChatCircleSelectBuilding.class, chatScreen.findViewById(R.id.btn_project)::performClick);
    }

    /** 楼盘 -> the picker's 滨江壹号院 (its two commission plans) -> 发送: the member's client gets the project with its name. */
    @Test
    public void aProjectSentToTheClubReachesAMemberWithItsName() throws Exception {
        ACT_MutiChat chatScreen = joinTheClub();
        chatScreen.findViewById(R.id.iv_chat_more).performClick();
        ACT_ChatCircleSelectBuilding picker = StartSupport.opens(ACT_ChatCircleSelectBuilding.class, chatScreen.findViewById(R.id.btn_project)::performClick);
        ChatCircleSelectBuildingFragment projects = (ChatCircleSelectBuildingFragment) picker.getSupportFragmentManager().findFragmentByTag("message");
        ShellScreens.waitFor(() -> ShellScreens.shown(projects) > 0);
        int at = 0;
        while (!"滨江壹号院".equals(projects.getItem(at).projectName)) {
            at++;
        }
        assertEquals(2, projects.getItem(at).commissionCount); // its row's 2个方案
        ListView list = ((PullToRefreshEndlessListView) projects.getView().findViewById(R.id.ptrListView)).getRefreshableView();
        list.performItemClick(null, list.getHeaderViewsCount() + at, at);
        assertTrue(picker.isFinishing());
        shadowOf(chatScreen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        StartSupport.lastDialogWord(chatScreen, "发送").performClick();
        String room = CLUB + "@" + XmppServer.ROOMS + "/" + agentId;
        ShellScreens.waitFor(() -> heard.stream().anyMatch(m -> room.equals(m.getFrom()) && "[楼盘]".equals(m.getBody())));
        Message project = heard.stream().filter(m -> room.equals(m.getFrom())).findFirst().get();
        assertTrue(project.toXML(), project.toXML().contains("<name>滨江壹号院</name>"));
    }

    /** Back in the club's chat once a member: the announcement bar shows its latest, whose 详情 opens it. */
    @Test
    public void theAnnouncementBarsDetailOpensTheAnnouncement() throws Exception {
        joinTheClub();
        ACT_MutiChat again = Robolectric.buildActivity(ACT_MutiChat.class, theClub()).setup().get();
        ShellScreens.waitFor(() -> again.findViewById(R.id.rl_announce).isShown(), LOOPER);
        assertEquals("周末带看活动", ShellScreens.text(again, R.id.tv_announce_title));
        ACT_AnnounceDetail detail = StartSupport.opens(ACT_AnnounceDetail.class, again.findViewById(R.id.btn_detaill)::performClick);
        ShellScreens.waitFor(() -> "本周六全员带看滨江壹号院".equals(ShellScreens.text(detail, R.id.tv_content)));
        assertEquals("本周六全员带看滨江壹号院", ShellScreens.text(detail, R.id.tv_content));
    }

    /** The title bar's announcements icon lists the club's announcements; a row opens its detail. */
    @Test
    public void anAnnouncementRowOpensItsDetail() throws Exception {
        ACT_MutiChat chatScreen = joinTheClub();
        ACT_AnnounceList announces = StartSupport.opens(ACT_AnnounceList.class, chatScreen.findViewById(R.id.img)::performClick);
        CircleAnnounceFragment list = (CircleAnnounceFragment) announces.getSupportFragmentManager().findFragmentByTag("announce");
        ShellScreens.waitFor(() -> ShellScreens.shown(list) > 0);
        StartSupport.layOut(announces);
        ListView rows = ((PullToRefreshEndlessListView) list.getView().findViewById(R.id.ptrListView)).getRefreshableView();
        ACT_AnnounceDetail detail = StartSupport.opens(ACT_AnnounceDetail.class, rows.getChildAt(rows.getHeaderViewsCount())::performClick);
        ShellScreens.waitFor(() -> "本周六全员带看滨江壹号院".equals(ShellScreens.text(detail, R.id.tv_content)));
    }

    /** The club, a circle of type 1, opens without joining: its info's 圈子成员 lists its members before 进入圈子. */
    @Test
    public void theClubsMembersListBeforeJoining() throws Exception {
        Activity info = theClubsInfo();
        ACT_ChatCircleMember members = StartSupport.opens(ACT_ChatCircleMember.class, info.findViewById(R.id.rl_member_content)::performClick);
        ChatCircleMemberFragment list = (ChatCircleMemberFragment) members.getSupportFragmentManager().findFragmentByTag("member");
        ShellScreens.waitFor(() -> ShellScreens.shown(list) > 1);
        assertEquals("李银牌", list.getItem(1).name);
    }

    /** The chat list's adapter; null until the chat loaded. */
    private static ListAdapter adapter(ACT_MutiChat chat) {
        return ((ListView) chat.findViewById(R.id.lv_chat)).getAdapter();
    }

    /** The messages the chat lists. */
    private static List<ImMessage> listed(ACT_MutiChat chat) {
        List<ImMessage> messages = new java.util.ArrayList<>();
        ListAdapter adapter = adapter(chat);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ImMessage) {
                messages.add((ImMessage) adapter.getItem(i));
            }
        }
        return messages;
    }
}
