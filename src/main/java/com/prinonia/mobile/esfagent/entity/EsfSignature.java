/*
 * Holds five public String fields that Gson maps to appId, clientId, nonce, sign and ts; they are
 * read and set directly, with no accessors.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfSignature extends BaseVo {
    @SerializedName("appId")
    public String appId;
    @SerializedName("clientId")
    public String clientId;
    @SerializedName("nonce")
    public String nonce;
    @SerializedName("sign")
    public String sign;
    @SerializedName("ts")
    public String ts;
}
