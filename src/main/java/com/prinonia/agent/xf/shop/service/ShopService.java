/*
 * Declares the Retrofit endpoints behind ShopModel as RxJava Observables; the base URL and headers
 * come from whichever Retrofit instance ShopModel binds it to. Most replies are wrapped in
 * BaseHttpResult with a typed payload, while the two counter-reset calls return a bare Object.
 * Path values fill URL segments, and each QueryMap method receives ShopModel's single "body" JSON
 * entry as a query parameter.
 */
package com.prinonia.agent.xf.shop.service;

import com.quavanor.mobile.mvvmcomponent.network.BaseHttpResult;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.option.respone.EsfShareContentResponse;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.MyReceiveZanVo;
import com.prinonia.agent.xf.entity.pojo.NewCountVo;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.entity.pojo.shop.NieghourhoodSortEntity;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustResultBean;
import com.prinonia.agent.xf.entity.pojo.shop.SquareEntity;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyListEntity;
import com.prinonia.agent.xf.shop.entity.CustRecordInfoVo;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ShopService {

    /**
     * Posts to the new-focus-count reset; it takes no arguments and its reply is not parsed into a
     * type.
     */
    @POST("/agents/mystore/clear_new_focus_count")
    Observable<Object> clearFansNum();

    /**
     * Posts to the new-zan-count reset, with an untyped reply like the call above.
     */
    @POST("/agents/mystore/clear_new_zan_count")
    Observable<Object> clearFocusNum();

    /**
     * custType here is the server-side value, and ShopModel adds one before calling.
     */
    @GET("/agents/mystore/cust/{custType}/{pageNo}/{pageSize}")
    Observable<BaseHttpResult<ShopCustResultBean>> getShopCust(@Path("custType") int custType, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * 获取客户拜访记录
     *
     * @param custId 客户id
     * @return
     */
    @GET("/agents/cust/{custId}/history_records")
    Observable<BaseHttpResult<List<CustRecordInfoVo>>> getShopCusRecordList(@Path("custId") String custId);


    /**
     * 获取商圈首页信息
     *
     * @return
     */
    @GET("/agents/mystore/agentInfo")
    Observable<BaseHttpResult<MyStoreAgentVo>> getShopMainInfo();

    /**
     * All three numbers are URL segments; for example (1, 1, 20) yields /infoStream/list/1/1/20.
     */
    @GET("/infoStream/list/{type}/{pageNo}/{pageSize}")
    Observable<BaseHttpResult<List<SquareEntity>>> getSquareInfo(@Path("type") long type, @Path("pageNo") long pageNo, @Path("pageSize") long pageSize);

    /**
     * 获取商圈列表
     *
     * @return
     */
    @GET("/agents/{agentId}/mystore/houses")
    Observable<BaseHttpResult<MyStorePropertyListEntity>> getMyStoreAttentionList(@Path("agentId") long agentId, @QueryMap HashMap<String, String> options);

    /**
     * 删除我的商圈的房源
     */
    @DELETE("/agents/{agentId}/mystore/houses")
    Observable<BaseHttpResult<String>> getMyStoreDeleteProperty(@Path("agentId") long agentId, @QueryMap HashMap<String, String> options);

    @GET("/agents/{agentId}/mystore/projects/share")
    Observable<BaseHttpResult<List<ShareContentEntity>>> getMyStoreShareContent(@Path("agentId") long agentId);

    @GET("/agents/rank/pv/city/{cityId}")
    Observable<BaseHttpResult<List<NieghourhoodSortEntity>>> getDistrictInfo(@Path("cityId") long cityId);

    @GET("/agents/rank/pv/district/{districtId}")
    Observable<BaseHttpResult<List<NieghourhoodSortEntity>>> getNieghourhoodSortInfo(@Path("districtId") long districtId);

    /**
     * The only method with a request body: Retrofit's converter serializes
     * UserProfileSubmitRequest and it is sent with PUT.
     */
    @PUT("/agents/{agentId}/info")
    Observable<BaseHttpResult<Boolean>> submitUserProfileInfo(@Path("agentId") long agentId, @Body UserProfileSubmitRequest request);

    /**
     * houseId is declared long while ShopModel passes an int, which widens without loss.
     */
    @GET("/agents/{agentId}/sharelink/{houseId}")
    Observable<BaseHttpResult<List<ShareContentResponse>>> getNewHouseShareContent(@Path("agentId") long agentId, @Path("houseId") long houseId);

    @GET("/config/share/house/{houseId}")
    Observable<BaseHttpResult<EsfShareContentResponse>> getEsfHouseShareContent(@Path("houseId") long houseId);

    /**
     * A GET whose extra data rides in the query map, so the JSON built in ShopModel.shareNotify
     * ends up in the URL.
     */
    @GET("/agents/share/{agentId}/notify/{type}")
    Observable<BaseHttpResult<String>> shareNotify(@Path("agentId") long agentId, @Path("type") int type, @QueryMap HashMap<String, String> options);

    @GET("/agents/mystore/new_count")
    Observable<BaseHttpResult<NewCountVo>> getNewNotification();

    @GET("/agents/mystore/receive_zan_List/{pageNo}/{pageSize}")
    Observable<BaseHttpResult<List<MyReceiveZanVo>>> getZanList(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

}
