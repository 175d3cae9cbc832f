/*
 * Holds the string ids of the app's analytics events and sends each report to FddAnalysis. A
 * caller picks one of the constants and passes it to an onEvent overload. The key/value overload
 * packs its strings into a HashMap and hands over to the Map overload. Every path drops a null or
 * empty id, calls setData so FddAnalysis holds the page name "user_trace" and the current agent
 * id, then calls FddAnalysis.onEvent with the fixed argument "4". On a debuggable build a short
 * Toast can also echo the id, so those calls need a context and a thread that can show one.
 */
package com.prinonia.mobile.esfagent.utils;

import android.content.Context;
import android.widget.Toast;

import com.quavanor.analysis.FddAnalysis;
import com.prinonia.mobile.esfagent.activity.EasterEggActivity;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.net.env.NetModuleInitApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Has only static members and keeps no state of its own. Every constant is a plain String, and
 * FddAnalysis receives the value, not the constant's name. So renaming a constant leaves reports
 * untouched, changing a value starts a new event id, and two constants holding one value report as
 * a single event.
 */
public class AnalysisUtil {
    /**
     * In this first block each value is spelled exactly like its constant name. The name seen in
     * code is the string FddAnalysis receives.
     */
    public static final String ESF_Event_IM_Reject = "ESF_Event_IM_Reject"; // IM-拒绝带看次数
    public static final String ESF_Event_IM_Accept = "ESF_Event_IM_Accept"; // IM-接受带看次数
    public static final String ESF_Event_CustomerRevervation_Reject = "ESF_Event_CustomerRevervation_Reject"; // 客户预约-拒绝带看次数
    public static final String ESF_Event_CustomerRevervation_Accept = "ESF_Event_CustomerRevervation_Accept"; // 客户预约-接受带看次数
    public static final String ESF_Event_CustomerRevervation_CallCustomer = "ESF_Event_CustomerRevervation_CallCustomer"; // 客户预约-点击客户详情页电话的次数
    public static final String ESF_Event_CustomerRevervation_GoIM = "ESF_Event_CustomerRevervation_GoIM"; // 客户预约-点击客户详情页IM的次数
    /**
     * Has no label beside it. Only its value, equal to its name, identifies it in reports.
     */
    public static final String ESF_Event_CustomerRevervation_EditTime = "ESF_Event_CustomerRevervation_EditTime";

    /**
     * The MyReservation pair is separate from the CustomerRevervation ids above. It uses the same
     * ESF_Event_ prefix, with each value spelled as its name.
     */
    public static final String ESF_Event_MyReservation_GoHouseDetail = "ESF_Event_MyReservation_GoHouseDetail";
    public static final String ESF_Event_MyReservation_CallBtnClick = "ESF_Event_MyReservation_CallBtnClick";

    /**
     * My_House has its own RealChecked and All ids here. The Claim_House group below has ids with
     * matching endings, but the strings differ, so the two lists are counted separately.
     */
    public static final String ESF_Event_MainPage_My_House_RealChecked = "ESF_Event_MainPage_My_House_RealChecked"; // 我的二手房首页-已验真房源次数
    public static final String ESF_Event_MainPage_My_House_AuditFailed = "ESF_Event_MainPage_My_House_AuditFailed"; // 我的二手房首页-审核失败房源次数
    public static final String ESF_Event_MainPage_My_House_All = "ESF_Event_MainPage_My_House_All"; // 我的二手房首页-全部次数

    /**
     * Its label reads the same as the one on ESF_Event_MainPage_My_House_RealChecked, but the
     * value differs. Reports therefore count the two apart.
     */
    public static final String ESF_Event_MainPage_Claim_House_RealChecked = "ESF_Event_MainPage_Claim_House_RealChecked"; // 我的二手房首页-已验真房源次数
    public static final String ESF_Event_MainPage_Claim_House_ReleaseSoon = "ESF_Event_MainPage_Claim_House_ReleaseSoon"; // 我的二手房首页-即将放售房源次数
    public static final String ESF_Event_MainPage_Claim_House_OnSale = "ESF_Event_MainPage_Claim_House_OnSale"; // 我的二手房首页-在售房源次数
    public static final String ESF_Event_MainPage_Claim_House_All = "ESF_Event_MainPage_Claim_House_All"; // 我的二手房首页-全部房源次数
    /**
     * Within the Claim_House group, only this id ends in _Button. The others end in a list name.
     */
    public static final String ESF_Event_MainPage_Claim_House_Button = "ESF_Event_MainPage_Claim_House_Button"; // 我的二手房首页-去认领次数

    /**
     * This group has a single id. Like the rest of the ESF_Event_ block, its value has no version
     * segment.
     */
    public static final String ESF_Event_MainPage_My_Subscription_All = "ESF_Event_MainPage_My_Subscription_All"; // 我的二手房首页-我的预约全部次数

    /**
     * These four main-page ids end in _Button in both name and value. That sets them apart from
     * the list ids above when reports filter by suffix.
     */
    public static final String ESF_Event_MainPage_Publish_House_Button = "ESF_Event_MainPage_Publish_House_Button"; // 我的二手房首页-新发布房源按钮次数
    public static final String ESF_Event_MainPage_Customers_From_Platform_Button = "ESF_Event_MainPage_Customers_From_Platform_Button"; // 我的二手房首页-平台来客按钮次数
    public static final String ESF_Event_MainPage_Book_House_From_Platform_Button = "ESF_Event_MainPage_Book_House_From_Platform_Button"; // 我的二手房首页-平台预约带看按钮次数
    public static final String ESF_Event_MainPage_Potential_Customers_Button = "ESF_Event_MainPage_Potential_Customers_Button"; // 我的二手房首页-潜力客户按钮次数

    /**
     * These two share the Customers_From_Platform_Empty prefix, and each is a separate string, so
     * each button gets its own count.
     */
    public static final String ESF_Event_Customers_From_Platform_Empty_NewHouse_Button = "ESF_Event_Customers_From_Platform_Empty_NewHouse_Button"; // 平台来客首页-资源为空新房推广按钮次数
    public static final String ESF_Event_Customers_From_Platform_Empty_LiaoKe_Button = "ESF_Event_Customers_From_Platform_Empty_LiaoKe_Button"; // 平台来客首页-资源为空撩客按钮次数

    /**
     * These two Potential_Customers ids share a prefix but are distinct strings. The Enter id is
     * counted apart from the publish button on the empty list.
     */
    public static final String ESF_Event_Potential_Customers_Publish_House_Empty = "ESF_Event_Potential_Customers_Publish_House_Empty"; // 潜力客户-二手房暂无房源-点击去发布数
    public static final String ESF_Event_Potential_Customers_Enter = "ESF_Event_Potential_Customers_Enter";//潜力客户入口点击数

    /**
     * Has no label. Its value is the constant name verbatim.
     */
    public static final String ESF_Event_HouseList_BannerClick = "ESF_Event_HouseList_BannerClick";

    /**
     * Enter and Click share the RealCheck_Apply_RealCheck prefix. Sending both from one page gives
     * two separate counts that reports can set against each other.
     */
    public static final String ESF_Event_RealCheck_Apply_RealCheck_Enter = "ESF_Event_RealCheck_Apply_RealCheck_Enter"; // 申请验真落地页-进入数
    public static final String ESF_Event_RealCheck_Apply_RealCheck_Click = "ESF_Event_RealCheck_Apply_RealCheck_Click"; // 申请验真落地页-申请验真房源数

    /**
     * The PublishedHouseDetail family has Edit, Release, Call and UnRelease buttons. The
     * Common_HouseDetail ids below have the same four buttons as different strings, so an event
     * sent under one family is never counted under the other.
     */
    public static final String ESF_Event_PublishedHouseDetail_EditBtnClick = "ESF_Event_PublishedHouseDetail_EditBtnClick"; // 完成发布房源落地页-编辑按钮点击数
    public static final String ESF_Event_PublishedHouseDetail_ReleaseBtnClick = "ESF_Event_PublishedHouseDetail_ReleaseBtnClick"; // 完成发布房源落地页-一键放售按钮点击数
    public static final String ESF_Event_PublishedHouseDetail_CallBtnClick = "ESF_Event_PublishedHouseDetail_CallBtnClick"; // 完成发布房源落地页-联系客服按钮点击数
    public static final String ESF_Event_PublishedHouseDetail_UnReleaseBtnClick = "ESF_Event_PublishedHouseDetail_UnReleaseBtnClick"; // 完成发布房源落地页-暂不发布按钮点击数

    /**
     * Common_HouseDetail repeats the four button names of the PublishedHouseDetail block and adds
     * Claim. Each is its own string.
     */
    public static final String ESF_Event_Common_HouseDetail_HouseEdit = "ESF_Event_Common_HouseDetail_HouseEdit"; // 房源落地页-编辑按钮点击数（二手房公用）
    public static final String ESF_Event_Common_HouseDetail_ReleaseClick = "ESF_Event_Common_HouseDetail_ReleaseClick"; // 房源落地页-一键放售按钮点击数
    public static final String ESF_Event_Common_HouseDetail_UnReleaseClick = "ESF_Event_Common_HouseDetail_UnReleaseClick"; // 房源落地页-暂不发布按钮点击数
    public static final String ESF_Event_Common_HouseDetail_CallBtnClick = "ESF_Event_Common_HouseDetail_CallBtnClick"; // 房源落地页-联系客服按钮点击数
    public static final String ESF_Event_Common_HouseDetail_Claim = "ESF_Event_Common_HouseDetail_Claim"; // 房源落地页-立即认领点击数

    /**
     * Its label describes a state reached rather than a click. It is still sent through the same
     * onEvent path as the click ids around it.
     */
    public static final String ESF_Event_Common_HouseDetail_Call_Owner_Agreed = "ESF_Event_Common_HouseDetail_Call_Owner_Agreed"; // 房源落地页-经纪人已联系业主且业主会接受带看数
    public static final String ESF_Event_Common_HouseDetail_Appoint_Owner = "ESF_Event_Common_HouseDetail_Appoint_Owner"; // 房源落地页-预约业主次数
    /**
     * The last of the Common_HouseDetail ids. Like the others, its value keeps the full name,
     * including the RealCheckDetail ending.
     */
    public static final String ESF_Event_Common_HouseDetail_RealCheckDetail = "ESF_Event_Common_HouseDetail_RealCheckDetail"; // 帮你真房源按钮点击次数(点击查看更多点击数)

    /**
     * The ESF_User_Profile_ group leaves out the Event segment that most ids in this class carry.
     * A report filter on that word will miss these six.
     */
    public static final String ESF_User_Profile_Recommand_To_Ta_Button= "ESF_User_Profile_Recommand_To_Ta_Button";

    //推荐房源发送点击数
    public static final String ESF_User_Profile_Recommand_House_Final_Button= "ESF_User_Profile_Recommand_House_Final_Button";

    //在售房源列表页,点击对应房源,弹出的推荐房源按钮的点击数
    public static final String ESF_User_Profile_Recommand_House_Button= "ESF_User_Profile_Recommand_House_Button";

    //谁点击过列表页的对应房源(点击时左侧的个人头像数)
    public static final String ESF_User_Profile_Hit_On_Customers_Button= "ESF_User_Profile_Hit_On_Customers_Button";

    //点击个人头像，即客户详情页的个人头像，进入客户个人资料页
    public static final String ESF_User_Profile_User_Details_Button= "ESF_User_Profile_User_Details_Button";

    //点击个人资料页的开始聊天按钮的次数
    public static final String ESF_User_Profile_Start_Talk_Button= "ESF_User_Profile_Start_Talk_Button";

    /**
     * From here the values carry a V10_0 segment. It is part of the string FddAnalysis receives,
     * so it has to stay unchanged for counts to keep adding up under the same event.
     */
    public static final String ESF_V10_0_ESF_Guest_Search = "ESF_V10_0_ESF_Guest_Search"; //二手房租房客源搜索_点击搜索数

