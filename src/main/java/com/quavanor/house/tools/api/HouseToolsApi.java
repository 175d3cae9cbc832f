package com.quavanor.house.tools.api;

/**
 * Holds the app's IHouseTools implementation once the app registers it.
 */
public class HouseToolsApi {
    private static final HouseToolsApi INSTANCE = new HouseToolsApi();
    private IHouseTools iHouseTools;

    public static HouseToolsApi getInstance() {
        return INSTANCE;
    }

    public void initToolsHouseAPI(IHouseTools iHouseTools) {
        this.iHouseTools = iHouseTools;
    }

    public IHouseTools getIHouseTools() {
        return iHouseTools;
    }
}
