/*
 * Registers under the ARouter path /esf/service/json the SerializationService that ARouter uses to
 * convert objects to and from JSON, passing each call straight to fastjson's static JSON methods.
 */
package com.prinonia.mobile.esfagent.arouterservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

@Route(path = "/esf/service/json")
public class JsonServiceImpl implements SerializationService {
    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JSON.parseObject(input, clazz);
    }

    /**
     * No setup is needed, since fastjson is used only through static methods.
     */
    @Override
    public void init(Context context) {

    }
}
