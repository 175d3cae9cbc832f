package com.quavanor.app.fddstatistic;

/**
 * Every field is a compile-time constant, so its value is inlined wherever it is read. Changing
 * one means rebuilding the code that uses it, not just this class.
 */
public class FddPageUrl {

    //添加页面url时,测试页面跳转逻辑是否正确


    /**************************************** group  ********************************************************************************************************/
    public static final String groupUrl = "app://agent.a.xf/group";    //经纪人圈子url

    /**
     * Group pages share groupUrl's scheme and host and differ only in the path segment, so an
     * exact string comparison tells them apart by path alone.
     */
    public static final String groupMessageListUrl = "app://agent.a.xf/groupMessageList";        //消息列表页
    public static final String groupInformationUrl = "app://agent.a.xf/groupInformation";        //圈子资讯页
    public static final String groupHouseUrl = "app://agent.a.xf/groupHouse";        //圈子楼盘列表页

    public static final String chatCircleMemberUrl = "app://agent.a.xf/chatCircleMember";        //圈子成员列表
    public static final String groupNoticeUrl = "app://agent.a.xf/groupNotice";        //圈子公告列表页面
    public static final String groupNoticeDetailUrl = "app://agent.a.xf/groupNoticeDetail";        //圈子公告详情页面



    /**************************************** customer  ********************************************************************************************************/
    public static final String customerUrl = "app://agent.a.xf/customer";    //经纪人客户页页一级url

    /**
     * Holds the same text as signatureEditUrl. Because identical string literals are interned, the
     * two are equal even by reference, and no comparison can tell which one was used.
     */
    public static final String userSignatureUrl = "app://agent.a.xf/userSignature";       //经纪人签名编辑页
    public static final String userSetGenderUrl = "app://agent.a.xf/userSetGender";       //经纪人性别设置页
    public static final String feedBackUrl = "app://agent.a.xf/feedBack";            //经纪人反馈页
    public static final String addCustomerByPhoneUrl = "app://agent.a.xf/addCustomerByPhone";  //经纪人通过手机号录入客户页

    /**
     * Like the other customer addresses, this has no query part. Any parameters have to be
     * appended by the caller, including the ? separator.
     */
    public static final String customerReportDetailUrl = "app://agent.a.xf/customerReportDetail";   // 客户详情页
    public static final String customerNoticeUrl = "app://agent.a.xf/customerNotice";         //客户提醒列表页
    public static final String modifyLoginPwdUrl = "app://agent.a.xf/modifyLoginPwd";         //经纪人登录密码修改界面
    public static final String customerReportUrl = "app://agent.a.xf/customerReport";         //经纪人报备流程页

    public static final String customerAllReportListUrl = "app://agent.a.xf/customerAllReportList";       //经纪人显示认证员工所有报备的客户数据列表
    public static final String customerDaiRecordReportListUrl = "app://agent.a.xf/customerDaiRecordReportList";     //经纪人显示认证员工待带看的客户数据列表
    public static final String customerDaiGuideReportListUrl= "app://agent.a.xf/customerDaiGuideReportList";       //经纪人显示认证员工带看中的客户数据列表
    public static final String customerDaiDealReportListUrl = "app://agent.a.xf/customerDaiDealReportList";       //经纪人显示认证员工待成交的客户数据列表
    public static final String customerHasDealtReportListUrl = "app://agent.a.xf/customerHasDealtReportList";      //经纪人显示认证员工已成交的客户数据列表
    public static final String customerInvalidReportListUrl = "app://agent.a.xf/customerInvalidReportList";      //经纪人显示认证员工未通过的客户数据列表



    /**************************************** h5  ********************************************************************************************************/
    public static final String groupDynamicRemindUrl = "app://agent.a.xf/groupDynamicRemind";    //经纪人圈子群动态提醒h5页页一级url
    public static final String myUrl = "app://agent.a.xf/my";                  //我的
    public static final String houseSearchUrl = "app://agent.a.xf/houseSearch";  //房源搜索页面
    /**
     * Ends in an open agentId parameter, so an id is appended directly. For example, appending 42
     * gives homeHouseSearch?agentId=42. With no scheme or host, it can only match a trailing
     * portion of a full address.
     */
    public static final String homeHouseSearchPrefix = "homeHouseSearch?agentId="; //房源搜索开头


    /**************************************** other  ********************************************************************************************************/
    public static final String selectCityUrl = "app://agent.a.xf/selectCity";   //城市定位页面url
    public static final String myInformationUrl = "app://agent.a.xf/myInformation";      // 我的—个人信息页
    public static final String commissionUrl = "app://agent.a.xf/commission";         //我的—佣金
    public static final String myMicroShopUrl = "app://agent.a.xf/myMicroShop";        //我的—微店
    public static final String commissionAheadUrl = "app://agent.a.xf/commissionAhead";    //我的—佣金—预约
    public static final String commissionAheadCommitUrl = "app://agent.a.xf/commissionAheadCommit";    //我的—佣金—预约—提交
    public static final String myLevelUrl = "app://agent.a.xf/myLevel";                  //我的—等级
    public static final String myInterlocutionUrl = "app://agent.a.xf/myInterlocution";          //我的—我的问答
    public static final String myFeedbackUrl = "app://agent.a.xf/myFeedback";              //我的—意见反馈
    public static final String myAboutUrl = "app://agent.a.xf/myAbout";                 //我的—关于微店
    public static final String myPushlistUrl = "app://agent.a.xf/myPushlist";              //我的—推荐房源
    public static final String loginUrl = "app://agent.a.xf/login";          //登录界面
    public static final String registerUrl = "app://agent.a.xf/register";       //注册界面
    public static final String dynamicPostImageUrl = "app://agent.a.xf/dynamicPostImage";       //发布圈子动态界面

