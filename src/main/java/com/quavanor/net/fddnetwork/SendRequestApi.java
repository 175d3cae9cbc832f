/*
 * Declares Retrofit endpoints that each return an unstarted Call<ResponseBody>, with the whole
 * relative path passed per call through @Url so one interface serves any route. requestPost and
 * requestPut each have an overload that adds an @Body; headers come from the caller's map.
 */
package com.quavanor.net.fddnetwork;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * <pre>
 *     统一api接口
 * </pre>
 */

public interface SendRequestApi {
    @Multipart
    @POST
    Call<ResponseBody> uploadImage(@Url String encodedUrl, @Part("image\"; filename=\"image.jpg")RequestBody file);

    @Multipart
    @POST
    Call<ResponseBody> uploadImages(@Url String encodedUrl, @PartMap Map<String, RequestBody> files);

    @GET
    Call<ResponseBody> requestGet(@Url String encodedUrl, @HeaderMap Map<String, String> headers);

    @POST
    Call<ResponseBody> requestPost(@Url String encodedUrl, @HeaderMap Map<String, String> headers);

    @POST
    Call<ResponseBody> requestPost(@Url String encodedUrl, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    @DELETE
    Call<ResponseBody> requestDelete(@Url String encodedUrl, @HeaderMap Map<String, String> headers);

    @PUT
    Call<ResponseBody> requestPut(@Url String encodedUrl, @HeaderMap Map<String, String> headers);

    @PUT
    Call<ResponseBody> requestPut(@Url String encodedUrl, @Body RequestBody body, @HeaderMap Map<String, String> headers);

}
