/*
 * BaseEvent with one public flag, iSonRefresh, which stays false unless the boolean constructor
 * sets it.
 */
package com.prinonia.agent.mobile.xf.event;

/**
 * 刷新用户
 */
public class UserInfoQueryEvent extends BaseEvent {

    public boolean iSonRefresh = false;

    public UserInfoQueryEvent() {
    }

    public UserInfoQueryEvent(boolean iSonRefresh) {
        this.iSonRefresh = iSonRefresh;
    }
}