    public static final String houseMapUrl = "app://agent.a.xf/houseMap";       //房源的地图界面
    public static final String findPasswordUrl = "app://agent.a.xf/findPassword";         //找回密码界面
    public static final String houseMyUrl = "app://agent.a.xf/houseMy";         //发布房源我的界面
    /**
     * Same text as myPushlistUrl, so the two are indistinguishable once passed along as a string.
     */
    public static final String pendingPushListUrl = "app://agent.a.xf/myPushlist";         //我的——待推荐列表

    public static final String hotHuoDongUrl = "app://agent.a.xf/hotHuoDong";         //热门活动
    public static final String lastPageUrlKey = "agent_intent_key_last_page_url";

    public static final String chatAgentDetailInfoUrl = "app://agent.a.xf/chatAgentDetailInfo";      //详情

    public static final String forgetPasswordUrl = "app://agent.a.xf/forgetPassword";

    public static final String houseHomeUrl = "app://agent.a.xf/houseHome?city=";   //房源首页
    public static final String esfUrl = "app://agent.a.xf/esf";   //二手房

    public static final String userImageUrl = "app://agent.a.xf/userImage";      //个人信息页  设置头像url


    /**************************************** house  ********************************************************************************************************/
    public static final String houseDetailUrl = "app://agent.a.xf/houseDetail?houseId="; //根据楼盘ID，房源详情

    public static final String houseGuideRuleUrl = "app://agent.a.xf/houseGuideRule?houseId=";   //根据楼盘ID，带看规则
    public static final String houseCommissionDetailUrl = "app://agent.a.xf/houseCommissionDetail?houseId=";  //根据楼盘ID，佣金详情
    /**
     * Unlike the three house addresses above, this one takes no query parameter.
     */
    public static final String houseBombUrl = "app://agent.a.xf/houseBomb";   // 房源爆房

    /**************************************** message  ********************************************************************************************************/

    public static final String myMessagePropertyUrl = "app://agent.a.xf/myMessageProperty";   //楼盘消息列表
    /**
     * Message list addresses differ only by the segment after myMessage, so each compares
     * independently.
     */
    public static final String myMessageCustomerUrl = "app://agent.a.xf/myMessageCustomer";   //客户消息列表
    public static final String myMessageNotificationUrl = "app://agent.a.xf/myMessageNotification";   //系统通知列表
    public static final String reservationOwnerUrl = "app://agent.a.xf/reservationOwner";  //关于房源-确认主发布

    /**************************************** my store  ********************************************************************************************************/
    public static final String myStoreUrl = "app://agent.a.xf/myStore";      //我的店铺
    /**
     * Distinct from myStoreUrl only by the suffix. A prefix test on myStoreUrl's text matches both
     * this and myStoreAddHousesUrl.
     */
    public static final String myStoreHouseManageUrl = "app://agent.a.xf/myStoreHouseManage";      //房源管理
    public static final String myStoreAddHousesUrl = "app://agent.a.xf/myStoreAddHouses";      //添加房源
    public static final String authenticationUrl = "app://agent.a.xf/authentication";      //实名认证

    public static final String xHouseCustomerProgressUrl = "app://agent.a.xf/xHouseCustomerProgress";      //心房子客户填报/房源推进    房源url代替
    public static final String systemNotificationUrl = "app://agent.a.xf/systemNotification";      //系统通知


    /**************************************** poster  ********************************************************************************************************/
    public static final String housePosterUrl = "app://agent.a.xf/housePoster";      //房源模版选择
    /**
     * Its value differs from posterSelectionHouseUrl even though housePosterUrl carries the same
     * description; go by the string.
     */
    public static final String posterSaveAndShareUrl = "app://agent.a.xf/posterSaveAndShare";      //图片保存以及分享
    public static final String posterSelectionHouseUrl = "app://agent.a.xf/posterSelectionHouse";      //房源模版选择


    /**************************************** villages  ********************************************************************************************************/
    public static final String homeUrl = "app://agent.a.xf/";      //首页
    public static final String villagesUrl = "app://agent.a.xf/villages";      //楼盘字典
    /**
     * Uses an underscore separator in its path, so a camel-case string typed by hand will not
     * match it.
     */
    public static final String addVillagesUrl = "app://agent.a.xf/add_villages";      //楼盘添加

    /**
     * Same text as userSignatureUrl. Either constant can be used, and the two compare equal.
     */
    public static final String signatureEditUrl = "app://agent.a.xf/userSignature";       //经纪人签名编辑页
    /**
     * The path segment is spelled as in the string, not as in the field name. Compare against this
     * constant rather than retyping the text.
     */
    public static final String personalizedLabelsUrl = "app://agent.a.xf/personalizedLables";      //设置个性标签

    public static final String accountSettingsUrl = "app://agent.a.xf/accountSettings";      //账号设置

    /**
     * This and allCustomerEsfUrl differ only in the last letters, so compare whole strings, not
     * prefixes.
     */
    public static final String allCustomerXfUrl = "app://agent.a.xf/allCustomerXf";  //我的客户——新房客户
    public static final String allCustomerEsfUrl = "app://agent.a.xf/allCustomerEsf";  //我的客户——二手客户

    /**
     * A separate value from authenticationUrl; the two addresses do not compare equal.
     */
    public static final String certificateGuideUrl = "app://agent.a.xf/certificateGuide";      //业务经纪人实名认证






    /**
     * Being the only constructor and private, it stops code outside this class from creating
     * instances or subclasses.
     */
    private FddPageUrl() {
    }
}
