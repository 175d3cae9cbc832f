package com.quavanor.app.vo;

import java.io.Serializable;

public class FundRecordVo implements Serializable {

    private static final long serialVersionUID = 1L;
    public long id;
    public int bonusType; // 奖片活动ID 1:船长奖 2:代理费
    public String houseName; // 楼盘
    public String flatName; // 房号
    public String customerName; // 客户名称
    public String customerMobile; // 客户手机
    public String orderTime;// 认购时间
    public double bonusPrice;// 奖金
    public String status;// 打款状态
    public String description;// 说明
    /**
     * An int code; the mapping to the four colors named above is not defined here.
     */
    public int statusColor;// 灰色、橙色、绿色、红色
    public int level;
    public String bank;// 收款银行
    public String account;// 银行卡号
    public String revokeReason;// 拒绝原因
    public boolean isDaifa = false;// 区分是平台度发奖还是自己代发奖
    /**
     * Non-null from construction, unlike FlatDetailVo.share, which starts null.
     */
    public ShareContentVo share = new ShareContentVo();
}