    /**
     * Guest and PrivateGuest are separate strings. A click on one list is not counted under the
     * other.
     */
    public static final String ESF_V10_0_ESF_PrivateGuest_Click = "ESF_V10_0_ESF_PrivateGuest_Click"; //二手房租房客源首页_点击我的客源房源

    /**
     * Add and Filter share the ESF_V10_0_ESF_Guest_ prefix with Search above. Each is sent as its
     * own event.
     */
    public static final String ESF_V10_0_ESF_Guest_Add = "ESF_V10_0_ESF_Guest_Add"; // 二手房租房客源首页_添加客源房源

    public static final String ESF_V10_0_ESF_Guest_Filter = "ESF_V10_0_ESF_Guest_Filter"; // 二手房租房客源首页_筛选

    /**
     * The RentHouse ids from here share the ESF_V10_0_ESF_Event_RentHouse prefix. Each ends in the
     * action it counts.
     */
    public static final String ESF_V10_0_ESF_Event_RentHouse = "ESF_V10_0_ESF_Event_RentHouse"; // 可出租房源—点击数
    /**
     * The name and value say SaaS while the label beside it says TNT. Reports list it under the
     * value.
     */
    public static final String ESF_V10_0_ESF_Event_SaaS = "ESF_V10_0_ESF_Event_SaaS"; // TNT—点击数
    /**
     * Rent, NotRent and Rented are three separate strings for three choices on one page. One click
     * sends exactly the one id its handler passes.
     */
    public static final String ESF_V10_0_ESF_Event_RentHouse_Rent_Click = "ESF_V10_0_ESF_Event_RentHouse_Rent_Click"; //可出租房源_落地页_出租按钮点击数
    public static final String ESF_V10_0_ESF_Event_RentHouse_NotRent_Click = "ESF_V10_0_ESF_Event_RentHouse_NotRent_Click"; //可出租房源_落地页_暂不出租按钮点击数
    public static final String ESF_V10_0_ESF_Event_RentHouse_Rented_Click = "ESF_V10_0_ESF_Event_RentHouse_Rented_Click"; //可出租房源_落地页_已租出/已出租按钮点击数
    /**
     * RentHouse_Search_Commit and RentHouseList_Filter_Commit differ in the List segment. A filter
     * built on the RentHouse_ prefix alone picks up both.
     */
    public static final String ESF_V10_0_ESF_Event_RentHouse_Search_Commit = "ESF_V10_0_ESF_Event_RentHouse_Search_Commit"; //可出租房源_搜索页_搜索数
    public static final String ESF_V10_0_ESF_Event_RentHouse_Port_Click = "ESF_V10_0_ESF_Event_RentHouse_Port_Click"; // 可出租房源_列表页_点击小区名称、房源块上数
    public static final String ESF_V10_0_ESF_Event_RentHouseList_Filter_Commit = "ESF_V10_0_ESF_Event_RentHouseList_Filter_Commit"; // 可出租房源_搜索页_筛选提交数
    /**
     * The SaaS ids from here carry a page segment and end in _Click.
     */
    public static final String ESF_V10_0_ESF_Event_SaaS_AddCustomer_Click = "ESF_V10_0_ESF_Event_SaaS_AddCustomer_Click"; // TNT_首页_添加客户按钮点击数
    public static final String ESF_V10_0_ESF_Event_SaaS_AddHouse_Click = "ESF_V10_0_ESF_Event_SaaS_AddHouse_Click"; // TNT_首页_添加房源按钮点击数
    public static final String ESF_V10_0_ESF_Event_SaaS_Esf_Click = "ESF_V10_0_ESF_Event_SaaS_Esf_Click"; // TNT_首页_二手房按钮点击数
    public static final String ESF_V10_0_ESF_Event_SaaS_Zf_Click = "ESF_V10_0_ESF_Event_SaaS_Zf_Click"; // TNT_首页_租房按钮点击数
    public static final String ESF_V10_0_ESF_Event_SaaS_Xf_Click = "ESF_V10_0_ESF_Event_SaaS_Xf_Click"; // TNT_首页_新房按钮点击数
    /**
     * Its value ends in _Obvious rather than _Click, as do the other _Obvious ids in this class.
     * They are sent through the same onEvent call.
     */
    public static final String ESF_V10_0_ESF_Event_Customer_Obvious = "ESF_V10_0_ESF_Event_Customer_Obvious"; // 客源房源源列表_暴光数
    /**
     * AddPicture, AddLook and AddFollowUp share the SaaS_Add prefix with AddCustomer and AddHouse
     * above. A prefix filter on that segment catches all five.
     */
    public static final String ESF_V10_0_ESF_Event_SaaS_AddPicture_Click = "ESF_V10_0_ESF_Event_SaaS_AddPicture_Click"; // TNT_二手房_房源管理页_添加图片按钮点击数
    public static final String ESF_V10_0_ESF_Event_SaaS_AddLook_Click = "ESF_V10_0_ESF_Event_SaaS_AddLook_Click"; // TNT_二手房_房源管理页_添加带看按钮点击数
    public static final String ESF_V10_0_ESF_Event_SaaS_AddFollowUp_Click = "ESF_V10_0_ESF_Event_SaaS_AddFollowUp_Click"; // TNT_二手房_房源管理页_添加跟进按钮点击数
    /**
     * Has no label. Its value matches its name.
     */
    public static final String ESF_V10_0_ESF_Event_Home_Config_Click = "ESF_V10_0_ESF_Event_Home_Config_Click";
    /**
     * Its name and value begin with SF_ rather than ESF_, and it carries V9_9 though it sits among
     * V10_0 ids. A report filter on the ESF_ prefix or on V10_0 leaves it out.
     */
    public static final String SF_V9_9_ESF_Event_RentHousePort_PopularizeCancel_Click = "SF_V9_9_ESF_Event_RentHousePort_PopularizeCancel_Click";


    //————————————————以下为10.1打点事件———————————————————

    //我的多多
    public static final String ESF_V10_1_ESF_Event_GrabGuest_Invalid = "ESF_V10_1_ESF_Event_GrabGuest_Invalid"; //我的多多_多多无效客源_数
    /**
     * The GrabGuest ids in this block use the V10_1 segment. The other GrabGuest ids in this class
     * carry V9_9 or V9_3 in their strings, so they are counted apart.
     */
    public static final String ESF_V10_1_ESF_Event_GrabGuest_Obtained = "ESF_V10_1_ESF_Event_GrabGuest_Obtained"; //我的多多_我抢到的客_数
    /**
     * History is a separate id from Obtained. Both are sent under their own strings.
     */
    public static final String ESF_V10_1_ESF_Event_GrabGuest_History = "ESF_V10_1_ESF_Event_GrabGuest_History"; //我的多多_进入多多历史数

    /**
     * Adds Chat_Click to the Obtained id's string, so it is counted apart from Obtained itself.
     */
    public static final String ESF_V10_1_ESF_Event_GrabGuest_Obtained_Chat_Click = "ESF_V10_1_ESF_Event_GrabGuest_Obtained_Chat_Click"; //我的多多_我抢到的客_点击数



    //————————————————以下为10.3打点事件———————————————————

    //Q&A我的问答列表
    public static final String ESF_V10_3_ESF_Event_Answered = "ESF_V10_3_ESF_Event_Answered"; //Q&A我问的问题&我回答_点击数
    //我的问答落地页【Q&A】
    public static final String ESF_V10_3_ESF_Event_Answered_Adopted = "ESF_V10_3_ESF_Event_Answered_Adopted"; //Q&A我的问答_点击解决了(被采纳)数
    /**
     * Deleted and Top extend the Answered prefix, as Adopted does. A filter on
     * ESF_V10_3_ESF_Event_Answered catches all of them.
     */
    public static final String ESF_V10_3_ESF_Event_Answered_Deleted = "ESF_V10_3_ESF_Event_Answered_Deleted"; //Q&A我的问答_删除点击数
    /**
     * Each of these ids is a separate string. A single user action sends only the one its handler
     * passes.
     */
    public static final String ESF_V10_3_ESF_Event_Answered_Top = "ESF_V10_3_ESF_Event_Answered_Top"; //Q&A_我的问题落地页_顶一下点击数

    /**
     * Deleted_Reply extends the Deleted id's string, so a filter on the Deleted id's exact value
     * will not include it. The two QA constants after it are named with QA, but their values hold
     * Q&A, so reports show the ampersand form.
     */
    public static final String ESF_V10_3_ESF_Event_Answered_Deleted_Reply = "ESF_V10_3_ESF_Event_Answered_Deleted_Reply"; //Q&A问题落地页_删除他人回答点击数

    //进入我的提问/我的回答的跳转点击数
    public static final String ESF_V10_3_ESF_Event_QA = "ESF_V10_3_ESF_Event_Q&A";

    //提问落地页-我要提问按钮点击数
    public static final String ESF_V10_3_ESF_Event_QA_Link = "ESF_V10_3_ESF_Event_Q&A_Link";



    //————————————————以下为10.4打点事件———————————————————
    public static final String JJR_V10_4_Event_Push_Clicked = "JJR_V10_4_Event_Push_Clicked"; //推送触发量
    /**
     * These two use the JJR_ prefix rather than ESF_, and their version segments differ: V10_4
     * here, V10_5 on the next line. Filters on prefix or segment therefore group them differently
     * from the rest.
     */
    public static final String JJR_V10_4_Event_Close_App = "JJR_V10_4_Event_Close_App";
    /**
     * Its value keeps the V10_5 segment and the JJR_ prefix exactly as named.
     */
    public static final String JJR_V10_5_Event_Open_App = "JJR_V10_5_Event_Open_App"; //经纪人app启动数


    /**
     * Unlike the ids around them, these hold short key names rather than event ids. The Map and
     * key/value overloads of onEvent carry keys like these with their values. Their case styles
     * differ, houseId against postid, and the HashMap built by the key/value overload compares
     * keys as exact strings.
     */
    public static final String HOUSE_ID = "houseId"; //传值
    /**
     * Keeps its lower-case spelling. A key written as postId would be a different map key.
     */
    public static final String POST_ID = "postid"; //传值
    /**
     * 我的Q&A列表页面（包含点击数）
     */
    public static final String ESF_V9_4_ESF_Event_Msg_QA = "ESF_V9_4_ESF_Event_Msg_Q&A";
    /**
     * 我的-个人中心-Q&A专家认证点击数
     */
    public static final String ESF_V9_4_ESF_Event_Mine_QA = "ESF_V9_4_ESF_Event_Mine_Q&A";
    /**
     * Q&A专家入口点击量
     */
    public static final String ESF_V9_4_ESF_Event_QA_Non_expert = "ESF_V9_4_ESF_Event_Q&A_Non-expert";
    /**
     * Q&A专家首页点击量
     */
    public static final String ESF_V9_4_ESF_Event_QA_expert = "ESF_V9_4_ESF_Event_Q&A_expert";
    /**
     * 非Q&A专家落地页点击量
     */
    public static final String SF_V9_4_ESF_Event_QA_Non_expert_Rule = "ESF_V9_4_ESF_Event_Q&A_Non-expert_Rule";

    /**
     * The Q&A expert ids follow the same pattern as those above: QA in the constant name, Q&A in
     * the value. The value is what travels.
     */
    public static final String ESF_V9_4_ESF_Event_QA_expert_ToAnswer = "ESF_V9_4_ESF_Event_Q&A_expert_ToAnswer";//查看更多question（待解答）
    /**
     * Carries the same label as ESF_V9_4_ESF_Event_QA_expert_All_Detail further down, but the
     * values differ. The ToAnswer and All pages are therefore counted apart.
     */
    public static final String ESF_V9_4_ESF_Event_QA_expert_ToAnswer_Detail = "ESF_V9_4_ESF_Event_Q&A_expert_ToAnswer_Detail"; //  查看更多落地页曝光数


    /**
     * Shares its label with ESF_V9_4_ESF_Event_QA_expert_Answer_question below, but the strings
     * differ, so each reports separately.
     */
    public static final String ESF_V9_4_ESF_Event_QA_expert_ToAnswer_Immediately = "ESF_V9_4_ESF_Event_Q&A_expert_ToAnswer_Immediately"; //  立即回答落地页点击数


