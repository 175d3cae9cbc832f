/*
 * Declares the text labels for tracked user actions in the agent app, one public static final
 * String per action, each under a key that starts with EX. The actions include app start, the
 * steps of making and sharing a poster, customer lists and filters, registering and visit
 * requests, search for listings, and profile edits. The class has only these constants, with no
 * methods and no state, so the string a caller reads is the whole of what each key supplies. Most
 * values name a screen or feature, then an underscore, then an action; a few go deeper, and a few
 * are one phrase with no underscore.
 */
package com.prinonia.agent.mobile.xf.analytics;

/**
 * Every field is a constant set from a string literal, so Java copies its text into each class
 * that reads it when that class is compiled. A changed value only reaches callers once they are
 * compiled again. Equal literals share one interned instance, but a string built at run time must
 * still be compared with equals. No constructor is declared, so Java supplies a public no-argument
 * one, though an instance carries nothing that the static fields lack.
 */
public class IEventType {
    /**
     * The value has no underscore, so splitting on "_" gives one part, "App启动". A label with a
     * screen prefix, such as "楼盘详情_制作海报", gives two parts.
     */
    public static final String EX00100001 = "App启动";

    /**
     * 解释:制作海报
     */
    public static final String EX00110000 = "楼盘详情_制作海报";

    /**
     * 解释:分享制作海报
     */
    public static final String EX00110001 = "楼盘详情_分享_制作海报";

    /**
     * 解释:楼盘海报五大理由-事件
     */
    public static final String EX00110002 = "楼盘海报_五大理由H5";

    /**
     * 解释:想要新模板
     */
    public static final String EX00110003 = "楼盘海报_想要新模板";

    /**
     * 解释:海报主题搜集提交
     */
    public static final String EX00110004 = "海报主题搜集_提交";

    /**
     * 解释:开始制作海报
     */
    public static final String EX00110005 = "楼盘海报_开始制作";

    /**
     * 解释:编辑模板
     */
    public static final String EX00110006 = "制作海报_编辑模板";

    /**
     * 解释:切换模板
     */
    public static final String EX00110007 = "制作海报_切换模板";

    /**
     * 解释:切换背景
     */
    public static final String EX00110008 = "制作海报_切换背景";

    /**
     * 解释:更换图片
     */
    public static final String EX00110009 = "编辑海报_更换图片";

    /**
     * 解释:选择楼盘
     */
    public static final String EX0011000A = "编辑海报_选择楼盘";

    /**
     * Poster editing, topic step. Keys in this run count on in hexadecimal, 00110009, 0011000A, up
     * to 0011000E. The next key jumps to EX00111000 rather than going on to 0011000F, so a key
     * cannot be worked out from the one before it.
     */
    public static final String EX0011000B = "编辑海报_海报主题";

    /**
     * 解释:楼盘信息
     */
    public static final String EX0011000C = "编辑海报_楼盘信息";

    /**
     * 解释:楼盘卖点
     */
    public static final String EX0011000D = "编辑海报_楼盘卖点";

    /**
     * 解释:点击预览
     */
    public static final String EX0011000E = "编辑海报_预览";

    /**
     * 解释:保存/分享
     */
    public static final String EX00111000 = "编辑海报_预览_保存/分享";

    /**
     * 解释:保存海报
     */
    public static final String EX00111001 = "制作海报_保存";

    /**
     * 解释:分享-微信
     */
    public static final String EX00111002 = "海报分享_微信";

    /**
     * 解释:分享-朋友圈
     */
    public static final String EX00111003 = "海报分享_朋友圈";

    /**
     * 解释:再做一张
     */
    public static final String EX00111004 = "海报保存_再做一张";

    /**
     * The keys 112000 to 112003 share the text before the first underscore. Grouping by that
     * prefix puts these four together and leaves 112004 and 112005 apart, though all six keys are
     * adjacent.
     */
    public static final String EX00112000 = "超级导客推荐_报备";

    public static final String EX00112001 = "超级导客推荐_电话";

    public static final String EX00112002 = "超级导客推荐_忽略";

    public static final String EX00112003 = "超级导客推荐_H5介绍";

