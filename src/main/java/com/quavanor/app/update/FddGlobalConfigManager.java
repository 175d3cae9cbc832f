/*
 * Fetches the agent app configuration from "/agents/setting/appconfig" and applies it. Server IP
 * entries are saved through GraySpUtil, and the entry for the current environment is cached in
 * ipVo. The server version code then decides whether AppUpdateActivity is launched. One lazily
 * created instance keeps the first context it received, and a static flag records whether IP data
 * arrived. checkUpdate is asynchronous: all work happens inside the NetJson callbacks, and the
 * optional CheckFinish fires from showLoading.
 */
package com.quavanor.app.update;

import android.content.Context;
import android.widget.Toast;

import com.quavanor.app.activity.AppUpdateActivity;
import com.quavanor.app.bean.FddGlobalConfigVo;
import com.quavanor.app.bean.FddIpVo;
import com.quavanor.app.bean.FddUpdateVo;
import com.quavanor.app.gray.GraySpUtil;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * 用于全局APP更新，IP的获取
 */
public class FddGlobalConfigManager {

    private static FddGlobalConfigManager instance;
    /**
     * Static, so it is shared rather than tied to an instance; it becomes true only after a
     * response that includes an IP list.
     */
    private static boolean configLoaded = false;
    private List<FddIpVo> ipList;
    private FddUpdateVo updateVo;
    private FddIpVo ipVo;
    private FddGlobalConfigVo configVo;
    private Context context;

    public static boolean isConfigLoaded() {
        return configLoaded;
    }

    public static void setConfigLoaded(boolean configLoaded) {
        FddGlobalConfigManager.configLoaded = configLoaded;
    }

    public FddGlobalConfigManager(Context context) {
        this.context = context;
        GraySpUtil graySpUtil = GraySpUtil.getInstance(this.context);
        ipVo = graySpUtil.loadIpInfo(graySpUtil.getEnvironmentType());
    }

    /**
     * The context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static synchronized FddGlobalConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new FddGlobalConfigManager(context);
        }
        return instance;
    }

    public void checkUpdate(final boolean showToast, final CheckFinish callback) {
        final GraySpUtil graySpUtil = GraySpUtil.getInstance(context);
        // Reloaded before the request, so getIpVo reflects the current environment type even if
        // the request fails.
        ipVo = graySpUtil.loadIpInfo(graySpUtil.getEnvironmentType());
        I_OnAttachJson onJson = new I_OnAttachJson() {

            @Override
            public void onStart() {

            }

            @Override
            public void onBody(String json) {
                configVo = new Gson().fromJson(json, FddGlobalConfigVo.class);
                if (configVo != null) {
                    //获取IP信息
                    if (configVo.fddIpVo != null) {
                        ipList = configVo.fddIpVo;
                        // Types 1, 2 and 3 are saved under their own slot, and any other value
                        // falls back to slot 0. ipVo is then reloaded for the active environment.
                        for (int i = 0; i < ipList.size(); i++) {
                            if (ipList.get(i).ipType == 2) {
                                GraySpUtil.getInstance(context).saveIpInfo(ipList.get(i), 2);
                            } else if (ipList.get(i).ipType == 1) {
                                GraySpUtil.getInstance(context).saveIpInfo(ipList.get(i), 1);
                            } else if (ipList.get(i).ipType == 3) {
                                GraySpUtil.getInstance(context).saveIpInfo(ipList.get(i), 3);
                            } else {
                                GraySpUtil.getInstance(context).saveIpInfo(ipList.get(i), 0);
                            }
                        }
                        ipVo = graySpUtil.loadIpInfo(graySpUtil.getEnvironmentType());
                        setConfigLoaded(true);
                    } else {
                        // A response without IP data marks the config as not loaded; a null parse
                        // result leaves the flag unchanged.
                        setConfigLoaded(false);
                    }

                    //处理APP更新
                    if (configVo.fddUpdateVo != null) {
                        updateVo = configVo.fddUpdateVo;
                        int curVersionCode = AndroidUtils.getVersionCode(context);
                        AppSpManager.getInstance(context).setVerionCodeFromServer(updateVo.versionCode);
                        // Example: installed version 41 against server version 42 means an update
                        // is pending, which is recorded in both preference managers.
                        if (curVersionCode < updateVo.versionCode) {
                            AppSpManager.getInstance(context).setAppHasUpdated(false);
                            UserSpManager.getInstance(context).setHasUpdate(1);
                            // A forced update always shows the screen. Otherwise the screen opens
                            // when getAppUpdateAfter is false for this version, when a callback
                            // was passed, or when more than one day (86,400,000 ms) has passed
                            // since the last showing. For example, 25 hours is 90,000,000 ms and
                            // qualifies.
                            boolean showUpdateDialog = false;
                            //强制更新
                            if (updateVo.needForceUpdate) {
                                showUpdateDialog = true;
                            } else if (!AppSpManager.getInstance(context).getAppUpdateAfter(updateVo.versionCode)
                                    || callback != null
                                    || System.currentTimeMillis() - AppSpManager.getInstance(context).getAppUpdateWindowTime() > 1 * 24 * 60 * 60 * 1000) {
                                showUpdateDialog = true;
                            }

                            if (showUpdateDialog) {
                                // Records the showing time so the one-day window restarts from
                                // now.
                                AppSpManager.getInstance(context).setAppUpdateWindowTime(System.currentTimeMillis());
                                startUpdateActivity(context);
                            }
                        } else {
                            if (showToast) {
                                AppSpManager.getInstance(context).setAppHasUpdated(true);
                                Toast.makeText(context, "已经是最新版本啦。", Toast.LENGTH_SHORT).show();
                            }
                            // The up-to-date state is recorded whether or not the toast is shown.
                            AppSpManager.getInstance(context).setAppHasUpdated(true);
                            UserSpManager.getInstance(context).setHasUpdate(0);
                        }
                    } else {
                        // A response with no update section is stored as server version 0 and
                        // treated as up to date.
                        AppSpManager.getInstance(context).setVerionCodeFromServer(0);
                        if (showToast) {
                            Toast.makeText(context, "已经是最新版本啦。", Toast.LENGTH_SHORT).show();
                        }
                        AppSpManager.getInstance(context).setAppHasUpdated(true);
                        UserSpManager.getInstance(context).setHasUpdate(0);
                    }
                }
            }

            @Override
            public boolean handleError(int errorNo, String strMsg) {
                // Returns true when showToast is false and false otherwise, and NetJson receives
                // this value.
                if (!showToast) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void showLoading(boolean show) {
                // Fires on every showLoading call, whatever the value of show, so onFinish follows
                // each loading-state change.
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        NetJson.getInstance(context).get("/agents/setting/appconfig", "", onJson);
    }

    private void startUpdateActivity(Context context) {
        if (updateVo != null) {
            // Uses the application context, so the activity start does not rely on the caller's
            // context.
            AppUpdateActivity.start(context.getApplicationContext(), updateVo);
        }
    }


    public FddIpVo getIpVo() {
        return ipVo;
    }

    public void setIpVo(FddIpVo ipVo) {
        this.ipVo = ipVo;
    }
}
