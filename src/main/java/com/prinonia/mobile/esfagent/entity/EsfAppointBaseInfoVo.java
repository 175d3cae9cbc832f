package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfAppointBaseInfoVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfAppointBaseInfoVo implements Serializable {

    private int status;
    private long appointmentTimeStart;
    private int leadStatus;
    private int lookStatus;
    private EsfCommentVo ownerCommentVo;
    private long createTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAppointmentTimeStart() {
        return appointmentTimeStart;
    }

    public void setAppointmentTimeStart(long appointmentTimeStart) {
        this.appointmentTimeStart = appointmentTimeStart;
    }

    public int getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(int leadStatus) {
        this.leadStatus = leadStatus;
    }

    public int getLookStatus() {
        return lookStatus;
    }

    public void setLookStatus(int lookStatus) {
        this.lookStatus = lookStatus;
    }

    public EsfCommentVo getOwnerCommentVo() {
        return ownerCommentVo;
    }

    public void setOwnerCommentVo(EsfCommentVo ownerCommentVo) {
        this.ownerCommentVo = ownerCommentVo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
