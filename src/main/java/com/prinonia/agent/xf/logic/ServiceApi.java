/*
 * Declares the agent app's HTTP endpoints as a Retrofit interface, so Retrofit generates the
 * implementation and no method carries logic of its own. Each method maps one verb and URL
 * template to a typed result: @Path arguments fill the braces in the template, @QueryMap entries
 * become the query string, and @Body objects are serialized by the configured converter. Almost
 * every method wraps its payload in CommonResponse inside an RxJava Flowable, so Retrofit needs an
 * RxJava call adapter to build them; queryPeportRecord instead yields the raw body as a String.
 * The methods share no state, and nothing requires calling them in any order. Several pairs hit
 * the same URL with different result types; for example, three methods read /agents/projects/list.
 */
package com.prinonia.agent.xf.logic;

import com.quavanor.app.vo.SplashDto;
import com.prinonia.agent.xf.entity.option.request.AddSelfCustRequest;
import com.prinonia.agent.xf.entity.option.request.ApplyCooperateRequest;
import com.prinonia.agent.xf.entity.option.request.BindAxbTelRequest;
import com.prinonia.agent.xf.entity.option.request.BindStoreRequest;
import com.prinonia.agent.xf.entity.option.request.ChangePhoneRequest;
import com.prinonia.agent.xf.entity.option.request.CommentRequest;
import com.prinonia.agent.xf.entity.option.request.CustomerFllowerWriteRequest;
import com.prinonia.agent.xf.entity.option.request.FindPsRequest;
import com.prinonia.agent.xf.entity.option.request.InitiativeFillPhoneRequest;
import com.prinonia.agent.xf.entity.option.request.LoginRequest;
import com.prinonia.agent.xf.entity.option.request.ModifyPropertyDialyRequest;
import com.prinonia.agent.xf.entity.option.request.ModifyPwdRequest;
import com.prinonia.agent.xf.entity.option.request.MyStoreRequest;
import com.prinonia.agent.xf.entity.option.request.PortraitRequest;
import com.prinonia.agent.xf.entity.option.request.PostIdCardRequest;
import com.prinonia.agent.xf.entity.option.request.PosterReportRequest;
import com.prinonia.agent.xf.entity.option.request.PreRecordRequest;
import com.prinonia.agent.xf.entity.option.request.PushRedDotRequest;
import com.prinonia.agent.xf.entity.option.request.RecordCustomerRequest;
import com.prinonia.agent.xf.entity.option.request.RedDotRequest;
import com.prinonia.agent.xf.entity.option.request.RegisterRequest;
import com.prinonia.agent.xf.entity.option.request.ShortLinkRequest;
import com.prinonia.agent.xf.entity.option.request.TokenRequest;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.option.respone.AgentHoldLeadPortResponse;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.entity.option.respone.CommentResponse;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.CityEntity;
import com.prinonia.agent.xf.entity.pojo.CityListEntity;
import com.prinonia.agent.xf.entity.pojo.CustomerEntity;
import com.prinonia.agent.xf.entity.pojo.H5LinkConfigEntity;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.NewCountVo;
import com.prinonia.agent.xf.entity.pojo.OperatingActivityInfoEntity;
import com.prinonia.agent.xf.entity.pojo.PreRecordEntity;
import com.prinonia.agent.xf.entity.pojo.RecentlyMessageEntity;
import com.prinonia.agent.xf.entity.pojo.RedDotResponseEntity;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.entity.pojo.StoreStatusVo;
import com.prinonia.agent.xf.entity.pojo.UnreadMessageEntity;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.agent.AgentVillageEntity;
import com.prinonia.agent.xf.entity.pojo.article.CategoryInfo;
import com.prinonia.agent.xf.entity.pojo.article.NewsMsgInfo;
import com.prinonia.agent.xf.entity.pojo.customer.BrokerScoreEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CertificateEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerBaseInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FillPhoneListEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FollowRecord;
import com.prinonia.agent.xf.entity.pojo.customer.RecommendPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.AgentBroadCastEntity;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectEntity;
import com.prinonia.agent.xf.entity.pojo.house.CustRecordDetailListEntity;
import com.prinonia.agent.xf.entity.pojo.house.EsfOrRentKDDStaticEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.HouseListPageResult;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyDetailRecommendPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyHoldInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.PropertyLiveEntity;
import com.prinonia.agent.xf.entity.pojo.house.SuperCustomerFullEntity;
import com.prinonia.agent.xf.entity.pojo.house.UnHoldKddPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.HotTopicEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.IndexOperationPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.SecondHouseApplyEntity;
import com.prinonia.agent.xf.entity.pojo.house.flat.FlatDetailEntity;
import com.prinonia.agent.xf.entity.pojo.im.AgentQAEntity;
import com.prinonia.agent.xf.entity.pojo.im.MessageTabListEntity;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyListResponse;
import com.prinonia.agent.xf.entity.pojo.im.ReddoteInfo;
import com.prinonia.agent.xf.entity.pojo.im.SystemMessageItemEntity;
import com.prinonia.agent.xf.entity.pojo.main.AllCardResultBean;
import com.prinonia.agent.xf.entity.pojo.main.HomeIconListBean;
import com.prinonia.agent.xf.entity.pojo.my.AdvanceCommisionPageEntity;
import com.prinonia.agent.xf.entity.pojo.my.CommissionEntity;
import com.prinonia.agent.xf.entity.pojo.my.CreditInfo;
import com.prinonia.agent.xf.entity.pojo.my.CreditListEntity;
import com.prinonia.agent.xf.entity.pojo.my.PostVo;
import com.prinonia.agent.xf.entity.pojo.my.PrivilegeInfo;
import com.prinonia.agent.xf.entity.pojo.my.UserProfileEntity;
import com.prinonia.agent.xf.entity.pojo.store.MyStoreAgentInfo;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyListEntity;
import com.prinonia.agent.xf.entity.pojo.update.FddGlobalConfigVo;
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
 * @description: 网络请求管理类
 */
