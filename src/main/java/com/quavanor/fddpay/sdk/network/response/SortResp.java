package com.quavanor.fddpay.sdk.network.response;

import com.quavanor.fddpay.common.network.response.BaseResp;

import java.util.ArrayList;

/** The server's order and hints of the pay channels for an amount. */
public class SortResp extends BaseResp<ArrayList<SortResp.SortData>> {

    public static class SortData {
        public int bankChannel;
        public String hint;
        public int sequence;
    }
}