    /**
     * The All branch mirrors the ToAnswer branch above, with its own Detail id.
     */
    public static final String ESF_V9_4_ESF_Event_QA_expert_All = "ESF_V9_4_ESF_Event_Q&A_expert_All"; //查看更多question（全部）
    public static final String ESF_V9_4_ESF_Event_QA_expert_All_Detail = "ESF_V9_4_ESF_Event_Q&A_expert_All_Detail"; //  查看更多落地页曝光数
    /**
     * Same label as the ToAnswer_Immediately id above, different string.
     */
    public static final String ESF_V9_4_ESF_Event_QA_expert_Answer_question = "ESF_V9_4_ESF_Event_Q&A_expert_Answer_question"; //  立即回答落地页点击数

    /**
     * 查看更多question-点击数
     */
    public static final String ESF_V9_4_ESF_Event_QA_expert_Answer_question_Click = "ESF_V9_4_ESF_Event_Q&A_expert_Answer_question_Click";

    /**
     * QuestionDetail and QuestionDetail_Click share a prefix. One counts the page and the other
     * the click, and both are sent as separate events.
     */
    public static final String ESF_V9_4_ESF_Event_QA_expert_QuestionDetail = "ESF_V9_4_ESF_Event_Q&A_expert_QuestionDetail"; //曝光数

    public static final String ESF_V9_4_ESF_Event_QA_expert_QuestionDetail_Click = "ESF_V9_4_ESF_Event_Q&A_expert_QuestionDetail_Click"; //立即回答点击数


    /**
     * Rule and Profile close the Q&A expert group. Both keep the Q&A form in their values.
     */
    public static final String ESF_V9_4_ESF_Event_QA_expert_Rule = "ESF_V9_4_ESF_Event_Q&A_expert_Rule"; //我的成就规则说明

    public static final String ESF_V9_4_ESF_Event_QA_expert_Profile = "ESF_V9_4_ESF_Event_Q&A_expert_Profile"; //我的成就点击数




    /**
     * 聊客fddleancloud.sdk_V9.4_LN_移动创建im连接success数
     */
    public static final String ESF_V9_4_ESF_Event_LC_Login_Suc = "ESF_V9_4_ESF_Event_LC_Login_Suc";
    /**
     * 聊客fddleancloud.sdk_V9.4_LN_移动创建im连接fail数
     */
    public static final String ESF_V9_4_ESF_Event_LC_Login_Fail = "ESF_V9_4_ESF_Event_LC_Login_Fail";
    /**
     * 聊客fddleancloud.sdk_V9.4_LN_移动创建im连接begin数
     */
    public static final String ESF_V9_4_ESF_Event_LC_Login_Begin = "ESF_V9_4_ESF_Event_LC_Login_Begin";
    /**
     * 聊客fddgerminix.sdk_V9.4_LN_二手房sdk获取inconvInfor请求fail数
     */
    public static final String ESF_V9_4_ESF_Event_IM_Conv_Info_Fail = "ESF_V9_4_ESF_Event_IM_Conv_Info_Fail";
    /**
     * 聊客fddgerminix.sdk_V9.4_LN_二手房sdk获取convList请求数
     */
    public static final String ESF_V9_4_ESF_Event_IM_Conv_List_Request = "ESF_V9_4_ESF_Event_IM_Conv_List_Request";
    /**
     * 聊客fddgerminix.sdk_V9.4_LN_二手房sdk获取convList结果suc为空
     */
    public static final String ESF_V9_4_ESF_Event_IM_Conv_List_Result_Suc_Empty = "ESF_V9_4_ESF_Event_IM_Conv_List_Result_Suc_Empty";
    /**
     * 聊客fddgerminix.sdk_V9.4_LN_二手房sdk获取convList结果fail
     */
    public static final String ESF_V9_4_ESF_Event_IM_Conv_List_Result_Fail = "ESF_V9_4_ESF_Event_IM_Conv_List_Result_Fail";
    /**
     * 聊客fddgerminix.sdk_V9.4_LN_leancloud获取convList结果fail
     */
    public static final String ESF_V9_4_ESF_Event_IM_Conv_List_Result_Fail_Leancloud = "ESF_V9_4_ESF_Event_IM_Conv_List_Result_Fail_Leancloud";





    // 联营房源埋点统计
    public static final String ESF_V9_2_Mine_Event_Lianying = "ESF_V9_2_Mine_Event_Lianying";
    /**
     * The Mine_Event ids from here share the ESF_V9_2_Mine_Event_ prefix, which sets them apart
     * from the ESF_V9_2_ESF_Event_ ids further down.
     */
    public static final String ESF_V9_2_Mine_Event_Lianying_Click = "ESF_V9_2_Mine_Event_Lianying_Click";
    public static final String ESF_V9_2_Mine_Event_Lianying_Detail = "ESF_V9_2_Mine_Event_Lianying_Detail";
    public static final String ESF_V9_2_Mine_Event_Lianying_Detail_Apply = "ESF_V9_2_Mine_Event_Lianying_Detail_Apply";
    /**
     * Common and Advanced each have a base id and a Detail id, with no Apply or Click step.
     */
    public static final String ESF_V9_2_Mine_Event_Common = "ESF_V9_2_Mine_Event_Common";
    public static final String ESF_V9_2_Mine_Event_Common_Detail = "ESF_V9_2_Mine_Event_Common_Detail";
    public static final String ESF_V9_2_Mine_Event_Advanced = "ESF_V9_2_Mine_Event_Advanced";
    public static final String ESF_V9_2_Mine_Event_Advanced_Detail = "ESF_V9_2_Mine_Event_Advanced_Detail";

    /**
     * The Mine SaaS group has four ids, one more step than the Common and Advanced pairs above.
     */
    public static final String ESF_V9_2_Mine_Event_SaaS = "ESF_V9_2_Mine_Event_SaaS";
    public static final String ESF_V9_2_Mine_Event_SaaS_Detail = "ESF_V9_2_Mine_Event_SaaS_Detail";
    public static final String ESF_V9_2_Mine_Event_SaaS_Detai_Apply = "ESF_V9_2_Mine_Event_SaaS_Detai_Apply";
    public static final String ESF_V9_2_Mine_Event_SaaS_Click = "ESF_V9_2_Mine_Event_SaaS_Click";

    /**
     * A V9_9 id sitting among V9_2 ids. Its segment is part of the value, so filters by segment
     * place it with the other V9_9 events.
     */
    public static final String ESF_V9_9_ESF_Event_ShareHouse = "ESF_V9_9_ESF_Event_ShareHouse"; //二手房分享房源暴光数

    /**
     * SaaS_Box and Lianying_Box below each have the same four steps: Box, Detail, Detail_Apply and
     * Button. Each step is its own string.
     */
    public static final String ESF_V9_2_ESF_Event_SaaS_Box = "ESF_V9_2_ESF_Event_SaaS_Box";
    public static final String ESF_V9_2_ESF_Event_SaaS_Box_Detail = "ESF_V9_2_ESF_Event_SaaS_Box_Detail";
    public static final String ESF_V9_2_ESF_Event_SaaS_Box_Detail_Apply = "ESF_V9_2_ESF_Event_SaaS_Box_Detail_Apply";
    public static final String ESF_V9_2_ESF_Event_SaaS_Box_Button = "ESF_V9_2_ESF_Event_SaaS_Box_Button";

    /**
     * Mirrors the SaaS_Box steps with Lianying_Box in place of SaaS_Box in every value.
     */
    public static final String ESF_V9_2_ESF_Event_Lianying_Box = "ESF_V9_2_ESF_Event_Lianying_Box";
    public static final String ESF_V9_2_ESF_Event_Lianying_Box_Detail = "ESF_V9_2_ESF_Event_Lianying_Box_Detail";
    public static final String ESF_V9_2_ESF_Event_Lianying_Box_Detail_Apply = "ESF_V9_2_ESF_Event_Lianying_Box_Detail_Apply";
    public static final String ESF_V9_2_ESF_Event_Lianying_Box_Button = "ESF_V9_2_ESF_Event_Lianying_Box_Button";

    /**
     * Mirrors the Mine_Event_Lianying ids above but carries ESF_Event instead of Mine_Event. The
     * two sets are distinct strings, so their counts stay apart.
     */
    public static final String ESF_V9_2_ESF_Event_Lianying = "ESF_V9_2_ESF_Event_Lianying";
    public static final String ESF_V9_2_ESF_Event_Lianying_Click = "ESF_V9_2_ESF_Event_Lianying_Click";
    public static final String ESF_V9_2_ESF_Event_Lianying_Detail = "ESF_V9_2_ESF_Event_Lianying_Detail";
    public static final String ESF_V9_2_ESF_Event_Lianying_Detail_Apply = "ESF_V9_2_ESF_Event_Lianying_Detail_Apply";

    /**
     * CanBeSign ids share one prefix and differ only in the last segment. A prefix filter collects
     * all seven, including Return and Filter below.
     */
    public static final String ESF_V9_2_ESF_Event_CanBeSign_Obvious = "ESF_V9_2_ESF_Event_CanBeSign_Obvious";
    public static final String ESF_V9_2_ESF_Event_CanBeSign_Mine = "ESF_V9_2_ESF_Event_CanBeSign_Mine";
    public static final String ESF_V9_2_ESF_Event_CanBeSign_All = "ESF_V9_2_ESF_Event_CanBeSign_All";
    public static final String ESF_V9_2_ESF_Event_CanBeSign_Search = "ESF_V9_2_ESF_Event_CanBeSign_Search";
    public static final String ESF_V9_2_ESF_Event_CanBeSign_HouseDetail = "ESF_V9_2_ESF_Event_CanBeSign_HouseDetail";

    /**
     * Return and Filter continue the CanBeSign group after a blank line. Their strings follow the
     * same pattern.
     */
    public static final String ESF_V9_2_ESF_Event_CanBeSign_Return = "ESF_V9_2_ESF_Event_CanBeSign_Return";
    public static final String ESF_V9_2_ESF_Event_CanBeSign_Filter = "ESF_V9_2_ESF_Event_CanBeSign_Filter";

    /**
     * The Sign ids use the prefix ESF_V9_2_ESF_Event_Sign_. A filter on that prefix does not match
     * the CanBeSign values, since those place Can_Be before Sign.
     */
    public static final String ESF_V9_2_ESF_Event_Sign_Add = "ESF_V9_2_ESF_Event_Sign_Add";
    public static final String ESF_V9_2_ESF_Event_Sign_Obvious = "ESF_V9_2_ESF_Event_Sign_Obvious";
    public static final String ESF_V9_2_ESF_Event_Sign_HouseDetail = "ESF_V9_2_ESF_Event_Sign_HouseDetail";

    /**
     * Invalid, Return and Illustrate extend the Sign group.
     */
    public static final String ESF_V9_2_ESF_Event_Sign_Invalid = "ESF_V9_2_ESF_Event_Sign_Invalid";
    public static final String ESF_V9_2_ESF_Event_Sign_Return = "ESF_V9_2_ESF_Event_Sign_Return";
    public static final String ESF_V9_2_ESF_Event_Sign_Illustrate = "ESF_V9_2_ESF_Event_Sign_Illustrate";
    /**
     * Msg_Obvious opens the Msg ids. Return, error and Detail follow under the same prefix.
     */
    public static final String ESF_V9_2_ESF_Event_Msg_Obvious = "ESF_V9_2_ESF_Event_Msg_Obvious";

    public static final String ESF_V9_2_ESF_Event_Msg_Return = "ESF_V9_2_ESF_Event_Msg_Return";
    /**
     * Its value keeps the lower-case error ending exactly as named. Ids are compared as exact
     * strings, so case matters.
     */
    public static final String ESF_V9_2_ESF_Event_Msg_error = "ESF_V9_2_ESF_Event_Msg_error";



    /**
     * Completes the Msg group with the Detail ending.
     */
    public static final String ESF_V9_2_ESF_Event_Msg_Detail = "ESF_V9_2_ESF_Event_Msg_Detail";