public interface ServiceApi {

    /**
     * The int is written into the {type} segment as its decimal text, so type 2 gives GET
     * /agents/splash/list/2. Because the template starts with "/", Retrofit resolves it against
     * the host of the base URL and drops any path the base URL has. This rule applies to every
     * endpoint in this interface.
     */
    @GET("/agents/splash/list/{type}")
    Flowable<CommonResponse<List<SplashDto>>> splashInfosRequest(@Path("type") int type);


    /***********验证码**********/

    @GET("/agents/{mobile}/authcode/{type}")
    Flowable<CommonResponse<String>> queryAuthcode(@Path("mobile") String mobile,
                                                   @Path("type") int type);

    /**
     * 获取真实客户资料信息(请求接口)
     */
    @GET("/agents/{agentId}/custs/{mobile}/base")
    Flowable<CommonResponse<CustomerInfoEntity>> setCustomerInfo(@Path("agentId") int agentId,
                                                                 @Path("mobile") String mobile);

    /**
     * @description 获取首页图标
     */
    @GET("/agents/home/icons")
    Flowable<CommonResponse<List<HomeIconListBean>>> queryHomeIcon();

    /**
     * @description 获取首页卡片
     */
    @GET("/agents/all_card")
    Flowable<CommonResponse<AllCardResultBean>> allCard();

    /**
     * @description 用户登录
     */
    @PUT("/agents/{username}/login")
    Flowable<CommonResponse<AgentOpeResponse>> login(@Path("username") String username,
                                                     @Body LoginRequest request);

    /**
     * @description 用户注册
     */
    @PUT("/agents/register")
    Flowable<CommonResponse<AgentOpeResponse>> register(@Body RegisterRequest request);

    /**
     * @description 退出登录
     */
    @PUT("/agents/{agentId}/logout")
    Flowable<CommonResponse<String>> logOutApp(@Path("agentId") long agentId);

    /**
     * @description 获取经纪人信息
     */
    @GET("/agents/{agentId}/myinfo")
    Flowable<CommonResponse<AgentInfoEntity>> getMyInfo(@Path("agentId") long agentId);

    /**
     * @param storeId 门店id
     * @description 绑定门店
     */
    @PUT("/agents/{agentId}/store/{storeId}")
    Flowable<CommonResponse> bindStore(@Path("agentId") int agentId,
                                       @Path("storeId") String storeId,
                                       @Body BindStoreRequest request);

    /**
     * @description 获取门店状态
     */
    @GET("/agents/{agentId}/store/status")
    Flowable<CommonResponse<StoreStatusVo>> fetchStoreStatus(@Path("agentId") int agentId);

    /**
     * @description 离开门店
     */
    @DELETE("/agents/users/stores/")
    Flowable<CommonResponse> leaveStore();

    /**
     * @description 忽略推荐客户
     */
    @GET("/agents/custs/potential/houses/{houseId}/{custId}/{configId}/{reasonId}")
    Flowable<CommonResponse<Boolean>> ignoreCustomer(@Path("houseId") int houseId,
                                                     @Path("custId") int custId,
                                                     @Path("configId") int configId,
                                                     @Path("reasonId") int reasonId);

    /**
     * @description 服务约定
     */
    @PUT("/agents/stores")
    Flowable<CommonResponse<String>> applyCooperate(@Body ApplyCooperateRequest request);

    /**
     * @description 通过门店code绑定门店
     */
    @PUT("/agents/users/stores/{storeCode}")
    Flowable<CommonResponse<AgentInfoEntity.StoreAuditRecord>> newBindStore(@Path("storeCode") String storeCode);

    /**
     * @param storeCode 门店code
     * @param agentId   经纪人id
     * @description 查询门店信息
     */
    @GET("/agents/{agentId}/store/{storeCode}/info")
    Flowable<CommonResponse<String>> verifyByStoreName(@Path("agentId") String agentId,
                                                       @Path("storeCode") String storeCode);

    /**
     * 查询门店信息
     *
     * @param agentId 经纪人id
     * @param storeId 门店id
     */
    @GET("/agents/{agentId}/store/{storeId}/info")
    Flowable<CommonResponse<String>> verifyByStoreName(@Path("agentId") int agentId,
                                                       @Path("storeId") String storeId);

    /**
     * 获取H5配置
     */
    @GET("/agents/config")
    Flowable<CommonResponse<H5LinkConfigEntity>> fetchH5LinkConfig();


    /********* 找个客户 IM **********/

