/*
 * Carries one user's commission account as plain public fields: amounts as doubles, withdrawal
 * password and bank-card state, identity check result, city and unread reward count, with no
 * behavior of its own.
 */
package com.quavanor.app.vo;

import java.io.Serializable;

/** 我的小金账户 **/
public class RewardAccountVo implements Serializable {
    private static final long serialVersionUID = 1L;

    public double total; // 总额佣金
    public double freeze; // 冻结佣金
    public double available; //可用的 可提现佣金

    public int withdrawCount; // 累计提现次
    public int wrongNumber; // "连续密码错误次数",
    public boolean isSetWithdrawPassword ; //" 是否设置提现密码"
    public boolean isBindBank; //" 是否绑定银行",
    public String bankName; //银行名称
    public String cardNumber;
    public String cardHolder; // 持卡人
    public int idVerifyStatus;
    public String idVerifyRemark; // 认证失败原因

    public String cityName;

    public long cityId;

    /** 未读奖励通知数量 */
    public int unreadBonus;
}
