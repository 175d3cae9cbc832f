/*
 * Event object pairing an AppointBaseVo with an int position, both set in the constructor and
 * replaceable through setters, with no other logic.
 */
package com.quavanor.mobile.fddhouseownersell.event;

import com.quavanor.mobile.fddhouseownersell.vo.AppointBaseVo;

/**
 * 用户评价事件
 */
public class VisitRecordCommentEvent {

    private AppointBaseVo vo;
    private int position;

    public VisitRecordCommentEvent(AppointBaseVo vo, int position) {
        this.vo = vo;
        this.position = position;
    }

    public AppointBaseVo getVo() {
        return vo;
    }

    public void setVo(AppointBaseVo vo) {
        this.vo = vo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
