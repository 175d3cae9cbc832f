package com.quavanor.app.fddmvp.model.supercustmoer;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.SuperCustomerFullEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;

public class SuperCustomerFullModel extends BaseModel {

    private ModelLoadListener loadListener;

    /**
     * Any ModelLoadListener is accepted. It is the only listener here and receives every callback
     * from loadFullCustomer.
     */
    public SuperCustomerFullModel(ModelLoadListener verifyPhoneNumberListener) {
        this.loadListener = verifyPhoneNumberListener;
    }

    /**
     * Loads the full potential-customer record for one store, property and customer and delivers
     * it to a ModelLoadListener. The request goes through ApiManager.queryPotentialHouses with the
     * context from AppContext.getInstance(), and the response is parsed as a
     * SuperCustomerFullEntity. Business failures keep the server code, and transport errors use
     * -1.
     */
    public void loadFullCustomer(int storeId, int propertyId, int customerId){
        FddOnResponseListener l = new FddOnResponseListener<SuperCustomerFullEntity>() {
            @Override
            protected void onFinish() {
                loadListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(SuperCustomerFullEntity data, int code, String msg) {
                loadListener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                loadListener.onFailure(code,  msg);
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure maps to code -1, with the fixed fallback message used when e
                // is null.
                String msg = e != null ? e.getMessage() : "请求失败";
                loadListener.onFailure(-1, msg);
            }
        };

        // The three ids are passed in this order, and none is checked here, so zero or negative
        // values are sent unchanged.
        ApiManager.queryPotentialHouses(AppContext.getInstance(), storeId, propertyId, customerId,  l);
    }
}
