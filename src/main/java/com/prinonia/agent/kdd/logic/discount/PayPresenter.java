/*
 * Gets a server signature for an FddOrder. It copies five of the order's fields into a query map
 * and requests the signature through the model while a progress dialog is open. It then stores the
 * sign on the same order and hands that order to the view.
 */
package com.prinonia.agent.kdd.logic.discount;

import com.quavanor.fddpay.common.entity.FddOrder;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.option.respone.SignResp;

import java.util.HashMap;
import java.util.Map;

public class PayPresenter extends IPayContract.Presenter {

    @Override
    public void getSign(FddOrder info) {
        // Only orderId, buyerId, spId, accountId and amount are sent; other order fields such as
        // subject and body are not part of this request.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", info.orderId);
        map.put("buyerId", info.buyerId);
        map.put("spId", info.spId);
        map.put("accountId", info.accountId);
        map.put("amount", info.amount);
        if (mView != null) {
            mView.showProgressMsg("正在获取签名");
        }
        addNewFlowable(mModel.getSign(map), new IRequestResult<SignResp>() {
            @Override
            public void onSuccess(SignResp object) {
                if (mView != null) {
                    // The passed order is changed in place, so the caller's reference also carries
                    // the new sign.
                    info.sign = object.sign;
                    mView.signResult(info);
                }
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                if (mView != null) {
                    mView.showToast(errorMsg);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.closeProgressMsg();
                }
            }
        });
    }
}
