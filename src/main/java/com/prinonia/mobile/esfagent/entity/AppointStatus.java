/*
 * Lists appointment states with integer codes 0 to 6, and fromInt maps a code back to its
 * constant.
 */
package com.prinonia.mobile.esfagent.entity;

/**
 * @Description 预约状态
 */
public enum  AppointStatus {
    // 待处理
    APPOINTING(0),
    // 已同意
    AGREED(1),
    // 已拒绝
    REJECTED(2),
    // 已取消
    CANCLED(3),
    // 已带看
    FINISHED(4),
    // 已过期
    EXPIRED(5),
    // 时机不到
    INOPPORTUNE(6);

    int value;

    AppointStatus(int v) {
        this.value = v;
    }

    /**
     * Tests the codes in declaration order. Any code outside 0 to 6, for example 9 or -1, falls
     * through to APPOINTING rather than null or an exception, so an unknown code looks like a
     * pending one.
     */
    public static AppointStatus fromInt(int value) {
        if(value == APPOINTING.getValue()) {
           return AppointStatus.APPOINTING;
        } else if(value == AGREED.getValue()) {
            return AppointStatus.AGREED;
        } else if(value == REJECTED.getValue()) {
            return AppointStatus.REJECTED;
        } else if(value == CANCLED.getValue()) {
            return AppointStatus.CANCLED;
        } else if(value == FINISHED.getValue()) {
            return AppointStatus.FINISHED;
        } else if(value == EXPIRED.getValue()) {
            return AppointStatus.EXPIRED;
        } else if(value == INOPPORTUNE.getValue()) {
            return AppointStatus.INOPPORTUNE;
        }
        return AppointStatus.APPOINTING;
    }

    public int getValue() {
        return value;
    }
}
