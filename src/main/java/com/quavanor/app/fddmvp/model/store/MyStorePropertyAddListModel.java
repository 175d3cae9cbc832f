/*
 * Loads the list of properties already added to a store and hands just that list to a
 * ModelListLoadListener. The caller builds a MyStoreAddedPropertyRequest, which goes unchanged to
 * ApiManager.queryAddedStoreProjects together with AppContext.instance. The response is parsed as
 * a MyStorePropertyEntity and then unwrapped.
 */
package com.quavanor.app.fddmvp.model.store;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.MyStorePropertyEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;
import com.quavanor.app.fddmvp.request.MyStoreAddedPropertyRequest;

public class MyStorePropertyAddListModel extends BaseModel {

    private ModelListLoadListener listener;

    /**
     * The code reported for transport errors, kept apart from server business codes.
     */
    private static final int ERROR_CODE = -1;
    public MyStorePropertyAddListModel(ModelListLoadListener l) {
        listener = l;
    }

    public void loadAddedProperties(MyStoreAddedPropertyRequest request){

        FddOnResponseListener l = new FddOnResponseListener<MyStorePropertyEntity>() {
            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(MyStorePropertyEntity data, int code, String msg) {
                // Unwraps the entity and passes only its projects field, so the listener sees the
                // list rather than the wrapper.
                listener.onSuccess(data.projects);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                listener.onFailure(code,  msg);
            }

            @Override
            public void onError(Throwable e) {
                String msg = e != null ? e.getMessage() : "请求失败";
                listener.onFailure(ERROR_CODE, msg);
            }
        };

        ApiManager.queryAddedStoreProjects(AppContext.instance, request,  l);
    }
}
