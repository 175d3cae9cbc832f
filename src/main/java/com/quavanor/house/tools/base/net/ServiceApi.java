/*
 * Declares the Retrofit endpoints of the house tools backend. Each endpoint returns an RxJava
 * Flowable of a CommonResponse wrapper. Path placeholders such as agentId, cityId, houseType or
 * username are filled from @Path arguments, @QueryMap maps are appended as query parameters, and
 * @Body objects are serialized into the request body. RequestBuilder.getCommonApi turns the
 * interface into a live client by binding it to the base URL from getRequestPrefix and the headers
 * from generateHeader, so every call carries the platform, city, version, location and token
 * headers.
 */
package com.quavanor.house.tools.base.net;

import com.quavanor.house.tools.bean.AccountInfo;
import com.quavanor.house.tools.bean.CellListEntity;
import com.quavanor.house.tools.bean.ChannelList;
import com.quavanor.house.tools.bean.CityRegionItemEntity;
import com.quavanor.house.tools.bean.HouseInfo;
import com.quavanor.house.tools.bean.PhotoInfo;
import com.quavanor.house.tools.bean.PortPropertyDetailEntity;
import com.quavanor.house.tools.bean.PortPushRecordEntity;
import com.quavanor.house.tools.bean.PropertyDetailEntity;
import com.quavanor.house.tools.bean.ReddotInfo;
import com.quavanor.house.tools.bean.TempInfo;
import com.quavanor.house.tools.bean.TimeSelectItemEntity;
import com.quavanor.house.tools.bean.ToolInfoEntity;
import com.quavanor.house.tools.bean.request.AddEstateRequest;
import com.quavanor.house.tools.bean.request.AddToPortPropertyRequest;
import com.quavanor.house.tools.bean.request.PostPortPropertyRequest;
import com.quavanor.house.tools.bean.request.ReddotRequest;
import com.quavanor.house.tools.bean.respone.AddAccounRespone;
import com.prinonia.agent.xf.entity.option.request.LoginRequest;
import com.prinonia.agent.xf.entity.option.request.TokenRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Methods typed as a raw CommonResponse declare no data type, so callers can only rely on its code
 * and message; those typed CommonResponse<T> give T through getData. Retrofit Flowables send
 * nothing until subscribed, as addNewFlowableResp does on the io scheduler. When a reply passes
 * through PayLoadResp, a 200 with null data fails as -200, even for untyped calls such as
 * updateHouse or addHouse. A Boolean false from addToPortProperty or deletePortProperty still
 * passes, because only an Integer 0 is rejected. getHouseDetail and getNetworkHouse share the
 * /agents/{houseType}/ prefix and differ only in the list/ segment.
 */
public interface ServiceApi {

    //城市树形结构
    @GET("/agents/city/{cityId}/tree")
    Flowable<CommonResponse<CityRegionItemEntity>> getCityRegions(@Path("cityId") long cityId);

    //带看时间规则
    @GET("/agents/config/time/option")
    Flowable<CommonResponse<List<TimeSelectItemEntity>>> getTimeSelectItems();

    //获取首页
    @GET("/agents/{agentId}/tool/home")
    Flowable<CommonResponse<ToolInfoEntity>> getToolInfo(@Path("agentId") long agentId);

    //查询楼盘图片列表
    @GET("/agents/cell/photo/{type}/{cellId}")
    Flowable<CommonResponse<List<PhotoInfo>>> queryCellImg(@Path("type") int type, @Path("cellId") long cellId, @QueryMap HashMap<String, String> queryHashMap);

    //查询发布 模板列表
    @GET("/agents/agentHouse/templates")
    Flowable<CommonResponse<List<TempInfo>>> queryTempLates(@QueryMap HashMap<String, String> queryHashMap);

    //查询发布渠道列表
    @GET("/agents/{agentId}/channel/account/{type}")
    Flowable<CommonResponse<List<ChannelList>>> getQueryChannel(@Path("agentId") long agentId, @Path("type") long type);