    // 租房统计
    public static final String ESF_V9_9_ESF_Event_RentHouseList_Click = "ESF_V9_9_ESF_Event_RentHouseList_Click"; // 出租房源列表点击
    /**
     * The V9_9 rental ids from here share the ESF_V9_9_ESF_Event_RentHouse prefix. They are
     * distinct from the V10_0 RentHouse ids above, even where the endings match, as with
     * RentHouseList_Filter_Commit.
     */
    public static final String ESF_V9_9_ESF_Event_RentHouseList_Filter_Commit = "ESF_V9_9_ESF_Event_RentHouseList_Filter_Commit"; // 出租房源列表筛选提交
    /**
     * The RentHousePopularize ids name the steps of one flow. Each step is sent as a separate
     * event.
     */
    public static final String ESF_V9_9_ESF_Event_RentHousePopularize_Next = "ESF_V9_9_ESF_Event_RentHousePopularize_Next"; // 出租房源推广——出租房源列表推广下一步
    public static final String ESF_V9_9_ESF_Event_RentHousePopularize_Picture = "ESF_V9_9_ESF_Event_RentHousePopularize_Picture"; // 出租房源推广——添加图片
    public static final String ESF_V9_9_ESF_Event_RentHousePopularize_Description = "ESF_V9_9_ESF_Event_RentHousePopularize_Description"; // 出租房源推广——房源描述
    public static final String ESF_V9_9_ESF_Event_RentHousePopularize_Protocol = "ESF_V9_9_ESF_Event_RentHousePopularize_Protocol"; // 出租房源推广——点击查看协议
    public static final String ESF_V9_9_ESF_Event_RentHousePopularize_Protocol_Agree = "ESF_V9_9_ESF_Event_RentHousePopularize_Protocol_Agree"; // 出租房源推广——点击同意协议
    public static final String ESF_V9_9_ESF_Event_RentHousePopularize_Commit = "ESF_V9_9_ESF_Event_RentHousePopularize_Commit"; // 出租房源推广——提交房源数据

    /**
     * The RentHouseHomepage ids share a prefix and end in _Click.
     */
    public static final String ESF_V9_9_ESF_Event_RentHouseHomepage_Enter_Click = "ESF_V9_9_ESF_Event_RentHouseHomepage_Enter_Click"; // 出租房源独立入口签约
    public static final String ESF_V9_9_ESF_Event_RentHouseHomepage_Port_Click = "ESF_V9_9_ESF_Event_RentHouseHomepage_Port_Click"; //出租房售房源页曝光数
    public static final String ESF_V9_9_ESF_Event_RentHouseHomepage_Search_Click = "ESF_V9_9_ESF_Event_RentHouseHomepage_Search_Click"; // 出租房售房源页搜索入口点击数

    /**
     * RentHousePort_Popularize_Click and the SF_ prefixed PopularizeCancel id earlier in this
     * class are separate strings with different prefixes.
     */
    public static final String ESF_V9_9_ESF_Event_RentHousePort_Popularize_Click = "ESF_V9_9_ESF_Event_RentHousePort_Popularize_Click"; // 出租房源列表--立即推广
    public static final String ESF_V9_9_ESF_Event_RentHouseDetail = "ESF_V9_9_ESF_Event_RentHouseDetail"; // 独立H5房源详情页PV
    /**
     * The RentHouseEnter_Success id is the base value, and each id after it appends a segment to
     * it. A filter on the base string as a prefix therefore collects the whole group.
     */
    public static final String ESF_V9_9_ESF_Event_RentHouseEnter_Success = "ESF_V9_9_ESF_Event_RentHouseEnter_Success"; // 发布房源成功曝光数
    public static final String ESF_V9_9_ESF_Event_RentHouseEnter_Success_PopularizeHouse = "ESF_V9_9_ESF_Event_RentHouseEnter_Success_PopularizeHouse"; // 发布房源成功-点击“现在就去推广房源”次数
    public static final String ESF_V9_9_ESF_Event_RentHouseEnter_Success_PopularizeRule = "ESF_V9_9_ESF_Event_RentHouseEnter_Success_PopularizeRule"; // 发布房源成功-点击“推广规则”次数
    public static final String ESF_V9_9_ESF_Event_RentHouseEnter_Success_Popularize = "ESF_V9_9_ESF_Event_RentHouseEnter_Success_Popularize"; // 发布房源成功-点击“直接发布房源，后再推广”次数
    public static final String ESF_V9_9_ESF_Event_RentHouseEnter_Success_Return = "ESF_V9_9_ESF_Event_RentHouseEnter_Success_Return"; // 发布房源成功-点击返回键的”次数
    public static final String ESF_V9_9_ESF_Event_RentHouseEnter_Success_Detail = "ESF_V9_9_ESF_Event_RentHouseEnter_Success_Detail"; // 发布房源成功-点击房源信息数
    public static final String ESF_V9_9_ESF_Event_RentHouseEnter_Success_Title = "ESF_V9_9_ESF_Event_RentHouseEnter_Success_Title"; // 发布房源成功-查看title按钮点击数

    /**
     * Click and Commit share the ModifyRentalStatus prefix, so opening and submitting the change
     * are counted apart.
     */
    public static final String ESF_V9_9_ESF_Event_RentHouseDetail_ModifyRentalStatus_Click = "ESF_V9_9_ESF_Event_RentHouseDetail_ModifyRentalStatus_Click"; // 点击更改租赁状态
    public static final String ESF_V9_9_ESF_Event_RentHouseDetail_ModifyRentalStatus_Commit = "ESF_V9_9_ESF_Event_RentHouseDetail_ModifyRentalStatus_Commit"; // 提交更改租赁状态

    /**
     * QuickRelay has a click id and an _Obvious id.
     */
    public static final String ESF_V9_9_ESF_Event_QuickRelay_Click = "ESF_V9_9_ESF_Event_QuickRelay_Click"; // 快速转发
    public static final String ESF_V9_9_ESF_Event_QuickRelay_Obvious = "ESF_V9_9_ESF_Event_QuickRelay_Obvious"; // 快速转发创建页曝光

    /**
     * The Tip_Grab ids put an underscore between GrabGuest and Tip. The GiveUp ids below join them
     * as GrabGuestTip, in both name and value, so one prefix filter does not catch both sets.
     */
    public static final String ESF_V9_9_ESF_Event_GrabGuest_Tip = "ESF_V9_9_ESF_Event_GrabGuest_Tip"; // 抢多多客源，非单点登录用户点击数
    public static final String ESF_V9_9_ESF_Event_GrabGuest_Tip_Grab = "ESF_V9_9_ESF_Event_GrabGuest_Tip_Grab"; // 抢多多客源，非单点登录用户继续抢单点击数
    public static final String ESF_V9_9_ESF_Event_GrabGuest_Tip_Grab_Enter = "ESF_V9_9_ESF_Event_GrabGuest_Tip_Grab_Enter"; // 抢多多客源，非单点登录用户继续抢单确认点击数
    public static final String ESF_V9_9_ESF_Event_GrabGuest_Tip_Grab_Cancel = "ESF_V9_9_ESF_Event_GrabGuest_Tip_Grab_Cancel"; // 抢多多客源，非单点登录用户继续抢单取消点击数
    /**
     * GiveUp, GiveUp_Enter and GiveUp_Cancel follow the GrabGuestTip spelling.
     */
    public static final String ESF_V9_9_ESF_Event_GrabGuestTip_GiveUp = "ESF_V9_9_ESF_Event_GrabGuestTip_GiveUp"; // 抢多多客源，非单点登录用户放弃抢单点击数
    public static final String ESF_V9_9_ESF_Event_GrabGuestTip_GiveUp_Enter = "ESF_V9_9_ESF_Event_GrabGuestTip_GiveUp_Enter"; // 抢多多客源，非单点登录用户放弃抢单确认数
    public static final String ESF_V9_9_ESF_Event_GrabGuestTip_GiveUp_Cancel = "ESF_V9_9_ESF_Event_GrabGuestTip_GiveUp_Cancel"; // 抢多多客源，非单点登录用户放弃抢单取消点击数

    /**
     * Call, Robot_Introduce and FanXianKa are standalone V9_9 ids with no siblings in this class.
     */
    public static final String ESF_V9_9_ESF_Event_Call_Click = "ESF_V9_9_ESF_Event_Call_Click"; // 常用电话-点击数

    public static final String ESF_V9_9_ESF_Event_Robot_Introduce_Click = "ESF_V9_9_ESF_Event_Robot_Introduce_Click"; // 签约页机器人自我介绍点击数

    public static final String ESF_V9_9_ESF_Event_FanXianKa_Click = "ESF_V9_9_ESF_Event_FanXianKa_Click"; // 出租房源—返现卡—点击数

    // 客源统计
    public static final String ESF_V9_8_KH_Event_GrabGuestGiveUp_Cancel = "ESF_V9_8_KH_Event_GrabGuestGiveUp_Cancel"; // 非单点登录用户放弃抢单至公海取消数
    /**
     * These use a KH segment instead of ESF after the version. The same ending under GrabGuestTip
     * above is therefore a different string.
     */
    public static final String ESF_V9_8_KH_Event_GrabGuestGiveUp_Enter = "ESF_V9_8_KH_Event_GrabGuestGiveUp_Enter"; // 非单点登录用户放弃抢单至公海确认数
    /**
     * The base id of this small group. Enter and Cancel above extend its string.
     */
    public static final String ESF_V9_8_KH_Event_GrabGuestGiveUp = "ESF_V9_8_KH_Event_GrabGuestGiveUp"; // 非单点登录用户放弃抢单至公海点击数

    // 二手 新房展示 统计事件
    public static final String ESF_V9_7_ESF_Event_RadarHouseList_Click_Filter_1 = "ESF_V9_7_ESF_Event_RadarHouseList_Click_Filter_1"; // 雷达房源列表-筛选点击数
    /**
     * Homepage_Radar_House_Click sits among the RadarHouseList filter ids but has its own prefix.
     */
    public static final String ESF_V9_7_ESF_Event_Homepage_Radar_House_Click = "ESF_V9_7_ESF_Event_Homepage_Radar_House_Click"; // 二手房首页—我的新房-点击数量
    /**
     * Filter_1 to Filter_3 are numbered variants, each a separate string. A filter on the common
     * prefix without the digit catches all three.
     */
    public static final String ESF_V9_7_ESF_Event_RadarHouseList_Click_Filter_2 = "ESF_V9_7_ESF_Event_RadarHouseList_Click_Filter_2"; // 雷达房源列表—筛选—点击总价
    public static final String ESF_V9_7_ESF_Event_RadarHouseList_Click_Filter_3 = "ESF_V9_7_ESF_Event_RadarHouseList_Click_Filter_3"; // 雷达房源列表—筛选—点击更多
    /**
     * Commit_Filter reverses the word order of the Click_Filter ids. A prefix filter on
     * Click_Filter leaves it out.
     */
    public static final String ESF_V9_7_ESF_Event_RadarHouseList_Commit_Filter = "ESF_V9_7_ESF_Event_RadarHouseList_Commit_Filter"; // 雷达房源列表-提交筛选提交
    public static final String ESF_V9_7_ESF_Event_RadarHouseList_Enter = "ESF_V9_7_ESF_Event_RadarHouseList_Enter"; // 雷达房源列表页面保存数
    public static final String ESF_V9_7_ESF_Event_RadarHouseDetail_Click_Supplement = "ESF_V9_7_ESF_Event_RadarHouseDetail_Click_Supplement"; // 雷达房源详情页—申请补全资料按钮点击数
    /**
     * The detail-page ids share the RadarHouseDeatil or RadarHouseDetail prefix exactly as spelled
     * in each value. A report search must match these strings character for character.
     */
    public static final String ESF_V9_7_ESF_Event_RadarHouseDeatil_Enter = "ESF_V9_7_ESF_Event_RadarHouseDeatil_Enter"; // 雷达房源详情页面保存数

    /**
     * A lone V9_6 id.
     */
    public static final String ESF_V9_6_ESF_Event_HouseList_Filter = "ESF_V9_6_ESF_Event_HouseList_Filter"; // 房源列表筛选点击量