    /**
     * 删除群帖子的评论
     *
     * @param agentId
     * @param topicKey
     * @return
     */
    @DELETE("/agents/{agentId}/group/comment/{topicKey}/delete")
    Flowable<CommonResponse<Boolean>> deletePostReply(@Path("agentId") int agentId,
                                                      @Path("topicKey") String topicKey);

    /**
     * 举报群里的评论/帖子
     *
     * @param agentId
     * @param topicKey
     */
    @POST("/agents/{agentId}/group/{topicKey}/alarm")
    Flowable<CommonResponse<Boolean>> alarmRequest(@Path("agentId") int agentId,
                                                   @Path("topicKey") String topicKey,
                                                   @Body CommentRequest request);

    /**
     * 群里面回复评论/帖子
     *
     * @param agentId
     * @param topicKey
     */
    @POST("/agents/{agentId}/group/{topicKey}/comment")
    Flowable<CommonResponse<CommentResponse>> replyOrCommentPost(@Path("agentId") int agentId,
                                                                 @Path("topicKey") String topicKey,
                                                                 @Body CommentRequest request);

    /**
     * 帖子点赞
     *
     * @param agentId
     * @param topicKey
     */
    @POST("/agents/{agentId}/group/{topicKey}/commend")
    Flowable<CommonResponse<Boolean>> toPostUpOrNot(@Path("agentId") int agentId,
                                                    @Path("topicKey") String topicKey);

    /**
     * 获取帖子列表
     *
     * @param path     【0：作者的所有帖子、热点话题；1：除去楼盘热点话题以外的所有帖子】
     * @param houseId  【后台说如果是0就不用穿houseId，如果是1就要传】
     * @param pageBean
     */
    @GET("/agents/topic/{type}/{houseId}/all")
    Flowable<CommonResponse<List<PostVo>>> toRequstData(@Path("type") int path,
                                                        @Path("houseId") int houseId,
                                                        @QueryMap HashMap<String, String> pageBean);


    /**
     * 删除帖子
     *
     * @param agentId
     * @param topicKey
     */
    @DELETE("/agents/{agentId}/group/{topicKey}/delete")
    Flowable<CommonResponse<Boolean>> toPostDelete(@Path("agentId") int agentId,
                                                   @Path("topicKey") String topicKey);

    /**
     * 取消帖子点赞
     *
     * @param agentId
     * @param topicKey
     */
    @DELETE("/agents/{agentId}/group/{topicKey}/commend")
    Flowable<CommonResponse<Boolean>> toPostUpOrNotScan(@Path("agentId") int agentId,
                                                        @Path("topicKey") String topicKey);

    /**
     * 查询最近的群消息
     *
     * @param agentId
     */
    @GET("/agents/{agentId}/groups/msg/1")
    Flowable<CommonResponse<List<RecentlyMessageEntity>>> quearyLastMsgDot(@Path("agentId") String agentId);

    /**
     * <p>
     * "updateLevel": "",//更新级别 SelectiveUpdate-选择更新，ForceUpdate-强制更新，SuggestUpdate-建议更新
     * "updateLog": "",//更新日志
     * "updateUrl": "",//跳转链接
     * "updateVersion": "",//版本号
     * "updateVersionCode": ""//编码
     */

    @GET("/agents/setting/appconfig")
    Flowable<CommonResponse<FddGlobalConfigVo>> updateConfig();

    /**
     * 广告列表
     */
    @GET("/agents/{agentId}/banners")
    Flowable<CommonResponse<AdvertisementBannerListRespone>> getBannerInfo(@Path("agentId") long agentId,
                                                                           @QueryMap HashMap<String, String> key);

    /**
     * 获取IM 红点红点
     *
     * @return
     */
    @POST("/agents/reddot/count/chat")
    Flowable<CommonResponse<RedDotResponseEntity>> fetchIMRedDot(@Body RedDotRequest request);

    /**
     * 获取消息红点
     *
     * @return
     */
    @POST("/agents/reddot/count")
    Flowable<CommonResponse<RedDotResponseEntity>> fetchPushMsgRedDot(@Body PushRedDotRequest request);

    /**
     * 获取消息总红点
     *
     * @return
     */
    @GET("/agents/reddot/count/push")
    Flowable<CommonResponse<ReddoteInfo>> queryReddot();

    /**
     * 申请开通二手房功能
     *
     * @param agentId
     */
    @GET("/agents/{agentId}/secondhouse/request")
    Flowable<CommonResponse<String>> applyOpenSecondHouse(@Path("agentId") int agentId);

    /**
     * 分享数据
     */
    @GET("/agents/share/{agentId}/notify/{type}")
    Flowable<CommonResponse> shareNotify(@Path("agentId") long agentId,
                                         @Path("type") int type,
                                         @QueryMap HashMap<String, String> param);

    /**
     * 根据分享id获取分享内容
     *
     * @param shareId
     */
    @GET("/agents/settings/share/{shareId}")
    Flowable<CommonResponse<ShareContentEntity>> loadShareContentByShareId(@Path("shareId") int shareId);

    /**
     * 经纪人绑定租户电话
     *
     * @param agentId
     * @param request
     */
    @PUT("/agents/{agentId}/callNumber")
    Flowable<CommonResponse<Boolean>> bindAxbTel(@Path("agentId") long agentId, @Body BindAxbTelRequest request);

