// Stand-in for the gotye IM SDK (not served by any registry): only the members this project calls.
package com.gotye.api;

import java.io.Serializable;

public class GotyeMessage implements Serializable {
    private GotyeMessageType type;
    private GotyeChatTarget sender;
    private GotyeChatTarget receiver;
    private String text;
    private transient GotyeMedia media;
    private byte[] extraData;
    private long date = System.currentTimeMillis();

    public static GotyeMessage createTextMessage(GotyeChatTarget sender, GotyeChatTarget receiver, String text) {
        GotyeMessage message = new GotyeMessage();
        message.type = GotyeMessageType.GotyeMessageTypeText;
        message.sender = sender;
        message.receiver = receiver;
        message.text = text;
        return message;
    }

    public static GotyeMessage createImageMessage(GotyeChatTarget sender, GotyeChatTarget receiver, String path) {
        GotyeMessage message = new GotyeMessage();
        message.type = GotyeMessageType.GotyeMessageTypeImage;
        message.sender = sender;
        message.receiver = receiver;
        message.media = new GotyeMedia(path);
        return message;
    }

    public GotyeMessageType getType() {
        return type;
    }

    public GotyeChatTarget getSender() {
        return sender;
    }

    public GotyeChatTarget getReceiver() {
        return receiver;
    }

    public String getText() {
        return text;
    }

    public GotyeMedia getMedia() {
        return media;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    public void setExtraData(byte[] extraData) {
        this.extraData = extraData;
    }

    public long getDate() {
        return date;
    }
}
