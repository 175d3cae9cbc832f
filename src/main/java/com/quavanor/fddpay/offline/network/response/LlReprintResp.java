package com.quavanor.fddpay.offline.network.response;

import com.quavanor.fddpay.common.network.response.BaseResp;

import java.util.ArrayList;

/** Lianlian orders of a phone number that can be printed again. */
public class LlReprintResp extends BaseResp<ArrayList<LlReprintResp.LlReprintData>> {

    public static class LlReprintData {
        public String tranId;
        public String merchantId;
        public String sign;
        public String signType;
        public String amount;
        public String subject;
        public String createTime;
    }
}
