/*
 * Declares the Retrofit GET endpoints used by the offline payment screens. Four methods send a
 * caller-built query map to the same payment gateway path and differ only in the response type
 * they parse. The other three take fixed query parameters to reprint, or to look up an order by
 * transaction id and token.
 */
package com.quavanor.fddpay.offline.network;

import com.quavanor.fddpay.common.network.response.BaseResp;
import com.quavanor.fddpay.common.network.response.QRCodeResp;
import com.quavanor.fddpay.offline.network.response.LLResp;
import com.quavanor.fddpay.offline.network.response.LlReprintResp;
import com.quavanor.fddpay.offline.network.response.TLResp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OfflinePayService {

    /**
     * Nothing in the path or annotations tells the gateway calls apart, so whatever distinguishes
     * them has to be in params.
     */
    @GET("/payservice/payGateway.htm")
    Call<QRCodeResp> getQRCode(@QueryMap Map<String, Object> params);

    @GET("/payservice/payGateway.htm")
    Call<QRCodeResp> getBarCode(@QueryMap Map<String, Object> params);

    @GET("/yinjia/mobile/reprint.htm")
    Call<LlReprintResp> llReprint(@Query("bankChannel") String bankChannel,
                                  @Query("mobile") String mobile);

    @GET("/bill99/queryBill99Order.htm")
    Call<BaseResp> queryKQOrder(@Query("bankChannel") String bankChannel,
                                @Query("tranId") String tranId, @Query("token") String token);

    @GET("/payservice/payGateway.htm")
    Call<TLResp> payTl(@QueryMap Map<String, Object> params);

    @GET("/payservice/payGateway.htm")
    Call<LLResp> payLl(@QueryMap Map<String, Object> params);

    @GET("/queryOrderByTranId.htm")
    Call<BaseResp> queryOrderByTranId(@Query("tranId") String tranId, @Query("token") String token);

}
