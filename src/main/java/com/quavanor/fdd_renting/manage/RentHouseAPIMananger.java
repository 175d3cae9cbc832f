/*
 * Holds the one process-wide IRentToAgentBusinessLayerAPI implementation: the host registers it
 * with initAPI and rent code reads it with getAPI, both through the lazily created singleton.
 */
package com.quavanor.fdd_renting.manage;

public class RentHouseAPIMananger {

    private IRentToAgentBusinessLayerAPI mIEsfHouseAPI;

    private static RentHouseAPIMananger mEsfHouseImpi;




    public static synchronized RentHouseAPIMananger getInstance() {
        if (mEsfHouseImpi == null) {
            mEsfHouseImpi = new RentHouseAPIMananger();
        }
        return mEsfHouseImpi;
    }


    public static void initAPI(IRentToAgentBusinessLayerAPI houseAPI) {
        RentHouseAPIMananger mananger = getInstance();
        mananger.mIEsfHouseAPI = houseAPI;
    }
    /**
     * Returns null until initAPI has been called.
     */
    public static IRentToAgentBusinessLayerAPI getAPI() {
        RentHouseAPIMananger mananger = getInstance();
        return mananger.mIEsfHouseAPI;
    }
}
