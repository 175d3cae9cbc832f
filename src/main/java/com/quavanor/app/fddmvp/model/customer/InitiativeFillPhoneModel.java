/*
 * Submits a customer's name, mobile, sex and an integer list through
 * ApiManager.fillInitiativeCustMobile and reports to a ModelLoadTypeListener. The loadState given
 * at construction is sent back with onTypeLoaded and with the FillPhoneListEntity in onSuccess,
 * but not with onFailure. Failures carry either the server's code and message or -1 for a thrown
 * error.
 */
package com.quavanor.app.fddmvp.model.customer;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.FillPhoneListEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadTypeListener;

import java.util.List;

/**
 * 主动填充电话
 */
public class InitiativeFillPhoneModel extends BaseModel {
    private ModelLoadTypeListener listener;

    /**
     * loadState is stored in a field inherited from BaseModel and stays fixed for this instance's
     * lifetime.
     */
    public InitiativeFillPhoneModel(ModelLoadTypeListener listener, int loadState) {
        this.listener = listener;
        this.loadState = loadState;
    }

    /**
     * All five arguments, including the list, go to ApiManager as given; nothing here checks for
     * an empty or null list.
     */
    public void fillPhone(int customerId, String customerName, String customerMobile, int sex, List<Integer> list) {
        FddOnResponseListener fddOnResponseListener = new FddOnResponseListener<FillPhoneListEntity>() {
            @Override
            protected void onFinish() {
                listener.onTypeLoaded(loadState);
            }

            @Override
            protected void onBusinessSuccess(FillPhoneListEntity data, int code, String message) {
                listener.onSuccess(data, loadState);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable throwable) {
                // For a null throwable the fixed fallback text is used with code -1.
                String message = (throwable != null ? throwable.getMessage() : "请求失败");
                listener.onFailure(-1, message);
            }
        };

        // The returned handle is stored in the inherited call field.
        call = ApiManager.fillInitiativeCustMobile(AppContext.getInstance(), customerId, customerName, customerMobile, sex, list, fddOnResponseListener);
    }
}
