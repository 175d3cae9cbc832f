package com.quavanor.house.tools.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quavanor.house.tools.ui.HouseMasterMainActivity;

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

    /** Opens the house tools' home screen. */
    public void toToolsIndex(Activity activity) {
        activity.startActivity(new Intent(activity, HouseMasterMainActivity.class));
    }

    /** Opens the house tools' home screen from any context (a new task when it is no activity). */
    public void toToolsMain(Context context) {
        Intent intent = new Intent(context, HouseMasterMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
