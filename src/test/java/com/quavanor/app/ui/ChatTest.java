package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.im.EsfImUtil;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.ui.chat.MessageTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.base.HomeEndpoints;
import standin.base.StartEndpoints;
import standin.esf.EsfIndexEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab's chats from the start: a buyer's conversations, their history and title, the agent's texts and the buyer's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class ChatTest {

    @Test
    public void anOpenChatShowsItsHistoryWhatTheAgentSendsAndTheBuyersAnswers() throws Exception {
        StartEndpoints.clear();
        HomeEndpoints.clear();
        EsfIndexEndpoints.clear();
        EsfImUtil.logoutIm(null);
        StandInServer server = new StandInServer(0).start(StandInServer.allParts());
        try {
            StartSupport.pointAppAt(server);
            long agentId = StartSupport.addAgentWithStore("agent35", "secret35");
            StartSupport.addConversation(agentId, "conv-35-a", "王先生", "还在卖吗");
            StartSupport.buyerSays("conv-35-a", "几楼的？");
            StartSupport.addConversation(agentId, "conv-35-b", "李女士", "能看房吗");
            Activity main = StartSupport.logIn("agent35", "secret35");

            // the list: each conversation with its last message and its unread count (both came before the login)
            MessageTabFragment messages = (MessageTabFragment) StartSupport.openTab(main, "消息");
            ShellScreens.waitFor(() -> row(messages, "李女士") != null && row(messages, "王先生") != null);
            StartSupport.layOut(main);
            assertTrue(row(messages, "王先生"), row(messages, "王先生").contains("几楼的？") && row(messages, "王先生").contains(" 2 "));
            assertTrue(row(messages, "李女士"), row(messages, "李女士").contains("能看房吗") && row(messages, "李女士").contains(" 1 "));

            // the chat shows the history
            Intent opened = open(messages, "王先生");
            ActivityController<EsfCommonChatActivity> chat = Robolectric.buildActivity(EsfCommonChatActivity.class, opened).setup();
            StartSupport.settle(java.time.Duration.ofSeconds(3));
            StartSupport.layOut(chat.get());
            List<String> shown = rows(chat.get());
            assertEquals(shown.toString(), java.util.Arrays.asList("还在卖吗", "几楼的？"), shown);
            // its title, once the buyer's call info came, names the buyer, who writes logged in
            java.lang.reflect.Field callInfo = EsfCommonChatActivity.class.getDeclaredField("customerCallInfoReady");
            callInfo.setAccessible(true);
            ShellScreens.waitFor(() -> {
                try {
                    return callInfo.getBoolean(chat.get());
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            assertEquals("王先生", ShellScreens.text(chat.get(), R.id.esf_tv_chat_top_house_name));

            // a blank text is not sent; a text is, and shows at once
            EditText input = chat.get().findViewById(R.id.et_chat_content);
            View send = chat.get().findViewById(R.id.tv_chat_send_content);
            input.setText("   ");
            send.performClick();
            assertEquals(2, atTheService("conv-35-a").size());
            input.setText("在的，三楼");
            send.performClick();
            StartSupport.layOut(chat.get());
            assertEquals(java.util.Arrays.asList("还在卖吗", "几楼的？", "在的，三楼"), rows(chat.get()));
            AVIMMessage sent = atTheService("conv-35-a").get(2);
            assertEquals(String.valueOf(agentId), sent.getFrom());

            // the buyer's answer shows in the open chat
            StartSupport.buyerSays("conv-35-a", "明天能看吗");
            StartSupport.settle(java.time.Duration.ofSeconds(1));
            StartSupport.layOut(chat.get());
            assertEquals(java.util.Arrays.asList("还在卖吗", "几楼的？", "在的，三楼", "明天能看吗"), rows(chat.get()));

            // with the chat closed, the next answer is the list's last message, unread
            chat.pause().stop().destroy();
            StartSupport.buyerSays("conv-35-a", "下午三点可以吗");
            StartSupport.settle(java.time.Duration.ofSeconds(1));
            StartSupport.layOut(main);
            assertTrue(row(messages, "王先生"), row(messages, "王先生").contains("下午三点可以吗") && row(messages, "王先生").contains(" 1 "));
            // and the messages tab's badge counts the unread chats: this answer and 李女士's
            TextView badge = (TextView) ((android.view.ViewGroup) ((MainActivity) main).getTab5()).getChildAt(1);
            assertEquals(View.VISIBLE, badge.getVisibility());
            assertEquals("2", badge.getText().toString());
        } finally {
            EsfImUtil.logoutIm(null);
            server.stop();
            ShellScreens.settle();
        }
    }

    /** The list row of the buyer (its texts, with spaces around), or null. */
    private static String row(MessageTabFragment messages, String buyer) {
        for (Map.Entry<View, String> e : StartSupport.entries(messages.getView()).entrySet()) {
            if (e.getValue().contains(buyer)) {
                return " " + e.getValue() + " ";
            }
        }
        return null;
    }

    /** Taps the buyer's row: the chat it starts. */
    private static Intent open(MessageTabFragment messages, String buyer) {
        shadowOf(messages.getActivity().getApplication()).clearNextStartedActivities();
        for (Map.Entry<View, String> e : StartSupport.entries(messages.getView()).entrySet()) {
            if (e.getValue().contains(buyer)) {
                e.getKey().performClick();
            }
        }
        return shadowOf(messages.getActivity().getApplication()).getNextStartedActivity();
    }

    /** The texts of the chat's message rows, top to bottom. */
    private static List<String> rows(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.crv_chat_content);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_chat_message_content);
            if (content != null && content.isShown() && content.getHeight() > 0) {
                texts.add(content.getText().toString());
            }
        }
        return texts;
    }

    /** The conversation's messages as the IM service holds them. */
    private static List<AVIMMessage> atTheService(String conversationId) {
        List<AVIMMessage> found = new ArrayList<>();
        AVIMClient.getInstance(StartSupport.BUYER_IM_ID).getConversation(conversationId).queryMessages(100, new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> list, AVIMException e) {
                found.addAll(list);
            }
        });
        return found;
    }
}
