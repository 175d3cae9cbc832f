/*
 * getCommonApi builds the Retrofit ServiceApi from the current request prefix and newly generated
 * headers, and clearHeadMap empties the shared header map and drops it.
 */
package com.quavanor.house.tools.base.net;

import com.prinonia.net.api.Networks;

public class RequestBuilder extends RequestBuilderUtil {

    public static void clearHeadMap() {
        if (headMap != null) {
            headMap.clear();
            headMap = null;
        }
        mCommonApi = null;
    }


    private static ServiceApi mCommonApi;

    public static ServiceApi getCommonApi() {
        if (mCommonApi == null) {
            return Networks.getInstance().configRetrofit(ServiceApi.class, getRequestPrefix(), getHeadMap());
        }
        return mCommonApi;
    }


}