    /**
     * The prefix "忽略客户" differs from the run above it, so key order and label prefix do not line
     * up here.
     */
    public static final String EX00112004 = "忽略客户_确认";

    public static final String EX00112005 = "新房列表_超级导客楼盘";

    /**
     * 解释:楼盘详情
     */
    public static final String EX00112006 = "楼盘详情_H5介绍";

    /**
     * 解释:楼盘详情
     */
    public static final String EX00112007 = "楼盘详情_潜客推荐";

    /**
     * 解释:绑定门店-立即完善
     */
    public static final String EX00113000 = "绑定门店_立即完善";

    /**
     * "tab" runs straight into the Chinese with no underscore, while EX00200001 reads "tab_首页". A
     * prefix test for "tab_" matches that one and misses this one.
     */
    public static final String EX00113001 = "tab我_立即完善";

    /**
     * The same action text follows the underscore in 113000, 113001 and this key. Only the entry
     * point before the underscore tells the three apart.
     */
    public static final String EX00113002 = "通知栏_立即完善";

    /**
     * 解释:个人资料-出生日期
     */
    public static final String EX00113003 = "个人资料_出生日期";

    /**
     * 解释:个人资料-家乡选择
     */
    public static final String EX00113004 = "个人资料_家乡";

    /**
     * Shares the "个人资料_" prefix with EX00900001 to EX00900008, though the keys belong to different
     * groups.
     */
    public static final String EX00113005 = "个人资料_精耕小区";

    /**
     * 解释:个人资料-个性标签
     */
    public static final String EX00113006 = "个人资料_个性标签";

    /**
     * 解释:个人资料-预览弹窗
     */
    public static final String EX00113007 = "个人资料_预览";

    /**
     * 解释:个性标签-自定义
     */
    public static final String EX00113008 = "个性标签_自定义";

    /**
     * The prefix here equals the action part of EX00113005, "精耕小区". That label names the screen
     * that this one acts on.
     */
    public static final String EX00113009 = "精耕小区_添加小区";

    /**
     * 解释:我_设置
     */
    public static final String EX0011300A = "我_设置";

    /**
     * 解释:我_报bug弹框
     */
    public static final String EX0011300B = "我_Bug开关";

    /**
     * 解释:消息-IM会话
     */
    public static final String EX0011300C = "消息_IM会话";

    /**
     * 解释:佣金规则
     */
    public static final String EX00114000 = "佣金规则_了解闪佣宝";

    /**
     * The same action, after the underscore, also appears in EX00114002 on another screen.
     * Matching on the action alone would count both.
     */
    public static final String EX00114001 = "首页_滑动浮层";

    public static final String EX00114002 = "报备记录页_滑动浮层";

    public static final String EX00114003 = "客户_学院运营位";

    /**
     * Writes "bug" in lower case, while EX0011300B writes "Bug". A case-sensitive comparison
     * treats them as different words.
     */
    public static final String EX00114004 = "设置_一键报bug";

    public static final String EX00114005 = "多多学院_首页分享";

    public static final String EX00114006 = "多多学院_课程分享";

    /**
     * Starts a new key run at 00115000 under the settings prefix. The labels that follow in this
     * run are mostly customer and message screens.
     */
    public static final String EX00115000 = "设置_清除缓存";

    /**
     * 解释:外呼号码
     */
    public static final String EX00115001 = "tab我_外呼号码";

    /**
     * 解释:直播分享
     */
    public static final String EX00115002 = "直播分享";

    /**
     * 解释:消息中心
     */
    public static final String EX00115003 = "tab消息_消息中心";

    /**
     * 解释:消息
     */
    public static final String EX00115004 = "消息_平台派客";

    /**
     * 解释:客户
     */
    public static final String EX00115005 = "客户_已报备";

    /**
     * 解释:客户
     */
    public static final String EX00115006 = "客户_已带看";

    /**
     * 解释:客户
     */
    public static final String EX00115007 = "客户_已成交";

    /**
     * 解释:客户
     */
    public static final String EX00115008 = "客户_全部平台客";

    /**
     * 解释:客户
     */
    public static final String EX00115009 = "客户_近7天获客效果";

    /**
     * 解释:客户
     */
    public static final String EX0011500A = "客户_待锁定客户";

