/*
 * Serializable request choosing which categories to query for red dots. house, push, customer, my
 * and question default to true, and group defaults to false. gtr starts as an empty ArrayList held
 * as Object.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description : 消息小红点的请求
 */

public class PushRedDotRequest implements Serializable {
    /**
     * Same serialVersionUID value as the other request classes that declare one.
     */
    private static final long serialVersionUID = 4132555093495805396L;
    private boolean house = true;
    private boolean push = true;
    private boolean group = false;
    /**
     * Typed as Object, so setGtr accepts any value; the default means a new request holds an empty
     * list rather than null.
     */
    private Object gtr = new ArrayList<>();
    private boolean customer = true;
    private boolean my = true;
    private boolean question = true;

    public boolean isHouse() {
        return house;
    }

    public void setHouse(boolean house) {
        this.house = house;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public Object getGtr() {
        return gtr;
    }

    public void setGtr(Object gtr) {
        this.gtr = gtr;
    }

    public boolean isCustomer() {
        return customer;
    }

    public void setCustomer(boolean customer) {
        this.customer = customer;
    }

    public boolean isMy() {
        return my;
    }

    public void setMy(boolean my) {
        this.my = my;
    }

    public boolean isQuestion() {
        return question;
    }

    public void setQuestion(boolean question) {
        this.question = question;
    }
}
