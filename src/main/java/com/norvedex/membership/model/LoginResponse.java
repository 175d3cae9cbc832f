package com.norvedex.membership.model;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a reader login; obj carries the firmware download URL when an update is due (codes 1003, 1004). */
public class LoginResponse extends CommonResponse {
    private LoginObj obj = new LoginObj();

    public static class LoginObj {
        private String url;
        private String version;

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }
    }

    @Override
    public JSONObject parseFromResponseStr(String responseStr) throws JSONException {
        JSONObject json = super.parseFromResponseStr(responseStr);
        JSONObject o = json.optJSONObject("obj");
        if (o != null) {
            obj.url = o.optString("url", null);
            obj.version = o.optString("version", null);
        }
        return json;
    }

    public LoginObj getObj() {
        return obj;
    }
}