    // TNT统计事件
    public static final String ESF_V9_5_ESF_Event_Enter_Work_Travel = "ESF_V9_5_ESF_Event_Enter_Work_Travel";
    /**
     * The Work ids share the ESF_V9_5_ESF_Event_ prefix but split into Enter_ and Click_ forms.
     * Enter_Work is also a prefix of Enter_Work_Rank and of the Enter_Work_Travel id above.
     */
    public static final String ESF_V9_5_ESF_Event_Enter_Work_Rank = "ESF_V9_5_ESF_Event_Enter_Work_Rank"; // 业绩排名页面进入数
    public static final String ESF_V9_5_ESF_Event_Enter_Work = "ESF_V9_5_ESF_Event_Enter_Work"; // 业绩总览进入数
    /**
     * Month, Week and Custom_Time are three separate strings for the three switches.
     */
    public static final String ESF_V9_5_ESF_Event_Click_Work_Month = "ESF_V9_5_ESF_Event_Click_Work_Month"; // 月切换点击
    public static final String ESF_V9_5_ESF_Event_Click_Work_Week = "ESF_V9_5_ESF_Event_Click_Work_Week"; // 周切换点击
    public static final String ESF_V9_5_ESF_Event_Click_Work_Custom_Time = "ESF_V9_5_ESF_Event_Click_Work_Custom_Time"; // 自定义历史时间的点击数

    /**
     * The SearchBuildNO_ChooseAddr ids step down from address to building to unit, each as its own
     * string.
     */
    public static final String ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_Obvious = "ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_Obvious"; //  点击搜索栏-搜索小区中的搜索曝光数
    public static final String ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_ClickAddr = "ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_ClickAddr";
    public static final String ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_ClickBuildNO = "ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_ClickBuildNO";
    public static final String ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_ClickUnitNO = "ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_ClickUnitNO";
    /**
     * Return ends the SearchBuildNO group. It is a different string from
     * ESF_V9_3_ESF_Event_Search_ByBuildNO_Return below.
     */
    public static final String ESF_V9_3_ESF_Event_SearchBuildNO_Return = "ESF_V9_3_ESF_Event_SearchBuildNO_Return";

    /**
     * VillageHouseList ids. The ByByBuildNO value keeps its doubled segment exactly as named.
     */
    public static final String ESF_V9_3_ESF_Event_VillageHouseList_Obvious = "ESF_V9_3_ESF_Event_VillageHouseList_Obvious";  // 小区房源列表页 曝光数
    public static final String ESF_V9_3_ESF_Event_VillageHouseList_Detail = "ESF_V9_3_ESF_Event_VillageHouseList_Detail"; // 小区房源列表页 进入房源详情数
    public static final String ESF_V9_3_ESF_Event_VillageHouseList_ByByBuildNO = "ESF_V9_3_ESF_Event_VillageHouseList_ByByBuildNO"; // 小区详情页中-房源列表-按楼栋搜索数
    public static final String ESF_V9_3_ESF_Event_VillageHouseList_Filter = "ESF_V9_3_ESF_Event_VillageHouseList_Filter"; // 小区详情页中-房源列表-筛选点击数

    /**
     * Search ids. Obvious counts the page, and the other ids count clicks on it.
     */
    public static final String ESF_V9_3_ESF_Event_Search_Obvious = "ESF_V9_3_ESF_Event_Search_Obvious"; //  搜索页-搜索曝光数
    public static final String ESF_V9_3_ESF_Event_Search_ClickVillage = "ESF_V9_3_ESF_Event_Search_ClickVillage"; // 搜索页-点击小区
    public static final String ESF_V9_3_ESF_Event_Search_ByHouseID_Detail = "ESF_V9_3_ESF_Event_Search_ByHouseID_Detail"; // 搜索页-房源编号搜索-点击搜索点击量/进入房源详页激活量

    /**
     * Cancel and History extend the Search prefix.
     */
    public static final String ESF_V9_3_ESF_Event_Search_ClickCancel = "ESF_V9_3_ESF_Event_Search_ClickCancel"; // 搜索页-点击取消
    public static final String ESF_V9_3_ESF_Event_Search_ClickHistory = "ESF_V9_3_ESF_Event_Search_ClickHistory"; // 搜索页-点击历史记录

    /**
     * The Search_ByBuildNO ids share a prefix with the base id at the end of this group. A prefix
     * filter on that base id's value also matches every id here.
     */
    public static final String ESF_V9_3_ESF_Event_Search_ByBuildNO_Obvious = "ESF_V9_3_ESF_Event_Search_ByBuildNO_Obvious"; // 按幢搜索页-按号搜索曝光数
    public static final String ESF_V9_3_ESF_Event_Search_ByBuildNO_ClickByList = "ESF_V9_3_ESF_Event_Search_ByBuildNO_ClickByList"; //  按幢搜索页-对应的号列表
    public static final String ESF_V9_3_ESF_Event_Search_ByBuildNO_HouseDetail = "ESF_V9_3_ESF_Event_Search_ByBuildNO_HouseDetail"; //  按幢搜索页-有无关联房源(搜索楼幢号、单元号)-进入房源
    public static final String ESF_V9_3_ESF_Event_Search_ByBuildNO_Return = "ESF_V9_3_ESF_Event_Search_ByBuildNO_Return"; // 按楼幢搜索页-右上角返回按钮点击数
    public static final String ESF_V9_3_ESF_Event_Search_ByBuildNO = "ESF_V9_3_ESF_Event_Search_ByBuildNO"; // 按楼幢搜索页-点击搜索

    /**
     * A single house-detail address click.
     */
    public static final String ESF_V9_3_ESF_Event_HouseDetail_Click_Addr = "ESF_V9_3_ESF_Event_HouseDetail_Click_Addr"; // 房源落地页-点击地址数

    /**
     * Followup is the base id. Submit, NotConnected and Close append a segment to it.
     */
    public static final String ESF_V9_3_ESF_Event_Followup_Submit = "ESF_V9_3_ESF_Event_Followup_Submit"; // 房源详页-跟进记录-设置跟进提交
    public static final String ESF_V9_3_ESF_Event_Followup_NotConnected = "ESF_V9_3_ESF_Event_Followup_NotConnected"; // 房源详页-跟进记录-设置跟进弹窗-点击电话未接通
    public static final String ESF_V9_3_ESF_Event_Followup_Close = "ESF_V9_3_ESF_Event_Followup_Close"; // 房源详页-跟进记录-设置跟进弹窗-点击X
    public static final String ESF_V9_3_ESF_Event_Followup = "ESF_V9_3_ESF_Event_Followup";

    /**
     * The Authenticate ids follow the same base-plus-ending pattern as the Followup ids above.
     */
    public static final String ESF_V9_3_ESF_Event_Authenticate_Submit = "ESF_V9_3_ESF_Event_Authenticate_Submit"; // 鉴真页面-提交鉴真
    public static final String ESF_V9_3_ESF_Event_Authenticate_Notconnected = "ESF_V9_3_ESF_Event_Authenticate_Notconnected"; // 鉴真页面-电话未接通
    public static final String ESF_V9_3_ESF_Event_Authenticate_Close = "ESF_V9_3_ESF_Event_Authenticate_Close"; // 鉴真页面-点击X
    public static final String ESF_V9_3_ESF_Event_Authenticate = "ESF_V9_3_ESF_Event_Authenticate"; // 在发布房源成功-设置关键信息页面-点击查看

    //通话专用
    public static final String ESF_V9_3_ESF_Event_Call_Source = "ESF_V9_3_ESF_Event_Call_Source";
    /**
     * The Call_Source variants append a segment to the Call_Source base value just above.
     */
    public static final String ESF_V9_3_ESF_Event_Call_Source_Boss = "ESF_V9_3_ESF_Event_Call_Source_Boss";
    public static final String ESF_V9_3_ESF_Event_Call_Source_Regular = "ESF_V9_3_ESF_Event_Call_Source_Regular";
    public static final String ESF_V9_3_ESF_Event_Call_Source_Close = "ESF_V9_3_ESF_Event_Call_Source_Close";
    public static final String ESF_V9_3_ESF_Event_Call_Source_AXB = "ESF_V9_3_ESF_Event_Call_Source_AXB";

    /**
     * GrabGuest under the KH segment is a different string from the ESF-segment GrabGuest ids
     * elsewhere.
     */
    public static final String ESF_V9_3_KH_Event_GrabGuest = "ESF_V9_3_KH_Event_GrabGuest"; // 抢客源

    /**
     * CustomerToGrab_Detail ids share one prefix. Return, History, Grab and Obvious are each sent
     * separately.
     */
    public static final String ESF_V9_3_KH_Event_CustomerToGrab_Detail_Return = "ESF_V9_3_KH_Event_CustomerToGrab_Detail_Return"; // 待抢客源详情页-返回按钮点击数
    public static final String ESF_V9_3_KH_Event_CustomerToGrab_Detail_History = "ESF_V9_3_KH_Event_CustomerToGrab_Detail_History"; // 待抢客源详情页-历史记录点击数
    public static final String ESF_V9_3_KH_Event_CustomerToGrab_Detail_Grab = "ESF_V9_3_KH_Event_CustomerToGrab_Detail_Grab"; // 待抢客源详情页列表-抢这个客源点击数
    public static final String ESF_V9_3_KH_Event_CustomerToGrab_Detail_Obvious = "ESF_V9_3_KH_Event_CustomerToGrab_Detail_Obvious"; // 待抢客源详情页列表-曝光数
    /**
     * GrabGuestList is the base id. Detail, Click and the Score ids append segments to it, so a
     * prefix filter on it catches all six.
     */
    public static final String ESF_V9_3_KH_Event_GrabGuestList_Detail = "ESF_V9_3_KH_Event_GrabGuestList_Detail"; // 已抢客源-点击详情数
    public static final String ESF_V9_3_KH_Event_GrabGuestList_Click = "ESF_V9_3_KH_Event_GrabGuestList_Click"; // 已抢客源-点击查看所有数
    public static final String ESF_V9_3_KH_Event_GrabGuestList = "ESF_V9_3_KH_Event_GrabGuestList"; // 已抢客源-点击进入列表数
    /**
     * The three Score ids count opening, submitting and cancelling the same choice.
     */
    public static final String ESF_V9_3_KH_Event_GrabGuestList_Score = "ESF_V9_3_KH_Event_GrabGuestList_Score"; // 已抢客源-买卖双方归属-点击归属按钮
    public static final String ESF_V9_3_KH_Event_GrabGuestList_Score_Submit = "ESF_V9_3_KH_Event_GrabGuestList_Score_Submit"; // 已抢客源-买卖双方归属-提交数
    public static final String ESF_V9_3_KH_Event_GrabGuestList_Score_Cancel = "ESF_V9_3_KH_Event_GrabGuestList_Score_Cancel"; // 已抢客源-买卖双方归属-点击取消数

