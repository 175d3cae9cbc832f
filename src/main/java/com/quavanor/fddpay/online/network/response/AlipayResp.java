package com.quavanor.fddpay.online.network.response;

import com.quavanor.fddpay.common.network.response.BaseResp;

/** Server answer to an Alipay app payment request: the signed order string for PayTask. */
public class AlipayResp extends BaseResp<AlipayResp.AliData> {

    public static class AliData {
        public String tranId;
        public String result;
    }
}
