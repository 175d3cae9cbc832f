/*
 * Parses a JSON envelope with code, msg and data fields. Gson deserializes the data part into the
 * stored type, and the result is wrapped in an FddModel together with code and msg.
 */
package com.quavanor.net.fddnetwork.rx;

import com.quavanor.net.fddnetwork.model.FddModel;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class FddConvertFunction extends ConvertFunction {

    public FddConvertFunction(Type type) {
        super(type);
    }

    @Override
    protected Object parseResponse(String result) throws Exception {
        JSONObject jsonObject = new JSONObject(result);
        // Missing keys become empty strings, and a numeric code such as 0 comes back as the string
        // "0". An object under data, such as {"guideId":1}, is turned back into its JSON text for
        // Gson to parse.
        String code = jsonObject.optString("code", "");
        String msg = jsonObject.optString("msg", "");
        String data = jsonObject.optString("data", "");
        Object model = new Gson().fromJson(data, type);
        FddModel fm = new FddModel();
        fm.setRspCode(code);
        fm.setRspMsg(msg);
        fm.setResponse(model);
        return fm;
    }
}
