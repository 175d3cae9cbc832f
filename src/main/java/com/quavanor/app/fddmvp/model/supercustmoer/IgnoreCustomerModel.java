/*
 * Sends one update that marks a potential customer on a store's property as ignored or not, and
 * reports the result to a CommitNetListener. Unlike the other models, it uses
 * FddOnResponseSpecialListener typed to OnlyOneBooleanRespoinseEntity. The parsed body goes to
 * commitListener on success, business failures keep the server code, and transport errors use
 * ERROR_CODE.
 */
package com.quavanor.app.fddmvp.model.supercustmoer;

import com.quavanor.app.AppContext;
import com.quavanor.app.bean.OnlyOneBooleanRespoinseEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseSpecialListener;
import com.quavanor.app.fddmvp.model.listener.base.CommitNetListener;

public class IgnoreCustomerModel extends BaseModel {

    private CommitNetListener commitListener;

    /**
     * The transport-error code, distinct from the codes the server returns for business failures.
     */
    private static final int ERROR_CODE = -1;

    public IgnoreCustomerModel(CommitNetListener l) {
        commitListener = l;
    }

    /**
     * isIgnore is an int flag sent as is, with storeId, propertyId and userId, to
     * updatePotentialHouse. No range is checked here, so any int value is passed along.
     */
    public void ignoreCustomer(int storeId, int propertyId, int isIgnore, int userId){
        FddOnResponseSpecialListener l = new FddOnResponseSpecialListener<OnlyOneBooleanRespoinseEntity>() {

            @Override
            protected void onFinish() {
                commitListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(OnlyOneBooleanRespoinseEntity data, int code, String msg) {
                commitListener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                commitListener.onFailure(code,  msg);
            }

            @Override
            public void onError(Throwable e) {
                String msg = e != null ? e.getMessage() : "请求失败";
                commitListener.onFailure(ERROR_CODE, msg);
            }
        };

        ApiManager.updatePotentialHouse(AppContext.instance, storeId, propertyId, isIgnore, userId, l);
    }
}
