/*
 * Carries an agent's profile as Gson reads it from JSON: identity, store and company, contact
 * numbers, audit state, level, wallet balance, role and gold-key permission. The fields are public
 * and have no accessors, so code reads and writes them directly. Several Java names differ from
 * their JSON keys (userId is agentId, photo is portrait, menDianName is storeName, accountBalance
 * is walletBalance, reliableIntroUrl is creditIntroUrl), so a search by wire key has to go through
 * the annotations. Most ids are long, but districtId and sectionId are int. The static int
 * constants name audit states, gold-key values and role types, and nothing in this class checks a
 * field against them.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 代理人
 */

public class AgentVo extends BaseVo {

    // 没有上传审核资料
    public static final int AUTH_AUDIT_NONE = 0;
    // 身份信息待审核
    public static final int AUTH_AUDITING = 1;
    // 身份信息审核失败
    public static final int AUTH_AUDIT_UNPASS = 2;
    // 身份信息审核通过
    public static final int AUTH_AUDIT_PASS = 3;

    // 有金钥匙权益
    public static final int PERMISSION_GOLD_HOUSE = 1;
    // 无金钥匙权益
    public static final int PERMISSION_NONE_GOLD_HOUSE = 2;

    /**
     * 代理人角色类型：1、优脉，2、B店，3、优脉和B店
     */
    public static final int AGENT_ROLE_YOUMAI = 1;
    /**
     * AGENT_ROLE_BOTH is 3, the sum of the single roles 1 and 2, but it is a separate value. An
     * equality test against AGENT_ROLE_BSHOP alone does not match an agent whose role is 3.
     */
    public static final int AGENT_ROLE_BSHOP = 2;
    public static final int AGENT_ROLE_BOTH = 3;

    /**
     * 代理人Id
     */
    @SerializedName("userId")
    public long agentId;

    /**
     * 经纪人姓名
     */
    @SerializedName("name")
    public String agentName;

    /**
     * 身份证号码
     */
    @SerializedName("idCardNum")
    public String idCardNum;

    /**
     * 中介门店Id
     */
    @SerializedName("storeId")
    public long storeId;

    /**
     * 中介门店名称
     */
    @SerializedName("menDianName")
    public String storeName;

    /**
     * 中介公司Id
     */
    @SerializedName("intermediaryId")
    public long intermediaryId;

    /**
     * 中介公司名称
     */
    @SerializedName("intermediaryName")
    public String intermediaryName;

    /**
     * 管家热线
     */
    @SerializedName("phone400")
    public String phone400;

    /**
     * 代理人手机号
     */
    @SerializedName("phone")
    public String phone;

    /**
     * 是否完整，即头像，职务，手机，服务城市，经纪证
     */
    @SerializedName("isIntegrity")
    public int isIntegrity;

    /**
     * 代理人头像
     */
    @SerializedName("photo")
    public String portrait;

    /**
     * 门店电话
     */
    @SerializedName("agentSvcPhone")
    public String agentSvcPhone;

    /**
     * 门店地址
     */
    @SerializedName("storeAddress")
    public String storeAddress;

    /**
     * 城市id
     */
    @SerializedName("cityId")
    public long cityId;

    /**
     * 代理人资料拒绝原因
     */
    @SerializedName("rejectOtherReason")
    public String rejectOtherReason;
    /**
     * The two rejection texts come from separate keys, rejectReason and rejectOtherReason, and
     * each may be null on its own.
     */
    @SerializedName("rejectReason")
    public String rejectReason;

    /**
     * auth is a plain int with no check, so any value the server sends is stored, including values
     * outside the AUTH_AUDIT range 0 to 3.
     */
    @SerializedName("auth")
    public int auth;

    /**
     * 代理人级别
     */
    @SerializedName("agentLevel")
    public int agentLevel;

    /**
     * 经纪人编号
     */
    @SerializedName("idCard")
    public String idCard;

    /**
     * 无效服务次数
     */
    @SerializedName("serverCount")
    public int serverCount;

    /**
     * 信用介绍
     */
    @SerializedName("reliableIntroUrl")
    public String creditIntroUrl;

    /**
     * 信用规则
     */
    @SerializedName("creditRulelUrl")
    public String creditRulelUrl;

    /**
     * 分享链接
     */
    @SerializedName("shareHtmlUrl")
    public String shareUrl;

    /**
     * 资金余额
     */
    @SerializedName("accountBalance")
    public double walletBalance;

    /**
     * 城区id
     */
    @SerializedName("districtId")
    public int districtId;

    /**
     * 片区id
     */
    @SerializedName("sectionId")
    public int sectionId;

    /**
     * 代理人类型
     */
    @SerializedName("agentRole")
    public int agentRole;

    /**
     * 金钥匙
     */
    @SerializedName("agentGold")
    public int agentGold;

    /**
     * 名片地址
     */
    @SerializedName("nameCard")
    public String nameCard;

    /**
     * 冲抵金额
     */
    @SerializedName("brokerage")
    public String brokerage;

    /**
     * 服务城市
     */
    @SerializedName("service")
    public String service;


}