    /**
     * Public and Private customer list searches are separate strings.
     */
    public static final String ESF_V9_0_ESF_Event_PublicCustomerListPage_Search = "ESF_V9_0_ESF_Event_PublicCustomerListPage_Search"; // 公海客户列表页面-搜索栏-搜索数
    public static final String ESF_V9_0_ESF_Event_PrivateCustomerListPage_Search = "ESF_V9_0_ESF_Event_PrivateCustomerListPage_Search"; // 私有转移列表页-搜索栏-搜索数
    /**
     * The Dialog ids and ReportGuide share the PrivateCustomerPage prefix.
     */
    public static final String ESF_V9_0_ESF_Event_PrivateCustomerPage_Dialog_Report = "ESF_V9_0_ESF_Event_PrivateCustomerPage_Dialog_Report"; // 私有客户列表页面弹窗选择推盘数
    public static final String ESF_V9_0_ESF_Event_PrivateCustomerPage_Dialog_Guide = "ESF_V9_0_ESF_Event_PrivateCustomerPage_Dialog_Guide"; // 私有客户列表页面弹窗选择进入买卖客源数
    public static final String ESF_V9_0_ESF_Event_PrivateCustomerPage_ReportGuide = "ESF_V9_0_ESF_Event_PrivateCustomerPage_ReportGuide"; // 私有客户列表页面接地气（带看）按钮点击数
    /**
     * The CustomerMainPage ids share one prefix. The unsuffixed CustomerMainPage id further down
     * is a prefix of all of them.
     */
    public static final String ESF_V9_0_ESF_Event_CustomerMainPage_Search = "ESF_V9_0_ESF_Event_CustomerMainPage_Search"; // 二手房主页丝客源列表－搜索按钮点击数
    public static final String ESF_V9_0_ESF_Event_CustomerMainPage_FddCustomer = "ESF_V9_0_ESF_Event_CustomerMainPage_FddCustomer"; // 二手房租房客源首页-平台客源菜单点击数
    public static final String ESF_V9_0_ESF_Event_CustomerMainPage_SecondHouse_TakeLook = "ESF_V9_0_ESF_Event_CustomerMainPage_SecondHouse_TakeLook"; // 二手房租房客源首页-平台客源部分二手房列表中带看按钮点击数
    public static final String ESF_V9_0_ESF_Event_CustomerMainPage_NewHouse_Report = "ESF_V9_0_ESF_Event_CustomerMainPage_NewHouse_Report"; // 二手房租房客源首页-平台客源部分新房列表中推盘按钮点击数
    /**
     * Carries V8_7 while sitting among V9_0 ids. Its segment decides where segment-based filters
     * place it.
     */
    public static final String ESF_V8_7_ESF_Event_Customer_Detail = "ESF_V8_7_ESF_Event_Customer_Detail"; // 客源私有列表根据用户Id查询用户详情落地页个数
    /**
     * Has the same label as ESF_V9_0_ESF_Event_CustomerMainPage on the next line, but the values
     * differ, so they are counted apart.
     */
    public static final String ESF_V8_7_ESF_Event_MainPage = "ESF_V8_7_ESF_Event_MainPage"; // 二手房首页新增我的客源　个数
    public static final String ESF_V9_0_ESF_Event_CustomerMainPage = "ESF_V9_0_ESF_Event_CustomerMainPage"; // 二手房首页新增我的客源　个数
    /**
     * AddCustomerPage and its _Save extension are distinct from CustomerMainPage_AddCustomer
     * further down.
     */
    public static final String ESF_V9_0_ESF_Event_AddCustomerPage = "ESF_V9_0_ESF_Event_AddCustomerPage"; // 新增客户页面
    public static final String ESF_V9_0_ESF_Event_AddCustomerPage_Save = "ESF_V9_0_ESF_Event_AddCustomerPage_Save"; // 新增客户-完成按钮-曝光
    public static final String ESF_V9_0_ESF_Event_CustomerMainPage_AddCustomer = "ESF_V9_0_ESF_Event_CustomerMainPage_AddCustomer"; // 新增客户按钮点击
    /**
     * The list-section ids below end in the section's own word, each a separate string.
     */
    public static final String ESF_V9_0_ESF_Event_CustomerMainPage_NoFollow_In7Days = "ESF_V9_0_ESF_Event_CustomerMainPage_NoFollow_In7Days"; // 7日未跟进
    public static final String ESF_V9_0_ESF_Event_CustomerMainPage_Wait_PullToPrivate = "ESF_V9_0_ESF_Event_CustomerMainPage_Wait_PullToPrivate"; // 待抽到私有客户
    public static final String ESF_V9_0_ESF_Event_CustomerMainPage_SoonGuide = "ESF_V9_0_ESF_Event_CustomerMainPage_SoonGuide"; // 即将带看
    public static final String ESF_V9_0_ESF_Event_CustomerMainPage_CallableCustomer = "ESF_V9_0_ESF_Event_CustomerMainPage_CallableCustomer"; // 可联系客户
    public static final String ESF_V9_0_ESF_Event_CustomerMainPage_PublicCustomer = "ESF_V9_0_ESF_Event_CustomerMainPage_PublicCustomer"; // 公海客户
    public static final String ESF_V9_0_ESF_Event_CustomerMainPage_PrivateCustomer = "ESF_V9_0_ESF_Event_CustomerMainPage_PrivateCustomer"; // 私有客户
    public static final String ESF_V9_0_ESF_Event_CustomerMainPage_RobCustomer = "ESF_V9_0_ESF_Event_CustomerMainPage_RobCustomer"; // 抢客家

    /**
     * From here to the company-house list, the values are Chinese phrases rather than ESF_
     * identifiers, and the label beside each one restates its value. FddAnalysis receives the
     * phrase itself, so editing the text changes the event id.
     */
    public static final String ESF_V9_0_EVENT_MAINPAGE_SEARCH = "二手房首页_搜索点击"; // 二手房首页搜索
    public static final String ESF_V9_0_EVENT_MAINPAGE_MY_ALL_HOUSE = "我的多多在架房源_全部房源"; // 我的多多在架全部房源
    public static final String ESF_V9_0_EVENT_MAINPAGE_MY_FREE_DISPATCH_HOUSE = "我的多多在架房源_免费派送房源"; // 我的多多在架免费派送房源
    public static final String ESF_V9_0_EVENT_MAINPAGE_MY_CUSTOMER_HOUSE = "我的多多在架房源_获客房源"; // 我的多多在架获客房源
    public static final String ESF_V9_0_EVENT_MAINPAGE_MY_COMPANY_ALL_HOUSE = "我的公司房源_全部房源"; // 我的公司全部房源
    public static final String ESF_V9_0_EVENT_MAINPAGE_MY_COMPANY_OPENING_HOUSE = "我的公司房源_开盘房源"; // 我的公司开盘房源
    public static final String ESF_V9_0_EVENT_MAINPAGE_MY_COMPANY_GEOPONICS_HOUSE = "我的公司房源_精耕小区房源"; // 我的公司精耕小区房源
    public static final String ESF_V9_0_EVENT_MAINPAGE_MY_COMPANY_CHECKREAL_FAILED_HOUSE = "我的公司房源_验真拒绝房源"; // 我的公司验真拒绝房源
    public static final String ESF_V9_0_EVENT_MAINPAGE_MY_COMPANY_NOT_FOLLOWED_15_DAYS_HOUSE = "我的公司房源_15天未跟进房源"; // 我的公司15天未跟进房源

    /**
     * These share one leading phrase followed by an underscore, as the main-page ids above do. A
     * prefix filter on that phrase collects the group.
     */
    public static final String ESF_V9_0_EVENT_DDPUBLICOFFER_ENTER = "多多公盘列表_页面进入"; // 多多公盘列表
    public static final String ESF_V9_0_EVENT_DDPUBLICOFFER_CLICK_GEOPONICS = "多多公盘列表_精耕小区点击"; // 精耕小区入口
    public static final String ESF_V9_0_EVENT_DDPUBLICOFFER_CLICK_FREE_DISPATCH = "多多公盘列表_免费派送点击"; // 免费派送入口
    /**
     * Two V9_2 constants mixed in here. Their values carry no version, so nothing in reports tells
     * them apart from the V9_0 phrases around them.
     */
    public static final String ESF_V9_2_EVENT_DDPUBLICOFFER_CLAIM = "多多公盘列表_认领点击"; // 申请认领
    public static final String ESF_V9_2_EVENT_MAINPAGE_EXPLAIN_CLICK = "二手房首页_我的维护房源_解释点击"; // 我的维护房源解释
    public static final String ESF_V9_2_EVENT_MAINPAGE_HOLDED_HOUSE = "我的获客房源_驻守房源"; // 驻守房源
    public static final String ESF_V9_2_EVENT_MAINPAGE_STORE_MANAGER_CANCEL_CLICK = "二手房首页_联系店长_取消点击"; // 联系店长取消
    public static final String ESF_V9_2_EVENT_MAINPAGE_STORE_MANAGER_DETAIL_CLICK = "二手房首页_联系店长_了解详情点击"; // 联系店长了解详情
    /**
     * Confirm and cancel are separate phrases, so each choice is counted under its own id.
     */
    public static final String ESF_V9_0_EVENT_DDPUBLICOFFER_CONFIRM_CLAIM = "多多公盘列表_确认认领"; // 认领确认
    public static final String ESF_V9_0_EVENT_DDPUBLICOFFER_CANCEL_CLAIM = "多多公盘列表_取消认领"; // 认领取消
    public static final String ESF_V9_0_EVENT_DDPUBLICOFFER_CLICK_SEARCH = "多多公盘列表_搜索点击"; // 搜索点击

    /**
     * A single free-dispatch id.
     */
    public static final String ESF_V9_0_EVENT_FREEDISPATCH_ONEKEY_CLAIM = "免费派送列表_一键领取"; // 一键领取

    /**
     * The house-detail phrases share one leading phrase, except the last two, which begin with a
     * different one.
     */
    public static final String ESF_V9_0_EVENT_HOUSEDETAIL_ENTER = "房源详情_页面进入"; // 房源落地页
    public static final String ESF_V9_0_EVENT_HOUSEDETAIL_OPERATE_RECORD_ENTER = "房源详情_全部操作记录_页面进入"; // 操作记录
    public static final String ESF_V9_0_EVENT_HOUSEDETAIL_GUIDE_RECORD_ENTER = "房源详情_全部带看记录_页面进入"; // 带看记录
    public static final String ESF_V9_0_EVENT_HOUSEDETAIL_FOLLOW_RECORD_ENTER = "房源详情_全部跟进记录_页面进入"; // 跟进记录
    public static final String ESF_V9_0_EVENT_HOUSEDETAIL_MODIFY_BASE_INFO_ENTER = "房源信息_修改基本信息_页面进入"; // 修改基本信息
    public static final String ESF_V9_0_EVENT_HOUSEDETAIL_MODIFY_OWNER_INFO_ENTER = "房源信息_修改业主信息_页面进入"; // 修改业主信息

    /**
     * The publish-house phrases name the step in the middle segment. Each step's entry and actions
     * are separate ids.
     */
    public static final String ESF_V9_0_EVENT_PUBLISHHOUSE_FIRST_STEP_ENTER = "发布房源_第一步_页面进入"; // 发布第一步
    public static final String ESF_V9_0_EVENT_PUBLISHHOUSE_FIRST_STEP_CLICK_CHECK = "发布房源_第一步_点击查看"; // 点击查看
    public static final String ESF_V9_0_EVENT_PUBLISHHOUSE_SECOND_STEP_ENTER = "发布房源_第二步_页面进入"; // 发布第二步
    public static final String ESF_V9_0_EVENT_PUBLISHHOUSE_THIRD_STEP_ENTER = "发布房源_第三步_页面进入"; // 发布第三步
    public static final String ESF_V9_0_EVENT_PUBLISHHOUSE_THIRD_STEP_PICTURE = "发布房源_第三步_补充图片"; // 补充图片
    public static final String ESF_V9_0_EVENT_PUBLISHHOUSE_PUBLISH_OTHER_HOUSE = "发布房源_发其他房源"; // 发其他房源
    public static final String ESF_V9_0_EVENT_PUBLISHHOUSE_THIRD_STEP_DETAIL = "发布房源_第三步_查看详情"; // 查看详情

    /**
     * Company-house list phrases. The on-sale and not-on-sale clicks are separate strings.
     */
    public static final String ESF_V9_0_EVENT_COMPANYHOUSELIST_ENTER = "公司房源列表_页面进入"; // 公司房源列表
    public static final String ESF_V9_0_EVENT_COMPANYHOUSELIST_CLICK_SEARCH = "公司房源列表_搜索点击"; // 搜索点击
    public static final String ESF_V9_0_EVENT_COMPANYHOUSELIST_CLICK_ONSALE = "公司房源列表_在售点击"; // 在售点击
    public static final String ESF_V9_0_EVENT_COMPANYHOUSELIST_CLICK_NOT_ONSALE = "公司房源列表_不在售点击"; // 不在售点击


