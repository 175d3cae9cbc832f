/*
 * Applies a server-sent global config in two parts. First it saves each server host record into a
 * GraySpUtil environment slot and reloads the record for the selected environment. Then it
 * compares the installed version code with the server's and either opens the update screen through
 * an ARouter route or marks the app as current in AppSpManager and UserSpManager. getInstance
 * builds one shared instance lazily, and that instance keeps its context, the selected record and
 * the last update info between calls. A static flag records whether the last applied config
 * carried host records.
 */
package com.prinonia.agent.mobile.xf.gray;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.xf.entity.pojo.update.FddGlobalConfigVo;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;
import com.prinonia.agent.xf.entity.pojo.update.FddUpdateVo;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.List;

public class FddGlobalConfigManager {

    public static boolean isFromServer() {
        return isFromServer;
    }

    public static void setIsFromServer(boolean isFromServer) {
        FddGlobalConfigManager.isFromServer = isFromServer;
    }

    /**
     * Set to true by an updateConfig call whose config has a host list and to false by one
     * without; a null config leaves it unchanged.
     */
    private static boolean isFromServer = false;
    /**
     * Created on the first getInstance call, which keeps that caller's context from then on.
     */
    private static FddGlobalConfigManager instance_;
    private FddGlobalConfigVo fddGlobalConfigVo;
    private List<FddIpVo> fddIpVos;
    private Context context;
    /**
     * Host record of the slot selected in GraySpUtil, reloaded in the constructor and in
     * updateConfig; calling setIpAddressEnvironmentType alone does not change it.
     */
    private FddIpVo currentFddIpVo;
    /**
     * Last update info from the server, read by showUpdateDialog; it stays null until a config
     * with fddUpdateVo arrives.
     */
    private FddUpdateVo mUpdateResp;

