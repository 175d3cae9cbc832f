/*
 * Declares the Retrofit endpoints the kdd and agent screens call: coupon redemption, port package
 * list, order creation, payment info, order history and cancellation, payment signing, and agent
 * statistics, info and followed houses. Each returns an RxJava Flowable of CommonResponse wrapping
 * the payload, so callers subscribe to a result instead of blocking. The paths start with "/", so
 * Retrofit resolves them against the host of the configured base URL and drops any path segment
 * the request prefix carries.
 */
package com.prinonia.agent.kdd.logic;

import com.prinonia.agent.xf.entity.option.request.OrderAddRequest;
import com.prinonia.agent.xf.entity.option.respone.SignResp;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.agent.xf.entity.pojo.kdd.CouponCodeInfo;
import com.prinonia.agent.xf.entity.pojo.kdd.OpenKddPayInfo;
import com.prinonia.agent.xf.entity.pojo.kdd.OrderPayInfo;
import com.prinonia.agent.xf.entity.pojo.kdd.PayRecordInfo;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The query-map endpoints for packages and order history get a single "body" entry holding a
 * fastjson string of the request object, as PortPresenter builds them. getSign takes Object
 * values, which Retrofit turns into query text with toString, and path values are filled into the
 * URL template from the parameter.
 */
public interface ServiceGjApi {

    /**
     * 优惠码
     */
    @PUT("/agents/port/couponCode/{couponCode}")
    Flowable<CommonResponse<CouponCodeInfo>> couponCode(@Path("couponCode") String couponCode);

    /**
     * 获取套餐列表
     */
    @GET("/agents/port/package/list")
    Flowable<CommonResponse<List<OpenKddPayInfo>>> getPortShop(@QueryMap HashMap<String, String> query);

    /**
     * 生成订单
     */
    @PUT("/agents/port/order/add")
    Flowable<CommonResponse<String>> orderAdd(@Body OrderAddRequest query);

    /**
     * 获取支付订单
     */
    @GET("/agents/port/order/apply/{orderId}")
    Flowable<CommonResponse<OrderPayInfo>> queryOrderPayInfo(@Path("orderId") String orderId);

    /**
     * 获取开通开单宝记录
     */
    @GET("/agents/port/order/list")
    Flowable<CommonResponse<List<PayRecordInfo>>> queryPortList(@QueryMap HashMap<String, String> query);

    /**
     * 取消订单
     */
    @POST("/agents/port/order/cancel/{orderId}")
    Flowable<CommonResponse<Boolean>> cancleOrder(@Path("orderId") long orderId);

    /**
     * 获取签名
     */
    @GET("/sign.htm")
    Flowable<CommonResponse<SignResp>> getSign(@QueryMap Map<String, Object> query);


    /**
     * 获取我的跟进中盘源信息
     */
    @GET("/agents/{agentId}/lead/statis")
    Flowable<CommonResponse<MyHoldStaticInfoEntity>> getAgentHoldStatic(@Path("agentId") int agentId, @QueryMap HashMap<String, String> query);

    /**
     * 获取经纪人信息
     */
    @GET("/agents/{agentId}/myinfo")
    Flowable<CommonResponse<AgentInfoEntity>> getMyInfo(@Path("agentId") long agentId);

    /**
     * 获取跟进中的房源列表
     */
    @GET("/agents/lead/houses")
    Flowable<CommonResponse<List<HoldPropertyEntity>>> getAgentHoldProperty(@QueryMap HashMap<String, String> query);
}
