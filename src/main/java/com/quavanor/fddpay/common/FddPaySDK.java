/*
 * Static entry point for configuring the SDK: it sets the debug and show-result flags on
 * FddPayCache, and changes the API target either by mode or by an explicit URL.
 */
package com.quavanor.fddpay.common;

import android.support.annotation.NonNull;

import com.quavanor.fddpay.common.network.FddPayService;
import com.quavanor.fddpay.common.network.api.Api;

public class FddPaySDK {

    private FddPaySDK(){

    }

    /**
     * 是否进入Debug模式
     * @param isDebug Debug标志
     */
    public static void setDebug(boolean isDebug){
        FddPayCache.getInstance().isDebug = isDebug;
    }

    /**
     * @param mode FddPayMode中的内容
     */
    public static void setMode(int mode) {
        // Api is updated first and the service refreshed second; setApiUrl follows the same order
        // for an explicit URL.
        Api.update(mode);
        FddPayService.getInstance().updateService();
    }

    public static void setApiUrl(@NonNull String apiUrl) {
        Api.update(apiUrl);
        FddPayService.getInstance().updateService();
    }

    /**
     * 是否弹出结果提示框
     * @param showResult true or false
     */
    public static void setShowResult(boolean showResult) {
        FddPayCache.getInstance().setShowResult(showResult);
    }

    public static boolean isShowResult() {
        return FddPayCache.getInstance().isShowResult();
    }

}
