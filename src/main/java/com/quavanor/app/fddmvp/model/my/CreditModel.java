/*
 * Loads a page of broker score records, saves the overall score through UserSpManager and hands
 * the score detail list to the ModelListLoadListener. The PageInfo given to loadCredits goes
 * unchanged to ApiManager.queryBrokerScores. The anonymous callback then routes success, business
 * failure and request errors to the listener.
 */
package com.quavanor.app.fddmvp.model.my;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.CreditListEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.manager.UserSpManager;

public class CreditModel extends BaseModel {
    private ModelListLoadListener listener;
    public CreditModel(ModelListLoadListener listener){
        this.listener = listener;
    }
    /**
     * Used only for request errors here; business failures pass on the server's code.
     */
    private static final int ERROR_CODE = 500;

    public void loadCredits(PageInfo pageInfo){
        FddOnResponseListener<CreditListEntity> onResponseListener = new FddOnResponseListener<CreditListEntity>() {
            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(CreditListEntity data, int code, String message) {
                // With null data nothing is saved and neither onSuccess nor onFailure is called,
                // so the listener receives only the onStart from the finish hook.
                if(data != null){
                    // The score is stored before onSuccess runs, so the save takes place even if
                    // the listener throws.
                    UserSpManager.getInstance(AppContext.getAppContext()).setScore(data.score);
                    listener.onSuccess(data.scoreDetails);
                }
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                // business failures are passed on to the listener
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable error) {
                String message = error != null ? error.getMessage() : "请求失败";
                listener.onFailure(ERROR_CODE, message);
            }
        };
        ApiManager.queryBrokerScores(AppContext.context, pageInfo, onResponseListener);
    }
}