    /**
     * 解释:客户
     */
    public static final String EX0011500B = "客户_锁定未带看";

    /**
     * 解释:客户
     */
    public static final String EX0011500C = "客户_全部客户";

    /**
     * 解释:已报备_点击客户
     */
    public static final String EX0011500D = "已报备_点击客户";

    /**
     * 解释:已带看_点击客户
     */
    public static final String EX0011500E = "已带看_点击客户";

    /**
     * 解释:已成交_点击客户
     */
    public static final String EX0011500F = "已成交_点击客户";

    /**
     * Follows 0011500F in hexadecimal counting: 0xF plus 1 is 0x10, giving 00115010. It carries on
     * the "_点击客户" action used by 0011500D to 0011500F.
     */
    public static final String EX00115010 = "无效_点击客户";

    /**
     * Same action as the key above, for customers waiting to be locked. The matching list entry is
     * EX0011500A, "客户_待锁定客户".
     */
    public static final String EX00115011 = "待锁定_点击客户";

    /**
     * 解释:待锁定客户_帮助
     */
    public static final String EX00115012 = "待锁定客户_帮助";

    /**
     * 解释:新房客户列表_搜索
     */
    public static final String EX00115013 = "新房客户列表_搜索";

    /**
     * 解释:二手房客户列表_搜索
     */
    public static final String EX00115014 = "二手房客户列表_搜索";

    /**
     * 解释:消息问答
     */
    public static final String EX00115015 = "消息_问答";

    /**
     * 解释:首页多多学院
     */
    public static final String EX00116005 = "首页_多多学院";

    /**
     * 解释:tab工作站
     */
    public static final String EX00116006 = "tab_工作站";

    /**
     * 解释:客户
     */
    public static final String EX00116007 = "客户_未带看";

    /**
     * 解释:客户筛选
     */
    public static final String EX00116008 = "客户筛选_带看不限";

    /**
     * 解释:客户筛选
     */
    public static final String EX00116009 = "客户筛选_未带看";

    /**
     * 解释:客户筛选
     */
    public static final String EX0011600A = "客户筛选_即将带看";

    /**
     * 解释:客户筛选
     */
    public static final String EX0011600B = "客户筛选_已带看";

    /**
     * 解释:客户筛选
     */
    public static final String EX0011600C = "客户筛选_时间不限";

    /**
     * 解释:客户筛选
     */
    public static final String EX0011600D = "客户筛选_今日";

    /**
     * 解释:客户筛选
     */
    public static final String EX0011600E = "客户筛选_本周";

    /**
     * 解释:客户筛选
     */
    public static final String EX0011600F = "客户筛选_本月";

    /**
     * 解释:申请带看二维码
     */
    public static final String EX00116010 = "申请带看_二维码";

    /**
     * 解释:申请带看验证码
     */
    public static final String EX00116011 = "申请带看_验证码";

    /**
     * 解释:申请带看上传凭证
     */
    public static final String EX00116012 = "申请带看_上传凭证";

    /**
     * 解释:上传凭证提交
     */
    public static final String EX00116013 = "上传凭证_提交";

    /**
     * Under the registration detail screen, a large view of the proof that EX00116012 and
     * EX00116013 upload and submit.
     */
    public static final String EX00116014 = "报备详情_凭证大图";

    /**
     * 解释:我_二手房信用值
     */
    public static final String EX00116015 = "我_二手房信用值";

    /**
     * 解释:客户筛选
     */
    public static final String EX00116016 = "客户筛选_带看失败";

    /**
     * 解释:楼盘参数
     */
    public static final String EX00117001 = "楼盘详情_楼盘参数";

    /**
     * 解释:全部楼盘
     */
    public static final String EX00118001 = "首页_全部楼盘";

    /**
     * 解释:跨城导客
     */
    public static final String EX00118002 = "首页_跨城导客";

    /**
     * 解释:报备记录
     */
    public static final String EX00118003 = "首页_报备记录";

    /**
     * 解释:推盘必备
     */
    public static final String EX00118004 = "首页_推盘必备";

    /**
     * 解释:海报
     */
    public static final String EX00118005 = "推盘必备_海报";

