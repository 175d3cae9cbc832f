package com.quavanor.app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.alibaba.fastjson.JSONObject;
import com.prinonia.mobile.esfagent.im.EsfConversationData;
import com.prinonia.mobile.esfagent.im.EsfMessageListPresenter;
import android.support.v7.widget.RecyclerView;

import com.prinonia.agent.xf.ui.im.ACT_PostsDynamic;
import com.prinonia.agent.xf.ui.im.SystemMessageActivity;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.chat.mutiuserchat.ChatCircleActivity;
import com.quavanor.app.ui.chat.MessageAdapter;
import com.quavanor.app.ui.chat.MessageTabFragment;
import com.quavanor.mobile.fddim.IMClientManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandInServer;
import standin.base.StartEndpoints;
import standin.chat.MessageEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's messages tab: the message kinds from the server and the agent's IM conversations. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @Test
    public void theMessagesTabListsTheConversationsAndOpensOne() throws Exception {
        StartEndpoints.clear();
        StartEndpoints.addAgent("agent9", "13900000009", "secret9", "李九");
        MessageEndpoints.clear();
        MessageEndpoints.addMessage(3, "报备通过", "您报备的客户已通过", "2026-12-15 09:30");
        StandInServer server = new StandInServer(0).start(new StartEndpoints(), new MessageEndpoints());
        try {
            StartSupport.pointAppAt(server);
            Application app = RuntimeEnvironment.getApplication();
            IMClientManager.getInstance().init(app, "test-app", "test-key");
            IMClientManager.getInstance().open("im-agent9", new AVIMClientCallback() {
                @Override
                public void done(AVIMClient client, AVIMException e) {
                }
            });
            AVIMConversation conv = IMClientManager.getInstance().getClient().getConversation("conv-9");
            conv.setAttribute("type", 7);
            conv.setAttribute("buyer", "{\"id\":77,\"name\":\"张先生\"}");
            AVIMTextMessage text = new AVIMTextMessage();
            text.setText("这套房还在吗");
            conv.sendMessage(text, null);

            Activity login = StartSupport.launch();
            StartSupport.logIn(login, "agent9", "secret9");
            Activity main = StartSupport.show(StartSupport.waitForNextScreen(login));
            for (TextView tab : StartSupport.texts(main)) {
                if ("消息".contentEquals(tab.getText()) && ((View) tab.getParent()).hasOnClickListeners()) {
                    ((View) tab.getParent()).performClick();
                    break;
                }
            }
            StartSupport.settle(Duration.ofSeconds(2));
            Fragment page = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("消息");
            assertTrue(page instanceof MessageTabFragment);
            MessageAdapter adapter = ((MessageTabFragment) page).getmAdapter();
            assertEquals(1, adapter.getList().size());
            EsfConversationData row = (EsfConversationData) adapter.getList().get(0);
            assertEquals("conv-9", row.getConversationId());
            assertEquals("张先生", row.getBuyer().getName());
            assertEquals(4, adapter.getHeaderList().size()); // every kind the header rows show, at its row: 通知提醒 the third
            assertEquals("您报备的客户已通过", adapter.getHeaderList().get(2).lastMessage);

            ((MessageTabFragment) page).onContentItemClick(0);
            Intent chat = shadowOf(app).getNextStartedActivity();
            assertNotNull(chat);
            assertEquals(EsfCommonChatActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals("conv-9", chat.getStringExtra("extra_conversation_id"));
            // the chat screen's pager holds the conversation's page, laid out below its title views
            Activity chatScreen = StartSupport.show(chat);
            StartSupport.layOut(chatScreen);
            ViewGroup pager = chatScreen.findViewById(com.prinonia.mobile.esfagent.R.id.esf_vp_chat);
            assertTrue(pager.getHeight() > 0);
            assertEquals(1, pager.getChildCount());
            close(page);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theHeaderRowsShowEachKindWithItsCountAndOpenItsScreen() throws Exception {
        StartEndpoints.clear();
        MessageEndpoints.clear();
        MessageEndpoints.addMessage(5, "客户进度", "张先生已到访滨江壹号院", "2026-12-15 10:00");
        MessageEndpoints.addMessage(5, "客户进度", "李女士已认购滨江壹号院", "2026-12-15 11:00");
        StandInServer server = new StandInServer(0).start(StandInServer.allParts());
        try {
            StartSupport.pointAppAt(server);
            StartSupport.addAgentWithStore("agent11", "pw-agent11");
            Activity main = StartSupport.logIn("agent11", "pw-agent11");
            MessageTabFragment page = (MessageTabFragment) StartSupport.openTab(main, "消息");
            RecyclerView list = page.getView().findViewById(com.prinonia.agent.xf.R.id.recycler_view);
            ShellScreens.waitFor(() -> {
                StartSupport.layOut(main);
                return list.getChildCount() > 3 && "圈子".equals(text(list.getChildAt(3), com.prinonia.agent.xf.R.id.tv_group_name));
            });
            String[] words = {"楼盘动态", "新房客户进度", "通知提醒", "圈子"};
            Class<?>[] screens = {ACT_PostsDynamic.class, SystemMessageActivity.class, SystemMessageActivity.class, ChatCircleActivity.class};
            for (int row = 0; row < words.length; row++) {
                assertEquals(words[row], text(list.getChildAt(row), com.prinonia.agent.xf.R.id.tv_group_name));
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                list.getChildAt(row).performClick();
                Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(words[row], screens[row].getName(), opened.getComponent().getClassName());
            }
            View progress = list.getChildAt(1); // the kind's newest message and its two unread ones
            assertEquals("李女士已认购滨江壹号院", text(progress, com.prinonia.agent.xf.R.id.tv_last_msg));
            assertEquals("2", text(progress, com.prinonia.agent.xf.R.id.red_dot));
            assertEquals("暂无新消息", text(list.getChildAt(2), com.prinonia.agent.xf.R.id.tv_last_msg));
            assertEquals(View.GONE, list.getChildAt(2).findViewById(com.prinonia.agent.xf.R.id.red_dot).getVisibility());
            // Q&A is open in the agent's city: the tab's load counts the city's questions, unread yet, with no toast
            com.quavanor.app.manager.UserSpManager sp = com.quavanor.app.manager.UserSpManager.getInstance(RuntimeEnvironment.getApplication());
            int questions = server.state.catalogue("questions", standin.State.CITY_ID).size();
            ShellScreens.waitFor(() -> sp.getQAUnread() == questions);
            assertEquals(questions, sp.getQAUnread());
            assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            close(page);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theNoticesScreenListsTheNoticeAndReadingItClearsItsCountAndTheDynamicsScreenListsThePosts() throws Exception {
        MessageEndpoints.clear();
        MessageEndpoints.addMessage(3, "门店审核", "您的门店已审核通过", "2026-12-15 09:30");
        StandInServer server = StartSupport.startServer();
        try {
            Activity main = StartSupport.newAgent("agent48");
            MessageTabFragment page = (MessageTabFragment) StartSupport.openTab(main, "消息");
            RecyclerView list = page.getView().findViewById(com.prinonia.agent.xf.R.id.recycler_view);
            ShellScreens.waitFor(() -> {
                StartSupport.layOut(main);
                return list.getChildCount() > 3 && "1".equals(text(list.getChildAt(2), com.prinonia.agent.xf.R.id.red_dot));
            });
            assertEquals("1", text(list.getChildAt(2), com.prinonia.agent.xf.R.id.red_dot)); // 通知提醒 counts the notice
            SystemMessageActivity notices = StartSupport.opens(SystemMessageActivity.class, list.getChildAt(2)::performClick);
            ShellScreens.waitFor(() -> {
                StartSupport.layOut(notices);
                return StartSupport.describe(notices).contains("您的门店已审核通过");
            });
            assertTrue(StartSupport.describe(notices), StartSupport.describe(notices).contains("您的门店已审核通过"));
            ShellScreens.waitFor(() -> { // back on the tab, pulled (again, should a load be out): the notice read
                StartSupport.layOut(main);
                return list.getChildCount() > 2 && list.getChildAt(2).findViewById(com.prinonia.agent.xf.R.id.red_dot).getVisibility() == View.GONE;
            }, () -> {
                page.onRefresh();
                StartSupport.settle(Duration.ofMillis(500));
            });
            assertEquals(View.GONE, list.getChildAt(2).findViewById(com.prinonia.agent.xf.R.id.red_dot).getVisibility());

            ShellScreens.post(server, "/xf/community/posts", "{\"projectId\":7,\"content\":\"周日开放看房\",\"userId\":2001,\"userName\":\"王五\"}");
            ACT_PostsDynamic dynamics = StartSupport.opens(ACT_PostsDynamic.class, list.getChildAt(0)::performClick);
            ShellScreens.waitFor(() -> {
                StartSupport.layOut(dynamics);
                return StartSupport.describe(dynamics).contains("周日开放看房");
            });
            String row = StartSupport.describe(dynamics);
            assertTrue(row, row.contains("周日开放看房") && row.contains("评论")); // the post's row, with its text
            close(page);
        } finally {
            server.stop();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Removes the tab page, so that it (and its presenter's EventBus subscription) ends with the test. */
    private static void close(Fragment page) {
        page.getFragmentManager().beginTransaction().remove(page).commitNowAllowingStateLoss();
    }

    /** A conversation about a buyer, with one message sent by the given client. */
    private static AVIMConversation conversation(AVIMClient from, String id, String... members) {
        JSONObject json = new JSONObject();
        json.put("objectId", id);
        json.put("m", java.util.Arrays.asList(members));
        json.put("attr", new JSONObject().fluentPut("type", 7).fluentPut("buyer", "{\"id\":77,\"name\":\"买家" + id + "\"}"));
        AVIMConversation conv = AVIMConversation.parseFromJson(from, json);
        AVIMTextMessage text = new AVIMTextMessage();
        text.setText("还在卖吗");
        conv.sendMessage(text, null);
        return conv;
    }

    @Test
    public void theListPagesPastADeletedConversationAndRefreshesOnAnIncomingMessage() throws Exception {
        StartEndpoints.clear();
        StartEndpoints.addAgent("agent10", "13900000010", "secret10", "李十");
        MessageEndpoints.clear();
        StandInServer server = new StandInServer(0).start(new StartEndpoints(), new MessageEndpoints());
        try {
            StartSupport.pointAppAt(server);
            IMClientManager.getInstance().init(RuntimeEnvironment.getApplication(), "test-app", "test-key");
            IMClientManager.getInstance().open("im-agent10", new AVIMClientCallback() {
                @Override
                public void done(AVIMClient client, AVIMException e) {
                }
            });
            AVIMClient agent = IMClientManager.getInstance().getClient();
            for (int i = 0; i <= EsfMessageListPresenter.PAGE_SIZE; i++) { // one more than a page
                conversation(agent, "conv-10-" + i, "im-agent10");
                Thread.sleep(2); // each a later last message
            }
            IMClientManager.getInstance().deleteConversation("conv-10-" + EsfMessageListPresenter.PAGE_SIZE); // the newest one

            Activity login = StartSupport.launch();
            StartSupport.logIn(login, "agent10", "secret10");
            Activity main = StartSupport.show(StartSupport.waitForNextScreen(login));
            MessageTabFragment page = (MessageTabFragment) StartSupport.openTab(main, "消息");
            page.onLoad(); // scrolled to the end: the next page
            StartSupport.settle(Duration.ofSeconds(1));
            assertEquals(EsfMessageListPresenter.PAGE_SIZE, page.getmAdapter().getList().size()); // all but the deleted one

            AVIMClient buyer = AVIMClient.getInstance("im-buyer10");
            buyer.open(new AVIMClientCallback() {
                @Override
                public void done(AVIMClient client, AVIMException e) {
                }
            });
            conversation(buyer, "conv-10-new", "im-buyer10", "im-agent10"); // a buyer writes to the agent
            StartSupport.settle(Duration.ofSeconds(1));
            EsfConversationData first = (EsfConversationData) page.getmAdapter().getList().get(0);
            assertEquals("conv-10-new", first.getConversationId());
            close(page);
        } finally {
            server.stop();
        }
    }
}
