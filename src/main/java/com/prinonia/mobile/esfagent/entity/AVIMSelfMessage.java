package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * AVIMSelfMessage: the fields that the screens read and write (JSON names as the fields).
 */
public class AVIMSelfMessage implements Serializable {

    private String from;
    private List<String> contextList;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public List<String> getContextList() {
        return contextList;
    }

    public void setContextList(List<String> contextList) {
        this.contextList = contextList;
    }
}
