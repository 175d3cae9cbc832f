package com.quavanor.fddpay.offline.network.response;

import com.quavanor.fddpay.common.network.response.BaseResp;

/** Server answer to a Lianlian payment request: the signed order for the Lianlian payer. */
public class LLResp extends BaseResp<LLResp.LlData> {

    public static class LlData {
        public String sign_type;
        public String oid_partner;
        public String money_order;
        public String no_order;
        public String user_id;
        public String name_goods;
        public String notify_url;
        public String sign;
    }
}
