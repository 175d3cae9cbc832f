/*
 * Process-wide holder for SDK settings: the debug flag, wxAppId, and whether result prompts are
 * shown.
 */
package com.quavanor.fddpay.common;

public class FddPayCache {
    public boolean isDebug;
    private String wxAppId;
    /**
     * Defaults to true, so results are shown unless setShowResult(false) is called.
     */
    public boolean isShowResult = true;

    private FddPayCache() {
    }

    /**
     * The holder class is not initialized until getInstance first runs, and JVM class
     * initialization creates the instance once even under concurrent first calls.
     */
    private static class SingletonHolder {
        private static final FddPayCache sInstance = new FddPayCache();
    }

    public static FddPayCache getInstance() {
        return SingletonHolder.sInstance;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setShowResult(boolean showResult) {
        isShowResult = showResult;
    }

    public boolean isShowResult() {
        return isShowResult;
    }
}
