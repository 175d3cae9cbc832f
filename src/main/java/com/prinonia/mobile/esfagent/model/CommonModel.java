/*
 * Builds a CommonService for the JSON base URL with the shared request header and runs its two
 * recommendation calls, store and new house, handing each to makeSubscribe together with the
 * caller's LoadingObserver, which receives the Boolean result.
 */
package com.prinonia.mobile.esfagent.model;

import com.quavanor.mobile.mvvmcomponent.model.BaseHttpModel;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.network.RetrofitHolder;
import com.prinonia.mobile.esfagent.entity.RecommendRequestVo;
import com.prinonia.mobile.esfagent.net.NetConfig;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitUtils;
import com.prinonia.mobile.esfagent.service.CommonService;

public class CommonModel extends BaseHttpModel {
    /**
     * Looks the service up through RetrofitHolder on every call, using the JSON base URL from
     * NetConfig and the header from RetrofitUtils; both recommendation methods go through here.
     */
    public CommonService getService() {
        return RetrofitHolder.getInstance().getService(CommonService.class,
                NetConfig.getBaseUrl(NetConfig.NetType.NET_TYPE_JSON),
                RetrofitUtils.getHeader());
    }

    /**
     * 推荐门店
     */
    public void recommendStore(RecommendRequestVo requestVo, LoadingObserver<Boolean> loadingObserver) {
        makeSubscribe(getService().recommendStore(requestVo), loadingObserver);
    }

    /**
     * 推荐新房
     */
    public void recommendNewHouse(RecommendRequestVo requestVo, LoadingObserver<Boolean> loadingObserver) {
        makeSubscribe(getService().recommendNewHouse(requestVo), loadingObserver);
    }

}