    /**
     * The EX00118 run counts in decimal: 009 is followed by 010, not 00A. This differs from the
     * EX00115 run above, so both styles of suffix exist.
     */
    public static final String EX00118006 = "推盘必备_我的店铺";

    /**
     * Third entry under the "推盘必备" prefix, after the poster and store entries. That prefix is
     * itself the action of EX00118004 on the home screen.
     */
    public static final String EX00118007 = "推盘必备_多多学院";

    /**
     * 解释:直播
     */
    public static final String EX00118008 = "推盘必备_直播";

    /**
     * 解释:头条
     */
    public static final String EX00118009 = "首页_房市头条";

    /**
     * 解释:报备热盘
     */
    public static final String EX00118010 = "首页_报备热盘";

    /**
     * 解释:报备客户
     */
    public static final String EX00118011 = "首页_报备客户";

    /**
     * 解释:跨城导客_城市
     */
    public static final String EX00118012 = "跨城导客_城市";

    /**
     * 解释:跨城导客_楼盘
     */
    public static final String EX00118013 = "跨城导客_楼盘";

    /**
     * 解释:报备成功_加入私客
     */
    public static final String EX00118014 = "报备成功_加入私客";

    /**
     * 解释:报备详情_加入私客
     */
    public static final String EX00118015 = "报备详情_加入私客";

    /**
     * 解释:跨城导客_全部
     */
    public static final String EX00118016 = "跨城导客_全部";

    /**
     * 解释:报备客户_客户描述
     */
    public static final String EX00119001 = "报备客户_客户描述";

    /**
     * 解释:报备成功_选择经服专员
     */
    public static final String EX00119002 = "报备成功_选择经服专员";

    /**
     * 解释:报备成功_补全号码
     */
    public static final String EX00119003 = "报备成功_补全号码";

    /**
     * 解释:带看申请_补全号码
     */
    public static final String EX00119004 = "带看申请_补全号码";

    /**
     * 解释:带看申请_联系客户经理
     */
    public static final String EX00119005 = "带看申请_联系客户经理";

    /**
     * 解释:带看申请_重发短信
     */
    public static final String EX00119006 = "带看申请_重发短信";

    /**
     * 解释:带看申请_上传凭证
     */
    public static final String EX00119007 = "带看申请_上传凭证";

    /**
     * 解释:带看申请_修改凭证
     */
    public static final String EX00119008 = "带看申请_修改凭证";

    /**
     * 解释:报备记录_全部客户
     */
    public static final String EX00119009 = "报备记录_全部客户";

    /**
     * 解释:客户详情_补全号码
     */
    public static final String EX00119010 = "客户详情_补全号码";

    /**
     * 解释:报备详情_补全号码
     */
    public static final String EX00119011 = "报备详情_补全号码";

    /**
     * 解释:报备详情_查看申请详情
     */
    public static final String EX00119012 = "报备详情_查看申请详情";

    /**
     * 解释:报备详情_跟进记录
     */
    public static final String EX00119013 = "报备详情_跟进记录";

    /**
     * 解释:客户详情_跟进记录
     */
    public static final String EX00119014 = "客户详情_跟进记录";

    /**
     * 解释:客户详情_购房意向
     */
    public static final String EX00119015 = "客户详情_购房意向";

    /**
     * 解释:报备详情_购房意向
     */
    public static final String EX00119016 = "报备详情_购房意向";

    /**
     * 解释:首页找盘
     */
    public static final String EX0012001 = "首页_找盘";

    /**
     * 解释:首页带看
     */
    public static final String EX0012002 = "首页_带看";

    /**
     * 解释:首页跟客
     */
    public static final String EX0012003 = "首页_跟客";

    /**
     * 解释:首页联系经服
     */
    public static final String EX0012004 = "首页_联系经服";

    /**
     * 解释:切换城市_周边
     */
    public static final String EX0012005 = "切换城市_周边";

    /**
     * 解释:找盘_户型
     */
    public static final String EX00121001 = "找盘_户型";

    /**
     * 解释:找盘_价格
     */
    public static final String EX00121002 = "找盘_价格";

    /**
     * 解释:找盘_面积
     */
    public static final String EX00121003 = "找盘_面积";

    /**
     * 解释:找盘_物业类型
     */
    public static final String EX00121004 = "找盘_物业类型";

