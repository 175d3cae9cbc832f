/*
 * Runs the credit lookup: queryCredit takes the agent id from the view, gets the Flowable from the
 * model and hands it to addNewFlowable with a callback that reports back to the view.
 */
package com.prinonia.agent.xf.logic.credit;

import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.pojo.my.CreditInfo;

public class CreditPresenter extends ICreditContract.Presenter {
    @Override
    public void queryCredit() {
        addNewFlowable(mModel.queryCredit(mView.getAgentId())
                , new IRequestResult<CreditInfo>() {
                    @Override
                    public void onSuccess(CreditInfo data) {
                        if (mView != null) {
                            mView.queryCreditResult(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the view gets the message as a toast and then null, so it
                        // hears back after both success and failure.
                        if (mView != null) {
                            mView.showToast(msg);
                            mView.queryCreditResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
