/*
 * Loads the district ranking for a city and hands it to the view through single-shot live events.
 * The constructor builds one LoadingObserver that every request reuses; each refresh method first
 * points it at a loading flag and an error event, then asks ShopModel for the district info. A
 * non-null list arrives on mSuccessEvent, and onCleared cancels whatever the shared observer still
 * has running.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.pojo.shop.NieghourhoodSortEntity;
import com.prinonia.agent.xf.shop.model.ShopModel;

import java.util.List;

public class DistrictSortVm extends BaseViewModel {
    /**
     * 网络返回结果事件
     */
    protected final SingleLiveEvent<List<NieghourhoodSortEntity>> mSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();
    /**
     * Loading flag for the int refresh overload, kept apart from the base mShowLoading so a
     * refresh can show its own indicator.
     */
    protected final SingleLiveEvent<Boolean> mRefreshLoading = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> mRefreshErrorEvent = new SingleLiveEvent<>();
    private ShopModel model;
    private LoadingObserver<List<NieghourhoodSortEntity>> mMyAttentionNewHouseObserver;

    public DistrictSortVm() {
        model = new ShopModel();
        // Starts out targeting mShowLoading and mLoadingErrorEvent, but each refresh overload
        // retargets it, so whichever ran last decides where signals go.
        mMyAttentionNewHouseObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<List<NieghourhoodSortEntity>>() {
            @Override
            public void observerOnNext(List<NieghourhoodSortEntity> myStorePropertyListEntity) {
                // A null response posts nothing, so the view keeps its current list and sees no
                // success event.
                if (myStorePropertyListEntity != null) {
                    mSuccessEvent.setValue(myStorePropertyListEntity);
                }
            }
        }, mShowLoading, mLoadingErrorEvent);
    }

    public SingleLiveEvent<List<NieghourhoodSortEntity>> getSuccessEvent() {
        return mSuccessEvent;
    }
    /**
     * 列表加载异常回调事件
     */

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }

    public SingleLiveEvent<Boolean> getRefreshLoading() {
        return mRefreshLoading;
    }

    public SingleLiveEvent<ApiExceptrion> getRefreshErrorEvent() {
        return mRefreshErrorEvent;
    }

    /**
     * This overload reports progress on mRefreshLoading and errors on mRefreshErrorEvent.
     */
    public void refreshNieghourhoodSorList(int cityId) {
        mMyAttentionNewHouseObserver.setShowLoading(mRefreshLoading);
        mMyAttentionNewHouseObserver.setErrorEvent(mRefreshErrorEvent);
        model.getDistrictInfo(cityId, mMyAttentionNewHouseObserver);
    }

    /**
     * This overload reports progress on the base mShowLoading, while its errors still go to
     * mRefreshErrorEvent rather than mLoadingErrorEvent.
     */
    public void refreshNieghourhoodSorList(long cityId) {
        mMyAttentionNewHouseObserver.setShowLoading(mShowLoading);
        mMyAttentionNewHouseObserver.setErrorEvent(mRefreshErrorEvent);
        model.getDistrictInfo(cityId, mMyAttentionNewHouseObserver);
    }

    @Override
    protected void onCleared() {
        // The shared observer holds the only request handle, so cancelling it here ends any load
        // still pending when the view model is discarded.
        mMyAttentionNewHouseObserver.cancelRequest();
        super.onCleared();
    }
}
