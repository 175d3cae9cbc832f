/*
 * Detail of one recommended customer: private customer and voucher fields behind getters and
 * setters, plus public lists of progress steps and log lines. Each accessor reads or writes its
 * field directly, with no checks.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class AgentRecommendDetailDto implements Serializable {
    private String custName;
    private String custMobile;//	string	客户手机号，带星号显示
    /**
     * Has no initializer, so it starts at 0, unlike the -1 start in CustInfoDtoEntity and
     * CustRecordDetailEntity.
     */
    private int custGender;
    private int protectDay;//	int	保护期天数
    private String ticketBalance;//	string	现金券金额
    private String qrCode;//	string	二维码URL
    private boolean ticketReceived;//	boolean	是有领取现金券

    /**
     * Public and without accessors, unlike the fields above; both lists are null until assigned.
     */
    public List<RecommendProgress> progress;

    public List<RecommendLog> logs;

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public int getCustGender() {
        return custGender;
    }

    public void setCustGender(int custGender) {
        this.custGender = custGender;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getProtectDay() {
        return protectDay;
    }

    public void setProtectDay(int protectDay) {
        this.protectDay = protectDay;
    }

    public String getTicketBalance() {
        return ticketBalance;
    }

    public void setTicketBalance(String ticketBalance) {
        this.ticketBalance = ticketBalance;
    }

    public boolean isTicketReceived() {
        return ticketReceived;
    }

    public void setTicketReceived(boolean ticketReceived) {
        this.ticketReceived = ticketReceived;
    }

    /**
     * Static nested step of the progress list; index gives the step's position and done holds its
     * completion flag.
     */
    public static class RecommendProgress implements Serializable {
        public int index; //0, 1,, 2, 3
        public String describe; // 填单，安排到访， 带看， 成交
        public boolean done;
    }

    /**
     * Static nested log entry; time is kept as display text rather than a parsed timestamp.
     */
    public static class RecommendLog implements Serializable {
        public String content;
        public String time;// 03-17 12:06
    }
}
