/*
 * Holds one shared IEsfHouseAPI: getInstance lazily creates the single holder under the class
 * lock, initIEsfHouseAPI stores the implementation, and getIEsfHouseAPI returns null until that
 * call.
 */
package com.prinonia.agent.mobile.xf.api;

public class EsfHouseImpi {
    private static EsfHouseImpi mEsfHouseImpi;
    private IEsfHouseAPI mIEsfHouseAPI;

    public synchronized static EsfHouseImpi getInstance() {
        if (mEsfHouseImpi == null) {
            mEsfHouseImpi = new EsfHouseImpi();
        }
        return mEsfHouseImpi;
    }

    public void initIEsfHouseAPI(IEsfHouseAPI iEsfHouseAPI) {
        mIEsfHouseAPI = iEsfHouseAPI;
    }

    public IEsfHouseAPI getIEsfHouseAPI() {
        return mIEsfHouseAPI;
    }
}
