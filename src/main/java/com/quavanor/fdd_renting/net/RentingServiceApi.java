/*
 * Retrofit interface for the rent endpoints. Each method returns an RxJava Flowable of
 * CommonResponse that wraps the payload. @QueryMap entries become query parameters, @Path values
 * are put into the URL template, and @Body objects are serialized as the request body. Because
 * every path starts with "/", Retrofit resolves it against the host root and drops any path
 * segment of the base URL. RentingRequestModel.getCommonApi builds instances of it with the
 * configured base URL and headers. MainListModel uses the banner, house list and filters
 * endpoints.
 */
package com.quavanor.fdd_renting.net;

import com.quavanor.fdd_renting.entity.RentRecommentHouseResponse;
import com.quavanor.nh.ddxf.center.Banner;
import com.quavanor.nh.ddxf.center.GuideAppointmentRequest;
import com.quavanor.nh.ddxf.center.GuideDetailResponse;
import com.quavanor.nh.ddxf.center.GuideRule;
import com.quavanor.nh.ddxf.center.HouseFilters;
import com.quavanor.nh.ddxf.center.OtherHouses;
import com.quavanor.nh.ddxf.center.RentHouseDetail;
import com.quavanor.nh.ddxf.center.RentHouseListResponse;
import com.quavanor.nh.ddxf.center.SignConfirmApplyRequest;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/*主列表接口*/
public interface RentingServiceApi {

    /**
     * 轮播图接口
     * @return
     */
    @GET("/agents/rent/banners")
    Flowable<CommonResponse<List<Banner>>> getHouseBanner();

    /**
     * 获取列表接口
     *
     * @return
     */
    @GET("/agents/rent/house/list")
    Flowable<CommonResponse<RentHouseListResponse>> getHouseList(@QueryMap Map<String, String> params);

    /**
     * 请求供应商列表
     * @param params
     * @return
     */
    @GET("/agents/rent/supplierHouse/list")
    Flowable<CommonResponse<OtherHouses>> getHouseSuppList(@QueryMap Map<String, String> params);
    /**
     * 获取房源详情
     * @return
     */
    @GET("/agents/rent/house/{itemId}/detail")
    Flowable<CommonResponse<RentHouseDetail>> getHouseDetail(@Path("itemId") long itemId);



    /**
     * 获取查询条件接口
     */
    @GET("/agents/rent/house/filters")
    Flowable<CommonResponse<HouseFilters>> getHouseFilters();

    /**
     * 获取推荐列表
     * @return
     */
    @GET("/agents/rent/house/recommend/list")
    Flowable<CommonResponse<RentRecommentHouseResponse>> getRentRecommendList();


    /**
     * 租房业务规则
     * @return
     */
    @GET("/agents/rent/guide/rules")
    Flowable<CommonResponse<GuideRule>> getRuleInfo();


    /**
     * Posts a GuideAppointmentRequest as the body; the response wraps a Long value.
     */
    @POST("/agents/rent/guide/apply")
    Flowable<CommonResponse<Long>> applyGuide(@Body GuideAppointmentRequest guideAppointmentRequest);

    /**
     * 查询预约详情
     * @param guildId
     * @return
     */
    @POST("/agents/rent/guide/{guildId}/detail")
    Flowable<CommonResponse<GuideDetailResponse>> getGuideDetail(@Path("guildId") long guildId);


    /**
     * 签约前确认
     */
    @POST("/agents/rent/sign/confirmApply")
    Flowable<CommonResponse<Long>> postMakeSureSign(@Body SignConfirmApplyRequest signConfirmApplyRequest);


}
