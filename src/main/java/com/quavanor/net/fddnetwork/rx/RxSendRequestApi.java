/*
 * Declares generic Retrofit endpoints for GET, POST, PUT and DELETE, where the target address and
 * headers are supplied on each call through @Url and @HeaderMap. Each method returns the raw
 * Response<ResponseBody>, so non-2xx statuses arrive as normal items and must be checked later, as
 * ConvertFunction does.
 */
package com.quavanor.net.fddnetwork.rx;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * RxJava 请求接口
 * The interface of RxJava request.
 */
public interface RxSendRequestApi {

    @GET
    Observable<Response<ResponseBody>> rxGet(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Observable<Response<ResponseBody>> rxPost(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Body-carrying variants of POST and PUT send the given RequestBody with the content type it
     * declares.
     */
    @POST
    Observable<Response<ResponseBody>> rxPost(@Url String url, @Body RequestBody requestBody, @HeaderMap Map<String, String> headers);

    @PUT
    Observable<Response<ResponseBody>> rxPut(@Url String url, @HeaderMap Map<String, String> headers);

    @PUT
    Observable<Response<ResponseBody>> rxPut(@Url String url, @Body RequestBody requestBody, @HeaderMap Map<String, String> headers);

    @DELETE
    Observable<Response<ResponseBody>> rxDelete(@Url String url, @HeaderMap Map<String, String> headers);
}
