package com.prinonia.mobile.esfagent.house.service;

import com.quavanor.mobile.mvvmcomponent.network.BaseHttpResult;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseBenefitInfoVo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 房源
 */
public interface HouseService {

    /**
     * 获取房源的共享经纪人和分佣比例
     */
    @GET("/my_house/{houseId}/fdd_benefit_agents_new")
    Observable<BaseHttpResult<EsfHouseBenefitInfoVo>> getHouseAgentListInfo(@Path("houseId") long houseId);

    /**
     * 信息举报表单提交
     */
    @POST("/my_house/report_content")
    Observable<BaseHttpResult<Object>> reportContent(@Body RequestBody body);
}
