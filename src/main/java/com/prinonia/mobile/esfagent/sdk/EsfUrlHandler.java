/*
 * Turns a routing URL or bare action name into a jump to one of the module's pages, either
 * starting the page at once or handing back an Intent for the caller to fire later, as for a push
 * notification. handleUrl reduces the URL to an action key, and handleAction matches that key in a
 * switch, reading ids from the JSON in dataStr and merging the caller's Bundle as extras. Every
 * path answers with an EsfUriHandlerResult: catchSuccess says whether the action was recognised,
 * and jumpIntent is set only when the caller still has to launch. handleUrl then copies a JSON
 * "title" into any returned Intent.
 */
package com.prinonia.mobile.esfagent.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.router.RouterManager;
import com.prinonia.mobile.esfagent.activity.EsfCommonHouseListActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.activity.EsfFinalHouseDetailActivity;
import com.prinonia.mobile.esfagent.activity.EsfModifyAxbActivity;
import com.prinonia.mobile.esfagent.activity.EsfPotentialCustomerActivity;
import com.prinonia.mobile.esfagent.activity.EsfRobCustomerCardActivity;
import com.prinonia.mobile.esfagent.entity.EsfHouseListPageParams;
import com.prinonia.mobile.esfagent.entity.EsfHouseListPageType;
import com.prinonia.mobile.esfagent.house.helper.JumpHouseListHelper;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.questionanswer.activity.EsfQAHomeActivity;
import com.prinonia.mobile.esfagent.questionanswer.activity.EsfQAQuestionDetailsActivity;
import com.prinonia.mobile.esfagent.receiver.EsfPushRouterReceiver;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.growingio.android.sdk.agent.VdsAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only entry points; the private constructor keeps it from being instantiated.
 */
public class EsfUrlHandler {
    private static final String TAG = "EsfUrlHandler";

    private EsfUrlHandler() {

    }

    /**
     * 跳转
     *
     * @param context 上下文
     * @param pathUrl 跳转的页面url
     * @return 跳转成功还是失败，如果成功，intent
     */
    @NonNull
    public static EsfUriHandlerResult handleUrl(Context context, String pathUrl) {
        // Same as the full overload with no JSON data and no extras, and not from push, so a
        // recognised page is started immediately and jumpIntent comes back null.
        return handleUrl(context, pathUrl, null, null, false);
    }

    /**
     * 跳转
     *
     * @param context 上下文
     * @param pathUrl 跳转的页面url
     * @return 跳转成功还是失败，如果成功，intent
     */
    @NonNull
    public static EsfUriHandlerResult handleUrl(Context context, String pathUrl, Bundle bundle) {
        // Like the plain overload, but the Bundle's entries are merged into the page Intent, or
        // used directly by the ARouter cases that accept a caller bundle.
        return handleUrl(context, pathUrl, null, bundle, false);
    }


    /**
     * 跳转
     *
     * @param context 上下文
     * @param pathUrl 跳转的页面url
     * @param dataStr url 携带的数据
     * @return 跳转成功还是失败，如果成功，intent
     */
    @Deprecated
    @NonNull
    public static EsfUriHandlerResult handleUrl(Context context, String pathUrl, String dataStr) {
        // Forwards with fromPush false, so the page starts now and the result only reports whether
        // the action was recognised.
        return handleUrl(context, pathUrl, dataStr, null, false);
    }

