/*
 * Fills MyInitView-annotated fields of an object by reflection. injectViews first climbs the class
 * hierarchy to find a declared findViewById(int). It then walks the hierarchy again, calls that
 * method with each annotated field's viewId and stores the result in the field, private fields
 * included. Reflective access and invocation failures are logged, not rethrown.
 */
package com.quavanor.app.annotation;

import android.util.Log;
import android.view.View;

import com.quavanor.app.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewInitTools {

    private static final String TAG = ViewInitTools.class.getSimpleName();

    public static void bindView(Object obj, View view) {

    }

    public static void injectViews(Object obj) {
        Class clazz = obj.getClass();

        // Walk up the hierarchy to find the class that declares findViewById(int)
        Method findViewByIdMethod = null;
        // getDeclaredMethod sees only methods declared by that exact class, so the search moves up
        // one class per pass and logs a NoSuchMethodException for each class that lacks the
        // method; it stops at the first ancestor that declares it.
        while (clazz != Object.class) {
            try {
                findViewByIdMethod = clazz.getDeclaredMethod("findViewById", int.class);

                if (findViewByIdMethod != null) break;

            } catch (NoSuchMethodException e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
            clazz = clazz.getSuperclass();
        }

        clazz = obj.getClass();
        // The second pass restarts at the runtime class, so annotated fields declared in
        // superclasses are filled too; if no findViewById was found, every annotated field is left
        // unchanged.
        while (clazz != Object.class) {
            Field[] fields = clazz.getDeclaredFields();
            if (fields != null) {
                for (Field field : fields) {
                    MyInitView ivf = field.getAnnotation(MyInitView.class);
                    if (ivf != null) {
                        if (findViewByIdMethod != null) {
                            try {
                                Object result =  findViewByIdMethod.invoke(obj, ivf.viewId());
                                // Lets set write private fields such as those in TestActivity; a
                                // field whose type cannot hold the returned object makes set throw
                                // IllegalArgumentException, which is not caught here.
                                field.setAccessible(true);
                                field.set(obj, result);

                            } catch (IllegalAccessException e) {
                                LogUtils.d(TAG, Log.getStackTraceString(e));
                            } catch (InvocationTargetException e) {
                                LogUtils.d(TAG, Log.getStackTraceString(e));
                            }
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
    }


}
