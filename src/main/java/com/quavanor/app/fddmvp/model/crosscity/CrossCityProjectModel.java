/*
 * Sends a cross-city project query through ApiManager and passes each outcome to the
 * ModelLoadListener given at construction. A business success delivers the CrossCityProjectEntity
 * to onSuccess, a business failure passes on the server's code and message, and a thrown error
 * becomes onFailure with code -1.
 */
package com.quavanor.app.fddmvp.model.crosscity;

import com.quavanor.app.AppContext;
import com.quavanor.app.bean.CrossCityProjectEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;
import com.quavanor.app.fddmvp.request.PageInfo;

/**
 * 查询跨城带看项目
 */
public class CrossCityProjectModel extends BaseModel {
    private ModelLoadListener listener;

    public CrossCityProjectModel(ModelLoadListener listener) {
        this.listener = listener;
    }

    /**
     * pageInfo, id and type are handed to ApiManager as given, and each call builds its own
     * response listener around the shared field.
     */
    public void loadProjects(PageInfo pageInfo, int id, int type) {
        FddOnResponseListener fddOnResponseListener = new FddOnResponseListener<CrossCityProjectEntity>() {
            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(CrossCityProjectEntity data, int code, String message) {
                listener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable throwable) {
                // A null throwable yields the fixed fallback text, but a non-null throwable whose
                // getMessage() returns null passes null on as the message.
                String message = (throwable != null ? throwable.getMessage() : "请求失败");
                listener.onFailure(-1, message);
            }
        };
        // The handle from ApiManager overwrites the inherited call field, so only the latest
        // query's handle is held.
        call = ApiManager.queryCrossCityProjects(AppContext.getInstance(), pageInfo, id, type, fddOnResponseListener);
    }
}
