/*
 * Reflection helpers that instantiate a class given as a generic type argument of an object's
 * superclass. getT by index reads only the direct generic superclass. getT by class walks the
 * whole chain recorded by getSuperClass, nearest superclass first, and returns a new instance of
 * the first argument that is assignable to the requested type. Both create objects through the
 * no-argument constructor and return null instead of throwing when reflection fails.
 */
package com.prinonia.agent.mobile.xf.iface;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class TUtil {

    /**
     * Sample hierarchy used by main: TA fixes BaseA's arguments to TT and TM, and LA fixes TA's
     * own argument to TTT.
     */
    class BaseT {
    }

    class TT extends BaseT {
    }

    class TTT extends BaseT {
    }

    class BaseM {
    }

    class TM extends BaseM {
    }

    class BaseA<P extends BaseT, Q extends BaseM> {

    }

    class TA<A extends BaseT> extends BaseA<TT, TM> {

    }

    class LA extends TA<TTT> {

    }

    /**
     * 通过反射获取当前类的父类参数化类型
     * @param o 当前对象
     * @param wantGetGenericTypeIndex 需要获取父类的第N个参数化类型
     * @param <T> 该泛型就是你当前期望获取的参数化类型
     * @return 当前定义的类的参数类型
     */
    public static <T> T getT(Object o, int wantGetGenericTypeIndex) {
        // For example, for a class P extending BasePresenter<MyModel, MyView>, getT(p, 0) returns
        // a new MyModel. Only the direct superclass is read, so a non-generic subclass of P fails
        // the ParameterizedType cast and gets null.
        if (null == o) {
            return null;
        }

        // Any reflection failure, including an out-of-range index or a class without an accessible
        // no-argument constructor, is printed and yields null.
        try {
            return ((Class<T>) ((ParameterizedType) (o.getClass().getGenericSuperclass()))
                    .getActualTypeArguments()[wantGetGenericTypeIndex]).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null rather than throwing when the class cannot be found.
     */
    public static Class<?> forName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Searches every superclass level, nearest first, and instantiates the first type argument
     * that is clz or a subtype of it. If that instantiation fails, the search moves on to the next
     * candidate; null means no candidate matched.
     */
    public static <T> T getT(Object o, Class clz) {
        if (null == o) {
            return null;
        }

        LinkedHashMap<Class<?>, List<Class<?>>> typeMap = getSuperClass(o.getClass());
        Set<Class<?>> keys = typeMap.keySet();
        for (Class<?> key : keys) {
            List<Class<?>> value = typeMap.get(key);
            // Non-generic levels carry an empty list and are skipped.
            if (null == value || value.size() == 0) {
                continue;
            }
            for (Class<?> actualClass : value) {
                boolean isClassOrSuperInterface = clz.isAssignableFrom(actualClass);
                if (isClassOrSuperInterface) {
                    try {
                        return (T) actualClass.newInstance();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return null;
    }

    /**
     * 获取父类信息,只需统计泛型的部分就好。
     *
     * @param cls 项目中的各个类
     * @return 继承树
     */
    public static LinkedHashMap<Class<?>, List<Class<?>>> getSuperClass(Class<?> cls) {
        // LinkedHashMap keeps insertion order, which is the walk order from the nearest superclass
        // upward.
        LinkedHashMap<Class<?>, List<Class<?>>> map = new LinkedHashMap<>();
        String name = cls.getName();
        Class<?> clazz = cls;
        // The loop ends once java.lang.Object has been added, so Object is the last key, with an
        // empty list.
        while (!name.equals("java.lang.Object")) {
            Type genType = clazz.getGenericSuperclass();
            if (genType instanceof Class<?>) {
                Class<?> c = (Class<?>) genType;
                name = c.getName();
                map.put(c, new ArrayList<Class<?>>());// 非泛型，没有参数。
                clazz = (Class<?>) genType;
            } else if (genType instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) genType;
                clazz = (Class<?>) parameterizedType.getRawType();
                name = clazz.getName();

                List<Class<?>> genericClasses = new ArrayList<Class<?>>();
                if (parameterizedType.getActualTypeArguments().length > 0) {
                    Type[] types = parameterizedType.getActualTypeArguments();
                    for (Type type : types) {
                        genericClasses.add((Class<?>) type);
                    }
                }
                map.put((Class<?>) parameterizedType.getRawType(), genericClasses);
            }
        }
        return map;
    }

    /**
     * Trace for LA: TA maps to [TTT], BaseA maps to [TT, TM], and then Object maps to an empty
     * list; the result is discarded.
     */
    public static final void main(String[] args){
        getSuperClass(LA.class);
    }

}
