package com.prinonia.mobile.esfagent.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.prinonia.mobile.esfagent.activity.EsfAgentCreditLevelActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerListActivity;
import com.prinonia.mobile.esfagent.activity.EsfMyFeildActivity;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.net.env.IpAddress;
import com.prinonia.mobile.esfagent.net.env.IpAddressSpUtil;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.EsfUriPageUtils;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.prinonia.mobile.esfagent.utils.upload.EsfFileUploadManager;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 用来从app跳转到sdk中具体模块
 *
 */
@Deprecated
public class JumpHandler {

    public static final String TAG = "JumpHandler";

    private JumpHandler() {
    }

    // 跳转经纪人等级
    public static void toAgentLevel(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, EsfAgentCreditLevelActivity.class);
        VdsAgent.startActivity(activity, intent);
    }

    /**
     * The launch is always marked with isFromNew set to true.
     */
    public static void toEsfMyFeild(Activity activity, String notificationUrlWithValues) {
        Intent intent = new Intent();
        intent.setClass(activity, EsfMyFeildActivity.class);
        intent.putExtra("isFromNew", true);
        VdsAgent.startActivity(activity, intent);
    }


    // 打开esf页面
    public static void openEsfPage(Context context, Uri uri) {
        EsfUriPageUtils.openEsfPage(context, uri);
    }

    /**
     * Builds the intent for the URI without starting it.
     */
    public static Intent getEsfPendingIntent(Context context, Uri uri) {
        return EsfUriPageUtils.getUriIntent(context, uri);
    }

    /**
     * 更新session key并按当前环境重置地址配置
     */
    public static void updateToken(String fddSessionKey) {
        // The session key is stored first, before the address reset and base-info request that
        // follow.
        SharedPref.getInstance().setSessionKey(fddSessionKey);
        IpAddressSpUtil ipAddressSpUtil = IpAddressSpUtil.getInstance(AgentApplication.getAppContext());
        // Address info is reloaded for whichever environment type is currently stored.
        IpAddress.getInstance().setIpInfo(ipAddressSpUtil.getFddIpAddressByEnvironmentType(ipAddressSpUtil.getIpAddressEnvironmentType()));
        AgentLog.d("im-log", "updateToken init");
        EsfFileUploadManager.reset();
        BusinessUtils.requestAgentBaseInfo();
    }

    /**
     * A message's action (with its param) that the second-hand module knows opens its page and
     * answers true; any other action is left to the caller.
     */
    public static boolean handleJump(Activity activity, String action, String param) {
        return EsfUrlHandler.handleUrl(activity, action, param).catchSuccess;
    }

    /**
     * On logout: forgets the session key and the upload state that updateToken set up.
     */
    public static void reset() {
        SharedPref.getInstance().setSessionKey(null);
        EsfFileUploadManager.reset();
    }

    /**
     * The shell's report form (从私客列表导入): the private customers to pick one from; the pick
     * (mode 1) goes back to the report through NewHouseAPIImpl.gotoAddNewHouseReport.
     */
    public static void jumpToCustomerList(Context context) {
        EsfCustomerListActivity.launchSelectPrivateCustomerForResult(context, 1);
    }

    /**
     * 写报备-选择私客
     */
    public static void gotoSelectPrivateCustomerFromNewHouseReport(Context context, int requestCode) {
        // requestCode is passed through so the caller can match the selection result.
        EsfCustomerListActivity.launchSelectPrivateCustomerForResult(context, requestCode);
    }
}
