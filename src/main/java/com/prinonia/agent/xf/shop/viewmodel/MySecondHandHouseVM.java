/*
 * Loads pages of the store's second-hand property list for the view through one shared
 * LoadingObserver. Before each request, both entry points rewire the observer's loading flag and
 * error event. A first load or next page reports through mShowLoading and mLoadingErrorEvent,
 * while a pull-to-refresh reports through mRefreshLoading and mRefreshErrorEvent. Because the
 * observer is shared, the events set by the latest call apply to whichever response arrives next.
 * onCleared cancels the pending request before the ViewModel is destroyed.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyListEntity;
import com.prinonia.agent.xf.shop.model.ShopModel;

public class MySecondHandHouseVM extends BaseViewModel {
    protected final SingleLiveEvent<MyStorePropertyListEntity> mSuccessEvent = new SingleLiveEvent<MyStorePropertyListEntity>();
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<ApiExceptrion>();

    protected final SingleLiveEvent<Boolean> mRefreshLoading = new SingleLiveEvent<Boolean>();
    protected final SingleLiveEvent<ApiExceptrion> mRefreshErrorEvent = new SingleLiveEvent<ApiExceptrion>();

    private ShopModel mModel = new ShopModel();

    public SingleLiveEvent<MyStorePropertyListEntity> getSuccessEvent() {
        return this.mSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return this.mLoadingErrorEvent;
    }

    public SingleLiveEvent<Boolean> getRefreshLoading() {
        return this.mRefreshLoading;
    }

    public SingleLiveEvent<ApiExceptrion> getRefreshErrorEvent() {
        return this.mRefreshErrorEvent;
    }

    /**
     * A null response is dropped, so the view receives no success event for it.
     */
    private LoadingObserver<MyStorePropertyListEntity> mMyAttentionNewHouseObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<MyStorePropertyListEntity>() {
        @Override
        public void observerOnNext(MyStorePropertyListEntity data) {
            if (data != null) {
                mSuccessEvent.setValue(data);
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    public void getSecondHandHouseList(int pageNo) {
        mMyAttentionNewHouseObserver.setShowLoading(mShowLoading);
        mMyAttentionNewHouseObserver.setErrorEvent(mLoadingErrorEvent);
        // Both paths pass 2 as the fixed second argument, so load and refresh hit the same list.
        mModel.getMyStoreAttentionList(pageNo,2,mMyAttentionNewHouseObserver);
    }

    public void refreshSecondHandHouseList() {
        mMyAttentionNewHouseObserver.setShowLoading(mRefreshLoading);
        mMyAttentionNewHouseObserver.setErrorEvent(mRefreshErrorEvent);
        // A refresh always asks for page 0, whatever page the view had reached.
        mModel.getMyStoreAttentionList(0,2,mMyAttentionNewHouseObserver);
    }

    @Override
    protected void onCleared() {
        // Cancels the request first, so no callback posts to events after the ViewModel is
        // cleared.
        mMyAttentionNewHouseObserver.cancelRequest();
        super.onCleared();
    }
}
