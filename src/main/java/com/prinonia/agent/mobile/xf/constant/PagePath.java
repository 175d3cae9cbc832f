/*
 * Holds full route paths for pages, each already carrying its module prefix such as "/xf", "/kdd",
 * "/agent" or "/app". Unlike the actions in ActionConstants, these are not run through
 * actionTotPath. For example, JSBRIDGEWEB is "/xf/jsbridgeweb", while
 * actionTotPath("/jsbridgeweb") gives "/xf/page/jsbridgeweb".
 */
package com.prinonia.agent.mobile.xf.constant;

/**
 * description：xf Path
 */
public class PagePath {
    //================新房 业务=================
    /**
     * 列表
     */
    public static final String NEWHOUSELIST = "/xf/newhouse/list";
    /**
     * 新房详情
     */
    public static final String NEWHOUSEDETAIL = "/xf/newhouse/detail";
    /**
     * 认证
     */
    public static final String AUTHENTICATION = "/xf/authentication";

    public static final String MAINACTIVITY = "/app/newhouse/mainactivity";
    /**
     * 经纪人管家
     */
    public static final String AGENT_MY_ACT = "/xf/agent/my";
    /**
     * web
     */
    public static final String JSBRIDGEWEB = "/xf/jsbridgeweb";

    /**
     * Same last segment as JSBRIDGEWEB but under "/kdd", so it is a separate route.
     */
    public static final String KDDJSBRIDGEWEB = "/kdd/jsbridgeweb";
    /**
     * 经纪人待派发跟进添加
     */
    public static final String AGENTDIALYSUBMIT = "/xf/house/dialysubmit";

    public static final String AGENTCREDIT = "/xf/agent/credit";
    /**
     * 经纪人多多 客多多
     */
    public static final String AGENTKDDACT = "/xf/kdd/act";
    /**
     * A page route and its success route, both under "/kdd".
     */
    public static final String DISCOUNTACT = "/kdd/discountact";
    public static final String DISCOUNTSUC = "/kdd/discount/suc";


    /**
     * 经纪人更新
     */
    public static final String AGENT_UPDATE_ACT = "/agent/updateact";
    /**
     * 经纪人登录
     */
    public static final String AGENTLOGIN = "/agent/login";


    /**
     * 会员
     */
    public static final String VIPBUY = "/kdd/vip/buy";

    /**
     * Success route paired with VIPBUY.
     */
    public static final String VIPBUYSUC = "/kdd/vip/pay/suc";

    /**
     * 消费记录
     */
    public static final String KDD_PAY_RECORD = "/kdd/pay/record";


    /**
     * 经纪人管家 个人信息
     */
    public static final String AGENTMYINFO = "/xf/agent/myinfo";


    /**
     * 小区排序页面
     */
    public static final String NieghourhoodSortActivity = "/xf/shop/activity/NieghourhoodSortActivity";

    /**
     * 新房 经纪人管家 跟进页
     */
    public static final String NEWHOUSEGUIDECUSTOMER_ACT = "/xf/xf_home";


}
