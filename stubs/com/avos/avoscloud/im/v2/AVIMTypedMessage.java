// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud.im.v2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

/**
 * A message with a type number. Its content is the typed JSON the service carries: _lctype (the type),
 * the subclass's own keys (a text's _lctext, a file's _lcfile) and whatever else came with it (_lcattrs);
 * setContent reads such JSON back into the fields.
 */
public class AVIMTypedMessage extends AVIMMessage {
    protected int messageType;
    private JSONObject typed = new JSONObject();

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    @Override
    public String getContent() {
        JSONObject content = new JSONObject(new LinkedHashMap<>(typed));
        content.put("_lctype", messageType);
        write(content);
        return content.toJSONString();
    }

    @Override
    public void setContent(String content) {
        typed = content == null ? new JSONObject() : JSON.parseObject(content);
        if (typed.containsKey("_lctype")) {
            messageType = typed.getIntValue("_lctype");
        }
        read(typed);
    }

    /** Puts the subclass's fields into the content. */
    protected void write(JSONObject content) {
    }

    /** Takes the subclass's fields from a content. */
    protected void read(JSONObject content) {
    }
}
