/*
 * Fetches an agent's detail over HTTP. Each call builds the XjjService from RetrofitHolder and
 * hands the request Observable to the inherited makeSubscribe, which passes the result to the
 * caller's observer.
 */
package com.prinonia.mobile.esfagent.newagent.model;

import com.quavanor.mobile.mvvmcomponent.model.BaseHttpModel;
import com.quavanor.mobile.mvvmcomponent.network.RetrofitHolder;
import com.prinonia.mobile.esfagent.net.NetConfig;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitUtils;
import com.prinonia.mobile.esfagent.newagent.entity.XjjAgentDetailVo;
import com.prinonia.mobile.esfagent.newagent.service.XjjService;

import io.reactivex.Observer;

@SuppressWarnings("All")
public class XjjModel extends BaseHttpModel {

    /**
     * A service is requested on every call, using the JSON base URL and the headers returned by
     * RetrofitUtils.getHeader at that moment.
     */
    public XjjService getService() {
        return RetrofitHolder.getInstance().getService(XjjService.class,
                NetConfig.getBaseUrl(NetConfig.NetType.NET_TYPE_JSON),
                RetrofitUtils.getHeader());
    }

    public void queryAgentDetail(long userId, Observer<XjjAgentDetailVo> observer) {
        // The service yields a BaseHttpResult wrapper while the observer takes a bare
        // XjjAgentDetailVo, so makeSubscribe bridges the two types.
        makeSubscribe(getService().queryAgentDetail(userId), observer);
    }


}
