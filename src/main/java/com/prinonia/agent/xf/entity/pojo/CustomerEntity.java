package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

/**
 * Customer row. Several int flags use -1 as "not set", which is distinct from 0.
 */
public class CustomerEntity implements Serializable{

    public int custId; //客户ID
    public String truename; //客户姓名
    public int gender; // 性别(0:未知1:男2:女)
    public String mobile; // 客户电话号
    public String desc; //房源描述
    public String room; //房型
    public String price; //标题
    public String district;
    public String updateTime; //更新时间
    public int saasCustId; //SaasCustId
    public int fddCustId; //FDDCustId
    /**
     * Three states, so do not treat this as a boolean: 1 yes, 0 no, -1 unset.
     */
    public int isPlatformCust; //是否是平台客户 1:是 0：非 -1:默认值
    public int guideStatus; //相对于当前房源的带看状态 -1：默认 1：今天， 2：当月，3已带看, 4无权，5：未跟进， 6：已成交
    public String guideTime; //相对于当前房源的带看时间
    public int locked; //是否已回退 1: 回退 0： 非回退
    public int connectFlag; //是否已录入号码 1: 已录入 0： 未录入

    /* The locally stored customer book (CustomerDatabase) reads and writes these. */
    private String custMobile;
    private String custName;
    private String custLevel;
    private int custGender;
    private int custType;
    private String prefixLetters;
    private int tag;

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public int getCustGender() {
        return custGender;
    }

    public void setCustGender(int custGender) {
        this.custGender = custGender;
    }

    public int getCustType() {
        return custType;
    }

    public void setCustType(int custType) {
        this.custType = custType;
    }

    public String getPrefixLetters() {
        return prefixLetters;
    }

    public void setPrefixLetters(String prefixLetters) {
        this.prefixLetters = prefixLetters;
    }

    /** The sync action for the local book: 1 or 2 insert or update, 3 delete. */
    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
