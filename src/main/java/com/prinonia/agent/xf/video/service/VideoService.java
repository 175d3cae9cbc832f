package com.prinonia.agent.xf.video.service;

import com.quavanor.mobile.mvvmcomponent.network.BaseHttpResult;
import com.prinonia.agent.xf.entity.option.request.InfoStreamAddRequest;
import com.prinonia.agent.xf.entity.option.respone.LoupanSimpleResponse;
import com.prinonia.agent.xf.entity.option.respone.UploadTokenResponse;
import com.prinonia.agent.xf.entity.pojo.InfoStreamShareVo;
import com.prinonia.agent.xf.entity.pojo.house.CellSearchSimpleRequest;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseListVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.agent.xf.entity.pojo.house.HouseListPageResult;
import com.prinonia.agent.xf.entity.pojo.video.VideoSimpleVo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 发布视频所需要的 网络请求 service
 *
 */
public interface VideoService {

    /**
     * 获取视频发布所需 token
     */
    @POST("/token/uploadToken.do")
    Observable<UploadTokenResponse> getUploadToken(@Query("clientId") String clientId, @Query("bucket") String bucket);


    /**
     * 上传信息流视频到服务器
     */
    @POST("/infoStream/addInfoStream")
    Observable<BaseHttpResult<Long>> publishInfoStream(@Body InfoStreamAddRequest request);


    /**
     * 获取二手房列表
     */
    @POST("/my_house/v2/common/list/{type}")
    Observable<BaseHttpResult<EsfHouseListVo>> loadEsfHouseList(@Path("type") int type, @Body EsfHouseSearchRequest request);


    // 获取新房列表tab
    @GET("/loupan/list/{type}")
    Observable<BaseHttpResult<LoupanSimpleResponse>> getMyHolderLoupanList(@Path("type") int type);


    // 搜索小区
    @POST("/cell/search")
    Observable<BaseHttpResult<List<CellVo>>> getSearchCells(@Body CellSearchSimpleRequest request);

    // 搜索新楼盘
    @GET("/agents/projects/list")
    Observable<BaseHttpResult<HouseListPageResult>> getSearchProjects(@QueryMap HashMap<String, String> data);


    // 获取信息流分享手册
    @GET("/infoStream/tutorial")
    Observable<BaseHttpResult<List<VideoSimpleVo>>> getInfoStreamTutorial();


    // 分享视频
    @GET("/infoStream/share/{infoStreamId}")
    Observable<BaseHttpResult<InfoStreamShareVo>> shareInfoStream(@Path("infoStreamId") long infoStreamId);
}