    /**
     * 解释:找盘_区域
     */
    public static final String EX00121005 = "找盘_区域";

    /**
     * 解释:找盘_周边城市
     */
    public static final String EX00121006 = "找盘_周边城市";

    /**
     * 解释:找盘_热门城市
     */
    public static final String EX00121007 = "找盘_热门城市";

    /**
     * 解释:找盘_更多城市
     */
    public static final String EX00121008 = "找盘_更多城市";

    /**
     * 解释:找盘_马上找盘
     */
    public static final String EX00121009 = "找盘_马上找盘";

    /**
     * 解释:找盘_换个条件
     */
    public static final String EX00121010 = "找盘_换个条件";

    /**
     * 解释:楼盘详情页直播
     */
    public static final String EX00121011 = "楼盘详情_直播";

    /**
     * 解释:楼盘详情页潜客报备
     */
    public static final String EX00121012 = "楼盘详情_潜客报备";

    /**
     * 解释:多多小店点击"添加新房"
     */
    public static final String EX00122001 = "多多小店_添加新房";

    /**
     * 解释:多多小店点击"添加二手房"
     */
    public static final String EX00122002 = "多多小店_添加二手房";

    /**
     * 解释:添加新房页点击"搜索"
     */
    public static final String EX00122003 = "添加新房_搜索";

    /**
     * 解释:添加二手房页点击"搜索"
     */
    public static final String EX00122004 = "添加二手房_搜索";

    /**
     * 解释:添加新房页点击"确认"
     */
    public static final String EX00122005 = "添加新房_确认";

    /**
     * Pairs with EX00122005. The two differ only in the prefix, new homes against second-hand
     * homes, and share the action "确认".
     */
    public static final String EX00122006 = "添加二手房_确认";

    /**
     * 解释:多多小店点击"删除新房"
     */
    public static final String EX00122007 = "多多小店_删除新房";

    /**
     * 解释:多多小店点击"删除二手房"
     */
    public static final String EX00122008 = "多多小店_删除二手房";

    /**
     * 解释:多多小店"保存二维码"
     */
    public static final String EX00122009 = "保存二维码";

    /**
     * These three keys share one prefix and differ after the underscore. The rule screen here uses
     * the same action text as EX00123008 on the listing detail screen.
     */
    public static final String EX00123001 = "新房客多多_数据管家";

    public static final String EX00123002 = "新房客多多_抢客";

    public static final String EX00123003 = "新房客多多_驻守规则";

    /**
     * 解释:我_我的积分
     */
    public static final String EX00123004 = "我_我的积分";

    /**
     * 解释:我_我的等级
     */
    public static final String EX00123005 = "我_我的等级";

    /**
     * 解释:我_客多多管家
     */
    public static final String EX00123006 = "我_客多多管家";

    /**
     * 解释:楼盘详情_查看效果
     */
    public static final String EX00123007 = "楼盘详情_查看效果";

    /**
     * 解释:楼盘详情_驻守规则
     */
    public static final String EX00123008 = "楼盘详情_驻守规则";

    /**
     * 解释:可驻守楼盘_搜索
     */
    public static final String EX00123009 = "可驻守楼盘_搜索";

    /**
     * 解释:可驻守楼盘_筛选
     */
    public static final String EX00123010 = "可驻守楼盘_筛选";

    /**
     * 解释:点击多多经纪租房入口
     */
    public static final String EX00124007 = "点击多多经纪租房入口";

    /**
     * 解释:点击多多经纪租房频道租房分销入口
     */
    public static final String EX00124008 = "点击多多经纪租房频道租房分销入口";

    /**
     * 解释:租房_推荐公寓_查看公寓
     */
    public static final String EX00124009 = "租房_推荐公寓_查看公寓";

    /**
     * 解释:推荐公寓_查看公寓_查看房源详情
     */
    public static final String EX00124010 = "推荐公寓_查看公寓_查看房源详情";

    /**
     * 解释:分销房源详情页-查看更多
     */
    public static final String EX00124011 = "分销房源_查看更多";

    /**
     * 解释:点击多多经纪客户详情页带看详情
     */
    public static final String EX00124013 = "点击多多经纪客户详情页带看详情";

