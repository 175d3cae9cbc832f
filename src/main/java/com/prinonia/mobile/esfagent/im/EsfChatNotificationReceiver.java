/*
 * Handles the broadcast sent when a chat notification is tapped or sent directly. It logs an
 * analytics event when a nonzero push id is present. It then opens the chat for the conversation
 * id, or opens the main screen's conversation tab when there is no id.
 */
package com.prinonia.mobile.esfagent.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.HashMap;

public class EsfChatNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String conversationId = intent.getStringExtra("extra_conversation_id");
        // An absent push id reads as 0, and 0 means no analytics event is sent.
        int push_id = intent.getIntExtra(EsfChatNotificationUtil.EXTRA_PUSH_ID, 0);

        if (push_id != 0) {
            HashMap<String, String> extras = new HashMap<>();
            extras.put("type", String.valueOf(push_id));
            AnalysisUtil.onEvent("JJR_V10_4_Event_Push_Clicked", extras);
        }

        // A missing or empty conversation id falls back to the conversation list instead of a
        // chat.
        if (!TextUtils.isEmpty(conversationId)) {
            gotoChat(context, conversationId);
        } else {
            gotoConversationList(context);
        }

    }

    private void gotoChat(Context context, String conversationId) {
        Intent intent = new Intent(context, EsfCommonChatActivity.class);
        intent.putExtra("extra_conversation_id", conversationId);
        // NEW_TASK is needed because the launch comes from a receiver's context and not from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // For any non-null context this test is false, so the launch goes through
        // VdsAgent.startActivity.
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    private void gotoConversationList(Context context) {

        Intent intent = new Intent();
        intent.setAction("com.quavanor.app.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // setFlags replaces all flags with CLEAR_TOP, so NEW_TASK has to be added after it for
        // both to hold.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // open the conversation tab
        intent.putExtra("curTab", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }
}
