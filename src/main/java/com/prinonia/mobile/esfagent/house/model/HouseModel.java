/*
 * Issues the house-related HTTP calls through HouseService and hands each Observable to
 * BaseHttpModel.makeSubscribe with the caller's LoadingObserver. getHouseAgentListInfo passes the
 * house id straight into the path, while reportPrice first packs its arguments into a JSON body.
 */
package com.prinonia.mobile.esfagent.house.model;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.mobile.mvvmcomponent.model.BaseHttpModel;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.network.RetrofitHolder;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseBenefitInfoVo;
import com.prinonia.mobile.esfagent.house.service.HouseService;
import com.prinonia.mobile.esfagent.net.NetConfig;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitUtils;
import com.prinonia.mobile.esfagent.utils.AgentLog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HouseModel extends BaseHttpModel {


    /**
     * The service is requested from RetrofitHolder on every call, using the JSON base URL and the
     * shared headers from RetrofitUtils.
     */
    public HouseService getService() {
        return RetrofitHolder.getInstance().getService(HouseService.class, NetConfig.getBaseUrl(NetConfig.NetType.NET_TYPE_JSON), RetrofitUtils.getHeader());
    }

    public void getHouseAgentListInfo(long houseId, LoadingObserver<EsfHouseBenefitInfoVo> loadingObserver) {
        makeSubscribe(getService().getHouseAgentListInfo(houseId), loadingObserver);
    }

    public void reportPrice(LoadingObserver<Object> loadingObserver, long estateId, long type, long reason, String comment) {
        // Parameter names differ from wire keys: estateId is sent as apEstateId and comment as
        // remark.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("apEstateId", estateId);
            jsonObject.put("type", type);
            jsonObject.put("reason", reason);
            jsonObject.put("remark", comment);
        } catch (Exception e) {
            AgentLog.e("reportPrice", "e:", e);
        }
        String jsonStr = jsonObject.toString();
        // The body is declared as UTF-8 JSON to match the @Body RequestBody of reportContent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        makeSubscribe(getService().reportContent(requestBody), loadingObserver);
    }
}