    /**
     * 获取城市列表
     */
    @GET("/agents/city/{cityId}/list")
    Flowable<CommonResponse<CityListEntity>> getCityList(@Path("cityId") long cityId);

    /**
     * 获取城市区域列表
     */
    @GET("/agents/district/{cityId}")
    Flowable<CommonResponse<List<CityEntity>>> requestCityRegion(@Path("cityId") long cityId);

    /**
     * 获取最近报备的楼盘列表
     *
     * @param agentId
     */
    @GET("/agents/{agentId}/projects/recentReport/{number}")
    Flowable<CommonResponse<List<HouseListView>>> fetchRecentRecordHouses(@Path("agentId") long agentId,
                                                                          @Path("number") int number,
                                                                          @QueryMap HashMap<String, String> key);

    /**
     * 修改注册手机号(新旧手机号验证修改)
     *
     * @param agentId
     * @param mobileOld
     * @param request
     * @return
     */
    @PUT("/agents/{agentId}/binding/{mobileOld}")
    Flowable<CommonResponse<String>> changePhone(@Path("agentId") long agentId,
                                                 @Path("mobileOld") String mobileOld,
                                                 @Body ChangePhoneRequest request);

    /**
     * 修改登录密码(忘记密码)
     */
    @PUT("/agents/{mobile}/info/newpassword")
    Flowable<CommonResponse<String>> findPsword(@Path("mobile") String mobile,
                                                @Body FindPsRequest request);

    @PUT("/agents/{mobile}/info/password")
    Flowable<CommonResponse<String>> modifyLoginPwd(@Path("mobile") String mobile,
                                                    @Body ModifyPwdRequest request);

    /**
     * 绑定身份证
     */
    @PUT("/agents/{agentId}/bindIdCard")
    Flowable<CommonResponse> postIdCard(@Path("agentId") int agentId,
                                        @Body PostIdCardRequest postIdCardRequest);

    /**
     * 获取意向客户信息
     */
    @GET("/agents/{agentId}/custs/{type}/list")
    Flowable<CommonResponse<List<CustomerEntity>>> getCusotmerListByKey(@Path("agentId") int agentId,
                                                                        @Path("type") int type,
                                                                        @QueryMap HashMap<String, String> map);

    /**
     * 推荐意向客户
     */
    @POST("/agents/{agentId}/custs/{mobile}")
    Flowable<CommonResponse> customerRecommend(@Path("agentId") int agentId,
                                               @Path("mobile") String mobile,
                                               @Body CustomerBaseInfoEntity map);

    /**
     * 报备客户
     */
    @PUT("/agents/{agentId}/custs/{mobile}/record")
    Flowable<CommonResponse<CustomerInfoEntity>> recordHouse(@Path("agentId") int agentId,
                                                             @Path("mobile") String mobile,
                                                             @Body RecordCustomerRequest request);

    /**
     * 主动补全客户手机号
     */
    @PUT("/agents/{agentId}/cust/mobile")
    Flowable<CommonResponse<FillPhoneListEntity>> intiativeFillPhone(@Path("agentId") int agentId,
                                                                     @Body InitiativeFillPhoneRequest request);

    /**
     * 发送消息-重新发送(获取详情)
     */
    @PUT("/agents/{agentId}/guide/{guideId}/sms")
    Flowable<CommonResponse> resendMessage(@Path("agentId") int agentId, @Path("guideId") long guideId);

    /**
     * 重新发送引导短信
     */
    @PUT("/agents/{agentId}/custs/{custMobile}/guide/{projectId}/sms")
    Flowable<CommonResponse> resendMessage(@Path("agentId") int agentId,
                                           @Path("custMobile") String custMobile,
                                           @Path("projectId") int projectId);

    /**
     * 上传头像服务器
     *
     * @param agentId
     * @param request
     * @return
     */
    @PUT("/agents/{agentId}/info/portrait")
    Flowable<CommonResponse<String>> submitPortrait(@Path("agentId") long agentId,
                                                    @Body PortraitRequest request);

    /**
     * 提交用户名称资料
     *
     * @param agentId
     * @param request
     * @return
     */
    @PUT("/agents/{agentId}/info")
    Flowable<CommonResponse<Boolean>> submitUserProfileInfo(@Path("agentId") long agentId,
                                                            @Body UserProfileSubmitRequest request);

    /**
     * 获取用户资料信息
     *
     * @param agentId 经纪人id
     */
    @GET("/agents/{agentId}/profile")
    Flowable<CommonResponse<UserProfileEntity>> getUserProfileInfo(@Path("agentId") long agentId);

    /**
     * 获取经纪人的小区
     *
     * @param agentId 经纪人id
     */
    @GET("/agents/{agentId}/profile/villages")
    Flowable<CommonResponse<List<AgentVillageEntity>>> getAgentVillages(@Path("agentId") long agentId,
                                                                        @QueryMap HashMap<String, String> map);

    /**
     * 分页查询新闻信息
     */
    @GET("/agents/news/article")
    Flowable<CommonResponse<List<NewsMsgInfo>>> queryNewSmg(@QueryMap HashMap<String, String> param);

