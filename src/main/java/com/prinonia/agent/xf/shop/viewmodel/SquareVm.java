/*
 * Loads the square list through ShopModel and publishes non-null results via mSuccessEvent. One
 * observer is built with mLoadingErrorEvent as its error target, and refreshSquareList retargets
 * it to mRefreshErrorEvent before each request. From the first refresh on, failures therefore
 * surface on the refresh event instead of the loading one.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.pojo.shop.SquareEntity;
import com.prinonia.agent.xf.shop.model.ShopModel;

import java.util.List;

public class SquareVm extends BaseViewModel {
    protected final SingleLiveEvent<List<SquareEntity>> mSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();
    /**
     * Receives failures only after refreshSquareList has retargeted the shared observer.
     */
    protected final SingleLiveEvent<ApiExceptrion> mRefreshErrorEvent = new SingleLiveEvent<>();


    private ShopModel model = new ShopModel();

    private LoadingObserver<List<SquareEntity>> listLoadingObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<List<SquareEntity>>() {
        @Override
        public void observerOnNext(List<SquareEntity> value) {
            // Null results are dropped, so no success event fires for them.
            if (value != null) {
                mSuccessEvent.setValue(value);
            }
        }
    }, mShowLoading, mLoadingErrorEvent);

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getRefreshErrorEvent() {
        return mRefreshErrorEvent;
    }

    /**
     * The error target is not restored afterwards, so later requests through this observer keep
     * reporting to mRefreshErrorEvent.
     */
    public void refreshSquareList() {
        listLoadingObserver.setShowLoading(mShowLoading);
        listLoadingObserver.setErrorEvent(mRefreshErrorEvent);
        model.getSquareInfo(listLoadingObserver);
    }

}