    public FddGlobalConfigManager(Context context) {
        this.context=context;
        GraySpUtil graySpUtil=GraySpUtil.getInstance(context);
        int type=graySpUtil.getIpAddressEnvironmentType();
        currentFddIpVo=graySpUtil.getFddIpAddressByEnvironmentType(type);
    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances; later calls ignore
     * their context argument.
     */
    public static synchronized FddGlobalConfigManager getInstance(Context context) {
        if (instance_ == null) {
            instance_ = new FddGlobalConfigManager(context);
        }
        return instance_;
    }

    public void updateConfig(FddGlobalConfigVo fddGlobalConfigVo1,boolean isManualCheck,CheckFinish checkFinish) {
        GraySpUtil graySpUtil=GraySpUtil.getInstance(context);
        int type=graySpUtil.getIpAddressEnvironmentType();
        // Reloaded before the null check, so even a null config refreshes the selected record.
        currentFddIpVo=graySpUtil.getFddIpAddressByEnvironmentType(type);
        if(fddGlobalConfigVo1==null){
            return;
        }
        if(fddGlobalConfigVo1.fddIpVo!=null) {
            fddIpVos = fddGlobalConfigVo1.fddIpVo;
            // Maps the server ipType to a slot: 2 to dev, 1 to test, 3 to pre-release, and any
            // other value to the formal slot. For example, ipType 7 is saved in slot 0 with 7 kept
            // as its stored ipType, and two entries of the same type overwrite each other's
            // non-empty fields.
            for (int i = 0; i < fddIpVos.size(); i++) {
                if (fddIpVos.get(i).ipType == 2) {
                    GraySpUtil.getInstance(context).setFddIpAddressByEnvironmentType(fddIpVos.get(i), GraySpUtil.IP_TYPE_DEV);
                } else if (fddIpVos.get(i).ipType == 1) {
                    GraySpUtil.getInstance(context).setFddIpAddressByEnvironmentType(fddIpVos.get(i), GraySpUtil.IP_TYPE_TEST);
                } else if (fddIpVos.get(i).ipType == 3) {
                    GraySpUtil.getInstance(context).setFddIpAddressByEnvironmentType(fddIpVos.get(i), GraySpUtil.IP_TYPE_PRERELEASE);
                } else {
                    GraySpUtil.getInstance(context).setFddIpAddressByEnvironmentType(fddIpVos.get(i), GraySpUtil.IP_TYPE_FORMA);
                }
            }
            // Read again after the writes so the current record reflects what the server just sent
            // for the selected slot.
            type=graySpUtil.getIpAddressEnvironmentType();
            currentFddIpVo=graySpUtil.getFddIpAddressByEnvironmentType(type);

            FddGlobalConfigManager.setIsFromServer(true);
        }else{
            FddGlobalConfigManager.setIsFromServer(false);
        }
        if(fddGlobalConfigVo1.fddUpdateVo!=null) {
            mUpdateResp=fddGlobalConfigVo1.fddUpdateVo;
            // For example, an installed code of 40 against a server code of 42 takes the update
            // branch, while an equal or lower server code counts as current.
            int versionCode = AndroidUtils.getCurrentAppVersionCode(context);
            int serverCode = mUpdateResp.versionCode;
            // Saved before the comparison, so the server code is stored whether or not an update
            // is needed.
            AppSpManager.getInstance(context).setVerionCodeFromServer(serverCode);
            if (versionCode < serverCode) {
                // Marks the app as outdated in both preference stores before deciding whether to
                // open the screen.
                AppSpManager.getInstance(context).setAppHasUpdated(false);
                UserSpManager.getInstance(context).setVerionNew(1);
                // A manual check always opens the screen and does not reset the window time.
                if (isManualCheck) {
                    showUpdateDialog(context);
                } else if (mUpdateResp.needForceUpdate ||
                        !AppSpManager.getInstance(context).getAppUpdateAfter(serverCode) || checkFinish != null ||
                        System.currentTimeMillis() - AppSpManager.getInstance(context).getAppUpdateWindowTime() > 24 * 60 * 60 * 1000) {
                    // Reached when the update is forced, when getAppUpdateAfter(serverCode)
                    // returns false, when a checkFinish callback is passed, or when more than
                    // 86,400,000 ms (24 hours) have passed since the stored window time. For
                    // example, a screen last shown 25 hours ago gives 90,000,000 ms, so it opens
                    // again and the time is reset.
                    AppSpManager.getInstance(context).setAppUpdateWindowTime(System.currentTimeMillis());
                    showUpdateDialog(context);
                }
            } else {
                // The installed code is equal or newer, so only a manual check shows the
                // already-latest toast through VdsAgent.
                if (isManualCheck) {
                    AppSpManager.getInstance(context).setAppHasUpdated(true);
                    VdsAgent.showToast(Toast.makeText(context, "已经是最新版本啦。", Toast.LENGTH_SHORT));
                }
                AppSpManager.getInstance(context).setAppHasUpdated(true);
                UserSpManager.getInstance(context).setVerionNew(0);
            }
        }else{
            // With no update info, the server code is stored as 0 and the app is treated as
            // current.
            AppSpManager.getInstance(context).setVerionCodeFromServer(0);
            if(isManualCheck){
                VdsAgent.showToast(Toast.makeText(context, "已经是最新版本啦。", Toast.LENGTH_SHORT));
            }
            AppSpManager.getInstance(context).setAppHasUpdated(true);
            UserSpManager.getInstance(context).setVerionNew(0);
        }

    }

    /**
     * Opens the update screen by ARouter path with the stored FddUpdateVo as a Serializable extra,
     * and does nothing if no update info has arrived yet.
     */
    private void showUpdateDialog(Context context) {
        if(mUpdateResp==null){
            return;
        }
        ARouter.getInstance()
                .build("/agent/updateact")
                .withSerializable("intent_key_update_response",
                        mUpdateResp)
                .navigation();
    }

    public FddIpVo getCurrentIpInfo() {
        return currentFddIpVo;
    }

    /**
     * Replaces only the cached record; nothing is written to GraySpUtil, and the next updateConfig
     * call overwrites it.
     */
    public void setCurrentIpInfo(FddIpVo currentFddIpVo) {
        this.currentFddIpVo = currentFddIpVo;
    }
}