    /**
     * 获取楼盘列表
     */
    @GET("/agents/projects/list")
    Flowable<CommonResponse<HouseListPageResult>> getRecommendProjects(@QueryMap HashMap<String, String> map);

    /**
     * 获取楼盘列表
     */
    @GET("/agents/projects/list")
    Flowable<CommonResponse<HouseListPageResult>> getSearchProjects(@QueryMap HashMap<String, String> map);

    /**
     * 获取跨城楼盘
     */
    @GET("/agents/houses/cross")
    Flowable<CommonResponse<CrossCityProjectEntity>> getCrossCityProject(@QueryMap HashMap<String, String> map);

    /**
     * 楼盘详情
     */
    @GET("/agents/houses/{houseId}")
    Flowable<CommonResponse<HouseDetailResponse>> getPropertyDetail(@Path("houseId") int houseId);

    /**
     * 获取楼盘分享信息
     *
     * @param houseId
     * @param agentId
     */
    @GET("/agents/{agentId}/sharelink/{houseId}")
    Flowable<CommonResponse<List<ShareContentResponse>>> getShareProject(@Path("agentId") int agentId,
                                                                         @Path("houseId") int houseId);

    /**
     * @description 找客户入口数据接口
     */
    @GET("/agents/{agentId}/cust/{mobile}/custmatchproject/{type}")
    Flowable<CommonResponse<RecommendPropertyEntity>> fetchRecommendPropertyList(@Path("agentId") int agentId
            , @Path("mobile") String mobile
            , @Path("type") int type);

    /**
     * @description 上传经纪人就业证书
     */
    @POST("/agents/{agentId}/guide/{guideId}/Cert")
    Flowable<CommonResponse> uploadCertificate(@Path("agentId") int agentId,
                                               @Path("guideId") long guideId,
                                               @Body CertificateEntity certificateEntity);

    /**
     * @description 上传引导认证信息
     */
    @POST("/agents/{agentId}/custs/guide")
    Flowable<CommonResponse<ApplicationFormEntity>> uploadGuideIdentification(@Path("agentId") long agentId,
                                                                              @Body GuideIdentifyRequest request);

    /**
     * @description 评价经纪人
     */
    @POST("/agents/{agentId}/broker/{brokerId}/evaluate")
    Flowable<CommonResponse> gradeBroker(@Path("agentId") int agentId,
                                         @Path("brokerId") int brokerId,
                                         @Body BrokerScoreEntity brokerScoreEntity);

    /**
     * 获取二手、租房引导信息
     *
     * @param agentId
     * @param guideId
     */
    @GET("/agents/{agentId}/guide/{guideId}/apply")
    Flowable<CommonResponse<ApplicationFormEntity>> getApplicationFormInfo(@Path("agentId") long agentId,
                                                                           @Path("guideId") long guideId);

    /**
     * 保存并提交楼盘动态
     *
     * @param agentId
     * @param projectId
     * @param request
     * @return
     */
    @POST("/agents/{agentId}/projects/{projectId}/article")
    Flowable<CommonResponse> submitPropertyDialy(@Path("agentId") long agentId,
                                                 @Path("projectId") int projectId,
                                                 @Body ModifyPropertyDialyRequest request);

    /**
     * 修改保存楼盘动态
     *
     * @param agentId
     * @param projectId
     * @param request
     * @return
     */
    @PUT("/agents/{agentId}/projects/{projectId}/article")
    Flowable<CommonResponse> modifyPropertyDialy(@Path("agentId") long agentId,
                                                 @Path("projectId") int projectId,
                                                 @Body ModifyPropertyDialyRequest request);

    /**
     * 删除楼盘动态
     *
     * @param agentId
     * @param projectId
     * @param articleId
     * @return
     */
    @DELETE("/agents/{agentId}/projects/{projectId}/article/{articleId}")
    Flowable<CommonResponse> deletePropertyDialy(@Path("agentId") long agentId,
                                                 @Path("projectId") int projectId,
                                                 @Path("articleId") int articleId);

    /**
     * 获取楼盘的动态
     *
     * @param agentId
     * @param request
     * @return
     */
    @GET("/agents/{agentId}/projects/article")
    Flowable<CommonResponse<PropertyDialyListResponse>> getPropertyDialyList(@Path("agentId") long agentId,
                                                                             @QueryMap HashMap<String, String> request);

    /**
     * 增加楼盘收藏
     *
     * @param agentId
     * @param projectId
     */
    @PUT("/agents/{agentId}/projects/{houseId}/follow")
    Flowable<CommonResponse> requestAddHouseCare(@Path("agentId") int agentId, @Path("houseId") int projectId);

    /**
     * 获取直播间列表
     */
    @GET("/agents/live/rooms/houses/{houseId}")
    Flowable<CommonResponse<List<PropertyLiveEntity>>> getPropertyLive(@Path("houseId") int houseId,
                                                                       @QueryMap HashMap<String, String> key);


    /**
     * 预约/引导
     *
     * @param agentId
     * @param request 楼盘接口
     */
    @POST("/agents/{agentId}/custs/prerecord")
    Flowable<CommonResponse<PreRecordEntity>> preRecordOrGuide(@Path("agentId") long agentId,
                                                               @Body PreRecordRequest request);

