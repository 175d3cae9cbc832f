package com.quavanor.house.tools.base.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter or model that a screen names in its generic superclass.
 */
public class GenericUtil {
    /**
     * Walks o's superclasses for a type argument that is a concrete subclass of base and returns a
     * new instance of it, or null when there is none.
     */
    public static Object getT(Object o, Class<?> base) {
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                if (arg instanceof Class && base.isAssignableFrom((Class<?>) arg)
                        && !((Class<?>) arg).isInterface()
                        && !java.lang.reflect.Modifier.isAbstract(((Class<?>) arg).getModifiers())) {
                    try {
                        return ((Class<?>) arg).newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot instantiate " + arg, e);
                    }
                }
            }
        }
        return null;
    }
}
