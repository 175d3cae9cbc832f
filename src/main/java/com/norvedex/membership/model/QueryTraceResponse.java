package com.norvedex.membership.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The trades the member server holds for a query, each as its JSON object. */
public class QueryTraceResponse extends CommonResponse {
    private final List<JSONObject> traces = new ArrayList<>();

    @Override
    public JSONObject parseFromResponseStr(String responseStr) throws JSONException {
        JSONObject json = super.parseFromResponseStr(responseStr);
        traces.clear();
        JSONArray list = json.optJSONArray("obj");
        for (int i = 0; list != null && i < list.length(); i++) {
            traces.add(list.getJSONObject(i));
        }
        return json;
    }

    public List<JSONObject> getTraces() {
        return traces;
    }
}
