/*
 * Declares the Retrofit endpoints for agent statistics and the information-stream square: listing,
 * detail, upvote and cancel, report, delete, upvote list, comment list, adding a comment, and
 * share info. Every method returns an RxJava Observable of a BaseHttpResult wrapper. Path
 * placeholders are filled from the long arguments, and the POST calls also send a JSON body.
 * Retrofit resolves a path with a leading slash against the host root of the base URL, and a path
 * without one, such as the share endpoint, relative to the base URL's path.
 */
package com.prinonia.mobile.esfagent.newagent.service;

import com.quavanor.mobile.mvvmcomponent.network.BaseHttpResult;
import com.prinonia.mobile.esfagent.entity.HouseShareUrlVo;
import com.prinonia.mobile.esfagent.newagent.entity.XjjAgentDetailVo;
import com.prinonia.mobile.esfagent.square.entity.InfoStreamVo;
import com.prinonia.mobile.esfagent.square.entity.PutCommentRequest;
import com.prinonia.mobile.esfagent.square.entity.PutGoodRequest;
import com.prinonia.mobile.esfagent.square.entity.PutReportRequest;
import com.prinonia.mobile.esfagent.square.entity.SquareCommentListResponse;
import com.prinonia.mobile.esfagent.square.entity.SquareGoodListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * @decs: 星级经纪项目service
 */
@SuppressWarnings("All")
public interface XjjService {

    /**
     * The literal query string repeats calType four times, so every request asks for ACTION,
     * RESOURCE, ACHIEVEMENT and LAST_ACTION_RECORD together. Only agentId varies: 42 gives
     * /cal/agent/detail/42 followed by that query. XjjModel.queryAgentDetail passes its userId
     * here. Changing the set of calType values changes which parts of XjjAgentDetailVo the server
     * fills.
     */
    @GET("/cal/agent/detail/{agentId}?calType=ACTION&calType=RESOURCE&calType=ACHIEVEMENT&calType=LAST_ACTION_RECORD")
    Observable<BaseHttpResult<XjjAgentDetailVo>> queryAgentDetail(
            @Path("agentId") long agentId
    );


    /**
     * 广场信息
     * @param type 0 官方  1 指定  2 机构 3 品牌 4 项目 5个人
     * @param pageNo 当前页
     * @param pageSize 每页数量
     */
    @GET("/infoStream/list/{type}/{pageNo}/{pageSize}")
    Observable<BaseHttpResult<InfoStreamVo>> getSquareInfo(@Path("type") long type, @Path("pageNo") long pageNo, @Path("pageSize") long pageSize);

    /**
     * 根据ID获得信息流信息
     * @param infoStreamId 信息流ID
     */
    @GET("/infoStream/detail/{infoStreamId}")
    Observable<BaseHttpResult<InfoStreamVo.Record>> getSquareDetailInfo(@Path("infoStreamId") long infoStreamId);

    /**
     * 点赞
     * @param type 点赞类型 (1点赞 2取消)
     * @param infoStreamId 信息流
     */
    @POST("/infoStream/editUpvote/{type}/{infoStreamId}")
    Observable<BaseHttpResult<String>> putGoodInfo(@Path("type") long type, @Path("infoStreamId") long infoStreamId, @Body PutGoodRequest infoStreamId1);

    /**
     * 举报
     */
    @POST("/infoStream/report")
    Observable<BaseHttpResult<String>> putReportInfo(@Body PutReportRequest putReportRequest);

    /**
     * 删除
     * @param infoStreamId 信息流ID
     */
    @POST("/infoStream/delete/{infoStreamId}")
    Observable<BaseHttpResult<String>> putDeleteInfo(@Path("infoStreamId") long infoStreamId, @Body PutGoodRequest putGoodRequest);


    /**
     * 获得信息流的点赞列表
     *
     * @param infoStreamId 信息流ID
     * @param pageNum      当前页
     * @param pageSize     每页数量
     */
    @GET("/infoStream/upvoteList/{infoStreamId}/{pageNum}/{pageSize}")
    Observable<BaseHttpResult<SquareGoodListResponse>> getSquareGoodListInfo(@Path("infoStreamId") long infoStreamId
            , @Path("pageNum") long pageNum, @Path("pageSize") long pageSize);

    /**
     * 信息流页面-评论列表
     *
     * @param infoStreamId 信息流ID
     * @param pageNum      当前页
     * @param pageSize     每页数量
     */
    @GET("/infoStream/commentlist/{infoStreamId}/{pageNo}/{pageSize}")
    Observable<BaseHttpResult<SquareCommentListResponse>> getSquareCommentlistListInfo(@Path("infoStreamId") long infoStreamId
            , @Path("pageNo") long pageNum, @Path("pageSize") long pageSize);

    /**
     * 添加评论
     */
    @POST("/infoStream/addComment")
    Observable<BaseHttpResult<String>> putSquareCommentlistListInfo(@Body PutCommentRequest putCommentRequest);

    /**
     * 获取信息流分享信息
     */
    @GET("infoStream/share/{infoStreamId}")
    Observable<BaseHttpResult<HouseShareUrlVo>> getSquareShareDetailInfo(@Path("infoStreamId") long infoStreamId);
}