    /**
     * 跳转
     *
     * @param context  上下文
     * @param pathUrl  跳转的页面url
     * @param dataStr  url 携带的数据
     * @param fromPush 是否来自推送
     * @return 跳转成功还是失败，如果成功，intent
     */
    @NonNull
    public static EsfUriHandlerResult handleUrl(Context context, String pathUrl, String dataStr, Bundle bundle, boolean fromPush) {
        // Stays null when pathUrl is null; handleAction then sees an empty action and reports
        // failure.
        String action = null;
        if (pathUrl != null) {
            Uri uri;
            uri = Uri.parse(pathUrl);
            action = uri.getPath();

        }

        // Every slash is removed, not just the leading one, so "/esf_assign_list" becomes
        // "esf_assign_list" and a multi-segment path like "/a/b" collapses into the single key
        // "ab".
        if (action != null && action.contains("/")) {
            action = action.replace("/", "");
        }
        // Placeholder failure result, replaced by whatever handleAction returns.
        EsfUriHandlerResult esfUriHandlerResult = new EsfUriHandlerResult(false);
        try {
            esfUriHandlerResult = handleAction(context, action, dataStr, bundle, fromPush);
            // The title overlay runs only for a recognised action with non-empty data. Pages
            // already started, or routed through ARouter, come back with a null jumpIntent, so
            // their title is not applied.
            if (esfUriHandlerResult.catchSuccess && !TextUtils.isEmpty(dataStr)) {
                try {
                    final JSONObject json = new JSONObject(dataStr);
                    // isNull is true both when "title" is missing and when it is JSON null. For a
                    // push with data {"houseId":7,"title":"T"}, the returned Intent gains extra
                    // title "T", which overrides any "title" merged from the Bundle.
                    if (esfUriHandlerResult.jumpIntent == null || json.isNull("title")) {
                        // 如果没有数据或者没有数据带有title字段 ，不做任何操作
                    } else {
                        // 如果有数据携带，同时也有title字段，会把title字段内容替换到跳转的intent内容里面
                        final String str = json.optString("title");
                        esfUriHandlerResult.jumpIntent.putExtra("title", str);
                    }
                } catch (JSONException e) {
                    // Malformed JSON here only skips the title step; the result from handleAction
                    // is still returned unchanged.
                    e.printStackTrace();
                    Log.e(TAG, e.getMessage());
                }
            }
            return esfUriHandlerResult;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
            esfUriHandlerResult.catchSuccess = false;
            // Any runtime failure, including a null Log message, yields a fresh failed result with
            // no Intent.
            return new EsfUriHandlerResult(false);
        }
    }

