package com.quavanor.mobile.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reads beans by reflection. */
public class BeanUtils {

    /** The bean's id: its getId() or its id field, as a number; -1 for a bean without one (or null). */
    public static long getId(Object bean) {
        if (bean == null) {
            return -1;
        }
        Object id;
        try {
            Method getter = bean.getClass().getMethod("getId");
            id = getter.invoke(bean);
        } catch (Exception noGetter) {
            id = fieldValue(bean, "id");
        }
        return id instanceof Number ? ((Number) id).longValue() : -1;
    }

    /** Calls the public method without arguments of that name on the target and returns its result. */
    public static Object invokeMethod(Object target, String methodName) {
        try {
            return target.getClass().getMethod(methodName).invoke(target);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot call " + methodName + " on " + target, e);
        }
    }

    private static Object fieldValue(Object bean, String name) {
        for (Class<?> type = bean.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(bean);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
