/*
 * Fetches customer lists through two ApiManager queries that report to the same
 * ModelListLoadListener. The plain query takes role, isOntent and a page; the filtered query adds
 * keyword, letter and sort. Both deliver a List<CustomerEntity> through onSuccess, pass business
 * failures on with the server's code and message, and report thrown errors as onFailure with code
 * -1. Because the listener field is shared, overlapping calls of either method deliver to the same
 * listener, which cannot tell which call a callback came from.
 */
package com.quavanor.app.fddmvp.model.customer;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.CustomerEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;
import com.quavanor.app.fddmvp.request.PageInfo;

import java.util.List;

/**
 * 客户列表
 */
public class CustomerModel extends BaseModel {
    private ModelListLoadListener listener;

    public CustomerModel(ModelListLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Unfiltered page of customers; role, isOntent and pageInfo are passed through unchanged.
     */
    public void loadCustomers(int role, int isOntent, PageInfo pageInfo) {
        FddOnResponseListener fddOnResponseListener = new FddOnResponseListener<List<CustomerEntity>>() {
            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(List<CustomerEntity> data, int code, String message) {
                listener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable throwable) {
                // The fixed fallback text is used only when throwable is null.
                String message = (throwable != null ? throwable.getMessage() : "请求失败");
                listener.onFailure(-1, message);
            }
        };
        ApiManager.queryCustomers(AppContext.getInstance(), role, isOntent, pageInfo, fddOnResponseListener);
    }

    /**
     * 客户搜索和筛选
     */
    public void loadFilteredCustomers(int role, int isOntent, PageInfo pageInfo, String keyword, int letter, int sort) {
        FddOnResponseListener fddOnResponseListener = new FddOnResponseListener<List<CustomerEntity>>() {
            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(List<CustomerEntity> data, int code, String message) {
                listener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable throwable) {
                // Same mapping as loadCustomers: a local error gets code -1 and, for a null
                // throwable, the fixed fallback text.
                String message = (throwable != null ? throwable.getMessage() : "请求失败");
                listener.onFailure(-1, message);
            }
        };
        // Unlike the handle of the plain query, this handle is kept, replacing the inherited call
        // field's previous value.
        call = ApiManager.queryCustomersByFilter(AppContext.getInstance(), role, isOntent, pageInfo, keyword, letter, sort, fddOnResponseListener);
    }
}