    /**
     * 解释:点击报备提示
     */
    public static final String EX00125007 = "点击报备提示";

    /**
     * 解释:点击继续报备
     */
    public static final String EX00125008 = "点击继续报备";

    /**
     * 解释:首页楼盘动态
     */
    public static final String EX00125009 = "首页楼盘动态";

    /**
     * 解释:首页全网驻守
     */
    public static final String EX00125010 = "首页全网驻守";

    /**
     * 解释:楼盘动态_楼盘详情
     */
    public static final String EX00125011 = "楼盘动态_楼盘详情";


    /**
     * 解释:tab首页
     */
    public static final String EX00200001 = "tab_首页";

    /**
     * 解释:tab消息
     */
    public static final String EX00200002 = "tab_消息";

    /**
     * 解释:首页客户
     */
    public static final String EX00200003 = "首页_客户";

    /**
     * 解释:首页我
     */
    public static final String EX00200004 = "首页_我";

    /**
     * 解释:新房报备
     */
    public static final String EX00200005 = "新房列表_报备";

    /**
     * 解释:新房搜索
     */
    public static final String EX00200006 = "新房列表_搜索";

    /**
     * 解释:tab二手房
     */
    public static final String EX00200007 = "tab_二手房";

    //新房开盘列表刷新
    public static final String EX00300001 = "首页_刷新";

    /**
     * Home carousel. The keys in this group skip 300002, 300004, 300005 and 300007, so the
     * suffixes are not dense.
     */
    public static final String EX00300003 = "首页_轮播";

    /**
     * Listing tap from the home new-home list. The labels from 300008 to 300012 add a third part
     * naming the section the listing came from.
     */
    public static final String EX00300006 = "首页新房列表_点击楼盘";

    //点击热销楼盘楼盘详情
    public static final String EX00300008 = "首页_热销盘_楼盘详情";

    //点击新开新上楼盘楼盘详情
    public static final String EX00300009 = "首页_新上楼盘_楼盘详情";

    //点击最易成交楼盘楼盘详情
    public static final String EX00300010 = "首页_最易成交_楼盘详情";

    //点击提前结佣楼盘楼盘详情
    public static final String EX00300011 = "首页_提前结佣_楼盘详情";

    //点击楼盘搜索楼盘详情
    public static final String EX00300012 = "首页_楼盘搜索_楼盘详情";

    //点击楼盘搜索
    public static final String EX00300013 = "首页_楼盘搜索";

    //点击关注对应楼盘
    public static final String EX00400001 = "楼盘详情_关注";

    //点击取消关注对应楼盘
    public static final String EX00400002 = "楼盘详情_取消关注";

    //点击报备客户
    public static final String EX00400008 = "楼盘详情_报备客户";

    //点击地址
    public static final String EX0040000C = "楼盘详情_地址";

    //点击联系PM
    public static final String EX00400010 = "楼盘详情_联系PM";

    //点击加入店铺
    public static final String EX00400011 = "楼盘详情_加入店铺";

    //点击刷新
    public static final String EX00500001 = "动态_刷新";

    //点击消息
    public static final String EX00500002 = "动态_消息";

    //点击帖主
    public static final String EX00500003 = "动态_点击帖主";

    //点击楼盘
    public static final String EX00500004 = "动态_点击楼盘";

    //点赞
    public static final String EX00500005 = "动态_点赞";

    /**
     * Continues the "动态_" group from EX00500001 to EX00500005. All eight keys in it share that
     * prefix, and only the action after the underscore varies.
     */
    public static final String EX00500006 = "动态_评论";

    public static final String EX00500007 = "动态_删帖";

    public static final String EX00500008 = "动态_举报";

    /**
     * The only EX006 key declared. It has suffix 00002 and no 00001.
     */
    public static final String EX00600002 = "客户_提醒";

    //点击刷新
    public static final String EX00700001 = "客户详情_刷新";

    //点击编辑按钮
    public static final String EX00700002 = "客户详情_编辑";

    //点击发短信按钮
    public static final String EX00700003 = "客户详情_推客进度_短信";

    //点击打电话按钮
    public static final String EX00700004 = "客户详情_推客进度_电话";

