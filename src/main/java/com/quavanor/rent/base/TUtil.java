/*
 * Instantiates the generic type arguments of an object's direct superclass through their
 * no-argument constructors, returning null on the handled failures. It also loads a class by name,
 * returning null when the class is not found.
 */
package com.quavanor.rent.base;

import com.quavanor.rent.utils.LogUtils;

import java.lang.reflect.ParameterizedType;

/**
 * Description：反射工具类
 */
public class TUtil {

    /**
     * 通过父类的泛型参数创建实例
     *
     * @param o：对象
     * @param i：泛型参数索引号
     */
    public static <T> T getT(Object o, int i) {

        if (o == null) {

            return null;
        }

        try {
            // Example: for FooActivity extends BaseRecyclerActivity<FooPresenter, FooModel>, i = 0
            // creates a FooPresenter. A superclass without type arguments fails the cast and
            // returns null; an out-of-range index is not caught.
            return ((Class<T>) ((ParameterizedType) (o.getClass().getGenericSuperclass()))
                    .getActualTypeArguments()[i]).newInstance();
        } catch (InstantiationException e) {

            // This catch is reached, for example, when the type is abstract, an interface, or has
            // no no-argument constructor.
            LogUtils.logException(e);

        } catch (IllegalAccessException e) {

            LogUtils.logException(e);

        } catch (ClassCastException e) {

            LogUtils.logException(e);

        }
        return null;
    }

    /**
     * @param name ：类的全限定名
     * @return Class<?>
     */
    public static Class<?> forName(String name) {

        try {
            // On success the class may be initialized as part of loading.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {

            LogUtils.logException(e);
            return null;
        }
    }
}
