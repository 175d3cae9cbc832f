package com.prinonia.mobile.esfagent.im;

import android.text.TextUtils;

import com.avos.avoscloud.im.v2.AVIMConversation;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns IM conversations into the app's conversation data and IM message contents into the short
 * texts shown in notifications and conversation lists.
 */
public final class ImUtil {

    /** Receives the converted conversations. */
    public interface EsfConversationConvertCallback {
        void callBack(List<EsfConversationData> conversations);
    }

    private ImUtil() {
    }

    /** Converts each conversation (null entries and null lists give nothing) and hands over the list. */
    public static void convertAVIMConversation2Conversation(List<AVIMConversation> list,
                                                            EsfConversationConvertCallback callback) {
        List<EsfConversationData> result = new ArrayList<>();
        if (list != null) {
            for (AVIMConversation conv : list) {
                EsfConversationData data = EsfConversationData.getConversationData(conv);
                if (data != null) {
                    result.add(data);
                }
            }
        }
        if (callback != null) {
            callback.callBack(result);
        }
    }

    /** Wraps one conversation with its converted data. */
    public static EsfConversationWrapper convertAVIMConversation2Conversation(AVIMConversation conv) {
        EsfConversationWrapper wrapper = new EsfConversationWrapper();
        wrapper.setAvimConversation(conv);
        wrapper.setConversationData(EsfConversationData.getConversationData(conv));
        return wrapper;
    }

    /**
     * "role + name:text" for a message of the conversation: the sender's role and name when the
     * conversation knows the sender, then the message text ("[图片]" for an image).
     */
    public static String getNotificationContent(EsfConversationData data, String from, String content) {
        String prefix = "";
        EsfImMember member = data == null || from == null ? null : data.getMember(from);
        if (member != null) {
            prefix = roleName(member.getType()) + (member.getName() == null ? "" : member.getName()) + ":";
        }
        return prefix + messageText(content);
    }

    /** The preview text of a conversation's last message (its time is kept by the caller). */
    public static String buildLastMessageText(EsfConversationData data, String lastMessage, long updateTime) {
        return messageText(lastMessage);
    }

    private static String roleName(int type) {
        switch (type) {
            case 1:
                return "业主";
            case 2:
                return "买家";
            case 3:
                return "买服";
            case 4:
                return "业服";
            case 5:
                return "客服";
            case 6:
                return "机器人";
            default:
                return "";
        }
    }

    /** The text of a message's JSON content; plain text content is shown as it is. */
    static String messageText(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            JSONObject json = new JSONObject(content);
            EsfMessageType type = EsfMessageType.fromInt(json.optInt("_lctype"));
            switch (type) {
                case MESSAGE_TYPE_TEXT:
                    return json.optString("_lctext");
                case MESSAGE_TYPE_IMAGE:
                    return "[图片]";
                case MESSAGE_TYPE_APPOINT:
                    return "[预约]";
                case MESSAGE_TYPE_RECOMMEND_HOUSE_LIST:
                case MESSAGE_TYPE_RECOMMEND_HOUSE_ONE:
                case MESSAGE_TYPE_NEW_HOUSE_RECOMMEND:
                    return "[房源推荐]";
                default:
                    String text = json.optString("_lctext");
                    return TextUtils.isEmpty(text) ? "[消息]" : text;
            }
        } catch (JSONException e) {
            return content;
        }
    }
}
