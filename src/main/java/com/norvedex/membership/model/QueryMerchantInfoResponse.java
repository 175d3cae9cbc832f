package com.norvedex.membership.model;

import org.json.JSONException;
import org.json.JSONObject;

/** The merchant the reader belongs to: number, name and terminal number. */
public class QueryMerchantInfoResponse extends CommonResponse {
    private String merchantId;
    private String merchantName;
    private String terminalId;

    @Override
    public JSONObject parseFromResponseStr(String responseStr) throws JSONException {
        JSONObject json = super.parseFromResponseStr(responseStr);
        JSONObject o = json.optJSONObject("obj");
        if (o != null) {
            merchantId = o.optString("merchantId", null);
            merchantName = o.optString("merchantName", null);
            terminalId = o.optString("terminalId", null);
        }
        return json;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