    /**
     * FDD 路由跳转
     *
     * @param context
     * @param url
     * @return
     */
    @NonNull
    @SuppressWarnings("unused")
    private static EsfUriHandlerResult routerHandleUri(Context context, String url, Bundle bundle, boolean fromPush) {
        // Only URIs with scheme "fdd-agent" and host "esf" are accepted. From push, the whole URI
        // string goes into an Intent aimed at EsfPushRouterReceiver; otherwise RouterManager
        // launches it right away and jumpIntent stays null.
        EsfUriHandlerResult esfUriHandlerResult = new EsfUriHandlerResult(false);
        if (TextUtils.isEmpty(url)) {
            return new EsfUriHandlerResult(false);
        }

        try {
            Uri uri = Uri.parse(url);
            // 判断scheme与host是否属于esf
            if ("fdd-agent".equals(uri.getScheme())
                    && "esf".equals(uri.getHost())) {
                // Set before launching, but if launch throws, the catch below returns a new failed
                // result rather than this one.
                esfUriHandlerResult.catchSuccess = true;
                if (fromPush) {
                    Intent intent = new Intent();
                    intent.setClass(context, EsfPushRouterReceiver.class);
                    intent.putExtra("url", uri.toString());
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    esfUriHandlerResult.jumpIntent = intent;
                } else {
                    // 使用RouterManager 进行跳转
                    RouterManager.obtain().launch(context, uri, bundle, null);
                }
                return esfUriHandlerResult;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }

        // Reached for any other scheme or host, or after an exception.
        return new EsfUriHandlerResult(false);
    }

    /**
     * 内部跳转
     *
     * @param context  上下文
     * @param action   跳转行为
     * @param dataStr  数据集合
     * @param fromPush 是否来自推送
     * @return 跳转成功还是失败，如果成功，intent
     */
    @NonNull
    public static EsfUriHandlerResult handleAction(Context context, String action, String dataStr, Bundle bundle, boolean fromPush) {
        // The whole dispatch sits inside one try, so any exception from intent building or
        // navigation ends in the failed result at the bottom.
        try {
            // Covers both null and "", including the null action handleUrl produces from a null
            // pathUrl.
            if (TextUtils.isEmpty(action)) {
                return new EsfUriHandlerResult(false);
            }
            Intent intent = null;
            // Cases follow three patterns. Some set intent and break to the shared tail that
            // merges the bundle and launches. Some return early: from push they return an
            // EsfPushRouterReceiver Intent with the action in "url", otherwise they navigate by
            // ARouter path and return (true, null). An unknown action leaves intent null and
            // fails.
            switch (action) {
                case "esf_ap_cust_detail":
                    // 跳转潜客详情
                    intent = new Intent(context, EsfCustomerProfileActivityV2.class);
                    try {
                        if (!TextUtils.isEmpty(dataStr)) {
                            JSONObject dataObj = new JSONObject(dataStr);
                            // A missing or non-numeric "apCustId" yields 0, so the profile still
                            // opens, with customer id 0.
                            long custId = dataObj.optLong("apCustId", 0);
                            intent.putExtra("apCustomerId", custId);
                        }
                    } catch (JSONException e) {
                        // A JSON error is only logged; intent is already set, so the page still
                        // opens without the id extra.
                        AgentLog.e(TAG, "handleAction", e);
                    }
                    break;
                case "esf_potential_customer":
                    // 潜客列表
                    intent = new Intent(context, EsfPotentialCustomerActivity.class);
                    break;
                case "esf_rob_customer_list":
                    // 抢客列表
                    intent = new Intent(context, EsfRobCustomerCardActivity.class);
                    break;
                case "esf_subscribe_reject":
                    // 跳转我预约的业主
                    EsfHouseListPageParams params = new EsfHouseListPageParams();
                    params.mListType = EsfHouseListPageType.LIST_TYPE_MYAPPOINTED;
                    params.mTitle = "我联系的业主";
                    // The Intent comes from the list activity's own factory, driven by the list
                    // type and the fixed title in params.
                    intent = EsfCommonHouseListActivity.getEsfCommonHouseListIntent(context, params);
                    break;
                case "esf_customer_appointment_serv_house":
                    // 跳转某个IM对话
                    intent = new Intent(context, EsfCommonChatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        if (!TextUtils.isEmpty(dataStr)) {
                            JSONObject dataObj = new JSONObject(dataStr);
                            // optString returns "" when "convsationId" is absent, so the extra is
                            // then an empty string rather than missing.
                            String convsationId = dataObj.optString("convsationId");
                            intent.putExtra("extra_conversation_id", convsationId);
                        }
                    } catch (JSONException e) {
                        AgentLog.e(TAG, "handleAction", e);
                    }
                    break;
                case "esf_enter_out_call":
                    // 跳转AXB页面
                    intent = new Intent(context, EsfModifyAxbActivity.class);
                    break;
                case "esf_on_sale_house_list":
                    // 跳转我维护的房源列表
                    Bundle jbBundle = JumpHouseListHelper.getToMyMaintainHouseBundle();
                    if (fromPush) {
                        intent = new Intent(context, EsfPushRouterReceiver.class);
                        // Holds the bare action name, not a full URL, for the receiver.
                        intent.putExtra("url", action);
                        intent.putExtras(jbBundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        return new EsfUriHandlerResult(true, intent);
                    } else {
                        // Navigates immediately by route path; no context is passed to ARouter
                        // here.
                        ARouter.getInstance().build("/esf/page/esf_common_house_list").with(jbBundle).navigation();
                        return new EsfUriHandlerResult(true, null);
                    }
                case "jjr_information_flow_detail":
                    // 跳转到经纪人资讯
                    intent = new Intent(context, EsfPushRouterReceiver.class);
                    if (fromPush) {
                        try {
                            // "url" and "infoStreamId" are added only when dataStr is non-empty;
                            // with empty data, the returned Intent carries just the flag.
                            if (!TextUtils.isEmpty(dataStr)) {
                                Bundle joinNewsDetaiTLBundle = new Bundle();
                                JSONObject dataObj = new JSONObject(dataStr);
                                long infoStreamId = dataObj.optLong("infoStreamId", 0);
                                joinNewsDetaiTLBundle.putLong("infoStreamId", infoStreamId);
                                intent.putExtra("url", action);
                                intent.putExtras(joinNewsDetaiTLBundle);
                            }
                        } catch (JSONException e) {
                            AgentLog.e(TAG, "handleAction", e);
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        return new EsfUriHandlerResult(true, intent);
                    } else {
                        // Without a push, a caller bundle replaces the JSON values wholesale.
                        // Otherwise "infoStreamId" and "type" are read from dataStr, each
                        // defaulting to 0, so {"infoStreamId":12} gives infoStreamId 12 and type
                        // 0.
                        Bundle joinNewsDetaiTLBundle = new Bundle();
                        if (bundle == null) {
                            try {
                                if (!TextUtils.isEmpty(dataStr)) {

                                    JSONObject dataObj = new JSONObject(dataStr);
                                    long infoStreamId = dataObj.optLong("infoStreamId", 0);
                                    int type = dataObj.optInt("type", 0);
                                    joinNewsDetaiTLBundle.putLong("infoStreamId", infoStreamId);
                                    joinNewsDetaiTLBundle.putInt("type", type);
                                }
                            } catch (JSONException e) {
                                AgentLog.e(TAG, "handleAction", e);
                            }
                        } else {
                            joinNewsDetaiTLBundle = bundle;
                        }

                        // The push path above passes no "type", while this path can.
                        ARouter.getInstance().build("/esf/page/jjr_information_flow_detail").with(joinNewsDetaiTLBundle).navigation();
                        return new EsfUriHandlerResult(true, null);
                    }
                // All three actions open the same house detail page with a "houseId" read from
                // dataStr.
                case "esf_subscribe_agree":
                case "esf_check_real":
                case "esf_my_serv_house_audit_notify":
                    // 跳转房源详情
                    intent = new Intent(context, EsfFinalHouseDetailActivity.class);
                    try {
                        if (!TextUtils.isEmpty(dataStr)) {
                            JSONObject dataObj = new JSONObject(dataStr);
                            // A missing "houseId" gives 0.
                            long houseId = dataObj.optLong("houseId", 0);
                            intent.putExtra("houseId", houseId);
                        }
                    } catch (JSONException e) {
                        AgentLog.e(TAG, "handleAction", e);
                    }
                    break;
                case "esf_assign_list":
                    // 跳转多多公盘
                    if (fromPush) {
                        intent = new Intent(context, EsfPushRouterReceiver.class);
                        intent.putExtra("url", action);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        return new EsfUriHandlerResult(true, intent);
                    } else {
                        // The non-push path fixes houseType 20 and the title; the push Intent
                        // carries only the action in "url".
                        ARouter.getInstance().build("/esf/page/esf_common_house_list").
                                withInt("houseType", 20).
                                withString("title", "多多公盘").navigation();
                        return new EsfUriHandlerResult(true, null);
                    }
                case "esf_agent_question_added":
                    // 跳转抢答列表页
                    intent = new Intent(context, EsfQAHomeActivity.class);
                    break;
                case "esf_agent_question_detail":
                    // 跳转问题详情
                    intent = new Intent(context, EsfQAQuestionDetailsActivity.class);
                    try {
                        if (!TextUtils.isEmpty(dataStr)) {
                            JSONObject dataObj = new JSONObject(dataStr);
                            // Stored under "questionId"; a missing key gives 0.
                            long custId = dataObj.optLong("questionId", 0);
                            intent.putExtra("questionId", custId);
                        }
                    } catch (JSONException e) {
                        AgentLog.e(TAG, "handleAction", e);
                    }
                    break;
                case "esf_agent_rent_detail":
                    // 出租房源详情
                    intent = new Intent(context, EsfPushRouterReceiver.class);
                    if (fromPush) {
                        try {
                            if (!TextUtils.isEmpty(dataStr)) {
                                Bundle journlBundle = new Bundle();
                                JSONObject dataObj = new JSONObject(dataStr);
                                long rentId = dataObj.optLong("rentId", 0);
                                journlBundle.putLong("rentId", rentId);
                                intent.putExtra("url", action);
                                intent.putExtras(journlBundle);
                            }
                        } catch (JSONException e) {
                            AgentLog.e(TAG, "handleAction", e);
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        return new EsfUriHandlerResult(true, intent);
                    } else {
                        Bundle rentBundle = new Bundle();
                        // A caller bundle replaces the JSON-built one entirely instead of being
                        // merged into it.
                        if (bundle == null) {
                            try {
                                if (!TextUtils.isEmpty(dataStr)) {
                                    JSONObject dataObj = new JSONObject(dataStr);
                                    long rentId = dataObj.optLong("rentId", 0);
                                    rentBundle.putLong("rentId", rentId);
                                }
                            } catch (JSONException e) {
                                AgentLog.e(TAG, "handleAction", e);
                            }
                        } else {
                            rentBundle = bundle;
                        }

                        ARouter.getInstance().build("/esf/page/esf_rent_house_detail").with(rentBundle).navigation();
                        return new EsfUriHandlerResult(true, null);
                    }
                case "esf_agent_rent_cancel_sale":
                    // 房源取消出售
                    intent = new Intent(context, EsfPushRouterReceiver.class);
                    // No data is read for this action on either path.
                    if (fromPush) {
                        intent.putExtra("url", action);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        return new EsfUriHandlerResult(true, intent);
                    } else {
                        ARouter.getInstance().build("/esf/page/esf_agent_rent_cancel_sale").navigation();
                        return new EsfUriHandlerResult(true, null);
                    }
                case "keduoduo":
                    // 客多多
                    intent = new Intent(context, EsfPushRouterReceiver.class);
                    if (fromPush) {
                        // The literal equals the action here, so "url" holds the action as in the
                        // other push cases.
                        intent.putExtra("url", "keduoduo");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        return new EsfUriHandlerResult(true, intent);
                    } else {
                        ARouter.getInstance().build("/esf/page/keduoduo").navigation();
                        return new EsfUriHandlerResult(true, null);
                    }

                // Unrecognised actions leave intent null and fail just below.
                default:
                    break;
            }

            if (intent == null) {
                return new EsfUriHandlerResult(false);
            }
            // Merged after the case's own extras, so a same-named key wins. A bundle with houseId
            // 5 overrides houseId 9 read from dataStr.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // Both branches set FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
            // activity from a non-Activity context. setFlags replaces any flags set earlier in the
            // case.
            if (fromPush) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return new EsfUriHandlerResult(true, intent);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Launches through VdsAgent rather than calling context.startActivity directly.
                VdsAgent.startActivity(context,intent);
            }
            // A null jumpIntent with catchSuccess true means the page has already been started.
            return new EsfUriHandlerResult(true, null);
        } catch (Exception e) {
            // Logged only; execution falls through to the failed result.
            AgentLog.e(TAG, "handleAction", e);
        }
        return new EsfUriHandlerResult(false);
    }

    /**
     * Outcome of a jump request: recognised or not, and, if recognised, the Intent the caller must
     * still launch. The Intent is null when the jump has already happened.
     */
    public static class EsfUriHandlerResult {
        /**
         * 是否捕获成功
         */
        public boolean catchSuccess = false;
        /**
         * 捕获成功后的跳转intent，已直接跳转时为null
         */
        public Intent jumpIntent = null;

        /**
         * Leaves the defaults, catchSuccess false and jumpIntent null.
         */
        public EsfUriHandlerResult() {

        }

        /**
         * Used for failures and for results whose Intent is set later.
         */
        public EsfUriHandlerResult(boolean catchSuccess) {
            this.catchSuccess = catchSuccess;
        }

        /**
         * Used by the push paths, which return an unlaunched Intent, and with null by paths that
         * have already navigated.
         */
        public EsfUriHandlerResult(boolean catchSuccess, Intent intent) {
            this.catchSuccess = catchSuccess;
            this.jumpIntent = intent;
        }
    }
}