    /**
     * 推送回执
     *
     * @param agentId
     * @param pushId
     */
    @GET("/agents/{agentId}/push/{pushId}")
    Flowable<CommonResponse<String>> putAgentPush(@Path("agentId") long agentId, @Path("pushId") long pushId);

    /**
     * 获取楼盘持有统计信息
     *
     * @param agentId
     * @param houseId
     */
    @GET("/agents/{agentId}/projects/{houseId}/lead/statis")
    Flowable<CommonResponse<PropertyHoldInfoEntity>> getAgentHoldInfo(@Path("agentId") int agentId,
                                                                      @Path("houseId") int houseId,
                                                                      @QueryMap HashMap<String, String> key);

    /**
     * 经纪人持有楼盘
     *
     * @param houseId
     * @param leadPortId
     * @return
     */
    @POST("/agents/projects/{projectId}/watch/{leadportId}")
    Flowable<CommonResponse> agentHoldProperty(@Path("projectId") int houseId, @Path("leadportId") long leadPortId);


    /**
     * 经纪人取消持有楼盘
     *
     * @param houseId
     * @param leadPortId
     * @return
     */
    @DELETE("/agents/projects/{projectId}/watch/{leadportId}")
    Flowable<CommonResponse> agentUnHoldProperty(@Path("projectId") int houseId,
                                                 @Path("leadportId") long leadPortId);

    /**
     * 获取我的持有楼盘
     *
     * @param hashMap
     * @return
     */
    @GET("/agents/lead/houses")
    Flowable<CommonResponse<List<HoldPropertyEntity>>> getAgentHoldProperty(@QueryMap HashMap<String, String> hashMap);

    /**
     * 查询经纪人进入人二手房、租房模块
     *
     * @param businessType
     */
    @GET("/agents/port/use/{businessType}")
    Flowable<CommonResponse<EsfOrRentKDDStaticEntity>> getEsfOrRentAgentHoldStatic(@Path("businessType") int businessType);

    /**
     * 获取我的持有楼盘所有统计
     *
     * @param agentId
     * @param hashMap
     * @return
     */
    @GET("/agents/{agentId}/lead/statis")
    Flowable<CommonResponse<MyHoldStaticInfoEntity>> getAgentHoldStatic(@Path("agentId") int agentId,
                                                                        @QueryMap HashMap<String, String> hashMap);

    /**
     * 获取持有楼盘
     *
     * @param agentId
     * @param projectId
     * @return
     */
    @GET("/agents/{agentId}/projects/{projectId}/leadPorts")
    Flowable<CommonResponse<AgentHoldLeadPortResponse>> agentPropertyLead(@Path("agentId") int agentId,
                                                                          @Path("projectId") int projectId);

    /**
     * 楼盘详情推荐的楼盘
     *
     * @param projectId
     * @return
     */
    @GET("/agents/projects/{houseId}/recommend")
    Flowable<CommonResponse<List<PropertyDetailRecommendPropertyEntity>>> getPropertyRecommend(@Path("houseId") int projectId);

    /**
     * 会话列表
     *
     * @param cityId
     * @return
     */
    @GET("/agents/messages/list/{cityId}")
    Flowable<CommonResponse<List<MessageTabListEntity>>> getMessageTabList(@Path("cityId") long cityId);

    /**
     * 查询楼盘列表
     *
     * @param map 查询参数
     */
    @GET("/agents/projects/list")
    Flowable<CommonResponse<CustRecordDetailListEntity>> fetchProjectList(@QueryMap HashMap<String, String> map);

    /**
     * 获取消息列表
     *
     * @param type
     * @param cityId
     * @return
     */
    @GET("/agents/messages/list/types/{type}")
    Flowable<CommonResponse<List<SystemMessageItemEntity>>> querySystemMessage(@Path("type") long type,
                                                                               @QueryMap HashMap<String, String> cityId);

    /**
     * 查询经纪人,户型图某个户型图详情
     *
     * @param agentId
     * @param flatId
     */
    @GET("/agents/{agentId}/flats/{flatId}")
    Flowable<CommonResponse<FlatDetailEntity>> loadHouseTypeDetail(@Path("agentId") int agentId, @Path("flatId") int flatId);


    /**
     * 经纪人点击常见问题/或更多问题的时候
     *
     * @return
     */
    @GET("/agents/messages/question")
    Flowable<CommonResponse<AgentQAEntity>> getQADetail();

    /**
     * 经纪人点击常见问题/或更多问题的详情
     *
     * @return
     */
    @POST("/agents/messages/question")
    Flowable<CommonResponse<String>> clickQADetail();

    /**
     * 获取未持有楼盘列表
     *
     * @param agentId
     * @return
     */
    @GET("/agents/{agentId}/houses/recommend/unwatch")
    Flowable<CommonResponse<List<UnHoldKddPropertyEntity>>> getUnHoldPropertyList(@Path("agentId") long agentId);


    /**
     * 获取通知栏消息条数
     *
     * @param agentId
     * @return
     */
    @GET("/agents/{agentId}/message/unread")
    Flowable<CommonResponse<UnreadMessageEntity>> fetchUnreadMessageNum(@Path("agentId") long agentId);


