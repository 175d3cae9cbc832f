/*
 * Builds a dynamic proxy for an API interface that turns each call into an RxJava request. The
 * handler reads the method's generic return type to find the model type and takes the first
 * argument as the request. It sends the request through RetrofitClientHelper and maps the raw
 * response with a ConvertFunction. Work is subscribed on the io scheduler and results are
 * delivered on the Android main thread. The only thing shared between calls is the optional
 * converter passed to create.
 */
package com.quavanor.net.fddnetwork.rx;

import com.quavanor.net.fddnetwork.RetrofitClientHelper;
import com.quavanor.net.fddnetwork.base.BaseNetworkRequest;
import com.quavanor.net.fddnetwork.exception.NoGenericTypeException;
import com.quavanor.net.fddnetwork.model.FddModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

/**
 * 进行相关网络请求的帮助类
 * Helper class for network access.
 */
public class RxRetrofitClientHelper {
    private static final String TYPE_EXCE = "You must specify a generic type just like 'Observalbe<Object>' not 'Observalbe'.";
    /**
     * Fully qualified name of FddModel, compared against the text form of the return type's first
     * type argument.
     */
    private static final String MODEL = FddModel.class.getName();

    /**
     * Same as passing a null converter, so each call builds its own FddConvertFunction from the
     * method's return type.
     */
    public static <T> T create(final Class<T> service) {
        return create(service, null);
    }

    /**
     * 绑定Api接口
     * Binding Api interface.
     * @param service API interface
     * @param convert converter for the response, or null for the default one
     * @return Api interface.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(final Class<T> service, final ConvertFunction convert) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(final Object o, final Method method, final Object... parameters) throws Throwable {
                        Type type = method.getGenericReturnType();
                        Type mType = null;
                        // For Observable<User>, User is used directly. For
                        // Observable<FddModel<User>>, the wrapper is peeled off and User is used.
                        // A bare FddModel argument or a non-generic return type throws
                        // NoGenericTypeException.
                        if (type instanceof ParameterizedType) { //返回的是带泛型参数类型
                            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                            String actualTypeName = actualTypeArguments[0].toString();
                            // A parameterized FddModel prints as its class name followed by its
                            // arguments, while a plain class prints with a leading "class ", so
                            // both prefixes are tested.
                            if(actualTypeName.startsWith(MODEL) || actualTypeName.startsWith("class "+ MODEL)) {
                                if(actualTypeArguments[0] instanceof ParameterizedType) {
                                    actualTypeArguments = ((ParameterizedType) actualTypeArguments[0]).getActualTypeArguments();
                                } else {
                                    throw new NoGenericTypeException(TYPE_EXCE);
                                }
                            }
                            mType = (actualTypeArguments[0]);
                        } else {
                            throw new NoGenericTypeException(TYPE_EXCE);
                        }

                        // Precondition: each proxied method takes a BaseNetworkRequest as its
                        // first argument; any further arguments are not read.
                        BaseNetworkRequest request = (BaseNetworkRequest)parameters[0];
                        // The default converter is built per call so each method parses with its own type
                        ConvertFunction convertFunction = convert;
                        // A converter passed to create is shared by every method of the interface
                        // and keeps the type it was built with; mType only feeds the default
                        // converter.
                        if(convertFunction == null) {
                            convertFunction = new FddConvertFunction(mType);
                        }

                        // map comes before observeOn, so parsing is done before delivery moves to
                        // the main thread.
                        return RetrofitClientHelper.sendRequestRx(request)
                                .map(convertFunction)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                });
    }

}
