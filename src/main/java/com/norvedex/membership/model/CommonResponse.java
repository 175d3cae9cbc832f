package com.norvedex.membership.model;

import org.json.JSONException;
import org.json.JSONObject;

/** The member server's common answer: {"success":..., "code":..., "msg":...}. */
public class CommonResponse {
    protected boolean success;
    protected String code;
    protected String msg;

    /** Fills this answer from the server's JSON; a missing or broken answer throws. */
    public JSONObject parseFromResponseStr(String responseStr) throws JSONException {
        if (responseStr == null) {
            throw new JSONException("no response");
        }
        JSONObject json = new JSONObject(responseStr);
        success = json.optBoolean("success");
        code = json.optString("code", null);
        msg = json.optString("msg", null);
        return json;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
