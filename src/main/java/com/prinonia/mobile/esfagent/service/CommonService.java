package com.prinonia.mobile.esfagent.service;

import com.quavanor.mobile.mvvmcomponent.network.BaseHttpResult;
import com.prinonia.mobile.esfagent.entity.RecommendRequestVo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Recommending a shop or new houses to the chosen customers (IM customer picker); the server answers
 * whether the recommendation was sent.
 */
public interface CommonService {

    @POST("/im/recommend/store")
    Observable<BaseHttpResult<Boolean>> recommendStore(@Body RecommendRequestVo requestVo);

    @POST("/im/recommend/new_house")
    Observable<BaseHttpResult<Boolean>> recommendNewHouse(@Body RecommendRequestVo requestVo);
}
