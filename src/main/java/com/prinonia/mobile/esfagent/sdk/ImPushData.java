/*
 * Holds one IM push payload. Each field is annotated for both Gson and fastjson under the same
 * JSON key, so either parser maps, for example, "conversation_id" to conversationId and "from_id"
 * to fromId.
 */
package com.prinonia.mobile.esfagent.sdk;

import com.alibaba.fastjson.annotation.JSONField;
import com.prinonia.mobile.esfagent.database.BaseVo;
import com.google.gson.annotations.SerializedName;

public class ImPushData extends BaseVo {

    @SerializedName("timestamp")
    @JSONField(name = "timestamp")

    public long timestamp;
    @SerializedName("content")
    @JSONField(name = "content")
    public String content;
    @SerializedName("conversation_id")
    @JSONField(name = "conversation_id")
    public String conversationId;
    @SerializedName("type")
    @JSONField(name = "type")
    public int type;
    @SerializedName("from_id")
    @JSONField(name = "from_id")
    public long fromId;
    @SerializedName("agentId")
    @JSONField(name = "agentId")
    public long agentId;
    /**
     * Keys beginning with an underscore map to lctext and lctype without it.
     */
    @SerializedName("_lctext")
    @JSONField(name = "_lctext")
    public String lctext;
    @SerializedName("_lctype")
    @JSONField(name = "_lctype")
    public int lctype;
    @SerializedName("from_role")
    @JSONField(name = "from_role")
    public int fromRole;
    @SerializedName("houseId")
    @JSONField(name = "houseId")
    public long houseId;//extra
}
