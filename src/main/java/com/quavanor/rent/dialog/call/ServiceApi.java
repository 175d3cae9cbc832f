/*
 * Retrofit declaration of the lookup: a GET whose called and caller arguments become query
 * parameters, returning a Flowable of the wrapped string.
 */
package com.quavanor.rent.dialog.call;

import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServiceApi {

    @GET("/ddxf/axb/bind")
    Flowable<CommonResponse<String>> getAxbPhone(@Query("called") String called, @Query("caller") String caller);

}
