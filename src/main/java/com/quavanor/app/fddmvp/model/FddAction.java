/*
 * Consumes an RxJava emission as a BaseResponse and routes it by code: 200 goes to onSuccess,
 * 90001 goes to onBusinessError followed by logout, and any other code goes to onBusinessError;
 * onFinish follows each branch. The hooks do nothing until they are overridden.
 */
package com.quavanor.app.fddmvp.model;

import com.quavanor.app.fddmvp.bean.BaseResponse;
import com.quavanor.app.fddmvp.data.api.ApiUtils;

import io.reactivex.functions.Consumer;

public class FddAction<T extends BaseResponse> implements Consumer {

    private static final String logTag = FddAction.class.getSimpleName();

    @Override
    public void accept(Object o) throws Exception {
        // Unchecked cast to the erasure BaseResponse, so a value of any other type fails here with
        // ClassCastException.
        T model = (T) o;
        handleResponse(model);
    }

    /**
     * 数据请求成功返回
     */
    public void onSuccess(T t) {

    }


    /**
     * 业务错误，不包括异常错误
     */
    public void onBusinessError(int code, String msg) {

    }

    /**
     * 请求结束
     */
    public void onFinish() {

    }

    public void handleLoginExpired() {
        ApiUtils.logout();
    }

    public void handleResponse(T response) throws Exception {
        if (response.code == 200) {
            onSuccess(response);
        } else if (response.code == 90001) {
            onBusinessError(response.code, response.msg);
            handleLoginExpired();
        } else {
            onBusinessError(response.code, response.msg);
        }
        onFinish();

    }


}
