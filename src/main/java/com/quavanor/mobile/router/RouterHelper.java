package com.quavanor.mobile.router;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.quavanor.mobile.router.annotations.RouterParameter;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Fills the target's {@link RouterParameter} fields from the jump's uri query or extras. The key is
 * the annotation's value, else the field's name. A query value is converted to the field's type
 * (numbers, booleans, strings; other types are read as JSON); a missing key leaves the field as it is.
 */
class RouterHelper {

    private static final String TAG = "RouterHelper";

    private RouterHelper() {
    }

    static void processUri(Uri uri, Object target) {
        if (uri.isOpaque()) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String key = keyOf(field);
                if (key == null) {
                    continue;
                }
                String value = uri.getQueryParameter(key);
                if (value != null) {
                    set(target, field, convert(value, field.getType(), field.getGenericType()));
                }
            }
        }
    }

    static void processBundle(Bundle bundle, Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String key = keyOf(field);
                if (key == null || !bundle.containsKey(key)) {
                    continue;
                }
                Object value = bundle.get(key);
                if (value instanceof String && !field.getType().isAssignableFrom(String.class)) {
                    value = convert((String) value, field.getType(), field.getGenericType());
                }
                set(target, field, value);
            }
        }
    }

    private static String keyOf(Field field) {
        RouterParameter p = field.getAnnotation(RouterParameter.class);
        if (p == null) {
            return null;
        }
        return TextUtils.isEmpty(p.value()) ? field.getName() : p.value();
    }

    private static Object convert(String value, Class<?> type, Type genericType) {
        try {
            if (type == String.class || type == CharSequence.class) {
                return value;
            } else if (type == int.class || type == Integer.class) {
                return Integer.valueOf(value);
            } else if (type == long.class || type == Long.class) {
                return Long.valueOf(value);
            } else if (type == boolean.class || type == Boolean.class) {
                return Boolean.valueOf(value);
            } else if (type == double.class || type == Double.class) {
                return Double.valueOf(value);
            } else if (type == float.class || type == Float.class) {
                return Float.valueOf(value);
            } else if (type == short.class || type == Short.class) {
                return Short.valueOf(value);
            }
            return JSON.parseObject(value, genericType);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot read " + value + " as " + type.getName(), e);
            return null;
        }
    }

    private static void set(Object target, Field field, Object value) {
        if (value == null && field.getType().isPrimitive()) {
            return;
        }
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Log.e(TAG, "cannot set " + field.getName(), e);
        }
    }
}
