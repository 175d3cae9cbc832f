/*
 * Builds and sends the app's backend calls, with one static method per endpoint and no shared
 * state beyond the log tag. Each method builds a path through ApiUtils and fills its placeholders
 * from the arguments. It may serialize a request object to JSON with fastjson and attach it as a
 * query parameter named body, as the request body, or both. It then builds a NetworkRequest from
 * the common headers for the Context, a numeric method code and the caller's listener.
 * RetrofitClientHelper sends it, and the method returns the resulting Call so the caller can hold
 * or cancel it.
 */
package com.quavanor.app.fddmvp.data.api;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.fddmvp.bean.BrokerScoreEntity;
import com.quavanor.app.fddmvp.bean.CertificateEntity;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.request.AddSelfCustRequest;
import com.quavanor.app.fddmvp.request.CrossCityProjectRequest;
import com.quavanor.app.fddmvp.request.CustomerPageInfo;
import com.quavanor.app.fddmvp.request.GuideIdentifyRequest;
import com.quavanor.app.fddmvp.request.HotHuodongRequest;
import com.quavanor.app.fddmvp.request.InitiativeFillPhoneRequest;
import com.quavanor.app.fddmvp.request.MessageRequest;
import com.quavanor.app.fddmvp.request.MyStoreAddedPropertyRequest;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.request.PosterFeedbackRequest;
import com.quavanor.app.fddmvp.request.PosterReportRequest;
import com.quavanor.app.fddmvp.request.PropertyAddRequest;
import com.quavanor.app.fddmvp.request.PropertyCollectedRequest;
import com.quavanor.app.fddmvp.request.PropertyOnOfflineRequest;
import com.quavanor.app.fddmvp.request.ShortLinkRequest;
import com.quavanor.app.fddmvp.request.UserProfileSubmitRequest;
import com.quavanor.app.fddmvp.request.VillageRequest;
import com.quavanor.net.fddnetwork.NetworkRequest;
import com.quavanor.net.fddnetwork.RetrofitClientHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Every member is static and no method reads or writes fields other than TAG, so calls can be made
 * in any order and from any caller without setup. Every method ends by returning the Call from
 * RetrofitClientHelper.sendRequest.
 */
public class ApiManager {
    /**
     * Only some methods log, writing the finished URL and sometimes the JSON under this tag. The
     * level is Log.d in some places and Log.e in others.
     */
    private static final String TAG = "ApiManager";

