package com.prinonia.mobile.esfagent.entity;

import com.avos.avoscloud.im.v2.AVIMMessage;

import java.io.Serializable;
import java.util.List;

/**
 * A row the chat page adds to the message list itself (no server message): its kind goes in from
 * (reminder, rob-customer notice), and its lines, e.g. the robbed cells, in contextList.
 */
public class AVIMSelfMessage extends AVIMMessage implements Serializable {
    private List<String> contextList;

    public List<String> getContextList() {
        return contextList;
    }

    public void setContextList(List<String> contextList) {
        this.contextList = contextList;
    }
}