    /**
     * 经纪人未持有楼盘我要推荐/楼盘详情我要推荐
     *
     * @param agentId
     * @param custMobile
     * @param request
     * @return
     */
    @PUT("/agents/{agentId}/custs/{mobile}/follow/{saasCustId}")
    Flowable<CommonResponse> customerFllowerWrite(@Path("agentId") long agentId,
                                                  @Path("mobile") String custMobile,
                                                  @Path("saasCustId") int SaasCustId,
                                                  @Body CustomerFllowerWriteRequest request);

    /**
     * 经纪人未持有楼盘我要推荐/楼盘详情我要推荐跟进列表
     *
     * @param agentId
     * @param custMobile
     * @param request
     * @return
     */
    @GET("/agents/{agentId}/custs/{mobile}/follow/{saasCustId}")
    Flowable<CommonResponse<List<FollowRecord>>> queryCustsFollow(@Path("agentId") int agentId
            , @Path("mobile") String custMobile
            , @Path("saasCustId") int saasCustId
            , @QueryMap HashMap<String, String> request);

    /**
     * 经纪人未持有楼盘我要推荐/楼盘详情我要推荐跟进列表详情(客户详情)
     *
     * @param custMobile
     * @param projectId
     * @param request
     * @return
     */
    @GET("/agents/custs/record/{mobile}/{projectId}/detail")
    Flowable<CommonResponse<CustomerInfoEntity>> queryRecordDetail(@Path("mobile") String custMobile
            , @Path("projectId") int projectId
            , @QueryMap HashMap<String, String> request);

    /**
     * userServerId is a boxed Long, so a null value passes the compiler but makes Retrofit reject
     * the request with IllegalArgumentException before sending. A value of 42 becomes PUT
     * /agents/42/token/update, and the TokenRequest body is serialized as the request entity. The
     * server's answer comes back as the String payload of the CommonResponse.
     */
    @PUT("/agents/{userServerId}/token/update")
    Flowable<CommonResponse<String>> queryToken(@Path("userServerId") Long userServerId,
                                                @Body TokenRequest request);

    /**
     * @param agentId 经纪人id
     * @description 检索非自助录入试探列表，对应客客带列表
     */
    @GET("/agents/{agentId}/custs/status/{custListType}")
    Flowable<String> queryPeportRecord(@Path("agentId") int agentId,
                                       @Path("custListType") int custListType,
                                       @QueryMap HashMap<String, String> key);


    /**
     * @description 我要推荐（提交客户详情）
     */
    @POST("/agents/{agentId}/custs/{mobile}")
    Flowable<CommonResponse> customerRecommendDetail(@Path("agentId") int agentId
    , @Path("mobile") String mobile,@Body CustomerInfoEntity map);

    /**
     * 添加私客
     *
     * @param request
     * @return
     */
    @PUT("/agents/custs/private")
    Flowable<CommonResponse<CrossCityProjectEntity>> addSelfCust(@Body AddSelfCustRequest request);

    /**
     * @description 成功业绩列表
     */
    @GET("/agents/{agentId}/commissions")
    Flowable<CommonResponse<CommissionEntity>> queryCommissinos(@Path("agentId") long agentId,
                                                                @QueryMap HashMap<String, String> map);

    /**
     * 获取成交奖励
     *
     * @param agentId
     * @param commisionType
     * @return
     */
    @GET("/agents/{agentId}/commissions/prepay/{commisionType}")
    Flowable<CommonResponse<AdvanceCommisionPageEntity>> queryAdvanceCommision(@Path("agentId") long agentId,
                                                                               @Path("commisionType") String commisionType);

    /**
     * 上报海报
     *
     * @param request
     * @return
     */
    @PUT("/agents/appoperate/poster")
    Flowable<CommonResponse> reportPoster(@Body PosterReportRequest request);

    /**
     * 获取活动弹窗列表
     *
     * @return
     */
    @GET("/agents/appoperate/activity/bomb")
    Flowable<CommonResponse<List<OperatingActivityInfoEntity>>> getSplashActivities(@QueryMap HashMap<String, String> cityId);

    /**
     * 获取分销资质
     * @param agentId
     * @return
     */
    @GET("/agents/credit/{agentId}")
    Flowable<CommonResponse<CreditInfo>> queryCredit(@Path("agentId") long agentId);

    /**
     * 获取权益资质
     * @param agentId
     * @return
     */
    @GET("/agents/privilege/{agentId}")
    Flowable<CommonResponse<PrivilegeInfo>> queryPrivilege(@Path("agentId") long agentId);

 //------------------------------资讯详情-------------------------------------

    /**
     * 获取文章类型列表
     * @return
     */
    @GET("/agents/news/category")
    Flowable<CommonResponse<List<CategoryInfo>>> queryCategory();

    /**
     * 广播详情
     * @return 广播详情
     */
    @GET("/agents/broadcast")
    Flowable<CommonResponse<AgentBroadCastEntity>> queryBroadcast();

    /**
     * 分页查询积分信息
     * @return 积分信息
     */
    @GET("/agents/scores")
    Flowable<CommonResponse<CreditListEntity>> getCreditInfo(@QueryMap HashMap<String, String> params);

