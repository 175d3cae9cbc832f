/*
 * Presenter that asks the model for a number for a called/caller pair and sends the outcome to the
 * view. A result accepted by StringUtils.hasText is shown; anything else becomes a toast.
 */
package com.quavanor.rent.dialog.call;

import com.quavanor.rent.iface.IRequestResult;
import com.quavanor.rent.utils.StringUtils;

public class AxbPresenter  extends IAxbContract.Presenter {

    @Override
    public void getAxbPhone(String called, String caller) {
        addNewFlowable(mModel.getAxbPhone(called,caller), new IRequestResult<String>() {

            @Override
            public void onSuccess(String response) {
                // A success with no text still counts as a failure, and the view gets a fixed
                // message instead of anything from the server.
                if(StringUtils.hasText(response)){
                    mView.showAxbPhone(response);
                }else{
                    mView.toShowToast("获取axb号码失败");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The failure text goes to the view unchanged, and the code is not used.
                mView.toShowToast(msg);
            }

            @Override
            public void onComplete() {
                mView.onComplete();
            }
        });
    }
}