    /**
     * agentId fills the single %d placeholder, and the whole PageInfo is serialized and carried in
     * the URL rather than as a request body. For example, agentId 7 yields the path
     * /agents/7/myself/message plus a body query parameter holding the paging JSON.
     */
    public static Call querySelfMessages(Context context, int agentId, PageInfo pageInfo, final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/myself/message", agentId);
        String fromJson = JSON.toJSONString(pageInfo);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        // appendQueryParams returns a new URL rather than changing the old String, which Java
        // strings cannot do. The reassignment is therefore what puts the body parameter on the
        // request; dropping it would send the bare path.
        url = ApiUtils.appendQueryParams(url, param);
        // Code 0 is the method code used here by every request that carries its data only in the
        // URL. Requests that use .body() pass 1, 2 or 3 instead, as the method code is the only
        // difference the builder sees between those operations.
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Only messageRequest.pageInfo is serialized, so any other field of MessageRequest never
     * reaches the server. A null messageRequest fails at the field access with a
     * NullPointerException before any request is built. pid fills the second placeholder after
     * agentId.
     */
    public static Call sendPushMessage(Context context, int agentId, int pid, final MessageRequest messageRequest, final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/push/%d/message", agentId, pid);
        String fromJson = JSON.toJSONString(messageRequest.pageInfo);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        url = ApiUtils.appendQueryParams(url, param);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * agentId fills the %d segment and resName the %s segment. The whole request object, including
     * those two values again, is also serialized into the body query parameter, and the call uses
     * method code 0.
     */
    public static Call updatePropertyOnOffline(Context context, final PropertyOnOfflineRequest propertyOnOfflineRequest, final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/projects/%s", propertyOnOfflineRequest.agentId, propertyOnOfflineRequest.resName);
        String fromJson = JSON.toJSONString(propertyOnOfflineRequest);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        url = ApiUtils.appendQueryParams(url, param);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * agentId, latitude and longitude fill the three placeholders in that order, the two
     * coordinates taking %f. Only the nested page object is serialized into the query, so the
     * coordinates travel in the path alone.
     */
    public static Call queryCollectedProperties(Context context, final PropertyCollectedRequest propertyCollectedRequest, final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/projects/myhouse/%f/%f",
                propertyCollectedRequest.agentId,
                propertyCollectedRequest.latitude,
                propertyCollectedRequest.longitude);
        String fromJson = JSON.toJSONString(propertyCollectedRequest.page);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        url = ApiUtils.appendQueryParams(url, param);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * resolveBaseUrl is used instead of buildUrl because this path has no placeholders to fill.
     * The whole request object becomes the body query parameter.
     */
    public static Call queryHotActivities(Context context, HotHuodongRequest hotHuodongRequest,
                                          final FddOnResponseListener listener) {
        String url = ApiUtils.resolveBaseUrl("/agents/appoperate/activity/home");
        String fromJson = JSON.toJSONString(hotHuodongRequest);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        url = ApiUtils.appendQueryParams(url, param);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Takes no request object; agentId is the only input, and nothing is appended to the URL.
     */
    public static Call queryStoreProjects(Context context, int agentId,
                                            final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/mystore/projects", agentId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Differs from queryStoreProjects only by the /share suffix on the same path; it sends no body
     * and uses the same method code.
     */
    public static Call queryStoreSharedProjects(Context context, int agentId,
                                            final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/mystore/projects/share", agentId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Same shape as the two lookups above, with the /suggest suffix; again only agentId is sent,
     * through the path.
     */
    public static Call queryStoreSuggestedProjects(Context context, int agentId,
                                            final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/mystore/projects/suggest", agentId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Shares the exact path of queryStoreProjects and is told apart only by method code 2. Only
     * houseId is serialized, so the body is the JSON form of that single value rather than an
     * object wrapping it.
     */
    public static Call addStoreProject(Context context,PropertyAddRequest propertyAddRequest,
                                              final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/mystore/projects", propertyAddRequest.agentId);
        String fromJson = JSON.toJSONString(propertyAddRequest.houseId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .body(fromJson)
                .url(url)
                .method(2)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * agentId is read from the request for the path and also appears again in the serialized query
     * JSON, since the whole object is sent.
     */
    public static Call queryAddedStoreProjects(Context context, MyStoreAddedPropertyRequest myStoreAddedPropertyRequest,
                                              final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/mystore/projects/list", myStoreAddedPropertyRequest.agentId);
        String fromJson = JSON.toJSONString(myStoreAddedPropertyRequest);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        url = ApiUtils.appendQueryParams(url, param);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * The /mystore/projects/%d path has the same shape as updateStoreProject, but here the segment
     * is a projectId and the method code is 3. Swapping the code would send the other operation to
     * a similar-looking URL.
     */
    public static Call deleteStoreProject(Context context, int agentId ,int projectId,FddOnResponseListener fddOnResponseListener){
        String url = ApiUtils.buildUrl("/agents/%d/mystore/projects/%d",agentId, projectId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(3)
                .listener(fddOnResponseListener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * houseId comes before projectId in the path, so the argument order must match the three
     * placeholders. Example: 7, 12, 30 gives /agents/7/mystore/projects/12/30. The final modifier
     * only prevents hiding in a subclass and does not change the request.
     */
    public static final Call updateStoreProjectDetail(Context context,int agentId,int houseId,int projectId,FddOnResponseListener fddOnResponseListener){
        String url = ApiUtils.buildUrl("/agents/%d/mystore/projects/%d/%d",agentId,houseId,projectId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(1)
                .listener(fddOnResponseListener)
                .build();
        return RetrofitClientHelper.sendRequest(request);

    }

    /**
     * Same path shape as deleteStoreProject, but the segment here is a houseId and the code is 1.
     * No body is attached, so the path and method code carry everything.
     */
    public static Call updateStoreProject(Context context,int agentId,int houseId,FddOnResponseListener fddOnResponseListener){
        String url = ApiUtils.buildUrl("/agents/%d/mystore/projects/%d",agentId,houseId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(1)
                .listener(fddOnResponseListener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Uses code 2 but attaches no body; houseId in the path is the only data sent besides the
     * common headers.
     */
    public static Call sendPush(Context context, int agentId ,int houseId,FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/push/%d",agentId, houseId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(2)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * A plain lookup: agentId in the path, method code 0, and no query or body.
     */
    public static Call queryAgentInfo(Context context, int agentId ,FddOnResponseListener listener){
        String url = ApiUtils.buildUrl("/agents/%d/myinfo", agentId);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .url(url)
            .method(0)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * JSONObject.toJSONString is the static serializer JSONObject inherits from fastjson's JSON
     * class, so it yields the same output as JSON.toJSONString used elsewhere. The JSON goes in
     * the request body with code 2.
     */
    public static Call reportPoster(Context context, PosterReportRequest posterReportRequest ,FddOnResponseListener listener){
        String url = ApiUtils.resolveBaseUrl("/agents/appoperate/poster");
        String fromJson = com.alibaba.fastjson.JSONObject.toJSONString(posterReportRequest);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .body(fromJson)
            .url(url)
            .method(2)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Paging JSON goes in the query as in querySelfMessages, but the path has no agent segment, so
     * the server must identify the caller from the common headers.
     */
    public static Call queryBrokerScores(Context context, PageInfo pageInfo ,FddOnResponseListener listener){
        String url = ApiUtils.resolveBaseUrl("/agents/scores");
        String fromJson = com.alibaba.fastjson.JSONObject.toJSONString(pageInfo);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        url = ApiUtils.appendQueryParams(url, param);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * msgId is a long but still fills a %d placeholder.
     */
    public static Call queryMessageList(Context context, long msgId ,FddOnResponseListener listener){
        String url = ApiUtils.buildUrl("/agents/messages/list/%d", msgId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * A fixed path with no arguments, so the common headers are the only input that varies between
     * calls.
     */
    public static Call queryPosterCount (Context context ,FddOnResponseListener listener){
        String url = ApiUtils.resolveBaseUrl("/agents/statistics/poster/cnt");
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * posterId fills the only placeholder; no query or body.
     */
    public static Call queryPosterClickCount (Context context ,int posterId,FddOnResponseListener listener){
        String url = ApiUtils.buildUrl("/agents/statistics/poster/%d/click",posterId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * houseId fills the only placeholder; a plain lookup with code 0.
     */
    public static Call queryHouse (Context context ,int houseId,FddOnResponseListener fddOnResponseListener){
        String url = ApiUtils.buildUrl("/agents/houses/%d",houseId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(fddOnResponseListener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * The feedback object is serialized whole into the request body with code 2 and is not added
     * to the URL.
     */
    public static Call submitPosterFeedback (Context context , PosterFeedbackRequest posterFeedbackEntity,FddOnResponseListener fddOnResponseListener){
        String url = ApiUtils.resolveBaseUrl("/agents/statistics/poster/theme");
        String fromJson = com.alibaba.fastjson.JSONObject.toJSONString(posterFeedbackEntity);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .body(fromJson)
                .url(url)
                .method(2)
                .listener(fddOnResponseListener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Wraps the single longUrl string in a ShortLinkRequest so the body is a JSON object with a
     * longUrl field. It is sent with code 1.
     */
    public static Call createShortLink (Context context ,String longUrl,FddOnResponseListener fddOnResponseListener){
        String url = ApiUtils.resolveBaseUrl("/agents/shorturl");
        ShortLinkRequest shortLinkRequest = new ShortLinkRequest();
        shortLinkRequest.longUrl = longUrl;
        String fromJson = com.alibaba.fastjson.JSONObject.toJSONString(shortLinkRequest);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .body(fromJson)
                .url(url)
                .method(1)
                .listener(fddOnResponseListener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * ignore equal to 1 selects the not_ignore path and any other value selects the ignore path.
     * So ignore 1 with agentId 5 requests /agents/custs/potential/houses/5/not_ignore.
     */
    public static Call queryPotentialHouses (Context context ,int agentId, int pageNo,int ignore,FddOnResponseListener fddOnResponseListener){
        String url;
        if (ignore == 1) {
            url = ApiUtils.buildUrl("/agents/custs/potential/houses/%d/not_ignore", agentId);
        }else{
            url = ApiUtils.buildUrl("/agents/custs/potential/houses/%d/ignore", agentId);
        }
        // The page size is fixed at 10 and only pageNo comes from the caller. For example, pageNo
        // 3 serializes a PageInfo with pageNo 3 and pageSize 10.
        PageInfo pageInfo = new PageInfo();
        pageInfo.pageNo = pageNo;
        pageInfo.pageSize = 10;
        String fromJson = com.alibaba.fastjson.JSONObject.toJSONString(pageInfo);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        url = ApiUtils.appendQueryParams(url, param);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(fddOnResponseListener)
                .build();
        // Logs both the final URL and the paging JSON at debug level after the request is built
        // but before it is sent.
        Log.d(TAG , url);
        Log.d(TAG , fromJson);
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * The four placeholders take agentId, houseId, custId and option in that order. For example,
     * 5, 40, 9, 1 yields /agents/custs/potential/houses/5/40/9/1. It sends no body and uses code
     * 1.
     */
    public static Call updatePotentialHouse (Context context ,int agentId, int houseId,int custId,int option,FddOnResponseListener fddOnResponseListener){
        String url = ApiUtils.buildUrl("/agents/custs/potential/houses/%d/%d/%d/%d", agentId,houseId,custId,option);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(1)
                .listener(fddOnResponseListener)
                .build();
        Log.d(TAG , url);
        return RetrofitClientHelper.sendRequest(request);
    }

    public static Call queryAgentProfile (Context context ,int agentId ,FddOnResponseListener fddOnResponseListener){
        String url = ApiUtils.buildUrl("/agents/%d/profile", agentId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(fddOnResponseListener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * agentId is taken from the request object for the path, and the same object, including
     * agentId, is serialized into the body with code 2.
     */
    public static Call submitAgentInfo (Context context ,UserProfileSubmitRequest userProfileSubmitRequest ,FddOnResponseListener fddOnResponseListener){
        String url = ApiUtils.buildUrl("/agents/%d/info", userProfileSubmitRequest.agentId);
        String fromJson = com.alibaba.fastjson.JSONObject.toJSONString(userProfileSubmitRequest);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .body(fromJson)
                .url(url)
                .method(2)
                .listener(fddOnResponseListener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * villageName is wrapped in a VillageRequest so the query JSON is an object with that field.
     * fastjson's default settings leave a null villageName out of the JSON rather than writing it
     * as null.
     */
    public static Call searchVillages(Context context, long agentId, String villageName, FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/profile/villages", agentId);
        Map<String, String> param = new HashMap<>();
        VillageRequest villageRequest = new VillageRequest();
        villageRequest.villageName = villageName;
        String fromJson = JSONObject.toJSONString(villageRequest);
        param.put("body", fromJson);
        url = ApiUtils.appendQueryParams(url, param);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * A long agentId fills the %d placeholder; no query or body.
     */
    public static Call queryBusinessDevelopCity(Context context, long agentId, FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/settings/businessdevelop/city/%d", agentId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Builds a one-entry map instead of a request class, so the body is a JSON object with a
     * single portrait key. It is sent with code 2.
     */
    public static Call updatePortrait(Context context, int agentId, String portrait, final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/info/portrait", agentId);
        Map<String, String> map = new HashMap<>();
        map.put("portrait", portrait);
        String fromJson = JSONObject.toJSONString(map);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .body(fromJson)
                .url(url)
                .method(2)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * A fixed path with no arguments, like queryPosterCount.
     */
    public static Call queryConfig(Context context, final FddOnResponseListener listener) {
        String url = ApiUtils.resolveBaseUrl("/agents/config");
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * The callArea argument is stored under the key callNumber, so that key, not the parameter
     * name, is what the server receives.
     */
    public static Call updateCallNumber(Context context,int agentId,final String callArea,final FddOnResponseListener listener){
        String url = ApiUtils.buildUrl("/agents/%d/callNumber",agentId);
        Map<String, String> maps = new HashMap<>();
        maps.put("callNumber",callArea);
        String fromJson = JSONObject.toJSONString(maps);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .body(fromJson)
            .url(url)
            .method(2)
            .listener(listener)
            .build();
    return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * The path segment index2 is a literal part of the URL and not a placeholder.
     */
    public static Call queryCustomerIndex(Context context, int agentId, final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/custs/index2", agentId);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .url(url)
            .method(0)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * districtId fills the only placeholder, and no agent id is part of this path.
     */
    public static Call queryDistrict(Context context, int districtId, final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/district/%d", districtId);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * agentId fills the only placeholder; a plain lookup with no query.
     */
    public static Call queryIntentionHouseTypes(Context context, int agentId, final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/custs/intention/houseType", agentId);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .url(url)
            .method(0)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * pno fills the second placeholder and pageInfo is serialized whole into the query. The
     * finished URL is logged at error level.
     */
    public static Call queryCustomers(Context context, int agentId, int pno, PageInfo pageInfo, final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/custs/%d/list", agentId, pno);
        String fromJson = JSON.toJSONString(pageInfo);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        url = ApiUtils.appendQueryParams(url, param);
        Log.e(TAG, url);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Uses the same path as queryCustomers but sends a CustomerPageInfo. It copies only pageSize
     * and pageNo from pageInfo and adds the three filter values, so pageInfo must not be null. For
     * example, pageNo 1, pageSize 20, searchKey "li" produces one JSON object holding all five
     * values.
     */
    public static Call queryCustomersByFilter(Context context, int agentId, int pno, PageInfo pageInfo, String searchKey, int guideStatus, int guideTime,  final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/custs/%d/list", agentId, pno);
        CustomerPageInfo customerPageInfo = new CustomerPageInfo();
        customerPageInfo.pageSize = pageInfo.pageSize;
        customerPageInfo.pageNo = pageInfo.pageNo;
        customerPageInfo.searchKey = searchKey;
        customerPageInfo.guideStatus = guideStatus;
        customerPageInfo.guideTime = guideTime;
        String fromJson = JSON.toJSONString(customerPageInfo);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        url = ApiUtils.appendQueryParams(url, param);
        Log.e(TAG, url);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * custId is a String and fills a %s placeholder between two %d ones. The path uses the
     * singular project, unlike queryCustomerProjectGuide, so the two are separate endpoints.
     */
    public static Call queryCustomerGuide(Context context, int agentId, String custId, int projectId,
        final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/custs/%s/project/%d/guide", agentId, custId, projectId);
        Log.d(TAG, url);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .url(url)
            .method(0)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Four placeholders in the order agentId, custId, projectId, guideId, with the plural projects
     * segment. Only the order of arguments ties values to segments.
     */
    public static Call queryCustomerProjectGuide(Context context, int agentId, String custId, int projectId, int guideId,
        final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/custs/%s/projects/%d/guide/%d", agentId, custId, projectId, guideId);
        Log.e(TAG, url);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .url(url)
            .method(0)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * agentId is read from the request for the path, and the whole request is sent as the body
     * with code 1 and nothing added to the URL.
     */
    public static Call submitGuideIdentify(Context context, GuideIdentifyRequest guideIdentityRequest,
        final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/custs/guide", guideIdentityRequest.agentId);
        String fromJson = JSON.toJSONString(guideIdentityRequest);
        Log.e(TAG, url);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .body(fromJson)
            .url(url)
            .method(1)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Copies only pageSize and pageNo into a fresh PageInfo, so the caller's object is never
     * placed in the request and none of its other fields are sent. For example, page 2 of size 10
     * with cityId 1 and crossCityId 3 serializes one object holding page, cityId and crossCityId.
     */
    public static Call queryCrossCityProjects(Context context, PageInfo pageInfo,
        int cityId, int crossCityId,
        final FddOnResponseListener listener) {
        String url = ApiUtils.resolveBaseUrl("/agents/houses/cross");
        CrossCityProjectRequest crossRequest = new CrossCityProjectRequest();
        crossRequest.page = new PageInfo();
        crossRequest.page.pageSize = pageInfo.pageSize;
        crossRequest.page.pageNo = pageInfo.pageNo;
        crossRequest.cityId = cityId;
        crossRequest.crossCityId = crossCityId;
        String fromJson = JSON.toJSONString(crossRequest);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        url = ApiUtils.appendQueryParams(url, param);
        Log.e(TAG, url);
        NetworkRequest request = new NetworkRequest.Builder()
                .headers(ApiUtils.getCommonParams(context))
                .url(url)
                .method(0)
                .listener(listener)
                .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    public static Call addPrivateCustomer(Context context, String custMobile, String fullCustMobile,
        int projectId, int saasCustId, final FddOnResponseListener listener) {
        // buildUrl is called with no arguments because the path has no placeholders.
        String url = ApiUtils.buildUrl("/agents/custs/private");
        AddSelfCustRequest addSelfCustEntity = new AddSelfCustRequest();
        addSelfCustEntity.custMobile = custMobile;
        addSelfCustEntity.fullCustMobile = fullCustMobile;
        addSelfCustEntity.projectId = projectId;
        addSelfCustEntity.saasCustId = saasCustId;
        String fromJson = JSON.toJSONString(addSelfCustEntity);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        // The same JSON is attached twice, first as the body query parameter here and then as the
        // request body below, with code 2.
        url = ApiUtils.appendQueryParams(url, param);
        Log.e(TAG, url);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .body(fromJson)
            .url(url)
            .method(2)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * guideId is a long filling %d. The certificate JSON goes both into the query and into the
     * request body, sent with code 1.
     */
    public static Call submitGuideCertificate(Context context, int agentId, long guideId, CertificateEntity body,
        final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/guide/%d/Cert", agentId, guideId);
        String fromJson = JSONObject.toJSONString(body);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        url = ApiUtils.appendQueryParams(url, param);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .body(fromJson)
            .url(url)
            .method(1)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Both IDs travel only in the path, and the URL is logged at debug level before sending with
     * code 0.
     */
    public static Call applyGuide(Context context, int agentId, long guideId,
        final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/guide/%d/apply", agentId, guideId);
        Log.d(TAG, url);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .url(url)
            .method(0)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Same shape as applyGuide, with the confirm suffix; no query or body is attached.
     */
    public static Call confirmGuide(Context context, int agentId, long guideId,
        final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/guide/%d/confirm", agentId, guideId);
        Log.d(TAG, url);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .url(url)
            .method(0)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * The score entity is serialized into the request body only and sent with code 1.
     */
    public static Call submitBrokerEvaluation(Context context, int agentId, int brokerId
    , BrokerScoreEntity brokerScoreEntity
    , final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/broker/%d/evaluate", agentId, brokerId);
        String fromJson = JSONObject.toJSONString(brokerScoreEntity);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .body(fromJson)
            .url(url)
            .method(1)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Uses code 2 but attaches no body; agentId and guideId in the path are the only data.
     */
    public static Call sendGuideSms(Context context, int agentId, long guideId,
        final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/guide/%d/sms", agentId, guideId);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .url(url)
            .method(2)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }

    /**
     * Packs the two mobile numbers, saasCustId and the list of project IDs into one request, and
     * projectIds is serialized as a JSON array. As in addPrivateCustomer, the JSON is sent both in
     * the query and as the request body with code 2.
     */
    public static Call fillInitiativeCustMobile(Context context, int agentId, String sourceCustMobile, String custMobile, int saasCustId,
        List<Integer> projectIds, final FddOnResponseListener listener) {
        String url = ApiUtils.buildUrl("/agents/%d/cust/mobile", agentId);
        Log.d(TAG, url);
        InitiativeFillPhoneRequest entity = new InitiativeFillPhoneRequest();
        entity.saasCustId = saasCustId;
        entity.sourceCustMobile = sourceCustMobile;
        entity.custMobile = custMobile;
        entity.projectIds = projectIds;
        String fromJson = JSONObject.toJSONString(entity);
        Map<String, String> param = new HashMap<>();
        param.put("body", fromJson);
        url = ApiUtils.appendQueryParams(url, param);
        NetworkRequest request = new NetworkRequest.Builder()
            .headers(ApiUtils.getCommonParams(context))
            .body(fromJson)
            .url(url)
            .method(2)
            .listener(listener)
            .build();
        return RetrofitClientHelper.sendRequest(request);
    }
}
