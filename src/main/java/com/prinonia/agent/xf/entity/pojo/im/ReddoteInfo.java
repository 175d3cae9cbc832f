/*
 * Holds the red-dot counters for the chat related sections: house dynamics with its new-task and
 * reply variants, system pushes, consultations, progress, reservations, unreplied Q&A questions
 * and related news. Each counter is a private int reached only through its own getter and setter,
 * which store and return the value unchanged with no range check, so negative or large values pass
 * through as given. Every counter starts at 0 until its setter is called.
 */
package com.prinonia.agent.xf.entity.pojo.im;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

/**
 * 聊天相关的红点信息
 */

public class ReddoteInfo extends BaseVo {
    /** 房源动态 */
    private int redHouseDynamic;
    /** 房源动态新任务 */
    private int redHouseDynamicNew;
    /** 房源动态回复 */
    private int redHouseDynamicReply;
    /** 系统消息 */
    private int redPushSystem;
    /** 经纪人咨询 */
    private int redCustConsultation;
    /** 经纪人进展 */
    private int redCustProgress;
    /** 找房预约 */
    private int redReservationOwner;
    /** AGENT Q&A Question待回复消息红点 */
    private int redQuestionUnReply;
    /** 相关资讯 红点信息 */
    private int redInformation;

    /**
     * Getters never combine counters; a caller wanting a total badge adds the fields itself, e.g.
     * dynamic 2 plus reply 1 gives 3.
     */
    public int getRedHouseDynamic() {
        return redHouseDynamic;
    }

    /**
     * Setting this counter leaves the related new-task and reply counters untouched.
     */
    public void setRedHouseDynamic(int redHouseDynamic) {
        this.redHouseDynamic = redHouseDynamic;
    }

    public int getRedHouseDynamicNew() {
        return redHouseDynamicNew;
    }

    public void setRedHouseDynamicNew(int redHouseDynamicNew) {
        this.redHouseDynamicNew = redHouseDynamicNew;
    }

    public int getRedHouseDynamicReply() {
        return redHouseDynamicReply;
    }

    public void setRedHouseDynamicReply(int redHouseDynamicReply) {
        this.redHouseDynamicReply = redHouseDynamicReply;
    }

    public int getRedPushSystem() {
        return redPushSystem;
    }

    public void setRedPushSystem(int redPushSystem) {
        this.redPushSystem = redPushSystem;
    }

    public int getRedCustConsultation() {
        return redCustConsultation;
    }

    public void setRedCustConsultation(int redCustConsultation) {
        this.redCustConsultation = redCustConsultation;
    }

    public int getRedCustProgress() {
        return redCustProgress;
    }

    public void setRedCustProgress(int redCustProgress) {
        this.redCustProgress = redCustProgress;
    }

    public int getRedReservationOwner() {
        return redReservationOwner;
    }

    public void setRedReservationOwner(int redReservationOwner) {
        this.redReservationOwner = redReservationOwner;
    }

    public int getRedQuestionUnReply() {
        return redQuestionUnReply;
    }

    public void setRedQuestionUnReply(int redQuestionUnReply) {
        this.redQuestionUnReply = redQuestionUnReply;
    }

    public int getRedInformation() {
        return redInformation;
    }

    public void setRedInformation(int redInformation) {
        this.redInformation = redInformation;
    }
}
