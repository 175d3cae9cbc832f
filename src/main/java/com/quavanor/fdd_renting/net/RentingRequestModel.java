/*
 * Base for request models: on each call, getCommonApi reads the app context from FddRent, takes
 * headers and the base URL from RentingConstant, and asks Networks to configure a
 * RentingServiceApi with them.
 */
package com.quavanor.fdd_renting.net;

import android.content.Context;

import com.quavanor.fdd_renting.FddRent;
import com.quavanor.rent.RentingConstant;
import com.prinonia.net.api.Networks;

import java.util.Map;

public class RentingRequestModel {
    private Map<String, String> headMap;
    public RentingServiceApi getCommonApi() {
        FddRent.getInstance();
        Context context = FddRent.getmContext();
        //判断是否需要加载Header头
        if (headMap == null || !headMap.isEmpty()) {
            headMap = RentingConstant.getInstance(context).getHeader();
        }
        //重新配置URL
        return Networks.getInstance().configRetrofit(RentingServiceApi.class, RentingConstant.getInstance(context).getUrl(),headMap);
    }
}
