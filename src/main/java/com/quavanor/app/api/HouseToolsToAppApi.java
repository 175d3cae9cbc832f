/*
 * Registers itself with HouseToolsApi on construction so the house tools module can ask the app to
 * open the second-hand search page.
 */
package com.quavanor.app.api;

import android.content.Context;

import com.quavanor.app.utils.EsfRouterJumper;
import com.quavanor.house.tools.api.HouseToolsApi;
import com.quavanor.house.tools.api.IHouseTools;

public class HouseToolsToAppApi implements IHouseTools {
    public HouseToolsToAppApi() {
        HouseToolsApi.getInstance().initToolsHouseAPI(this);
    }

    @Override
    public void sendHouseToEsf(Context mContext, String autoFillInfo, String content) {
        // Opens the search-cell page with type 1, passing the house JSON and using the autofill
        // text as the search content.
        new EsfRouterJumper.NewBuilder(mContext)
                .setJumpActivity("/esf/page/esf_search_cell")
                .addParam("type", 1)
                .addParam("house_json_string", content)
                .addParam("search_content", autoFillInfo)
                .buildUri().jump();
    }
}
