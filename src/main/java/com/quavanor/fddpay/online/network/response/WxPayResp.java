package com.quavanor.fddpay.online.network.response;

import com.quavanor.fddpay.common.network.response.BaseResp;

/** Server answer to a WeChat app payment request: the fields of the PayReq. */
public class WxPayResp extends BaseResp<WxPayResp.WxData> {

    public static class WxData {
        public String tranId;
        public WxResult result;
    }

    public static class WxResult {
        public String appId;
        public String partnerId;
        public String prepayId;
        public String nonceStr;
        public String timeStamp;
        public String packageValue;
        public String sign;
    }
}
