package com.quavanor.fddpay.sdk.network;

import com.quavanor.fddpay.common.network.FddPayService;
import com.quavanor.fddpay.sdk.network.response.SortResp;

import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Cashier requests: the order of the pay channels for an amount. */
public class Cashier {
    private static final Cashier sInstance = new Cashier();

    interface CashierService {
        @GET("/payservice/channelSort.htm")
        retrofit2.Call<SortResp> sort(@Query("amount") String amount);
    }

    private Cashier() {
    }

    public static Cashier getInstance() {
        return sInstance;
    }

    public void sort(String amount, Callback<SortResp> callback) {
        FddPayService.getInstance().createApi(CashierService.class).sort(amount).enqueue(callback);
    }
}
