/*
 * Builds objects through a public `(Context)` constructor and decides whether a cached instance
 * can still be used. It does that by comparing, by identity, the context the instance reports
 * through a reflective `getContext` call with the application context.
 */
package com.quavanor.mobile.util;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;

public class AndroidBeanUtils {
    public static final String TAG = AndroidBeanUtils.class.getSimpleName();

    /**
     * Nothing is stored here, so the caller must keep the returned object; with a null bean a
     * fresh instance is built from `context`.
     */
    public static <T> T getSingleInstance(T singleBean, Class<T> clazz, Context context) {

        if (isSingleInstanceExpired(singleBean, context)) {
            singleBean = getNewInstance(clazz, context);
        }
        return singleBean;
    }

    public static <T> T getNewInstance(Class<T> clazz, Context context) {
        T newInstance = null;
        try {
            // Needs a public constructor taking a single Context. Any failure is logged and
            // rethrown as an unchecked exception.
            Constructor<T> constructor = clazz.getConstructor(Context.class);
            newInstance = constructor.newInstance(context);
        } catch (Exception e) {
            LogUtils.error(TAG, Log.getStackTraceString(e));
            throw new IllegalStateException("Cannot create instance of " + clazz.getName(), e);
        }
        return newInstance;
    }

    public static boolean isSingleInstanceExpired(Object singleInstance, Context context) {
        if (singleInstance == null) {
            return true;
        }
        // The instance must have a no-argument `getContext` method returning a `Context`, or the
        // cast fails.
        Context controllerContext = (Context) BeanUtils.invokeMethod(singleInstance, "getContext");
        Context applicationContext = context.getApplicationContext();
        // Reference comparison, so a bean reports expired unless its `getContext` returns that
        // exact application-context object.
        return (controllerContext != applicationContext);
    }
}
