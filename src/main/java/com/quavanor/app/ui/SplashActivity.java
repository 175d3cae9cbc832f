/*
 * Splash screen that sets up Huawei push on EMUI devices and routes the user onward once the base
 * class calls startAPP. If the HMS connection fails, it falls back to AppContext's getui push.
 * startAPP may rewrite the stored server settings for one app version, opens MainActivity, and for
 * a stored user id above 0 calls toJumpPage, which reaches toJumpPageTo with a key. That key picks
 * a tab, a screen, push-message handling or an ARouter path. The timer is cancelled and the splash
 * finishes at the end.
 */
package com.quavanor.app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.app.api.JumpToEsfApi;
import com.quavanor.app.application.AppContext;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.receiver.PushMessageManager;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.OSUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;
import com.prinonia.agent.xf.ui.BaseSplashAct;
import com.prinonia.agent.xf.ui.customer.NewHouseCustomerActivity;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.TokenResult;

public class SplashActivity extends BaseSplashAct {
    private static final String TAG = SplashActivity.class.getSimpleName();
    /** Read by the about screen: when set, its version tag shows the "new" mark. */
    public static boolean splashShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // HMS is set up only on EMUI; on other systems this method adds nothing beyond the base
        // splash.
        if (OSUtils.isEMUI()) {//huawei push
            HMSAgent.init(this.getApplication());
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    // A nonzero connect result counts as failure and switches to the getui push
                    // path.
                    if (rst != 0) {
                        AppContext.sInstance.getuiPush();
                    }
                }
            });
            // The token is requested straight after connect is called, without waiting for
            // onConnect, and the result is only logged.
            getHuaWeiToken();
        }
    }

    private void getHuaWeiToken() {
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rst, TokenResult tokenResult) {
                LogUtils.d("--------huawei push:", "HMS connect tokenResult:" + tokenResult);
            }
        });
    }

    //跳转的目标页面
    @Override
    protected void toJumpPageTo(String pageTo) {
        if ("ToJumpCustomerPage".equals(pageTo)) {
            // The int picks which MainActivity tab to open: 3 for customers, 0 for the home page.
            MainActivity.toHere(getActivity(), 3);
        } else if ("ToJumpHomePage".equals(pageTo)) {//首页
            MainActivity.toHere(getActivity(), 0);
        } else if ("ToJumpPersonInfoPage".equals(pageTo)) {//个人设置
            EsfHouseImpi.getInstance().getIEsfHouseAPI().gotoMyAct(getActivity());
        } else if ("ToJumpCommisionPage".equals(pageTo)) {

        } else if ("ToJumpCustomerManagerPage".equals(pageTo)) {//客户管理
            NewHouseCustomerActivity.toHere(getActivity());
        } else if ("ToJumpPush".equals(pageTo)) {
            try {
                // A missing data URI or pushMsg parameter throws inside this try and is only
                // printed, so the splash goes on.
                Uri uri = getIntent().getData();
                String msg = uri.getQueryParameter("pushMsg");
                Log.e(TAG, "-------onPushMsg content:" + msg);
                if (!TextUtils.isEmpty(msg)) {
                    // The same message is handled twice, as type 1 and then as type 2.
                    disposePushMessage(this, msg, 1);
                    disposePushMessage(this, msg, 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //其他跳转方式
            if (!StringUtil.isNull(pageTo)) {
                // Any other key becomes an ARouter path by turning underscores into slashes; for
                // example "order_detail" becomes "/order/detail".
                String path = "/" + pageTo.replaceAll("_", "/");
                ARouter.getInstance().build(path).navigation();
            }
        }
    }

    public void disposePushMessage(Context context, String content, int type) {
        final PushMessageManager manager = PushMessageManager.getInstance();
        try {
            Log.i(TAG, "--content--" + content);
            // An empty string is passed as the third argument; any Throwable from the manager is
            // printed and not rethrown.
            manager.disposePushMessage(context, content, "", type);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void jumpToEsf(String page) {
        // 闪屏统计 进入二手房页面
        switch (page) {
            case "to_esf_main":
                EventLog.onEvent(this, "闪屏_二手房首页");
                break;
            case "to_esf_house_list":
                EventLog.onEvent(this, "闪屏_二手房房源列表");
                break;
            case "to_esf_customer_list":
                EventLog.onEvent(this, "闪屏_平台来客");
                break;
            case "to_esf_publish_house":
                EventLog.onEvent(this, "闪屏_发布房源");
                break;
        }

        JumpToEsfApi.toEsfPage(this, page);
    }

    @Override
    protected synchronized void startAPP() {
        MyXfContext.getMyInstance();
        // Only when the version is exactly "7.6.1", the current IP info is given fixed hosts, port
        // 443 for both json and pb, a fixed upload URL and ipType 0, then saved before
        // MainActivity opens.
        if (!TextUtils.isEmpty(MyXfContext.getAppVersion()) && MyXfContext.getAppVersion().equals("7.6.1")) {
            FddIpVo vo = FddGlobalConfigManager.getInstance(AppContext.sApplication).getCurrentIpInfo();
            vo.jsonIp = "api.example";
            vo.pbIp = "api.example";
            vo.jsonPort = 443;
            vo.pbPort = 443;
            vo.imageUpload = "https://upload.example/put_file.php";
            vo.ipType = 0;
            FddGlobalConfigManager.getInstance(AppContext.sApplication).setCurrentIpInfo(vo);
        }

        // MainActivity always opens first, so any target page chosen by toJumpPage is started
        // after it.
        MainActivity.toHere(this);

        if (UserSpManager.getInstance(this).getUserId() > 0) {
            try {
                toJumpPage();
            } catch (MyException e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
        cancelTimer();
        finish();
    }
}