    /**
     * The values return to ASCII ESF_ identifiers here with a V8_7 segment.
     */
    public static final String ESF_V8_7_ESF_Event_Customer = "ESF_V8_7_ESF_Event_Customer"; // 二手房客源个数
    public static final String ESF_V8_7_ESF_Event_MainPage_Myhouse_MainOwner = "ESF_V8_7_ESF_Event_MainPage_Myhouse_MainOwner"; // 二手房主页我的客源联系业主个数
    /**
     * Shares its label with the PictureRob id on the next line, but the two values differ, so they
     * report separately.
     */
    public static final String ESF_V8_7_ESF_Event_MainPage_Myhouse_NopictureRob = "ESF_V8_7_ESF_Event_MainPage_Myhouse_NopictureRob"; //二手房主页我的客源未添加图片和已添加图片被抢个数
    public static final String ESF_V8_7_ESF_Event_MainPage_Myhouse_PictureRob = "ESF_V8_7_ESF_Event_MainPage_Myhouse_PictureRob"; //二手房主页我的客源未添加图片和已添加图片被抢个数
    /**
     * SharePeople here and ESF_V8_7_ESF_Event_Myhouse_SharePeople below differ in the MainPage
     * segment. They are two ids.
     */
    public static final String ESF_V8_7_ESF_Event_MainPage_Myhouse_SharePeople = "ESF_V8_7_ESF_Event_MainPage_Myhouse_SharePeople"; //二手房主页我的客源共同维护人个数

    /**
     * The Customer_Detail_ ids append an ending to ESF_V8_4_ESF_Event_Customer_Detail, defined at
     * the end of this class.
     */
    public static final String ESF_V8_4_ESF_Event_Customer_Detail_Profile = "ESF_V8_4_ESF_Event_Customer_Detail_Profile"; // 二手房客源详情页点击客户档案个数
    public static final String ESF_V8_4_ESF_Event_Customer_Detail_Rule = "ESF_V8_4_ESF_Event_Customer_Detail_Rule"; // 二手房客源详情页点击免责条款个数
    public static final String ESF_V8_4_ESF_Event_Customer_Detail_Picture = "ESF_V8_4_ESF_Event_Customer_Detail_Picture"; // 二手房客源详情页点击客户验真个数
    public static final String ESF_V8_4_ESF_Event_Customer_Detail_Onsale = "ESF_V8_4_ESF_Event_Customer_Detail_Onsale"; // 二手房客源详情页点击上传在售签约单个数
    /**
     * A V8_4 id placed among customer ids. Its value holds MainPage_Customer_Number.
     */
    public static final String ESF_V8_4_ESF_Event_MainPage_Customer_Number = "ESF_V8_4_ESF_Event_MainPage_Customer_Number"; // 二手房客源列表页面保存数

    /**
     * The Myhouse ids share the ESF_V8_7_ESF_Event_Myhouse prefix. MyhousePeople also starts with
     * that prefix, so a prefix filter includes it.
     */
    public static final String ESF_V8_7_ESF_Event_MyhousePeople = "ESF_V8_7_ESF_Event_MyhousePeople"; // 二手房个人房源首页保存数
    public static final String ESF_V8_7_ESF_Event_Myhouse_SharePeople = "ESF_V8_7_ESF_Event_Myhouse_SharePeople"; // 二手房个人房源首页共同维护人个数
    public static final String ESF_V8_7_ESF_Event_Myhouse_BeOwner = "ESF_V8_7_ESF_Event_Myhouse_BeOwner"; // 二手房个人房源首页被业主抢回房源个数
    public static final String ESF_V8_7_ESF_Event_Myhouse_Followup = "ESF_V8_7_ESF_Event_Myhouse_Followup"; // 二手房个人房源首页-跟进记录
    public static final String ESF_V8_7_ESF_Event_Myhouse_Consumer = "ESF_V8_7_ESF_Event_Myhouse_Consumer"; // 二手房个人房源首页-消费金额
    public static final String ESF_V8_7_ESF_Event_Myhouse_OwnerRight = "ESF_V8_7_ESF_Event_Myhouse_OwnerRight"; // 二手房个人房源首页-业主权益
    public static final String ESF_V8_7_ESF_Event_Myhouse_Rule = "ESF_V8_7_ESF_Event_Myhouse_Rule"; // 二手房个人房源首页-免责条款
    /**
     * The PicturePage ids use V8_3. Obvious counts the page, and the rest count buttons on it.
     */
    public static final String ESF_V8_3_ESF_Event_PicturePage_Obvious = "ESF_V8_3_ESF_Event_PicturePage_Obvious"; // 二手房我要上传图片落地页保存数
    public static final String ESF_V8_3_ESF_Event_PicturePage_HousePicture = "ESF_V8_3_ESF_Event_PicturePage_HousePicture"; // 二手房我要上传图片落地页-查看房源实景按钮点击个数
    public static final String ESF_V8_3_ESF_Event_PicturePage_Rule = "ESF_V8_3_ESF_Event_PicturePage_Rule"; // 二手房我要上传图片落地页-跳转上传图片协议点击个数
    public static final String ESF_V8_3_ESF_Event_PicturePage_TypePicture = "ESF_V8_3_ESF_Event_PicturePage_TypePicture"; // 二手房我要上传图片落地页-上传图片按钮点击个数

    /**
     * The ClaimPage ids use the same Select_ endings as the MyhousePage ids below. The page
     * segment keeps them apart.
     */
    public static final String ESF_V8_3_ESF_Event_ClaimPage_Obvious = "ESF_V8_3_ESF_Event_ClaimPage_Obvious"; // 二手房待认领落地页保存数
    public static final String ESF_V8_3_ESF_Event_ClaimPage_Select_Price = "ESF_V8_3_ESF_Event_ClaimPage_Select_Price"; // 二手房待认领落地页-性质点击个数
    public static final String ESF_V8_3_ESF_Event_ClaimPage_Select_Area = "ESF_V8_3_ESF_Event_ClaimPage_Select_Area"; // 二手房待认领落地页-范围点击个数
    public static final String ESF_V8_3_ESF_Event_ClaimPage_Select_Type = "ESF_V8_3_ESF_Event_ClaimPage_Select_Type"; // 二手房待认领落地页-全部点击个数
    public static final String ESF_V8_3_ESF_Event_ClaimPage_Search = "ESF_V8_3_ESF_Event_ClaimPage_Search"; // 二手房待认领落地页-搜索点击个数
    public static final String ESF_V8_3_ESF_Event_ClaimPage_Select_Rule = "ESF_V8_3_ESF_Event_ClaimPage_Select_Rule"; // 二手房待认领落地页-认领规则点击个数
    public static final String ESF_V8_3_ESF_Event_ClaimPage_Select_Clickhouse = "ESF_V8_3_ESF_Event_ClaimPage_Select_Clickhouse"; // 二手房待认领列表-点击房源个数
    public static final String ESF_V8_3_ESF_Event_ClaimPage_Free = "ESF_V8_3_ESF_Event_ClaimPage_Free"; // 二手房待认领列表-免费派送个数

    /**
     * MyhousePage ids. The Below_ variants further down repeat every ending with Below_ inserted
     * after MyhousePage_.
     */
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Obvious = "ESF_V8_3_ESF_Event_MyhousePage_Obvious"; // 二手房我的房源落地页保存数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Add = "ESF_V8_3_ESF_Event_MyhousePage_Add"; // 二手房我的房源落地页-发布房源按钮点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Select_Price = "ESF_V8_3_ESF_Event_MyhousePage_Select_Price"; // 二手房我的房源落地页-性质点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Select_Area = "ESF_V8_3_ESF_Event_MyhousePage_Select_Area"; // 二手房我的房源落地页-范围点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Select_Type = "ESF_V8_3_ESF_Event_MyhousePage_Select_Type"; // 二手房我的房源落地页-全部点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Search = "ESF_V8_3_ESF_Event_MyhousePage_Search"; // 二手房我的房源落地页-搜索点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Select_More = "ESF_V8_3_ESF_Event_MyhousePage_Select_More"; // 二手房我的房源落地页-房源筛选点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Select_Clickhouse = "ESF_V8_3_ESF_Event_MyhousePage_Select_Clickhouse"; // 二手房我的房源落地页-房源列表房源点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Free = "ESF_V8_3_ESF_Event_MyhousePage_Free"; //二手房我的房源落地页-免费派送个数
    /**
     * Each Below_ id mirrors the MyhousePage id of the same ending above it.
     */
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Below_Obvious = "ESF_V8_3_ESF_Event_MyhousePage_Below_Obvious"; // 二手房我的房源下掉落地页保存数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Below_Add = "ESF_V8_3_ESF_Event_MyhousePage_Below_Add"; // 二手房我的房源下掉落地页-发布房源按钮点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Below_Select_Price = "ESF_V8_3_ESF_Event_MyhousePage_Below_Select_Price"; // 二手房我的房源下掉落地页-性质点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Below_Select_Area = "ESF_V8_3_ESF_Event_MyhousePage_Below_Select_Area";  // 二手房我的房源下掉落地页-范围点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Below_Select_Type = "ESF_V8_3_ESF_Event_MyhousePage_Below_Select_Type";  // 二手房我的房源下掉落地页-全部点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Below_Search = "ESF_V8_3_ESF_Event_MyhousePage_Below_Search";  // 二手房我的房源下掉落地页-搜索点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Below_Select_More = "ESF_V8_3_ESF_Event_MyhousePage_Below_Select_More";  // 二手房我的房源下掉落地页-房源筛选点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Below_Select_Clickhouse = "ESF_V8_3_ESF_Event_MyhousePage_Below_Select_Clickhouse";  // 二手房我的房源下掉落地页-房源列表房源点击个数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Below_Free = "ESF_V8_3_ESF_Event_MyhousePage_Below_Free";  // 二手房我的房源下掉落地页-免费派送个数
    /**
     * The value reads Myhouse_Follow, without Page, as does the _All id on the next line. Reports
     * show those strings, not the constant names.
     */
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Follow = "ESF_V8_3_ESF_Event_Myhouse_Follow"; // 二手房我的房源跟进落地页点击保存次数
    public static final String ESF_V8_3_ESF_Event_MyhousePage_Follow_All = "ESF_V8_3_ESF_Event_Myhouse_Follow_All"; // 二手房我的房源跟进落地页点击全部跟进记录次数
    /**
     * The MainPage_Myhouse ids share one prefix. All, Belowall, Belowrefuse and the other endings
     * are each separate strings.
     */
    public static final String ESF_V8_3_ESF_Event_MainPage_Myhouse_Picture = "ESF_V8_3_ESF_Event_MainPage_Myhouse_Picture"; // 二手房主页我的上传图片房源个数
    public static final String ESF_V8_3_ESF_Event_MainPage_Myhouse_Nopicture = "ESF_V8_3_ESF_Event_MainPage_Myhouse_Nopicture"; // 二手房主页上传图片按钮点击个数
    public static final String ESF_V8_3_ESF_Event_FollowPage_Obvious = "ESF_V8_3_ESF_Event_FollowPage_Obvious"; // 二手房我要跟进落地页保存个数
    /**
     * Has no label. Its value matches its name.
     */
    public static final String ESF_V8_3_ESF_Event_MainPage_Myhouse_All = "ESF_V8_3_ESF_Event_MainPage_Myhouse_All";
    public static final String ESF_V8_3_ESF_Event_MainPage_Myhouse_Belowall = "ESF_V8_3_ESF_Event_MainPage_Myhouse_Belowall"; // 二手房主页我的下掉房源个数
    public static final String ESF_V8_3_ESF_Event_MainPage_Myhouse_Belowrefuse = "ESF_V8_3_ESF_Event_MainPage_Myhouse_Belowrefuse"; // 二手房主页下掉拒绝房源个数
    public static final String ESF_V8_3_ESF_Event_MainPage_Myhouse_Disappear = "ESF_V8_3_ESF_Event_MainPage_Myhouse_Disappear"; // 二手房我的房源消失数
    public static final String ESF_V8_3_ESF_Event_MainPage_Myhouse_Free = "ESF_V8_3_ESF_Event_MainPage_Myhouse_Free"; // 二手房个人主页免费派送按钮点击数
    public static final String ESF_V8_3_ESF_Event_MainPage_Myhouse_Belowunsell = "ESF_V8_3_ESF_Event_MainPage_Myhouse_Belowunsell"; // 二手房个人主页即将下掉房源个数
    /**
     * Free_Box and Free_Delete drop the Myhouse segment, unlike the Free id two lines up.
     */
    public static final String ESF_V8_3_ESF_Event_MainPage_Free_Box = "ESF_V8_3_ESF_Event_MainPage_Free_Box"; // 二手房个人主页免费派送弹窗显示个数
    public static final String ESF_V8_3_ESF_Event_MainPage_Free_Delete = "ESF_V8_3_ESF_Event_MainPage_Free_Delete"; // 二手房个人主页免费派送按钮下的删除个数
    /**
     * V8_4 Prove ids sit among V8_3 ids. Their values keep the Myhouse_Prove prefix.
     */
    public static final String ESF_V8_4_ESF_Event_Myhouse_Prove_Click = "ESF_V8_4_ESF_Event_Myhouse_Prove_Click"; // 二手房个人房源首页验真按钮保存个数
    public static final String ESF_V8_4_ESF_Event_Myhouse_Prove_Rule = "ESF_V8_4_ESF_Event_Myhouse_Prove_Rule"; // 二手房个人房源首页验真落地页保存个数
    /**
     * Shares the Myhouse_Obvious ending with no Page segment. It is a different string from
     * MyhousePage_Obvious above.
     */
    public static final String ESF_V8_3_ESF_Event_Myhouse_Obvious = "ESF_V8_3_ESF_Event_Myhouse_Obvious"; //  二手房个人房源首页保存个数
    /**
     * Windowsee and Windowsure are separate ids for the two buttons on one dialog.
     */
    public static final String ESF_V8_4_ESF_Event_Myhouse_Prove_Windowsee = "ESF_V8_4_ESF_Event_Myhouse_Prove_Windowsee"; // 二手房个人房源首页-做过验真-弹窗查看点击数
    public static final String ESF_V8_4_ESF_Event_Myhouse_Prove_Windowsure = "ESF_V8_4_ESF_Event_Myhouse_Prove_Windowsure"; // 二手房个人房源首页-做过验真-弹窗关闭点击数

