package com.norvedex.core.model;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** A member-server request: its fields go as URL-encoded JSON in the "parms" parameter. */
public class BaseRequest {

    public String geneteToParamStr() {
        String json = new Gson().toJson(this);
        try {
            return URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return json;
        }
    }
}