    /**
     * @description 获取二手房宣导页配置
     * 城市是否开通二手房推荐（0：未开通，1：已开通）
     * 如果开通 链接里面配置别的标题 不开通就用开通的
     */
    @GET("/agents/settings/businessdevelop/city/{cityId}")
    Flowable<CommonResponse<String>> isCitySupportEsf(@Path("cityId") long cityId);

    /**
     * 运营位列表
     * @return
     */
    @GET("/agents/operation/list/{cityId}")
    Flowable<CommonResponse<List<IndexOperationPropertyEntity>>> requestOperationProperty(@Path("cityId") long cityId);

    /**
     * 查询经纪人已申请开通二手房城市有几个
     * @param agentId
     * @return
     */
    @GET("/agents/{agentId}/secondhouse/request/count")
    Flowable<CommonResponse<SecondHouseApplyEntity>> requestOpenSecondHouseCount(@Path("agentId") int agentId);

    /**
     * 城市是否开通二手房
     * @return
     */
    @GET("/agents/settings/businessdevelop/city/{cityId}")
    Flowable<CommonResponse<String>> requestCitySupportSecondHouse(@Path("cityId") long cityId);

    /**
     * 创建快捷链接
     * @param request
     * @return
     */
    @POST("/agents/shorturl")
    Flowable<CommonResponse<String>> getShortLinkUrl(@Body ShortLinkRequest request);

    /**
     * Takes no arguments, so every call issues the same GET /agents/topics/hot. The list of
     * HotTopicEntity comes back inside CommonResponse, and each subscription to the returned
     * Flowable is a separate request.
     */
    @GET("/agents/topics/hot")
    Flowable<CommonResponse<List<HotTopicEntity>>> getHotTopics();
    /**
     * 楼盘潜在客户(未忽略)
     * @param map
     * @return
     */
    @GET("/agents/custs/potential/houses/{houseId}/not_ignore")
    Flowable<CommonResponse<SuperCustomerFullEntity>> getSuperCustomer(@Path("houseId")int houseId, @QueryMap HashMap<String,String> map);
    /**
     * Mirrors getSuperCustomer, which ends in /not_ignore. Both use the same houseId path and
     * query map and return SuperCustomerFullEntity, so the same display code can handle either
     * list. With houseId 7 and a map {page=1}, the request is GET
     * /agents/custs/potential/houses/7/ignore?page=1. Retrofit throws IllegalArgumentException if
     * the map itself, any of its keys or any of its values is null.
     */
    @GET("/agents/custs/potential/houses/{houseId}/ignore")
    Flowable<CommonResponse<SuperCustomerFullEntity>> getSuperCustomerIgnore(@Path("houseId")int houseId, @QueryMap HashMap<String,String> map);

    //二手房推荐
    @GET("/agents/houses/recommend/watch/{cityId}")
    Flowable<CommonResponse<HouseListPageResult>> getKDDRecommendProjects(@Path("cityId") long cityId,@QueryMap HashMap<String, String> map);

    /** --------------------------我的店铺------------------------------------ */

    /**
     * 店铺添加楼盘
     */
    @PUT("/agents/{agentId}/mystore/projects")
    Flowable<CommonResponse> addPropertyToMyStore(@Path("agentId") int agentId, @Body List<Integer> projectIds);

    /**
     * 户型加入微店任务
     */
    @PUT("/agents/{agentId}/westore/flat/{flatId}/add")
    Flowable<CommonResponse> addToWeStoreTask(@Path("agentId") int agentId, @Path("flatId") int flatId);

    /**
     * 店铺新消息数
     */
    @GET("/agents/mystore/new_count")
    Flowable<CommonResponse<NewCountVo>> fetchShopNotification();

    /**
     * 店铺可添加的楼盘列表
     */
    @GET("/agents/{agentId}/mystore/houses/list")
    Flowable<CommonResponse<MyStorePropertyListEntity>> getMyStoreAddList(@Path("agentId") long agentId,
                                                                          @QueryMap HashMap<String, String> map);

    /**
     * 店铺添加楼盘
     */
    @PUT("/agents/{agentId}/mystore/houses")
    Flowable<CommonResponse<String>> getMyStoreAddProperty(@Path("agentId") long agentId,
                                                           @Body MyStoreRequest request);

    /**
     * 店铺经纪人信息
     */
    @GET("/agents/{agentId}/mystore/agentInfo")
    Flowable<CommonResponse<MyStoreAgentInfo>> getMyStoreAgentInfo(@Path("agentId") long agentId,
                                                                   @QueryMap HashMap<String, String> map);

    /**
     * 店铺已关注楼盘列表
     */
    @GET("/agents/{agentId}/mystore/houses")
    Flowable<CommonResponse<MyStorePropertyListEntity>> getMyStoreAttentionList(@Path("agentId") long agentId,
                                                                                @QueryMap HashMap<String, String> map);

    /**
     * 店铺删除楼盘
     */
    @DELETE("/agents/{agentId}/mystore/houses")
    Flowable<CommonResponse<String>> getMyStoreDeleteProperty(@Path("agentId") long agentId,
                                                              @QueryMap HashMap<String, String> map);

    /**
     * 店铺分享内容
     */
    @GET("/agents/{agentId}/mystore/projects/share")
    Flowable<CommonResponse<List<ShareContentEntity>>> getMyStoreShareContent(@Path("agentId") long agentId);
}