    /**
     * These values are upper case with words split by underscores. Ids are matched as exact
     * strings, so case is part of each one.
     */
    public static final String ESF_V8_2_PUBLISH_HOUSE_PRE_ENTER = "ESF_V8_2_PUBLISH_HOUSE_PRE_ENTER"; // 完成拍照房源落地页-点击数
    public static final String ESF_V8_2_PUBLISH_HOUSE_FIRST_NEXT_STEP_CLICK = "ESF_V8_2_PUBLISH_HOUSE_FIRST_NEXT_STEP_CLICK"; // 拍摄房源界面-下一步
    public static final String ESF_V8_2_PUBLISH_HOUSE_SECOND_ENTER = "ESF_V8_2_PUBLISH_HOUSE_SECOND_ENTER"; // 编辑房源信息界面曝光数（发布房源成功）
    public static final String ESF_V8_2_PUBLISH_HOUSE_SECOND_FINISH_CLICK = "ESF_V8_2_PUBLISH_HOUSE_SECOND_FINISH_CLICK"; // 编辑房源信息界面完成点击（发布房源成功）
    public static final String ESF_V8_2_PUBLISH_HOUSE_THIRD_ENTER = "ESF_V8_2_PUBLISH_HOUSE_THIRD_ENTER"; // 添加图片界面曝光数
    public static final String ESF_V8_2_PUBLISH_HOUSE_THIRD_ADD_PICS_CLICK = "ESF_V8_2_PUBLISH_HOUSE_THIRD_ADD_PICS_CLICK"; // 添加图片界面进入拍照界面数

    /**
     * The two POTENTICAL_CUSTOMERS ids split on NO_ and HAVE_. Each is sent on its own.
     */
    public static final String ESF_V8_2_POTENTICAL_CUSTOMERS_NO_CUSTOMER_ENTER = "ESF_V8_2_POTENTICAL_CUSTOMERS_NO_CUSTOMER_ENTER"; // 二手房首页-潜力客户-潜力客户入口-暂无成交客户点击
    public static final String ESF_V8_2_POTENTICAL_CUSTOMERS_HAVE_CUSTOMER_ENTER = "ESF_V8_2_POTENTICAL_CUSTOMERS_HAVE_CUSTOMER_ENTER";
    /**
     * The TRIPARTITE_IM ids share one prefix and end in _CLICK.
     */
    public static final String ESF_V8_2_TRIPARTITE_IM_TAKE_PHOTO_CLICK = "ESF_V8_2_TRIPARTITE_IM_TAKE_PHOTO_CLICK"; // 三方IM-拍照图标点击
    public static final String ESF_V8_2_TRIPARTITE_IM_TAKE_ADD_PICS_CLICK = "ESF_V8_2_TRIPARTITE_IM_TAKE_ADD_PICS_CLICK"; // 三方IM-补充房源拍照进入二手房拍照的链接点击
    public static final String ESF_V8_2_TRIPARTITE_IM_COMMAND_HOUSES_CLICK = "ESF_V8_2_TRIPARTITE_IM_COMMAND_HOUSES_CLICK"; // 三方IM-带看房源带看房源列表点击

    /**
     * Freehouse ids. Obvious counts the list, and Click counts its rows.
     */
    public static final String ESF_V8_3_ESF_Event_Freehouse_Obvious = "ESF_V8_3_ESF_Event_Freehouse_Obvious"; // 二手房主页我的免费派送房列表保存数
    public static final String ESF_V8_3_ESF_Event_Freehouse_Click = "ESF_V8_3_ESF_Event_Freehouse_Click"; // 二手房主页我的免费派送房列表条目点击数
    public static final String ESF_V8_3_ESF_Event_Freehouse_Clickhouse = "ESF_V8_3_ESF_Event_MyhousePage_Select_Clickhouse";
    /**
     * The AddHouseLookOrder ids differ by the segment before AddHouseLookOrder: none,
     * CustomerDetail or IM. The InTimeCountDown variant extends the CustomerDetail value.
     */
    public static final String ESF_V8_6_ESF_Event_AddHouseLookOrder = "ESF_V8_6_ESF_Event_AddHouseLookOrder"; // 二手房IM界面添加带看按钮点击次数
    public static final String ESF_V8_6_ESF_Event_CustomerDetail_AddHouseLookOrder = "ESF_V8_6_ESF_Event_CustomerDetail_AddHouseLookOrder"; // 客源落地页-添加带看按钮点击次数
    public static final String ESF_V8_6_ESF_Event_IM_AddHouseLookOrder = "ESF_V8_6_ESF_Event_IM_AddHouseLookOrder"; // IM-点击带看按钮次数
    public static final String ESF_V8_6_ESF_Event_CustomerDetail_AddHouseLookOrderInTimeCountDown = "ESF_V8_6_ESF_Event_CustomerDetail_AddHouseLookOrderInTimeCountDown"; // 客源落地页带看按钮【带看倒计时】点击次数
    /**
     * A lone V8_6 id.
     */
    public static final String ESF_V8_6_ESF_Event_AgentLevel = "ESF_V8_6_ESF_Event_AgentLevel"; // 经纪人等级弹窗次数

    /**
     * The base id whose value begins each Customer_Detail_ id above.
     */
    public static final String ESF_V8_4_ESF_Event_Customer_Detail = "ESF_V8_4_ESF_Event_Customer_Detail"; // 二手房客源详情保存数

    /**
     * Passes pageName, keyword, sid and shopId through in their own positions. The second argument
     * FddAnalysis.setData receives is always the current agent id, read fresh on each call.
     */
    public static void setData(String pageName, String goal, String keyword, String sid, String shopId) {
        // Concatenating with the empty string turns whatever getAgentId returns into its String
        // form before it is passed on.
        FddAnalysis.setData(pageName, "" + NetModuleInitApi.getAgentId(), keyword, sid, shopId);
    }

    /**
     * 上报统计事件，调试包下可弹出提示
     */
    public static void onEvent(Context context, String event_id) {
        // length() of a String is never negative, so this only drops null and zero-length ids. A
        // blank id such as a single space passes and is sent.
        if (event_id == null || event_id.length() <= 0) {
            return ;
        }
        // Runs before every event so FddAnalysis holds the current agent id under the page name
        // "user_trace". The keyword, sid and shopId slots are set to null each time.
        setData("user_trace", null, null, null, null);
        // The build check reads the application context, but the Toast uses the caller's context.
        // A Toast appears only when the build is debuggable and the flag from EasterEggHelper is
        // on.
        if (AndroidUtils.isApkDebugable(AgentApplication.getAppContext())
                && EasterEggActivity.EasterEggHelper.getShowEventToast()) {
            // Toast.makeText needs a thread with a Looper. On a debug build with the flag on, this
            // overload is therefore called from such a thread, usually the main one.
            Toast.makeText(context, "打点\n" + event_id, Toast.LENGTH_SHORT).show();
        }
        // Sent after the debug Toast, so an exception thrown while making the Toast stops the
        // event from being sent on that path.
        FddAnalysis.onEvent(context, event_id, "4");
    }

    /**
     * Works like the two-argument overload, but sends first and shows the Toast second. Here the
     * Toast depends only on the debuggable check. The EasterEggHelper flag is not consulted, so
     * every debug-build call shows one.
     */
    public static void onEvent(Context context, String event_id, Map<String, String> attribute) {
        // Same guard as the two-argument overload: null or zero-length ids return before setData
        // runs.
        if (event_id == null || event_id.length() <= 0) {
            return;
        }

        // Refreshes the agent id before the event, as in the two-argument overload.
        setData("user_trace", null, null, null, null);
        // Sent before the Toast, so on a debug build the event has already been handed over even
        // if showing the Toast fails afterwards.
        FddAnalysis.onEvent(context, event_id, attribute, "4");

        // Uses the caller's context for the Toast, so a debug build calls this from a thread with
        // a Looper.
        if (AndroidUtils.isApkDebugable(AgentApplication.getAppContext())) {
            // For a HashMap holding a=1 and b=2, the Toast shows the id followed by a line such as
            // {a=1, b=2}, with entry order set by the map's own iteration.
            if (attribute != null) {
                Toast.makeText(context, "打点\n" + event_id + "\n" + attribute.toString(), Toast.LENGTH_SHORT).show();
            } else {
                // A null attribute map still gets a Toast, showing only the id.
                Toast.makeText(context, "打点\n" + event_id, Toast.LENGTH_SHORT).show();
            }

        }
    }

    // attributes are key/value pairs; an odd or empty list sends no attributes
    public static void onEvent(Context context, String event_id, String... attributes) {
        // A new map for each call, passed on even when empty. The Map overload then gets {} rather
        // than null, and its debug Toast prints the id followed by {}. A call with just a context
        // and an id, onEvent(context, "x"), resolves to the two-argument overload, since Java
        // picks a fixed-arity match before varargs.
        Map<String, String> attr = new HashMap<>();
        // Worked cases: ("page", "list", "id", "7") has length 4 and gives {page=list, id=7}.
        // ("page") or ("a", "b", "c") gives an empty map. Passing an explicit null array throws at
        // attributes.length, before the try below.
        if (attributes.length % 2 == 0 && attributes.length > 0) {
            // The even length makes attributes[i + 1] always in range. i takes 0, 2, 4 and so on
            // up to length - 2.
            for (int i = 0; i < attributes.length; i = i + 2) {
                // HashMap.put replaces an existing key. ("k", "1", "k", "2") ends as {k=2}, and
                // the later value wins.
                attr.put(attributes[i], attributes[i + 1]);
            }
        }
        // Of the three overloads, only this one wraps the send. Any Exception from the Map
        // overload, from FddAnalysis or from the debug Toast, is caught and logged here and never
        // reaches the caller.
        try {
            onEvent(context, event_id, attr);
        } catch (Exception e) {
            // Logs the exception and ends the call, with no retry or rethrow.
            Logger.e(e, false);
        }
    }

}
