/*
 * Hands the kdd models their ServiceGjApi Retrofit service, built by Networks.configRetrofit from
 * the base class's request prefix and header map whenever the stored field is null. clearHeadMap
 * empties and drops the shared header map and nulls the stored service, so the next getCommonApi
 * call builds a new service.
 */
package com.prinonia.agent.kdd.logic;

import com.prinonia.agent.mobile.xf.iface.BaseRequestModel;
import com.prinonia.net.api.Networks;

public class RequestGjModel extends BaseRequestModel {

    private static ServiceGjApi mCommonApi;
    private static ServiceGjApi mCommonApiPayTest;

    public static void clearHeadMap() {
        if (headMap != null) {
            headMap.clear();
        }
        mCommonApi = null;
        headMap = null;
    }

    public static ServiceGjApi getCommonApi() {
        if (mCommonApi == null) {
            return Networks.getInstance().configRetrofit(ServiceGjApi.class, getRequestPrefix(), getHeadMap());
        }
        return mCommonApi;
    }

    public static ServiceGjApi getCommonApiPayTest() {
        if (mCommonApiPayTest == null) {
            return Networks.getInstance().configRetrofit(ServiceGjApi.class, getRequestPrefix(), getHeadMap());
        }
        return mCommonApi;
    }
}
