package com.quavanor.app.chat.vo;

import android.text.TextUtils;

/**
 * A chat-circle (group chat) message of the agent app. It extends the IM message of the new-house
 * module, so that the app's parser can hand its messages to that module
 * (IEsfHouseAPI.getImMessage) without conversion, and adds the fields of the XMPP group chat:
 * the stanza it travels in (packetId, toJid, groupId/chatId), its kind (type, see ImSingleton's
 * TYPE_* values) and state (status 0 sending, 1 sent, 2 failed) and the payload of each kind.
 */
public class ImMessage extends com.prinonia.agent.xf.entity.pojo.im.ImMessage {

    public int type;
    public int status;
    public String packetId = "";
    public String msgId = "";
    public String uuid = "";
    public String groupId = "";
    public String chatId = "";
    public String toJid = "";
    public String fromId = "";
    public String senderId = "";
    public String msgFrom = "";
    /** Message time in milliseconds. */
    public long msgTime;
    /** Message time as the server wrote it in the message. */
    public java.util.Date time;
    public String body = "";
    /** Shared project (楼盘) messages. */
    public String proId = "";
    public String projectName = "";
    public String name = "";
    public String city = "";
    public String area = "";
    public String commission = "";
    /** Image messages: size in pixels as text, upload progress in percent. */
    /** An image message's picture: the local file (when this device has it) and its server url. */
    public String localPath = "";
    public String url = "";
    public String width = "0";
    public String height = "0";
    public int progress;
    public boolean loading = true;
    /** Voice messages: remote file, seconds, local file; direction 8 marks a received one. */
    public String audio = "";
    public String seconds = "";
    public String soundDuration = "";
    public String voiceUrl = "";
    public String voicePath = "";
    public int direction;

    /**
     * The chat names five of its values twice: the chat screen (ACT_MutiChat) writes toJid, content, msgId,
     * chatId and a shared project's projectName, while the IM session writes the stanza from to, body, packetId
     * and name and parses a received one into packetId, body, groupId and name. Java fields cannot share one
     * value, so the session joins each pair on every message it sends or receives: an empty side takes the
     * other side's value.
     */
    public ImMessage joinPairs() {
        to = TextUtils.isEmpty(to) ? toJid : to;
        toJid = TextUtils.isEmpty(toJid) ? to : toJid;
        body = TextUtils.isEmpty(body) ? content : body;
        content = TextUtils.isEmpty(content) ? body : content;
        packetId = TextUtils.isEmpty(packetId) ? msgId : packetId;
        msgId = TextUtils.isEmpty(msgId) ? packetId : msgId;
        groupId = TextUtils.isEmpty(groupId) ? chatId : groupId;
        chatId = TextUtils.isEmpty(chatId) ? groupId : chatId;
        name = TextUtils.isEmpty(name) ? projectName : name;
        projectName = TextUtils.isEmpty(projectName) ? name : projectName;
        return this;
    }
}