    /**
     * Customer detail visit action. The keys go from 700004 to 700006 and skip 700005.
     */
    public static final String EX00700006 = "客户详情_带看";

    //点击刷新
    public static final String EX00800001 = "我_刷新";

    //点击查看资料
    public static final String EX00800002 = "我_查看资料";

    /**
     * Part of the "我_" group under EX008. Other "我_" labels sit under EX00113, EX00116, EX00123
     * and EX00D, so the prefix does not mark one key range.
     */
    public static final String EX00800003 = "我_佣金";

    public static final String EX00800004 = "我_信用值";

    public static final String EX00800006 = "我_积分商城";

    //点击我的，查看排行榜
    public static final String EX00800007 = "我_排行榜";

    public static final String EX00800008 = "我_消息";

    /**
     * Another "我_" entry. Its text holds no underscore after the prefix, so it splits into exactly
     * two parts.
     */
    public static final String EX00800009 = "我_老带新";

    public static final String EX0080000A = "我_意见反馈";

    public static final String EX0080000B = "我_版本更新";

    //点击联系经服
    public static final String EX0080000C = "我_联系经服";

    public static final String EX0080000D = "我_绑定门店";

    /**
     * Opens the EX009 run, eight profile actions numbered 00001 to 00008 with no gaps. All share
     * the "个人资料_" prefix.
     */
    public static final String EX00900001 = "个人资料_更换头像";

    public static final String EX00900002 = "个人资料_修改姓名";

    public static final String EX00900003 = "个人资料_修改性别";

    public static final String EX00900004 = "个人资料_服务宣言";

    public static final String EX00900005 = "个人资料_修改手机";

    public static final String EX00900006 = "个人资料_修改门店";

    public static final String EX00900007 = "个人资料_修改密码";

    /**
     * Profile logout, the last of that run. Its label, like the others, names the profile screen
     * and not a login screen.
     */
    public static final String EX00900008 = "个人资料_退出登录";

    //点击全城报备
    public static final String EX00A00001 = "排行_全城报备";

    //点击全城带看
    public static final String EX00A00002 = "排行_全城带看";

    //点击公司报备
    public static final String EX00A00003 = "排行_公司报备";

    //点击公司带看
    public static final String EX00A00004 = "排行_公司带看";

    //点击注册
    public static final String EX00B00001 = "登录_注册";

    //点击登录
    public static final String EX00B00002 = "登录_登录";

    /**
     * Forgot password, between the register and login keys and the password-visibility key. All
     * four share the "登录_" prefix.
     */
    public static final String EX00B00003 = "登录_忘记密码";

    //密码可见性切换
    public static final String EX00B00004 = "登录_密码可见";

    //系统通知事件
    public static final String EX00C00001 = "消息_系统通知";

    //新房客户进度事件，点击具体的事件
    public static final String EX00C00002 = "消息_新房客户进度";

    //消息中心_楼盘动态
    public static final String EX00C00005 = "消息中心_楼盘动态";

    /**
     * Shares the "我_关于我们" text with EX00D00003. That label adds one more part for the phone call.
     */
    public static final String EX00D00002 = "我_关于我们";

    //拨打客服电话
    public static final String EX00D00003 = "我_关于我们_拨打电话";

    /**
     * This key is nine characters long, one digit shorter than EX00D00002, as EX0012001 is against
     * EX00121001. Code should not assume field names have a fixed width.
     */
    public static final String EX00D0001 = "我_我的责任小区";

    //切换到我的楼盘
    public static final String EX00D0004 = "我_我的楼盘";

    //报备客户
    public static final String EX00E00002 = "我_我的楼盘_报备";

    /**
     * Three parts. Its full text is also the start of EX00E0004's value, so a prefix match on
     * "我_我的楼盘_详情" matches both keys.
     */
    public static final String EX00E00003 = "我_我的楼盘_详情";

    /**
     * Nine characters long, like EX00D0001. It sits beside ten-character keys in the same E group.
     */
    public static final String EX00E0001 = "我_我的楼盘_客户";

    /**
     * The deepest label declared, with four parts: "我", "我的楼盘", "详情" and "报备". It extends
     * EX00E00003 by one step.
     */
    public static final String EX00E0004 = "我_我的楼盘_详情_报备";
}
