/*
 * Loads the change record list for one house and drives the view through its loading, refresh and
 * result states. start must run before requestData, because start fills houseId from the view's
 * extras. requestData then fetches the records for that id and hands them to the view.
 */
package com.prinonia.mobile.esfagent.mvp;

import com.prinonia.mobile.esfagent.entity.EsfAgentChangeRecordVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;

import java.util.ArrayList;

/**
 * 获客人变更记录
 */
public class EsfAgentChangeRecordPresenter implements IAgentChangeRecordPresenter.IPresenter {

    private IAgentChangeRecordPresenter.IView mIView;

    private long houseId;
    public EsfAgentChangeRecordPresenter(IAgentChangeRecordPresenter.IView iView) {
        mIView = iView;
    }

    @Override
    public void start() {
        // The current houseId, 0 until set, is passed as the fallback, so a missing extra leads to
        // a request for house 0.
        houseId = mIView.getExtras("houseId", houseId).longValue();
        mIView.setTitle("获客人变更记录");
        mIView.showLoading("正在加载");
        mIView.refreshViewNormal();
    }

    @Override
    public void requestData() {
        RetrofitApiManager.getMainAgentChangeRecord(houseId, new  EsfNetworkResponseListener<ArrayList<EsfAgentChangeRecordVo>>() {
            @Override
            protected void onFinished() {
                mIView.setRefreshComplete();
                mIView.hideLoading();
            }

            @Override
            protected void onSucceeded(ArrayList<EsfAgentChangeRecordVo> result, int code, String message) {

                mIView.updateData(result);
            }

            @Override
            protected void onFailed(int errorCode, String errorMsg) {
                // Failure shows the server message and ends the refresh; this handler does not
                // hide the loading indicator itself.
                mIView.showToast(errorMsg);
                mIView.setRefreshComplete();
            }
        });
    }
}
