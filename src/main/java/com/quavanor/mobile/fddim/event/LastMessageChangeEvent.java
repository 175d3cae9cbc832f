package com.quavanor.mobile.fddim.event;

import com.avos.avoscloud.im.v2.AVIMConversation;

/** Posted after a sent message became the conversation's last one. */
public class LastMessageChangeEvent {
    public final AVIMConversation conversation;

    public LastMessageChangeEvent(AVIMConversation conversation) {
        this.conversation = conversation;
    }
}