    //添加或者编辑渠道
    @POST("/agents/{agentId}/account/login")
    Flowable<CommonResponse<AddAccounRespone>> addOrUpdateAccount(@Path("agentId") long agentId, @Body AccountInfo accountInfo);

    //上架补录
    @PUT("/agents/agentHouse/update")
    Flowable<CommonResponse> updateHouse(@Body HouseInfo info);

    //添加补录
    @POST("/agents/agentHouse/submit")
    Flowable<CommonResponse> addHouse(@Body HouseInfo houseInfo);

    //添加到个人房源
    @POST("/agents/agentHouse/add")
    Flowable<CommonResponse<Boolean>> addToPortProperty(@Body AddToPortPropertyRequest request);

    //添加关注楼盘
    @POST("/agents/subs/estate/add")
    Flowable<CommonResponse> addEstate(@Body AddEstateRequest request);

    //删除账号
    @DELETE("/agents/{agentId}/channel/{channelId}/account/{accountId}")
    Flowable<CommonResponse> deleteChannel(@Path("agentId") long agentId, @Path("channelId") long channelId, @Path("accountId") long accountId);

    //查询房源详情
    @GET("/agents/{houseType}/{houseId}")
    Flowable<CommonResponse<HouseInfo>> getHouseDetail(@Path("houseType") String houseType, @Path("houseId") long houseId);

    //删除个人房源
    @DELETE("/agents/agentHouse/delete")
    Flowable<CommonResponse<Boolean>> deletePortProperty(@QueryMap HashMap<String, String> queryHashMap);

    //获取个人房源
    @GET("/agents/agentHouse/list")
    Flowable<CommonResponse<List<PortPropertyDetailEntity>>> getPortProperty(@QueryMap HashMap<String, String> queryHashMap);

    //获取网络房源
    @GET("/agents/networkHouse/list/")
    Flowable<CommonResponse<List<PropertyDetailEntity>>> getOwnerProperty(@QueryMap HashMap<String, String> queryHashMap);

    //房源上架记录
    @GET("/agents/{agentId}/deliverRecord")
    Flowable<CommonResponse<List<PortPushRecordEntity>>> getPortPushRecord(@Path("agentId") long agentId, @QueryMap HashMap<String, String> queryHashMap);

    //登录
    @PUT("/agents/{username}/login")
    Flowable<CommonResponse<AgentOpeResponse>> login(@Path("username") String username, @Body LoginRequest loginRequest);

    //更新token
    @PUT("/agents/{userServerId}/token/update")
    Flowable<CommonResponse<String>> queryToken(@Path("userServerId") Long userServerId, @Body TokenRequest tokenRequest);

    //敏感词
    @GET("/agents/agentHouse/sensitivewords/check")
    Flowable<CommonResponse<List<String>>> sensitivewords(@QueryMap HashMap<String, String> queryHashMap);

    //按房源类型查询房源列表
    @GET("/agents/{houseType}/list/")
    Flowable<CommonResponse<List<HouseInfo>>> getNetworkHouse(@Path("houseType") String houseType, @QueryMap HashMap<String, String> queryHashMap);

    //房源上架
    @POST("/agents/{agentId}/deliver")
    Flowable<CommonResponse> postPortProperty(@Path("agentId") long agentId, @Body PostPortPropertyRequest request);

    //查询关注的楼盘
    @GET("/agents/subs/estates")
    Flowable<CommonResponse<CellListEntity>> getAttentionCell();

    /**
     * Posts a ReddotRequest and returns a ReddotInfo. GlobalRequestPresenter.reddot sends an empty
     * new request and reports the result under REQUEST_UN_READ (0x402, which is 1026), with no
     * loading page and no loadFinish call.
     */
    @POST("/agents/reddot/count")
    Flowable<CommonResponse<ReddotInfo>> reddot(@Body ReddotRequest request);

    /**
     * 查询经纪人的小区
     */
    @GET("/agents/{agentId}/profile/villages")
    Flowable<CommonResponse<List<HouseInfo>>> getVillages(@Path("agentId") long agentId, @QueryMap HashMap<String, String> queryHashMap);
}
