/*
 * Loads paged shop customer statistics for a list screen. getData and refreshData send the same
 * request with the caller's page number and size. They differ only in the loading flag and error
 * event they set on the shared observer before the call. A first load therefore drives
 * mShowLoading and mLoadingErrorEvent, while a refresh drives mRefreshLoading and
 * mRefreshErrorEvent. onCleared cancels any request still pending.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustResultBean;
import com.prinonia.agent.xf.shop.model.ShopModel;

public class ShopDataStatItemVM extends BaseViewModel {

    public static final String TAG = "ShopDataStatItemVM";

    protected final SingleLiveEvent<ShopCustResultBean> mSuccessEvent = new SingleLiveEvent<ShopCustResultBean>();
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<ApiExceptrion>();

    protected final SingleLiveEvent<Boolean> mRefreshLoading = new SingleLiveEvent<Boolean>();
    protected final SingleLiveEvent<ApiExceptrion> mRefreshErrorEvent = new SingleLiveEvent<ApiExceptrion>();

    public SingleLiveEvent<ShopCustResultBean> getSuccessEvent() {
        return this.mSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return this.mLoadingErrorEvent;
    }

    private ShopModel mModel = new ShopModel();

    public SingleLiveEvent<Boolean> getRefreshLoading() {
        return this.mRefreshLoading;
    }

    public SingleLiveEvent<ApiExceptrion> getRefreshErrorEvent() {
        return this.mRefreshErrorEvent;
    }

    /**
     * Null results are dropped; non-null beans are set on mSuccessEvent, whichever path started
     * the request.
     */
    private LoadingObserver<ShopCustResultBean> mGetShopCustObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<ShopCustResultBean>() {
        @Override
        public void observerOnNext(ShopCustResultBean data) {
            if (data != null) {
                mSuccessEvent.setValue(data);
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    public void getData(int pageNo, int pageSize) {
        mGetShopCustObserver.setShowLoading(mShowLoading);
        mGetShopCustObserver.setErrorEvent(mLoadingErrorEvent);
        mModel.getShopCust(pageNo, pageSize, mGetShopCustObserver);
    }

    public void refreshData(int pageNo, int pageSize) {
        // Rewiring the shared observer means that a load and a refresh in flight together both
        // report to whichever events were set last.
        mGetShopCustObserver.setShowLoading(mRefreshLoading);
        mGetShopCustObserver.setErrorEvent(mRefreshErrorEvent);
        mModel.getShopCust(pageNo, pageSize, mGetShopCustObserver);
    }

    @Override
    protected void onCleared() {
        // Cancels before base cleanup, so no response reaches the events after the ViewModel is
        // gone.
        mGetShopCustObserver.cancelRequest();
        super.onCleared();
    }

}
