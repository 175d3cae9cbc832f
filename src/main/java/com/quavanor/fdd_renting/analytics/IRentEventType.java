/*
 * Constant table of analytics event keys. Each constant name is an event code, and its value is a
 * Chinese label for the tracked action. EX marks app launch. Among the RENT codes, 001 covers the
 * list ad slot, 002 list filters and sorting, 003 list and detail-page actions, 004 detail-page
 * exposure, 005 mostly the viewing-detail page, and 006 recommended apartments and the booking
 * page. RentEventLog extends this class, so the same constants are reachable through RentEventLog.
 */
package com.quavanor.fdd_renting.analytics;

/**
 * Holds only public static final String fields and no methods. A caller that passes one of them to
 * RentEventLog sends the Chinese label text, not the constant name. Three codes, RENT003000011 to
 * RENT003000013, carry an extra digit and sit inside the 003 group.
 */
public class IRentEventType {

    /**
     * App启动
     */
    public static final String EX00100001 = "App启动";

    /**
     * 点击租房分销列表页广告位
     */
    public static final String RENT00100001 = "点击租房分销列表页广告位";

    /**
     * 点击租房分销列表页区域筛选
     */
    public static final String RENT00200001 = "点击租房分销列表页区域筛选";

    /**
     * 点击租房分销列表页租金筛选
     */
    public static final String RENT00200002 = "点击租房分销列表页租金筛选";

    /**
     * 点击租房分销列表页排序
     */
    public static final String RENT00200003 = "点击租房分销列表页排序";

    /**
     * 点击租房分销列表页更多筛选
     */
    public static final String RENT00200004 = "点击租房分销列表页更多筛选";

    /**
     * 点击租房分销列表页房源详情
     */
    public static final String RENT00300001 = "点击租房分销列表页房源详情";

    /**
     * 进入房源详情页面
     */
    public static final String RENT003000011 = "进入房源详情页面";

    /**
     * 租房分销列表页页面曝光
     */
    public static final String RENT003000012 = "租房分销列表页页面曝光";

    /**
     * 租房分销列表页第n套房源曝光
     */
    public static final String RENT003000013 = "租房分销列表页第n套房源曝光";

    /**
     * 点击公寓详情
     */
    public static final String RENT00300002 = "点击公寓详情";

    /**
     * 点击租房分销详情页图片
     */
    public static final String RENT00300003 = "点击租房分销详情页图片";

    /**
     * 点击租房分销详情页导客细则
     */
    public static final String RENT00300004 = "点击租房分销详情页导客细则";

    /**
     * 点击租房分销详情页房屋设施
     */
    public static final String RENT00300005 = "点击租房分销详情页房屋设施";

    /**
     * 点击租房分销详情页公寓全部房源
     */
    public static final String RENT00300006 = "点击租房分销详情页公寓全部房源";

    /**
     * 点击租房分销详情页公寓房源
     */
    public static final String RENT00300007 = "点击租房分销详情页公寓房源";

    /**
     * 点击租房分销详情页预约带看
     */
    public static final String RENT00300008 = "点击租房分销详情页预约带看";

    /**
     * 租房分销详情页页面曝光
     */
    public static final String RENT00400001 = "租房分销详情页页面曝光";

    /**
     * 租房分销详情页同公寓房源曝光
     */
    public static final String RENT00400002 = "租房分销详情页同公寓房源曝光";

    /**
     * 点击租房分销带看详情页客户详情
     */
    public static final String RENT00500001 = "点击租房分销带看详情页客户详情";

    /**
     * 点击租房分销带看详情页短信按钮
     */
    public static final String RENT00500002 = "点击租房分销带看详情页短信按钮";

    /**
     * 点击租房分销带看详情页通话按钮
     */
    public static final String RENT00500003 = "点击租房分销带看详情页通话按钮";

    /**
     * 点击租房分销带看详情页房源详情
     */
    public static final String RENT00500004 = "点击租房分销带看详情页房源详情";

    /**
     * 点击租房分销带看详情页联系公寓
     */
    public static final String RENT00500005 = "点击租房分销带看详情页联系公寓";

    /**
     * 点击租房分销带看详情页申请确认带看
     */
    public static final String RENT00500006 = "点击租房分销带看详情页申请确认带看";

    /**
     * 点击租房分销带看详情页提交申请
     */
    public static final String RENT00500007 = "点击租房分销带看详情页提交申请";

    /**
     * 租房分销带看详情页页面曝光
     */
    public static final String RENT00500008 = "租房分销带看详情页页面曝光";

    /**
     * 多多经纪客户详情页页面曝光
     */
    public static final String RENT00500009 = "多多经纪客户详情页页面曝光";

    /**
     * 推荐公寓_查看公寓_查看房源详情
     */
    public static final String RENT00600000 = "推荐公寓_查看公寓_查看房源详情";

    /**
     * 点击租房分销预约带看页面提交
     */
    public static final String RENT00600001 = "点击租房分销预约带看页面提交";

    /**
     * 租房分销预约带看页面页面曝光
     */
    public static final String RENT00600002 = "租房分销预约带看页面页面曝光";

}
