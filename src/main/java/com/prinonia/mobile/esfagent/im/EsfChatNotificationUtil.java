/*
 * Posts system notifications for incoming IM messages. bindNotificationData reads the message JSON
 * and picks an alert sound, using a separate sound for appointment messages with status APPOINT.
 * It builds the text through ImUtil and passes it to showChatNotification. That method maps the
 * conversation id to a stable notification id and either posts a notification whose tap broadcasts
 * to EsfChatNotificationReceiver, or sends that broadcast at once. The static codes list is state
 * shared by all callers in the process.
 */
package com.prinonia.mobile.esfagent.im;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AgentLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责聊天消息的系统通知栏通知
 */
public class EsfChatNotificationUtil {

    private static final String              TAG     = EsfChatNotificationUtil.class.getSimpleName();
    /**
     * The index of each conversation id in this list fixes its notification id as base + index +
     * 1. The list only grows, is not synchronized, and starts empty in each new process.
     */
    private static final List<String>        codes   = new ArrayList<String>();
    public static final  String              EXTRA_PUSH_ID = "extra_push_id";

    /**
     * Not instantiable, because every member is static.
     */
    private EsfChatNotificationUtil() { }

    public static void bindNotificationData(Context context, AVIMConversation conversation, AVIMMessage message) {

        String conversationId = conversation.getConversationId();
        int type = 0;
        // The attribute is cast to Integer, so a value of any other type throws a
        // ClassCastException, which the catch below does not handle.
        Object typeObj = conversation.getAttribute("extra_attr_type");
        if (typeObj != null) {
            type = (Integer) typeObj;
        }
        String msgContent = message.getContent();
        String from = message.getFrom();
        boolean needVoice = false;

        try {
            JSONObject jsonObj = new JSONObject(msgContent);
            // If the content is not JSON or has no "_lctype", a JSONException is thrown; it is
            // logged, and no notification is posted.
            int msgType = jsonObj.getInt("_lctype");
            if (EsfMessageType.fromInt(msgType) == EsfMessageType.MESSAGE_TYPE_APPOINT) {
                JSONObject jsonAttr = jsonObj.optJSONObject("_lcattrs");
                // Missing "_lcattrs" gives an empty status, so the default alert sound is kept.
                String status = jsonAttr != null ? jsonAttr.optString("status") : "";
                if ("APPOINT".equals(status)) {
                    needVoice = true;
                }
            }
            // This holds a raw resource id, which showNotification later turns into an
            // android.resource URI.
            int otherStream = R.raw.alert;
            if (needVoice) {
                otherStream = R.raw.esf_im_appoint_sound;
            }
            String content = ImUtil.getNotificationContent(EsfConversationData.getConversationData(conversation), from, msgContent);
            // The title is fixed, showNotify is true, and the push id is 0, so tapping this
            // notification logs no push event.
            showChatNotification(context, conversationId, type, otherStream, "示例助手", content, true, 0);
        } catch (JSONException e) {
            AgentLog.e(TAG, "e:", e);
        }
    }

    /**
     * Builds "<role><name>:<text>" for text messages (_lctype -1) and "<role><name>:[图片]" for
     * images (-2). Other message types, an unknown sender or bad JSON all keep the default text.
     * Member types other than 1 to 6 get no role prefix; for example, a type 2 member "张" sending
     * "hi" gives "买家张:hi".
     */
    private static String getChatNotificationContent(AVIMConversation conversaion, AVIMMessage message) {
        String content = "您有新的未读消息";
        EsfImMember member = EsfConversationData.getConversationData(conversaion).getMember(message.getFrom());
        if (member != null) {
            String type = "";
            switch (member.getType()) {
                case 1:
                    type = "业主";
                    break;
                case 2:
                    type = "买家";
                    break;
                case 3:
                    type = "买服";
                    break;
                case 4:
                    type = "业服";
                    break;
                case 5:
                    type = "客服";
                    break;
                case 6:
                    type = "机器人";
                    break;
            }
            try {
                JSONObject jsonObject       = new JSONObject(message.getContent());
                int        lctype = jsonObject.getInt("_lctype");
                switch (lctype) {
                    case -1:
                        String text = jsonObject.optString("_lctext");
                        content = type + member.getName() + ":" + text;
                        break;
                    case -2:
                        content = type + member.getName() + ":[图片]";
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return content;
    }

    public static void showChatNotification(Context context, String conversaionId, int type, int voise, String title, String content,
                                            boolean showNotify,int push_id) {

            // The same conversation always gets the same id, so a newer notification replaces the
            // older one instead of stacking.
            int code = EsfChatNotificationUtil.getNotificationCode(conversaionId);
            Intent intent = new Intent(context, EsfChatNotificationReceiver.class);
            intent.putExtra("extra_conversation_id", conversaionId);
            intent.putExtra("extra_attr_type", type);
            intent.putExtra(EXTRA_PUSH_ID, push_id);
            // When showNotify is false, the receiver gets the broadcast right away, just as if a
            // notification had been tapped.
            if (showNotify) {
                EsfChatNotificationUtil.showNotification(context, title, content, code, String.valueOf(voise), intent);
            } else {
                context.sendBroadcast(intent);
            }

    }

    // each conversation keeps its own notification id above the base value
    private static int getNotificationCode(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            // Every notification without an id shares this base value, so each one replaces the
            // last.
            return 1073741823;
        }
        // The match ignores case. For example, "a" first gives base + 1 and "b" then gives base +
        // 2, while a later "A" matches index 0 and again gives base + 1.
        for (int i = 0; i < codes.size(); i++) {
            if (codes.get(i).equalsIgnoreCase(conversationId)) {
                return 1073741823 + i + 1;
            }
        }
        codes.add(conversationId);
        return 1073741823 + codes.size();
    }

    public static void showNotification(Context context, String title, String content, int notifyId, Intent intent) {
        // With a null sound, only the default vibration applies.
        showNotification(context, title, content, notifyId, null, intent);
    }

    public static void showNotification(Context context, String title, String content, int notifyId, String sound, Intent intent) {
        // notifyId is also the request code, so each conversation keeps its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setContentText(content);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification        notify              = builder.build();
        // The sound is set on the built Notification, which overrides the builder defaults; a
        // blank string counts as no sound.
        if ((sound != null) && (sound.trim().length() > 0)) {
            notify.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + sound);
        }
        notificationManager.notify(notifyId, notify);
    }

    public static void cancelAllNotifications(Context context) {
        // Passing 0 means cancel every notification, so a notification posted with id 0 cannot be
        // cancelled on its own through cancelNotification.
        cancelNotification(context, 0);
    }

    public static void cancelNotification(Context context, int notifyId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notifyId == 0) {
            notificationManager.cancelAll();
        } else {
            notificationManager.cancel(notifyId);
        }
    }

}
