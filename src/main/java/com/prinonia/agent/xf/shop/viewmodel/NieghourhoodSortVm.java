/*
 * Fetches the ranked list of neighbourhood entries for one community ID and publishes it to the
 * view. A single LoadingObserver is built with the normal loading and error events. Its only
 * trigger, refreshNieghourhoodSorList, keeps mShowLoading as the loading flag but switches errors
 * to mRefreshErrorEvent, so failures reach observers of getRefreshErrorEvent and not
 * getLoadingErrorEvent. onCleared cancels any pending request.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.pojo.shop.NieghourhoodSortEntity;
import com.prinonia.agent.xf.shop.model.ShopModel;

import java.util.List;

public class NieghourhoodSortVm extends BaseViewModel {
    protected final SingleLiveEvent<List<NieghourhoodSortEntity>> mSuccessEvent = new SingleLiveEvent<List<NieghourhoodSortEntity>>();
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<ApiExceptrion>();

    protected final SingleLiveEvent<Boolean> mRefreshLoading = new SingleLiveEvent<Boolean>();
    protected final SingleLiveEvent<ApiExceptrion> mRefreshErrorEvent = new SingleLiveEvent<ApiExceptrion>();

    private ShopModel model = new ShopModel();



    public SingleLiveEvent<List<NieghourhoodSortEntity>> getSuccessEvent() {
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
     * Null results are dropped; non-null lists are set with setValue, on the caller's thread.
     */
    private LoadingObserver<List<NieghourhoodSortEntity>> mMyAttentionNewHouseObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<List<NieghourhoodSortEntity>>() {
        @Override
        public void observerOnNext(List<NieghourhoodSortEntity> data) {
            if (data != null) {
                mSuccessEvent.setValue(data);
            }
        }
    }, mShowLoading, mLoadingErrorEvent);


    public void refreshNieghourhoodSorList(long coummuentyId) {
        mMyAttentionNewHouseObserver.setShowLoading(mShowLoading);
        // The error event is switched before the request is made, so a failure of this call goes
        // to the refresh error event.
        mMyAttentionNewHouseObserver.setErrorEvent(mRefreshErrorEvent);
        model.getNieghourhoodInfo(coummuentyId,mMyAttentionNewHouseObserver);
    }

    @Override
    protected void onCleared() {
        // Cancels the pending request before base cleanup, so no result is set after the ViewModel
        // is cleared.
        mMyAttentionNewHouseObserver.cancelRequest();
        super.onCleared();
    }
}
